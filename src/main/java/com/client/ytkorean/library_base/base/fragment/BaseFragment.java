/*
 * Mirrors BaseActivity for fragments, but ties the work to the view's lifetime rather than the
 * fragment's. onCreateView inflates and binds the layout, creates the presenter, calls initView
 * with the root and then initData, and registers with EventBus; onDestroyView reverses these
 * steps. onAttach stores the host as both the context and the activity, and the toast, loading and
 * startActivity helpers use them. Loading is passed to the host when it is a BaseActivity, so the
 * fragment and its screen share one dialog.
 */
package com.client.ytkorean.library_base.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the shared modules' fragments: inflates and binds the layout, creates the presenter,
 * runs initView(root) then initData(), and takes the fragment's events while its view lives.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * Recreated every time the view is created; its subscriptions are cleared every time the view
     * is destroyed.
     */
    public P mPresenter;
    public Context mContext;
    public Activity mActivity;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initView(View root);

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Casts the attach context to Activity, so the host is expected to be an activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        mPresenter = createPresenter();
        initView(root);
        initData();
        // Registration is tied to the view, so a fragment on the back stack without a view gets no
        // events until onCreateView runs again.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void showToast(String msg) {
        showToastMessage(msg);
    }

    public void showToastMessage(String msg) {
        // mContext is null before onAttach, and the toast is then dropped.
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // Under any other host the call does nothing.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoading();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Builds an explicit intent from mContext, adds the extras only when they are given, and
     * passes it to Fragment.startActivity(Intent).
     */
    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
