/*
 * Gives every screen the same start-up order. onCreate sets the layout from getLayoutId, binds the
 * views with ButterKnife, asks createPresenter for the presenter, calls initView and then
 * loadData, and finally registers with EventBus. onDestroy unregisters, dismisses the loading
 * dialog, unbinds the views and detaches the presenter. The class implements IBaseView with one
 * lazily created progress dialog, which presenters show and hide and which BaseFragment reuses
 * through its host.
 */
package com.client.ytkorean.library_base.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the shared modules' screens: sets the layout, binds the views, creates the presenter,
 * runs initView() then loadData(), and takes the screen's events while it lives.
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements IBaseView {
    /**
     * The simple class name of the concrete screen, for use as a log tag.
     */
    public final String TAG = getClass().getSimpleName();
    public P presenter;
    public Activity activity;
    /**
     * Set in onCreate and released in onDestroy, so the two calls come in pairs.
     */
    private Unbinder unbinder;
    /**
     * Created by the first showLoading call and reused afterwards.
     */
    private Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initView();

    public void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before binding, because ButterKnife can only find views that
        // setContentView has inflated, and initView may use the bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initView();
        loadData();
        // Registration comes after loadData, so events posted during start-up are not delivered to
        // this screen. EventBus throws on register when the subclass has no @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the bus stops delivering to a destroyed screen and no longer holds
        // it.
        EventBus.getDefault().unregister(this);
        // Dismisses a dialog that is still showing, so it is not left attached to a window that is
        // going away.
        hideLoading();
        unbinder.unbind();
        // createPresenter may return null for a screen without a presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public Activity getActivity() {
        return this;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        // The show is skipped while the activity is finishing, because its window is going away;
        // the dialog object is still created.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
