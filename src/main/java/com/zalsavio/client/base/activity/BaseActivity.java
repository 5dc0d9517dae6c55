/*
 * Gives every screen a fixed start-up and tear-down around a presenter, a ButterKnife binding, a
 * main-thread handler and a reusable loading dialog. Subclasses supply getLayoutId and
 * createPresenter and override any of the empty hooks. onDestroy undoes each resource in turn and
 * unregisters from EventBus only if registerEventBus was used. Several methods are alternate names
 * for one action, such as the four that return this and the six that start another screen.
 */
package com.zalsavio.client.base.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zalsavio.client.base.presenter.MvpPresenter;
import com.zalsavio.client.base.view.IBaseView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout, binds the views, creates the presenter and
 * the main-thread handler, then runs the set-up hooks in this order: initView, initViews,
 * initialize, initPage, initData, initEventAndData, onDataRefresh, initListener, onInitDone.
 * onDestroy releases all of that again.
 */
public abstract class BaseActivity<P extends MvpPresenter> extends FragmentActivity implements IBaseView {
    /**
     * Both fields point to the same instance, set together in onCreate; onDestroy detaches only
     * through presenter.
     */
    public P presenter;
    public P mPresenter;
    /**
     * Runs on the main thread; every message goes to {@link #handleMessage(Message)}.
     */
    public Handler handler;
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and kept for the activity's life, so repeated loads reuse
     * one dialog.
     */
    private Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Created after binding and before the hooks, so every init hook may use the presenter and
        // the bound views.
        presenter = mPresenter = createPresenter();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Forwards to the overridable method, so subclasses handle messages without
                // subclassing Handler.
                BaseActivity.this.handleMessage(msg);
            }
        };
        initView();
        initViews();
        initialize();
        initPage();
        initData();
        initEventAndData();
        onDataRefresh();
        initListener();
        onInitDone();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initialize() {
    }

    public void initPage() {
    }

    public void initData() {
    }

    public void initEventAndData() {
    }

    public void onDataRefresh() {
    }

    public void initListener() {
    }

    public void onInitDone() {
    }

    public void onDataEmpty() {
    }

    public void handleMessage(Message msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so no handleMessage runs after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        dismissLoading();
        // Clears the bound view fields; ButterKnife's generated unbinders throw if called twice.
        unbinder.unbind();
        // createPresenter may return null for screens without one.
        if (presenter != null) {
            presenter.detachView();
        }
        // Matches registerEventBus: only screens that registered are unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public Activity getActivity() {
        return this;
    }

    public Activity getContext() {
        return this;
    }

    public Activity getActivityContext() {
        return this;
    }

    public Activity getThisActivity() {
        return this;
    }

    /**
     * Toasts the message. showMessage toasts too; neither calls the other, because screens
     * override either one to call the other.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Skipped while finishing or already showing, so overlapping loads show one spinner and
        // closing screens show none.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Only hides the dialog; the instance stays for the next showLoading.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * A null extras bundle starts the screen with no extras; all openActivity, startActivity and
     * launchActivity variants end here.
     */
    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityWithExtras(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void startActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void launchActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }

    public void registerEventBus() {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Scales the tapped view up to 1.1 and back over 250 ms.
     */
    public void startLikeAnimtor(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes animate together with the same keyframes, so the view grows evenly and returns
        // to its resting size.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f));
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    /**
     * dark: dark status bar icons on a light bar.
     */
    public void setStatusBarMode(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; the other system UI flags already on
        // the decor view are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
