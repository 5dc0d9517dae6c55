/*
 * Gives each screen fragment a presenter, a main-thread handler and bound views, runs setup hooks
 * from onCreateView and fires lazyLoad() once per view. onCreate builds the handler and presenter
 * before any view exists, so every setup hook can already use both. onResume and
 * setUserVisibleHint both go through tryLazyLoad, and onDestroyView re-arms it. onDestroy drops
 * queued messages, detaches the presenter and leaves EventBus if the fragment was registered.
 */
package com.zalsavio.client.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.presenter.MvpPresenter;
import com.zalsavio.client.base.view.IBaseView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The presenter and handler exist from onCreate; the view is
 * inflated and bound, then onViewCreated(View), initView(View), initData(), initListener() and
 * initListeners() run. lazyLoad() runs once the fragment is first shown: resumed while visible
 * to the user, which a pager decides either by resuming only its current page or by the user
 * visible hint.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends MvpBaseFragment implements IBaseView {
    /**
     * presenter and mPresenter always point to the same object, assigned together in onCreate, so
     * subclasses may use either name.
     */
    public P presenter;
    public P mPresenter;
    /**
     * Null until onCreate; every message it receives is forwarded to handleMessage(Message) on the
     * main thread.
     */
    public Handler handler;
    /**
     * mContext and context are both set in onAttach, and this class never clears them after
     * detach.
     */
    public Context mContext;
    public Context context;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so bound views are
     * only valid between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Limits lazyLoad() to one call per view; onDestroyView resets it so a recreated view loads
     * again.
     */
    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anonymous subclass on the main looper, so posts from background threads are handled on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                BaseFragment.this.handleMessage(msg);
            }
        };
        // Runs before onCreateView, so setup hooks can call the presenter; a null result is
        // tolerated because onDestroy checks for it.
        presenter = mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // These hooks run inside onCreateView, before the framework's onViewCreated(View, Bundle);
        // onViewCreated(View) here is a separate overload with one parameter.
        onViewCreated(root);
        initView(root);
        initData();
        initListener();
        initListeners();
        return root;
    }

    protected void onViewCreated(View root) {
    }

    public void initView(View root) {
    }

    public void initData() {
    }

    protected void initListener() {
    }

    public void initListeners() {
    }

    /**
     * The first load of the page, run once per view when it is first shown.
     */
    public void lazyLoad() {
    }

    public void handleMessage(Message msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // All four checks are needed: the hint can change before the view exists or while the
        // fragment is paused, and a pager can resume a page that is not shown. For example, a page
        // resumed with hint false waits until setUserVisibleHint(true) arrives, and then it loads.
        if (!lazyLoaded && getView() != null && isResumed() && getUserVisibleHint()) {
            // Set before the call, so a re-entrant tryLazyLoad from inside lazyLoad() cannot load
            // twice.
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Re-arms the lazy load, since the next view starts empty.
        lazyLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and runnable, so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            // Lets the presenter release its work; BasePresenter disposes its subscriptions here.
            presenter.detachView();
        }
        // Subclasses do their own registering; the check skips fragments that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showToast(String msg) {
        showShortToast(msg);
    }

    public void showShortToast(String msg) {
        // getContext() is null once the fragment is detached, so a toast from a late callback is
        // dropped rather than shown.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoading() {
        // Only a BaseActivity host has the loading indicator; other hosts and a detached fragment
        // (null activity) do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Activity activity = getActivity();
        // A detached fragment has no activity to build the Intent from, so the call is ignored.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // This is Fragment.startActivity(Intent), not the Class-based overloads below.
        startActivity(intent);
    }

    /**
     * Overloads by Class sit beside Fragment's startActivity(Intent) and do not hide it.
     */
    public void startActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
    }
}
