/*
 * Shows one course: a video player on top and a scrolling list whose header holds the course
 * title, teacher, counts and a horizontal chapter list, followed by explanation and teacher
 * sections. initPage reads the course id and type, builds an empty list and asks
 * CourseDetailPresenter for details. onDetailLoaded then stores detailBean and rebuilds the list,
 * so the header is filled and a video starts. Playback goes through playVideo for a chapter or
 * setupCourseVideo when there are none, and both gate members-only videos on
 * Constants.User.vipStatus. Like results and collect events arrive through the contract callbacks
 * and EventBus and update the shown state in place.
 */
package com.zalsavio.client.ui.course;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.TeacherVideoLikeEvent;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DrawableUtil;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.user_welfare.utils.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.CollectStudyEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.recommend.HomeVideoDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.NetWorkUtil;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements CourseDetailContract.View {

    @BindView(R.id.mPlayer)
    public NormalGSYVideoPlayer mPlayer;
    @BindView(R.id.mView)
    public FrameLayout mView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mStickyNestedScrollLayout)
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    @BindView(R.id.mClose)
    public ImageView mClose;
    @BindView(R.id.mShare)
    public ImageView mShare;
    @BindView(R.id.rl_title)
    public FrameLayout rlTitle;
    @BindView(R.id.mStatus)
    public TextView mStatus;
    @BindView(R.id.mVipPlay)
    public ImageView mVipPlay;

    /**
     * Set once in initPage from intent extras or a deep-link query. They are sent to the presenter
     * for details, likes and chapter lists, and they go into the share link.
     */
    public int courseId, courseType;

    /**
     * Reused list for the sections built in onDetailLoaded; it is cleared before each rebuild and
     * then handed to appendItems.
     */
    public List<MultiItemEntity> items = new ArrayList<>();

    /**
     * Header views, reassigned each time createHeaderView inflates a new header.
     */
    public TextView titleText, teacherText, watchCountText, likeCountText,
            weChatText;
    public ImageView iconView;

    public RecyclerView videoList;
    public LinearLayout videoListLayout;

    /**
     * Created only when the course has chapters; it stays null otherwise.
     */
    public CourseVideoAdapter videoAdapter;


    public ExperienceStudyAdapter studyAdapter;
    public LoadMoreHelp loadMoreHelper;
    /**
     * Selects what a load-more request does: 0, the starting value, asks the presenter for another
     * page; 1, set in onDetailLoaded, appends an empty list.
     */
    public int loadState;
    /**
     * Last sticky state seen by the scroll listener; null until the first callback.
     */
    public Boolean stickyState;

    /**
     * Null until onDetailLoaded. While it is null the header stays empty, the share title falls
     * back and setupCourseVideo returns early.
     */
    public HomeVideoDetailBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void onInitDone() {

    }

    @Override
    public CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter(this);
    }

    @Override
    public void initPage() {
        StatusBarUtil.initStatusBar(getActivityContext());

        NormalVideoInitHelper videoHelper = new NormalVideoInitHelper();
        videoHelper.init(mPlayer, getActivityContext());

        // A deep link carries the ids as query parameters "_id" and "type"; otherwise they come
        // from the extras "id" and "type". With a link, a missing parameter throws from
        // requireNonNull and a non-numeric one throws NumberFormatException; "_id=12&type=0" gives
        // courseId 12 and courseType 0.
        Uri uri = getIntent().getData();
        if (uri == null) {
            courseId = getIntent().getExtras().getInt("id");
            courseType = getIntent().getExtras().getInt("type");
        } else {
            courseId = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("_id")));
            courseType = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("type")));
        }

        // Returns early when the state equals the last one seen, so colors are reset only on a
        // change. When sticky, the title bar turns white with dark icons and a light status bar;
        // otherwise the bar is transparent with white icons.
        mStickyNestedScrollLayout.setOnStickyChangeListener(isSticky -> {
            if (stickyState == isSticky)
                return null;
            stickyState = isSticky;

            rlTitle.setBackgroundColor(Color.parseColor(isSticky ? "#ffffff" : "#00000000"));
            if (isSticky) {
                mClose.setColorFilter(Color.parseColor("#333333"));
                mShare.setColorFilter(Color.parseColor("#333333"));

                StatusBarUtil.setStatusBarColor(this, true, Color.parseColor("#ffffff"));
            } else {
                mClose.setColorFilter(Color.parseColor("#ffffff"));
                mShare.setColorFilter(Color.parseColor("#ffffff"));
                StatusBarUtil.setStatusBarColor(this, false, getResources().getColor(R.color.transparent));
            }
            return null;
        });

        // Records an analytics event, then opens the mini program whose id is held in Constants.
        mStatus.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivityContext(), "video_teacher");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
        });

        mClose.setOnClickListener(v -> finish());

        // Uses the course description as the share title once details are loaded, else a fixed
        // title. The link carries courseId and courseType so that it leads back to this course.
        mShare.setOnClickListener(v -> {
            String title;
            if (detailBean != null)
                title = detailBean.getData().getWorkDesc();
            else title = "课程详情";
            String descriptionHtml = "https://www.share.example/yuanhua/appPage/share/mini_class_info/index.html?_id=" + courseId + "&type=" + courseType;
            String descriptionText = "立即体验示例CG绘画-APP，开启二次元新世界~";
            ShowPopWinowUtil.showShareLink(getActivityContext(), descriptionHtml, title, descriptionText);
        });

        // The list is built before the request so a header exists at once; onDetailLoaded builds
        // it again with data.
        setupRecyclerView();

        presenter.loadVideoDetail(courseType, courseId);
    }

    /**
     * Runs on the main thread for each CollectStudyEvent. It copies the collect flag onto every
     * PicturesMenuBean.DataBean in the list whose id matches and refreshes the whole adapter on
     * each match; rows of other types are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollectStatus(CollectStudyEvent event) {
        for (int i = 0; i < studyAdapter.getData().size(); i++) {
            if (studyAdapter.getItem(i) instanceof PicturesMenuBean.DataBean) {
                if (((PicturesMenuBean.DataBean) studyAdapter.getItem(i)).getId() == event.getId()) {
                    ((PicturesMenuBean.DataBean) studyAdapter.getItem(i)).setIsCollect(event.getIsCollect());
                    studyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left a full-screen player. In that case
        // the back press is used up there and the page stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Binds the annotated views and registers with EventBus so that changeCollectStatus receives
     * events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager so that playback ends with the page.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player while the page is in the background; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    /**
     * Inflates a fresh header and stores its views in fields. Without detailBean only the
     * mini-program click is wired, so the first header, built before the request, stays empty.
     * With details it fills the text, chooses between a chapter list and the single course video,
     * starts playback and wires the like button.
     */
    public final View createHeaderView() {
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.item_course_detail_head, null, false);

        titleText = view.findViewById(R.id.mTitle);
        teacherText = view.findViewById(R.id.mTeacher);
        iconView = view.findViewById(R.id.mIcon);
        watchCountText = view.findViewById(R.id.mWatchCount);
        likeCountText = view.findViewById(R.id.mLikeCount);
        weChatText = view.findViewById(R.id.mWeChat);
        videoList = view.findViewById(R.id.mVideoList);
        videoListLayout = view.findViewById(R.id.rlVideoList);

        weChatText.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivityContext(), "video_file_get");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
        });
        if (detailBean != null) {
            titleText.setText(detailBean.getData().getWorkDesc());  //课程标题
            teacherText.setText(detailBean.getData().getTeacherName());
            ImageLoader.with(getActivityContext()).loadAvatar(iconView, detailBean.getData().getTeacherImg());
            likeCountText.setText(detailBean.getData().getLikeTotal() + "");
            watchCountText.setText(detailBean.getData().getViewingTotal() + "");
            // With chapters, tapping one selects and plays it. If that chapter is members-only and
            // the user is not a member, a dialog offers a trial and the selection does not change.
            if (ArrayListUtil.isNotEmpty(detailBean.getData().getClassVideoEntity())) {
                videoListLayout.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                videoList.setLayoutManager(layoutManager);
                videoAdapter = new CourseVideoAdapter(detailBean.getData().getClassVideoEntity());
                videoList.setAdapter(videoAdapter);
                videoAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view1, position) -> {
                    MobclickAgent.onEvent(getActivityContext(), "click_event", "课程详情页章节点击");
                    if (detailBean.getData().getClassVideoEntity().get(position).getIsVip() == 1) {
                        if (Constants.User.vipStatus == 1) {
                            videoAdapter.setSelectedPosition(position);
                            playVideo(videoAdapter.getItem(position));
                        } else {
                            ShowDialogUtils.showVipDialog(getActivityContext(), "赠送会员体验卡", "该视频属于VIP专属，会员免费随意看", "免费体验会员7天");
                        }
                    } else {
                        videoAdapter.setSelectedPosition(position);
                        playVideo(videoAdapter.getItem(position));
                    }
                });

                // 如果有上次已经看的视频，设置滚动到对应位置
                if (detailBean.getData().getLastVideoId() != 0) {
                    // Looks for the chapter whose id equals getLastVideoId, then scrolls to it,
                    // selects it and plays it. When there is no match, or the id is 0, chapter 0
                    // plays; for example, chapter ids 5, 8 and 9 with a last id of 8 play position
                    // 1.
                    boolean isFinded = false;
                    for (int i = 0; i < detailBean.getData().getClassVideoEntity().size(); i++) {
                        if (detailBean.getData().getClassVideoEntity().get(i).getId() == detailBean.getData().getLastVideoId()) {
                            isFinded = true;
                            if (videoList != null)
                                videoList.scrollToPosition(i);
                            videoAdapter.setSelectedPosition(i);
                            playVideo(videoAdapter.getItem(i));
                            break;
                        }
                    }
                    // 如果没有查找到，默认播放第一个
                    if (!isFinded) {
                        playVideo(videoAdapter.getItem(0));
                    }
                } else {
                    playVideo(videoAdapter.getItem(0));
                }

            } else {
                // Without chapters the strip is hidden and the course's own video plays.
                videoListLayout.setVisibility(View.GONE);
                setupCourseVideo();
            }

            if (detailBean.getData().getLikeFlag() == 1) {   //1是已点赞
                DrawableUtil.setTextLeftDrawable(R.drawable.home_icon_sp_dianzan2, likeCountText);
            } else {
                DrawableUtil.setTextLeftDrawable(R.drawable.home_icon_sp_dianzan, likeCountText);
            }
            likeCountText.setOnClickListener(v -> {
                if (BaseApplication.checkLogin(getActivityContext())) {
                    // Only logged-in users reach the toggle. Type 0 sends 3 and any other type
                    // sends 4, and the result comes back in onLikeResult.
                    presenter.toggleLike(courseId, courseType == 0 ? 3 : 4);
                }

            });
        }

        return view;
    }

    /**
     * Each call makes a new adapter and LoadMoreHelp, attaches a fresh header and replaces the
     * list's adapter. It runs from initPage and again from onDetailLoaded, so rows already shown
     * are dropped.
     */
    public final void setupRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        studyAdapter = new ExperienceStudyAdapter(new ArrayList<>(), false);
        View headView = createHeaderView();
        studyAdapter.addHeaderView(headView);
        // Spacing for the decoration; the decorated item gets twice this (10dp gives 20dp). The
        // list is set up again once details arrive, and keeps its one decoration.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        if (mRecyclerView.getItemDecorationCount() == 0) mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mRecyclerView.setAdapter(studyAdapter);

        // Runs when the helper asks for more rows and dispatches on loadState; any other value
        // does nothing.
        loadMoreHelper.init(mRecyclerView, studyAdapter, () -> {
            switch (loadState) {
                case 0:
                    presenter.loadMore();
                    break;
                case 1:
                    List<MultiItemEntity> newItems = new ArrayList<>();
                    appendItems(newItems);
                    break;
            }
            return null;
        });
    }


    /**
     * Sets up the course's single video when it has no chapters. The cover is getVideoCover when
     * that is non-empty, else a frame image requested by adding a frame query to getWorkUrl.
     * Playback starts at once for a free video or a member; otherwise mVipPlay is shown with a
     * dialog, and tapping it runs the same check again, so someone who has become a member by then
     * can start it.
     */
    public final void setupCourseVideo() {
        if (detailBean == null)
            return;
        mPlayer.clearThumbImageView();

        mVipPlay.setOnClickListener(v -> {
            if (detailBean.getData().getIsVip() == 1) {
                if (Constants.User.vipStatus == 1) {
                    MobclickAgent.onEvent(getActivityContext(), "video_vip");
                    mPlayer.startPlayLogic();
                    mVipPlay.setVisibility(View.GONE);
                } else {
                    ShowDialogUtils.showVipDialog(getActivityContext(), "赠送会员体验卡", "该视频属于VIP专属，会员免费随意看", "免费体验会员7天");
                }
            } else {
                MobclickAgent.onEvent(getActivityContext(), "video_no_vip");
                mPlayer.startPlayLogic();
                mVipPlay.setVisibility(View.GONE);
            }
        });

        mPlayer.setUp(detailBean.getData().getWorkUrl(), true, "");
        ImageView imageView = new ImageView(getActivityContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        com.client.ytkorean.module_experience.manage.ImageLoader.with(getActivityContext()).load(imageView, !TextUtils.isEmpty(detailBean.getData().getVideoCover()) ? detailBean.getData().getVideoCover() : detailBean.getData().getWorkUrl() + "?vframe/jpg/offset/1");
        mPlayer.setThumbImageView(imageView);

        if (detailBean.getData().getIsVip() == 1) {
            if (Constants.User.vipStatus == 1) {
                MobclickAgent.onEvent(getActivityContext(), "video_vip");
                mVipPlay.setVisibility(View.GONE);
                mPlayer.startPlayLogic();
            } else {// 提示赠送会员
                mVipPlay.setVisibility(View.VISIBLE);
                ShowDialogUtils.showVipDialog(getActivityContext(), "赠送会员体验卡", "该视频属于VIP专属，会员免费随意看", "免费体验会员7天");
            }
        } else {// 立即播放
            MobclickAgent.onEvent(getActivityContext(), "video_no_vip");
            mPlayer.startPlayLogic();
            mVipPlay.setVisibility(View.GONE);
        }

        // Shows a data-use toast when not on Wi-Fi, after playback has been set up.
        if (!NetWorkUtil.isWifiConnected(getActivityContext())) {
            showToast("正在流量状态下播放，请注意流量消耗");
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onBaseDataLoaded(BaseData data) {
    }

    /**
     * Type 1 means the course is now liked and brings a toast and the filled icon; any other type
     * shows the plain icon. The count comes from the server result, not from a local change, and a
     * TeacherVideoLikeEvent lets other screens update.
     */
    @Override
    public void onLikeResult(CollectAndLikeResult result) {
        if (result.getData().getType() == 1) {
            TastyToast.show(getActivityContext(), "点赞成功");
            DrawableUtil.setTextLeftDrawable(R.drawable.home_icon_sp_dianzan2, likeCountText);
        } else {
            DrawableUtil.setTextLeftDrawable(R.drawable.home_icon_sp_dianzan, likeCountText);
        }
        likeCountText.setText(result.getData().getLikeNum() + "");
        EventBus.getDefault().post(new TeacherVideoLikeEvent(courseId, result.getData().getType(), result.getData().getLikeNum()));

    }

    /**
     * Rebuilds the list with the loaded data, then sets loadState to 1 so that later load-more
     * requests add nothing. The rows are a title plus the explain-image entity when present, then
     * a title plus one big image per teacher description entry. For example, an explain entity and
     * two descriptions give five rows.
     */
    @Override
    public void onDetailLoaded(HomeVideoDetailBean bean) {
        this.detailBean = bean;
        setupRecyclerView();
        loadState = 1;
        items.clear();
        if (detailBean.getData().getExplainImageEntity() != null) {
            items.add(new VideoStudyBean.NormalTitleClass("相关图文讲解"));
            items.add(detailBean.getData().getExplainImageEntity());
        }
        if (detailBean != null && detailBean.getData() != null && ArrayListUtil.isNotEmpty(detailBean.getData().getTeacherDesc())) {
            items.add(new VideoStudyBean.NormalTitleClass("老师介绍"));
            for (int i = 0; i < detailBean.getData().getTeacherDesc().size(); i++) {
                items.add(new VideoStudyBean.BigImageBeanClass(detailBean.getData().getTeacherDesc().get(i)));
            }
        }
        appendItems(items);
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * Runs the same flow as setupCourseVideo for one chapter and ignores null. The cover is always
     * a frame taken from the chapter URL. After playback starts or is gated, it asks the presenter
     * for list data, passing the chapter id and courseId.
     */
    public final void playVideo(HomeVideoDetailBean.DataBean.ClassVideoEntityBean itemData) {
        if (itemData == null)
            return;
        mPlayer.clearThumbImageView();

        // The handler captures this chapter, so each call replaces it with one for the new
        // selection.
        mVipPlay.setOnClickListener(v -> {
            if (itemData.getIsVip() == 1) {
                if (Constants.User.vipStatus == 1) {
                    MobclickAgent.onEvent(getActivityContext(), "video_vip");
                    mPlayer.startPlayLogic();
                    mVipPlay.setVisibility(View.GONE);
                } else {
                    ShowDialogUtils.showVipDialog(getActivityContext(), "赠送会员体验卡", "该视频属于VIP专属，会员免费随意看", "免费体验会员7天");
                }
            } else {
                MobclickAgent.onEvent(getActivityContext(), "video_no_vip");
                mPlayer.startPlayLogic();
                mVipPlay.setVisibility(View.GONE);
            }
        });

        mPlayer.setUp(itemData.getVideoUrl(), true, "");
        ImageView imageView = new ImageView(getActivityContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        com.client.ytkorean.module_experience.manage.ImageLoader.with(getActivityContext()).load(imageView, itemData.getVideoUrl() + "?vframe/jpg/offset/1");
        mPlayer.setThumbImageView(imageView);

        if (itemData.getIsVip() == 1) {
            if (Constants.User.vipStatus == 1) {
                MobclickAgent.onEvent(getActivityContext(), "video_vip");
                mVipPlay.setVisibility(View.GONE);
                mPlayer.startPlayLogic();
            } else {// 提示赠送会员
                mVipPlay.setVisibility(View.VISIBLE);
                ShowDialogUtils.showVipDialog(getActivityContext(), "赠送会员体验卡", "该视频属于VIP专属，会员免费随意看", "免费体验会员7天");
            }
        } else {// 立即播放
            MobclickAgent.onEvent(getActivityContext(), "video_no_vip");
            mPlayer.startPlayLogic();
            mVipPlay.setVisibility(View.GONE);
        }

        if (!NetWorkUtil.isWifiConnected(getActivityContext())) {
            showToast("正在流量状态下播放，请注意流量消耗");
        }
        //请求视频列表讲解数据
        presenter.loadVideoList(itemData.getId(), courseId);
    }

    /**
     * Uses the list size as the page size when the list is non-empty, then reports that count to
     * LoadMoreHelp. The helper runs either the first lambda, which replaces all rows, or the
     * second, which appends them. An empty list leaves the page size as it was and reports zero.
     */
    public final void appendItems(List<MultiItemEntity> newItems) {
        if (newItems != null && newItems.size() > 0)
            loadMoreHelper.setPageSize(newItems.size());
        loadMoreHelper.onRequestComplete(newItems.size(),
                () -> {
                    studyAdapter.setNewData(newItems);
                    return null;
                }, () -> {
                    studyAdapter.addData(newItems);
                    return null;
                });
    }

    /**
     * Adds extra bottom space only to the last adapter position; the count it checks is the
     * adapter's own, which includes the header view.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = space * 2;
            }
        }
    }
}
