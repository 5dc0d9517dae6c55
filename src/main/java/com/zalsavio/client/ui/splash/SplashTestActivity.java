/*
 * Alternative intro screen: the same five images in a horizontal RecyclerView that snaps page by
 * page, with a PandoraView loaded from an asset image. Every touch on the window passes through a
 * GestureDetector whose callbacks forward down, tap, scroll and fling events to the PandoraView.
 * When a drag settles, the scroll listener passes the snap helper's remaining horizontal offset to
 * the PandoraView as well. The last page's button stores the intro flag and opens the main screen.
 */
package com.zalsavio.client.ui.splash;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.presenter.MvpPresenter;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.widgets.PandoraView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * description：开机启动页面
 */
public class SplashTestActivity extends BaseActivity implements GestureDetector.OnGestureListener {
    public RecyclerView mRecyclerView;
    public PandoraView pandoraView;

    /**
     * Created in initView and fed from dispatchTouchEvent; this activity is its listener.
     */
    public GestureDetector gestureDetector; //手势监听器

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(getActivity());
        gestureDetector = new GestureDetector(getActivity(), this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.findSnapView(layoutManager);
        // Attaching makes drags and flings settle with one child snapped into place.
        snapHelper.attachToRecyclerView(mRecyclerView);

        List<Integer> pageImages = new ArrayList<>();
        pageImages.add(R.drawable.page1_a);
        pageImages.add(R.drawable.page2_a);
        pageImages.add(R.drawable.page3_a);
        pageImages.add(R.drawable.page4_a);
        pageImages.add(R.drawable.page5_a);

        SplashAdapter splashAdapter = new SplashAdapter(pageImages);
        // The stream is closed in finally; a failure to close is ignored.
        InputStream stream = null;
        try {
            stream = getResources().getAssets().open("def1.jpg");
            // If the asset cannot be opened, the stack trace is printed and the view gets no image
            // from here.
            pandoraView.setImage(stream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {

                }
            }
        }

        mRecyclerView.setAdapter(splashAdapter);
        // Only tv_in is registered by the adapter, so this runs only for the last page's button.
        splashAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SharedPreferenceUtil.put(getActivity(), "SPLASH_VERSION", 1);
            openActivity(MainActivity.class);
            finish();
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only when onScrolled reports real movement, so an idle state after a touch with
            // no movement does nothing.
            public boolean scrolled = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //拖动停止了
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                    scrolled = false;
                    // Null when the layout manager has no child to snap to, for example with an
                    // empty list.
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view == null) {
                        return;
                    }
                    //滑动像素
                    int[] snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    //如果偏移像素不为0
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        if (pandoraView != null) {
                            pandoraView.setSnapDistance(snapDistance[0]);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //屏蔽没有滑动的项目
                if (dx != 0 || dy != 0) {
                    scrolled = true;
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //把手势监听器和MotionEvent关联起来
        gestureDetector.onTouchEvent(event);
        // The event is still dispatched normally so the RecyclerView scrolls, but this method
        // returns false whatever the children did.
        super.dispatchTouchEvent(event);
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife locates SplashTestActivity_ViewBinding for this class and fills
        // mRecyclerView and pandoraView from the window's views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each gesture callback forwards to pandoraView and returns false; the return value does
        // not stop dispatchTouchEvent from passing the event on.
        pandoraView.onDown(e);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        pandoraView.onSingleTapUp(e);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        pandoraView.onScroll(e1, e2, distanceX, distanceY);
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        pandoraView.onFling(e1, e2, velocityX, velocityY);
        return false;
    }
}
