/*
 * Builds the app's small dialogs. Most are stock AlertDialogs whose positive button runs the
 * caller's action or an intent. The copy card and the course catalog are laid out in code. The
 * catalog is the only dialog kept between calls: a static field holds it so a new catalog first
 * closes the old one, and the lesson screen can close it from outside.
 */
package com.zalsavio.client.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.ui.drawing.courselist.CourseListAdapter;
import com.zalsavio.client.widgets.recycleritemanim.ExpandableViewHoldersUtil;

import java.util.List;

/**
 * The app's small dialogs: the VIP upsell, questions before leaving for WeChat, the official
 * account card, the end of a follow-along lesson, the notification prompt and a booked live
 * class.
 */
public class ShowDialogUtils {

    /** Tells a non-member that the content is for VIPs; its button opens the VIP mini program. */
    public static void showVipDialog(Context context) {
        showVipDialog(context, "开通会员", "该内容属于VIP专属，开通会员即可学习", "立即开通");
    }

    /**
     * The VIP upsell with the caller's words. Its button only opens the VIP mini program, where
     * membership is bought; it grants nothing by itself.
     */
    public static void showVipDialog(Context context, String title, String content, String button) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton(button, (dialog, which) -> WxShareUtil.openMiniProgram(Constants.vipMiniProgramPath))
                .show();
    }

    /** Asks tip; 确定 runs onOk. */
    public static void showAskDialog(Context context, String tip, Runnable onOk) {
        new AlertDialog.Builder(context)
                .setMessage(tip)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onOk.run())
                .show();
    }

    /**
     * A card with a title, a tip, a subtitle, a picture and a how-to; its button copies copyText
     * to the clipboard, then runs onCopied (may be null).
     */
    public static void showCommonDialog(Context context, String title, CharSequence tip, String sub, String content,
                                        int imageRes, String copyText, Runnable onCopied, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.MyWxInviteDialog);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = DensityUtil.dip2px(context, 20);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dip2px(context, 12));
        card.setBackground(bg);
        TextView titleView = text(context, title, 18, Color.parseColor("#222222"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(titleView);
        TextView tipView = text(context, tip, 14, Color.WHITE);
        tipView.setBackgroundColor(Color.parseColor("#333333"));
        tipView.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        card.addView(tipView);
        card.addView(text(context, sub, 15, Color.parseColor("#222222")));
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        int size = DensityUtil.dip2px(context, 120);
        card.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView contentView = text(context, content, 13, Color.parseColor("#666666"));
        contentView.setGravity(Gravity.START);
        card.addView(contentView);
        Button copy = new Button(context);
        copy.setText("复制公众号");
        copy.setOnClickListener(v -> {
            CopyUtils.copyString(context, copyText);
            ToastUtil.showToastLong(context, "已复制：" + copyText);
            // The dialog is dismissed before onCopied runs, so the callback may open another
            // dialog without this one still showing.
            dialog.dismiss();
            if (onCopied != null) {
                onCopied.run();
            }
        });
        card.addView(copy);
        dialog.setContentView(card, new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 300),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // cancelable governs both Back and touches outside the card. With false, the copy button
        // is the only way out.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    /** The end of a follow-along lesson; its button runs onFinish. */
    public static void showFollowStepFinishDialog(Activity activity, Runnable onFinish) {
        new AlertDialog.Builder(activity)
                .setTitle("恭喜完成")
                .setMessage("你已完成本次跟练的全部步骤")
                .setCancelable(false)
                .setPositiveButton("完成", (dialog, which) -> onFinish.run())
                .show();
    }

    /** Asks the user to turn on the app's notifications; 去开启 opens the system setting. */
    public static void showNotification(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("开启通知")
                .setMessage("开启通知，第一时间收到老师点评和课程提醒")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("去开启", (dialog, which) -> {
                    Intent intent;
                    // From Android O, the app's own notification settings page opens; earlier
                    // versions have no such page, so the app's details screen opens instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                    }
                    context.startActivity(intent);
                })
                .show();
    }

    /** Confirms that a live class was booked. */
    public static void showOnlineSuccess(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("预约成功")
                .setMessage("开课前会提醒您，请留意消息通知")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * The catalog currently shown, or null. It is static so hideVideoStudyList() can reach it from
     * anywhere, and it holds the Dialog and its context until it is hidden or replaced.
     */
    private static Dialog videoStudyListDialog;

    /**
     * The catalog of a course series over the lesson screen, from the bottom: its chapters open
     * into their lessons, the lesson selectedId marked. Picking a lesson posts
     * ChangeVideoStudyIdEvent; the lesson screen loads it and closes the catalog.
     */
    public static void showVideoStudyList(Context context, List<VideoMenuBean.DataBean.ChaptersBean> chapters, int selectedId) {
        // Any earlier catalog is closed first, so at most one is ever open.
        hideVideoStudyList();
        ExpandableViewHoldersUtil.getInstance().init().setOnlyOneExpanded(true);
        // The expand helper is a shared singleton, so it is configured for one open chapter at a
        // time and cleared before the new list uses it.
        ExpandableViewHoldersUtil.getInstance().clear();
        // The context must be a BaseActivity; any other context fails this cast with
        // ClassCastException.
        CourseListAdapter adapter = new CourseListAdapter((BaseActivity) context);
        adapter.setSelectedId(selectedId);
        adapter.update(chapters);
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels * 3 / 5));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The window spans the full width and sits at the bottom, so the catalog rises from
            // the lower edge over the lesson screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        // The field is set only after show(), so it always refers to a dialog that has been shown.
        videoStudyListDialog = dialog;
    }

    /** Closes the catalog that showVideoStudyList opened, if it is open. */
    public static void hideVideoStudyList() {
        if (videoStudyListDialog != null && videoStudyListDialog.isShowing()) {
            videoStudyListDialog.dismiss();
        }
        // The field is cleared even when the dialog was already closed, so no stale dialog is
        // kept.
        videoStudyListDialog = null;
    }

    private static TextView text(Context context, CharSequence text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        // Every line of text gets 6 dp above and below, which spaces the card's rows without
        // separate margins.
        int gap = DensityUtil.dip2px(context, 6);
        view.setPadding(0, gap, 0, gap);
        return view;
    }
}
