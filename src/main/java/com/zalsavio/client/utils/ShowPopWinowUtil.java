/*
 * Builds the app's popups in code and reports the user's choices. The consent, update and alert
 * popups all go through showPopup, which lays out a card with a title, a scrolling message and up
 * to two buttons on a dimmed full-screen PopupWindow, then posts the showing to the anchor. Each
 * caller keeps the returned window in a one-slot array so its button lambdas can dismiss it.
 * Consent and update choices reach the activity only as the MSG_ codes, which send passes to a
 * BaseActivity's handler. The delete, photo and share choices use SelectDialog lists instead,
 * whose listener gets the position of the picked row.
 */
package com.zalsavio.client.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.client.ytkorean.library_base.event.EditUserIconEvent;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * The app's popups: the privacy consent and the version update (which answer through the
 * activity's handler), two-button alerts, the delete confirmation, the photo source and the share
 * choice.
 */
public class ShowPopWinowUtil {
    /** Sent to the activity's handler when the user refuses the privacy policy. */
    public static final int MSG_PRIVACY_REFUSED = 191032;
    /** Sent to the activity's handler when the user agrees to the privacy policy. */
    public static final int MSG_PRIVACY_AGREED = 191033;
    /** Sent to the activity's handler when the user chooses to update now. */
    public static final int MSG_UPDATE = 191030;
    /** Sent to the activity's handler when the user goes on without updating. */
    public static final int MSG_SKIP_UPDATE = 191029;

    /**
     * The privacy consent. 同意 stores the consent (AGREE_PRIVACY), closes the popup and sends
     * MSG_PRIVACY_AGREED; 不同意 sends MSG_PRIVACY_REFUSED and leaves the popup up, so the user can
     * still agree.
     */
    public static void showUserPermisstion(Activity activity, View anchor) {
        // A one-slot array is needed because the lambdas are built before showPopup returns the
        // window. They read popup[0] only on a click, and the window is shown only by a posted
        // runnable, so the slot is always filled by then.
        PopupWindow[] popup = new PopupWindow[1];
        popup[0] = showPopup(activity, anchor, "用户协议与隐私政策",
                "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用前，请仔细阅读《用户协议》与《隐私政策》，"
                        + "我们将严格按照政策内容使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。",
                "不同意", v -> send(activity, MSG_PRIVACY_REFUSED),
                "同意", v -> {
                    // The flag is written before the message is sent, so the stored consent is
                    // already there by the time the handler runs MSG_PRIVACY_AGREED.
                    SharedPreferenceUtil.putNotClear(activity, "AGREE_PRIVACY", true);
                    popup[0].dismiss();
                    send(activity, MSG_PRIVACY_AGREED);
                });
    }

    /**
     * The update offer with the new version's description. 立即更新 sends MSG_UPDATE (the
     * activity closes the popup once the download starts); for an optional update, 以后再说 closes it
     * and sends MSG_SKIP_UPDATE.
     */
    public static PopupWindow ShowVersionUpdate(Activity activity, View anchor, String description, boolean optional) {
        PopupWindow[] popup = new PopupWindow[1];
        popup[0] = showPopup(activity, anchor, "发现新版本", description,
                optional ? "以后再说" : null, v -> {
                    popup[0].dismiss();
                    send(activity, MSG_SKIP_UPDATE);
                },
                "立即更新", v -> send(activity, MSG_UPDATE));
        // Returned so the caller can dismiss it, because 立即更新 sends its message without closing
        // the window.
        return popup[0];
    }

    /** A message with two buttons; both close it, the right one runs onRight. */
    public static void showAlrtPopup(Activity activity, View anchor, String message, String leftText, String rightText,
                                     Runnable onRight) {
        showAlrtPopup(activity, anchor, message, leftText, rightText, onRight, null);
    }

    /** A message with two buttons; both close it, running onRight or onLeft (may be null). */
    public static void showAlrtPopup(Activity activity, View anchor, String message, String leftText, String rightText,
                                     Runnable onRight, Runnable onLeft) {
        // Uses the same one-slot holder as the consent popup. The title is null, so the card
        // starts with the message.
        PopupWindow[] popup = new PopupWindow[1];
        popup[0] = showPopup(activity, anchor, null, message,
                leftText, v -> {
                    popup[0].dismiss();
                    // onLeft is optional; the overload without it passes null, and then the left
                    // button only closes the popup.
                    if (onLeft != null) {
                        onLeft.run();
                    }
                },
                rightText, v -> {
                    // The popup is dismissed before the callback runs, so it is gone whatever the
                    // callback does, even if the callback throws.
                    popup[0].dismiss();
                    if (onRight != null) {
                        onRight.run();
                    }
                });
    }

    /** Asks to delete: the listener gets position 0 when 删除 is picked. */
    public static void initSelectDelDiglog(Context context, SelectDialog.SelectDialogListener listener, String title) {
        // The context must be an Activity, because any other Context fails this cast with
        // ClassCastException. Nothing is shown while the activity is finishing.
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            new SelectDialog(activity, R.style.transparentFrameWindowStyle, listener,
                    Collections.singletonList("删除"), title).show();
        }
    }

    public static void initSelectDelDiglog(Fragment fragment, SelectDialog.SelectDialogListener listener, String title) {
        // A detached fragment has no activity, and then no dialog is shown.
        if (fragment.getActivity() != null) {
            initSelectDelDiglog(fragment.getActivity(), listener, title);
        }
    }

    /**
     * "拍照" or "相册": takes or picks one photo and posts its path as EditUserIconEvent.
     */
    public static void showTakePhoto(Fragment fragment) {
        // Returns quietly when the fragment is detached or its activity is finishing.
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first photo is posted, so a success must carry at least one entry in
                // resultList.
                EventBus.getDefault().post(new EditUserIconEvent(resultList.get(0).getPhotoPath()));
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // The library's error text is shown as it is.
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        };
        new SelectDialog(activity, R.style.transparentFrameWindowStyle, (parent, view, position, id) -> {
            // The picker is configured again on every pick, right before it opens, through a fresh
            // ImagePickerUtils.
            GalleryFinal.init(new ImagePickerUtils().initImagePicker(activity, false));
            // Row 0 is 拍照, from the order of the list below; any other row opens the album.
            if (position == 0) {
                GalleryFinal.openCamera(2, callback);
            } else {
                GalleryFinal.openGalleryMuti(1, 1, callback);
            }
        }, Arrays.asList("拍照", "相册")).show();
    }

    /** Offers to share the link to a WeChat chat or to the moments. */
    public static void showShareLink(Context context, String url, String title, String description) {
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            // The same Activity cast rule applies here. The list order fixes the mapping: 微信好友 is
            // position 0 and passes false as the last argument of shareWebPage, and 朋友圈 is
            // position 1 and passes true.
            new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                    (parent, view, position, id) -> com.client.ytkorean.library_base.utils.WxShareUtil
                            .shareWebPage(url, title, description, position == 1),
                    Arrays.asList("微信好友", "朋友圈"), "分享到").show();
        }
    }

    private static void send(Activity activity, int what) {
        // Messages are dropped without notice when the activity is not a BaseActivity or its
        // handler is null. The popups behave the same either way.
        if (activity instanceof BaseActivity && ((BaseActivity<?>) activity).handler != null) {
            ((BaseActivity<?>) activity).handler.sendEmptyMessage(what);
        }
    }

    /**
     * A centred card on a dimmed screen, shown once the anchor's window is up. A button whose
     * text is null is left out.
     */
    private static PopupWindow showPopup(Activity activity, View anchor, String title, CharSequence message,
                                         String leftText, View.OnClickListener onLeft,
                                         String rightText, View.OnClickListener onRight) {
        // One padding value, DensityUtil.dip2px of 20, spaces the sides of the card. The bottom
        // padding and the gap under the title use half of it.
        int pad = DensityUtil.dip2px(activity, 20);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dip2px(activity, 12));
        card.setBackground(bg);
        // A null or empty title leaves the title row out, which the alert popups rely on.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.parseColor("#222222"));
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, pad / 2);
            card.addView(titleView);
        }
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextSize(15);
        messageView.setTextColor(Color.parseColor("#444444"));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(messageView);
        // Height 0 with weight 1 lets the scroll view take the height the card has left over, so a
        // long message scrolls while the buttons below stay in view.
        card.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        // A null text leaves that button out. The buttons line up at the end of the row, with the
        // left text first.
        if (leftText != null) {
            buttons.addView(button(activity, leftText, onLeft));
        }
        if (rightText != null) {
            buttons.addView(button(activity, rightText, onRight));
        }
        card.addView(buttons);
        FrameLayout root = new FrameLayout(activity);
        // 0x99000000 is black with alpha 0x99, the dim laid over the screen around the card.
        root.setBackgroundColor(0x99000000);
        // The card is 300 wide through dip2px and as tall as its content, centred in the
        // full-screen root.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dip2px(activity, 300),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(card, lp);
        // The window fills the screen so the dim covers everything. It is created with focusable
        // false.
        PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // The post runs after the caller returns, which is why popup[0] is filled before any click
        // is possible. If the activity finishes or is destroyed in the meantime, the window is
        // never shown.
        anchor.post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            }
        });
        // Returned before it is on screen, so isShowing stays false until the posted runnable has
        // run.
        return popup;
    }

    /**
     * A plain Button in the platform's default style; only its text and listener are set.
     */
    private static Button button(Context context, String text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }
}
