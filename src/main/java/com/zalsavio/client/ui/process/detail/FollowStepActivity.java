/*
 * Shows the steps of one follow-along drawing. It reads an id from the launching intent, asks
 * FollowStepPresenter to load it, and fills the cover, title and chapter list when showSteps is
 * called back. The loaded FollowStepBean is kept in stepBean and shared by the click handlers: a
 * row tap opens FollowVideoActivity with the whole data and the tapped position, and a cover tap
 * shows the cover as a picture. A FollowRefreshEvent received on the main thread marks one chapter
 * in the list. After loading, the view scrolls to the last watched chapter when it lies past the
 * fifth row.
 */
package com.zalsavio.client.ui.process.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.FollowRefreshEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.follow.FollowStepBean;
import com.zalsavio.client.ui.process.video.FollowVideoActivity;
import com.zalsavio.client.utils.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowStepActivity extends BaseActivity<FollowStepPresenter> implements FollowStepContract.View {
    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    public TextView mMid;
    public RecyclerView mRecycleView;
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    public RoundedImageView mCover;
    public FrameLayout mTopView;
    public FollowStepAdapter adapter;
    /**
     * Read from the "id" extra in initView and 0 when that extra is absent; FollowListActivity
     * puts the tapped item's id under that key.
     */
    public int stepId;
    /**
     * Null until showSteps runs, and also null if the load returned no body, so every handler
     * checks it before use.
     */
    public FollowStepBean stepBean;
    /**
     * Index of the chapter whose id matches lastVideoId; it stays 0 when lastVideoId is 0 or no
     * chapter matches.
     */
    public int lastVideoIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through FollowStepActivity_ViewBinding; before this they are null.
        ButterKnife.bind(this);
        // Registration lets refreshLookData receive posted FollowRefreshEvent objects.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_step;
    }

    @Override
    public void initData() {
      // Relies on stepId having been read in initView; otherwise the request would be made for id
      // 0.
      presenter.loadSteps(stepId);
    }

    @Override
    public void initView() {
        stepId = getIntent().getIntExtra("id", 0);
        // The analytics label carries the step id, so id 12 is logged with 12 appended to the
        // text.
        MobclickAgent.onEvent(getContext(), "genzhexue", "跟着画点击：" + stepId);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; showSteps replaces the list with setNewData.
        adapter = new FollowStepAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Without loaded data the bundle stays empty, but the video screen is still
                // launched.
                if (stepBean !=null && stepBean.getData() !=null) {
                    bundle.putSerializable("data", stepBean.getData());
                    // The tapped row's adapter position goes with the data, so the index refers
                    // into the same chapter list the rows were built from.
                    bundle.putInt("index", position);
                }
                launchActivity(FollowVideoActivity.class,bundle);
            }
        });

        mCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Does nothing until a non-empty cover URL has been loaded; the same URL serves
                 // as both thumbnail and full image.
                 if (stepBean !=null && stepBean.getData() !=null && !TextUtils.isEmpty(stepBean.getData().getUrl())) {
                     ImageInfo info = new ImageInfo();
                     info.setBigImageUrl(stepBean.getData().getUrl());
                     info.setThumbnailUrl(stepBean.getData().getUrl());
                     ShowPicturesDialog.showPictures(getContext(), info);
                 }
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLookData(FollowRefreshEvent event) {
        // Events that arrive before initView has created the adapter are dropped.
        if (adapter ==null || adapter.getData()==null) {
            return;
        }
        // Mark the chapter reported by the event as being practised
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (event.getId() == adapter.getItem(i).getId()) {
                adapter.getItem(i).setIsLook(1);
                break;
            }
        }
         // Redraws every row, even when no chapter matched the event's id.
         adapter.notifyDataSetChanged();
    }

    @Override
    public FollowStepPresenter createPresenter() {
        return new FollowStepPresenter(this);
    }

    @Override
    public void showSteps(FollowStepBean data) {
        // Stored before the null check, so a null result clears any earlier data the click
        // handlers would use.
        stepBean = data;
        if (data !=null && data.getData()!=null) {
            // The corner radius is 10 dp converted to pixels for this screen.
            ImageLoader.with(getContext()).loadRoundImage(mCover, data.getData().getUrl(), DensityUtil.dip2px(getContext(),10));
            tvTitle.setText(data.getData().getTitle());
            adapter.setNewData(data.getData().getChapterEntities());
            // A lastVideoId of 0 skips the search. For example, chapters with ids 7, 9 and 15 and
            // a lastVideoId of 15 give lastVideoIndex 2.
            if (data.getData().getLastVideoId() !=0) {
                for (int i = 0; i <data.getData().getChapterEntities().size() ; i++) {
                    if (data.getData().getChapterEntities().get(i).getId()== data.getData().getLastVideoId()) {
                        lastVideoIndex = i;
                        break;
                    }
                }
            }
            // Once laid out, scroll down to the last watched chapter if it is further down the list
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 300 ms delay leaves time for unbind to null mRecycleView first, which is
                    // why it is checked here.
                    if (mRecycleView !=null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
                        if (layoutManager !=null) {

                            // Only index 5 and up scrolls. For index 6, the outer layout first
                            // scrolls down by the combined height of the cover and mMid, then the
                            // list scrolls to row 6.
                            if (lastVideoIndex >4) {
                                mStickyNestedScrollLayout.scrollTo(0, ViewUtils.getViewHeight(mCover)+ ViewUtils.getViewHeight(mMid));
                                layoutManager.scrollToPosition(lastVideoIndex);
                            }

                        }
                    }
                }
            },300);
        }

    }
    @Override
    public void showError(String error) {
        // Receives either the server's msg or the throwable's message from FollowStepPresenter,
        // and either of them may be null.
        showToast(error);
    }
}
