/*
 * Shows the signed-in user's profile from the intent's detail and lets each field be edited. A tap
 * opens a picker or a dialog, the choice goes to UserInfoPresenter, and the presenter calls back
 * one of the on…Updated methods. Each of those stores the server's value in Constants.User and
 * redraws its row. The avatar takes a longer path: the gallery result arrives in onActivityResult,
 * is copied into a cache file, and that file is uploaded. initView must run before any callback,
 * since the callbacks use the views it looks up.
 */
package com.zalsavio.client.ui.my.userinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.LoginOutEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.module.user.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人资料: the avatar (picked from the gallery, then uploaded), the nickname and the sex, each
 * saved on the server and in Constants.User; and signing out. Opened from "Me" with the user's
 * detail under "userData".
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoConstract.View {
    /**
     * Matched in onActivityResult, so results of any other request are ignored there.
     */
    public static final int REQUEST_PICK_AVATAR = 1001;
    /**
     * An index plus one is the sex code: index 0 is sent and shown as code 1, index 1 as code 2.
     */
    public static final String[] SEXES = {"男", "女"};

    public ImageView ivAvatar;
    public TextView tvNickname;
    public TextView tvSex;
    public UserDetailBean userDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人资料");
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvSex = findViewById(R.id.tv_sex);
        // The extra may be missing; then the null check below skips filling the rows and they keep
        // the layout's defaults.
        userDetail = (UserDetailBean) getIntent().getSerializableExtra("userData");
        if (userDetail != null && userDetail.getData() != null) {
            // default_headimg serves both as the placeholder and as the image shown when loading
            // fails.
            ImageLoader.getInstance(this).loadImage(ivAvatar, userDetail.getData().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
            tvNickname.setText(userDetail.getData().getNickName());
            showSex(userDetail.getData().getSex());
        }

        // Any app that offers images can answer this; its pick comes back in onActivityResult
        // under REQUEST_PICK_AVATAR.
        findViewById(R.id.rl_avatar).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_AVATAR));
        findViewById(R.id.rl_nickname).setOnClickListener(v -> {
            EditText editText = new EditText(this);
            editText.setSingleLine();
            // Prefilled with the nickname on screen, so the user edits rather than retypes it.
            editText.setText(tvNickname.getText());
            new AlertDialog.Builder(this)
                    .setTitle("修改昵称")
                    .setView(editText)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Trimmed before both the check and the send: "  " counts as empty, and "
                        // Tom " is sent as "Tom".
                        String nickName = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(nickName)) {
                            showToast("昵称不能为空");
                        } else {
                            presenter.updateNickName(nickName);
                        }
                    })
                    .show();
        });
        findViewById(R.id.rl_sex).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("选择性别")
                .setItems(SEXES, (dialog, which) -> presenter.updateUserSex(which + 1))
                .show());
        // The screen clears nothing itself; signing out is left to whatever receives LoginOutEvent
        // on the default bus.
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            EventBus.getDefault().post(new LoginOutEvent());
            finish();
        });
    }

    public final void showSex(int sex) {
        // Code 2 shows SEXES[1]. Code 0 or any other value shows "未设置", which also keeps SEXES[sex
        // - 1] from reading outside the array.
        tvSex.setText(sex == 1 || sex == 2 ? SEXES[sex - 1] : "未设置");
    }

    /**
     * The picked picture is copied into the app's cache, and that file is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a Uri does nothing.
        if (requestCode != REQUEST_PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // A fixed name, so each pick overwrites the previous copy instead of adding files to the
        // cache.
        File file = new File(getCacheDir(), "avatar.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; turning that into an IOException sends it down the
            // same toast path as a failed read.
            if (in == null) {
                throw new IOException("no picture at " + uri);
            }
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            showToast("图片读取失败");
            // The upload is skipped whenever the copy failed.
            return;
        }
        // Reached only after try-with-resources has closed both streams, so the file is complete
        // when it is handed over.
        presenter.uploadUserAvatar(file);
    }

    @Override
    public void onNickNameUpdated(String nickName) {
        // Stored so that readers of Constants.User see the new name; it is the name that was sent,
        // not one read from the reply.
        Constants.User.nickName = nickName;
        tvNickname.setText(nickName);
        showToast("修改成功");
    }

    @Override
    public void onSexUpdated(UserInfo userInfo) {
        // The presenter calls this only after checking that getData() is not null.
        Constants.User.sex = userInfo.getData().getSex();
        showSex(Constants.User.sex);
        showToast("修改成功");
    }

    @Override
    public void onAvatarUpdated(UserInfo userInfo) {
        // Uses the icon URL the server returned, not the local cache file.
        Constants.User.icon = userInfo.getData().getIcon();
        ImageLoader.getInstance(this).loadImage(ivAvatar, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
        showToast("修改成功");
    }
}
