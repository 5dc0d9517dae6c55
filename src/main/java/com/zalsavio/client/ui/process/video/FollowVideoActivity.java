/*
 * Plays the chapter videos of one follow step in turn, starting from the index the intent gives.
 * The previous and next buttons move currentIndex and call playCurrentVideo, which starts that
 * chapter and reports it to FollowVideoPresenter with 1. When a video plays to its end, the
 * completion callback reports 2 and shows the buttons that lead to other chapters. On the last
 * chapter it instead opens a dialog whose action finishes the activity. Each successful report is
 * broadcast as a FollowRefreshEvent, and both buttons stay hidden while a video plays.
 */
package com.zalsavio.client.ui.process.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.user_welfare.utils.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.FollowRefreshEvent;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.follow.FollowStepBean;
import com.zalsavio.client.utils.ShowDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class FollowVideoActivity extends BaseActivity<FollowVideoPresenter> implements FollowVideoContract.View{

    public NormalGSYVideoPlayer mVideo;
    public ImageView mLast;
    public ImageView mNext;
    /**
     * Holds the chapters in getChapterEntities. It is read once from the intent and never changed
     * here, so the isLook checks see the values the intent carried.
     */
    public FollowStepBean.DataBean stepData;
    /**
     * Changed only by the two buttons, with no bounds check here. playCurrentVideo plays a video
     * only when ArrayListUtil.isUseful accepts the list and this index.
     */
    public int currentIndex;
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_video;
    }

    @Override
    public FollowVideoPresenter createPresenter() {
        return new FollowVideoPresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBar(getActivity());
        // Expects a serializable "data" extra holding the step; "index" defaults to 0 when absent.
        stepData= (FollowStepBean.DataBean) getIntent().getSerializableExtra("data");
        currentIndex=getIntent().getIntExtra("index",0);
        new NormalVideoInitHelper().init(mVideo,getActivity());
        mVideo.setupPlayer();
        mVideo.getFullscreenButton().setVisibility(View.GONE);
        mNext.setOnClickListener(view -> {
            currentIndex++;
            playCurrentVideo();
        });
        mLast.setOnClickListener(view -> {
            currentIndex--;
            playCurrentVideo();
        });
        playCurrentVideo();
        mVideo.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {

            }

            @Override
            public void onComplete(String s, Object... objects) {

            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                mVideo.setCompleteState(true);
                // With three chapters, index 0 shows only next, index 1 shows both, and index 2
                // shows only previous, which the last-chapter block below hides again. A single
                // chapter fails size > 1, takes the second branch and hides next.
                if (currentIndex==0 && stepData.getChapterEntities().size()>1){
                    mLast.setVisibility(View.GONE);
                    mNext.setVisibility(View.VISIBLE);
                }else if (currentIndex==stepData.getChapterEntities().size()-1){
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.GONE);
                }else {
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.VISIBLE);
                }
                if (ArrayListUtil.isUseful(stepData.getChapterEntities(),currentIndex)){
                    //如果是已观看的就不再上报下观看了
                    if (stepData.getChapterEntities().get(currentIndex).getIsLook()!=2){
                        // 2 is sent when playback ends, while playCurrentVideo sends 1 when it
                        // starts.
                        presenter.reportStudy(stepData.getChapterEntities().get(currentIndex).getId(),
                                2, stepData.getChapterEntities().get(currentIndex).getParentId());
                    }
                    // On the last chapter the dialog replaces navigation: hiding previous leaves
                    // neither button visible.
                    if (currentIndex==stepData.getChapterEntities().size()-1){
                        ShowDialogUtils.showFollowStepFinishDialog(getActivity(),()->{
                            finish();
                        });
                        mLast.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onPrepared(String s, Object... objects) {
                // Preparing a new video hides both buttons and clears the complete state, so the
                // buttons appear only after a video ends.
                mLast.setVisibility(View.GONE);
                mNext.setVisibility(View.GONE);
                mVideo.setCompleteState(false);
            }

            @Override
            public void onClickStartError(String s, Object... objects) {

            }

            @Override
            public void onClickStop(String s, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickResume(String s, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }
        });

    }

    public final void playCurrentVideo() {
        if (ArrayListUtil.isUseful(stepData.getChapterEntities(),currentIndex)){
            mVideo.setUp(stepData.getChapterEntities().get(currentIndex).getWorkUrl(),true,"");
            mVideo.startPlayLogic();
            // The dismiss time is 0 for the first second after a start, then set to 2000 through
            // the BaseActivity handler.
            mVideo.setDismissControlTime(0);
            handler.postDelayed(() -> mVideo.setDismissControlTime(2000),1000);
            //如果是已观看的就不再上报下观看了
            if (stepData.getChapterEntities().get(currentIndex).getIsLook()!=2){
                presenter.reportStudy(stepData.getChapterEntities().get(currentIndex).getId(),1,stepData.getChapterEntities().get(currentIndex).getParentId());
            }
        }
        // Runs even when the index is rejected, so every call leaves both buttons hidden.
        mLast.setVisibility(View.GONE);
        mNext.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mVideo, mLast and mNext through FollowVideoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is managed by the GSYVideoManager singleton, so the activity pauses it in
        // onPause and releases all videos here.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showSubmitSuccess(BaseData bean, int chapterId) {
        // The chapter is the one the report was sent for, whichever is playing when the answer
        // arrives; both the 1 and the 2 reports end up here.
        EventBus.getDefault().post(new FollowRefreshEvent(chapterId));
    }
}
