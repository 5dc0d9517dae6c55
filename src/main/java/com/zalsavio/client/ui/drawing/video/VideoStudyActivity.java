/*
 * Runs one lesson screen: a video player, a web page of lesson content, a description, and a list
 * that shows either the lesson's homework or classmates' posted works, with a section tab bar kept
 * in step with scrolling. initViews fires the presenter requests, and the results come back
 * through the show* methods. showVideoStudyDetail sorts the lesson into courseType 0 to 7, and
 * refreshCourseView then rebuilds the tabs, the upload button, the web page, the header, the list
 * and the player from that type. The shared fields workId, courseType, detailBean, userWorks and
 * headOffset carry this state between callbacks. EventBus events switch lessons, insert or delete
 * posts, change likes and return picked photos.
 */
package com.zalsavio.client.ui.drawing.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.GetPickPhotosEvent;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TopLinearSmoothScroller;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.X5WebView;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.client.ytkorean.module_experience.manage.ImageLoader;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BasePickActivity;
import com.zalsavio.client.event.ChangeVideoStudyIdEvent;
import com.zalsavio.client.event.DelSocailEvent;
import com.zalsavio.client.event.InsertSocialEvent;
import com.zalsavio.client.event.WorksLikeEvent;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.ui.social.post.PostDrawActivity;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.utils.ViewUtils;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.CustomSegmentTabLayout;
import com.zalsavio.client.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's View. Every network result or error arrives in one of the show*
 * overrides near the end of the class, on whatever thread the presenter uses.
 */
public class VideoStudyActivity extends BasePickActivity<VideoStudyPresenter> implements VideoStudyConstract.View {

    public TextView mUpload;//上传作业
    public RecyclerView mRecyclerView;
    /**
     * Pixel threshold, converted from 215 dp, below which a three-tab bar selects the first tab
     * while scrolling.
     */
    public int topHeight = 0;

    public TextView mNext;//下一个
    public ImageView mMenu;//目录
    public TextView tvTitle;
    public ImageView ivLeft;
    public ImageView ivLeft2;
    public ImageView ivRight;
    public LinearLayout headAll;
    public RelativeLayout headContainer;
    public FrameLayout rlHead;
    public TextView tvHeadback;
    public LinearLayout rlBottom;
    public CustomSegmentTabLayout mTabLayout;

    /**
     * Pixel height of the header content above the works list, used as the boundary for the last
     * tab. It stays 0 until a page finishes loading or the header is expanded. Types 3, 6 and 7
     * never assign it.
     */
    public int headOffset = 0;
    /**
     * Set only in showVideoStudyDetail, so it is still 0 while initViews builds the tabs and
     * upload button for the first time.
     */
    public int courseType = 0;
    //0=>视频+图文+作业,  1=>图文+作业,  2=>视频+作业,  3=>视频,  4=>图文,  5=>视频+图文（无作业）, 6=>作业, 7=>没有任何内容
    public List<VideoMenuBean.DataBean.ChaptersBean> menuChapters = new ArrayList<>();

    /**
     * Stays 0 in this class; it is only passed through to presenter calls and to PostDrawActivity.
     */
    public int workType = 0;
    /**
     * Holds the classmates' works pages. While the peer radio is checked, its list object is
     * handed straight to the adapter, so changing it and notifying the adapter updates the rows.
     */
    public UserWorksBean userWorks = new UserWorksBean(new ArrayList<>());
    public ExperienceStudyAdapter adapter;
    public X5WebView webView;
    public RelativeLayout descContainer;
    public TextView weChatView;
    public TextView descView;
    public TextView courseTitleView;
    public NormalGSYVideoPlayer videoPlayer;
    public LinearLayoutManager layoutManager;
    public FrameLayout fullscreenContainer;
    /**
     * A single placeholder row, shown in the peer view when userWorks has no entries.
     */
    public List<MultiItemEntity> socialItems = new ArrayList<>();
    /**
     * Current lesson id, from the "id" extra (default 0). It is replaced by the next button and by
     * ChangeVideoStudyIdEvent before new requests are sent.
     */
    public int workId;
    public RadioGroup tabRadioGroup;
    public RadioButton myWorksRadio;
    public RadioButton peerWorksRadio;
    public TextView moreView;
    public FrameLayout moreContainer;
    public TextView noWorkSignView;
    /**
     * Last detail response, null before the first one. Most refresh methods return early while it
     * or its data is null.
     */
    public VideoStudyDetailBean detailBean;
    public LoadMoreHelp loadMoreHelper;
    /**
     * Kept because showCollectAndLikeResult finds the row to update by this id, not by anything in
     * the result.
     */
    public int likeSocialId;//点赞ID
    public int deleteSocialId;//删除ID
    public int courseId = -1;//课程ID，-1 表示无
    /**
     * Whether the web view has already been reloaded by the expand action. It is cleared on every
     * lesson change so the next expand reloads the new page.
     */
    public boolean webLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_study;
    }

    @Override
    public void initData() {
    }

    /**
     * Order matters here: EventBus registration and view setup come first, then initRecyclerView
     * creates loadMoreHelper and the header fields, and only then are requests sent that read
     * loadMoreHelper.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setImmersionMode(getContext());
        StatusBarUtil.setMode(this, true, getResources().getColor(R.color.white));
        // Seeds the placeholder list once; refreshList and insertSocialBean pick between it and
        // userWorks.
        socialItems.add(new VideoStudyBean.EmptyClass());
        // Sets the shared expandable-row helper to allow one open row, and empties it for this
        // screen.
        ExpandableViewHoldersUtil.getInstance().init().setOnlyOneExpanded(true);
        ExpandableViewHoldersUtil.getInstance().clear();
        workId = getIntent().getIntExtra("id", 0);
        courseId = getIntent().getIntExtra("courseId", -1);
        // Same 215 dp value that refreshCourseView sets again for type 0 and that the tab-1 jump
        // uses.
        topHeight = DensityUtil.dip2px(getContext(), 120 + 95);
        tvTitle.setText(getIntent().getStringExtra("title"));
        ivLeft.setOnClickListener(view -> finish());

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // setupTabs runs with courseType 0 here, so the bar starts with three tabs until the
        // detail arrives.
        setupTabs();
        initRecyclerView();
        initActions();
        resetState();

        // The reply arrives in showVideoStudyDetail, which decides courseType and redraws
        // everything.
        presenter.loadStudyDetail(workId, workType);
        if (courseId != -1) {
            presenter.logUserLearn(workId, courseId);
        }
        // First page of classmates' works. Page size and index come from the helper created in
        // initRecyclerView.
        presenter.loadUserWorks(workId, workType, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
        // The menu type comes from the "type" extra (default 0). The chapters are stored by
        // showVideoMenu for the menu dialog and the next-button title lookup.
        presenter.loadMenu(getIntent().getIntExtra("type", 0));
        // Analytics event labelled with the lesson id as text.
        MobclickAgent.onEvent(getContext(), "VideoPlayStudy", "" + workId);
    }

    /**
     * Requires at least one laid-out child, since getChildAt(0) is read unconditionally. On the
     * first row the offset is one item height minus the first item's bottom. Past it, every earlier
     * row counts as itemHeight and headOffset is added. Example: firstPosition 3, itemHeight 200,
     * headOffset 1500, firstItemBottom 40 gives 600 + 1500 - 40 = 2060.
     */
    public final int computeScrollOffset() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        View firstView = mRecyclerView.getChildAt(0);
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        linearLayoutManager.findLastVisibleItemPosition();
        int recyclerViewHeight = mRecyclerView.getHeight();
        int itemHeight = firstView.getHeight();
        int firstItemBottom = linearLayoutManager.getDecoratedBottom(firstView);
        int itemCount = 0;
        if (firstPosition == 0) {
            itemCount = firstPosition + 1;
            return itemCount * itemHeight - firstItemBottom;
        }
        itemCount = firstPosition * itemHeight + headOffset;
        return itemCount - firstItemBottom;
    }

    /**
     * Builds the list header and assigns the header view fields that later methods use.
     * setupWebView is called inside, after webView is found.
     */
    public final View createHeadView() {
        View headView = View.inflate(this, R.layout.head_video_study_detail, null);
        webView = headView.findViewById(R.id.mWebView);
        descContainer = headView.findViewById(R.id.rl_desc);
        weChatView = headView.findViewById(R.id.mWeChat);
        courseTitleView = headView.findViewById(R.id.tv_course_title);
        descView = headView.findViewById(R.id.mDesc);
        videoPlayer = headView.findViewById(R.id.mPlayer);
        tabRadioGroup = headView.findViewById(R.id.rg_group);
        myWorksRadio = headView.findViewById(R.id.rb_my);
        peerWorksRadio = headView.findViewById(R.id.rb_yours);
        moreView = headView.findViewById(R.id.mMore);
        moreContainer = headView.findViewById(R.id.rl_more);
        // Every radio change redraws the list without forcing the my-works radio. Checking a radio
        // in code also lands here.
        tabRadioGroup.setOnCheckedChangeListener((group, checkedId) -> refreshList(false));
        weChatView.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "video_study_wechat");
            WxShareUtil.openMiniProgram(Constants.ORIGINAL_ID);
        });
        noWorkSignView = headView.findViewById(R.id.tv_no_word_sign);
        // Prepares the player before refreshVideoPlayer later sets its URL and cover.
        new NormalVideoInitHelper().init(videoPlayer, getContext());
        setupWebView();

        // The "more" tap expands the web view to its full content height and recomputes
        // headOffset.
        moreView.setOnClickListener(view -> updateHeadHeight());

        return headView;
    }

    /**
     * Called from initViews and again from refreshCourseView, so each call replaces the click
     * listeners and restyles the upload button for the current courseType.
     */
    public final void initActions() {
        mMenu.setOnClickListener(v -> ShowDialogUtils.showVideoStudyList(getContext(), menuChapters, workId));

        mNext.setOnClickListener(v -> {
            // A nextId of 0 means there is no following lesson, which also hides the button in
            // showVideoStudyDetail.
            if (detailBean == null || detailBean.getData() == null || detailBean.getData().getNextId() == 0) {
                return;
            }
            resetState();
            webLoaded = false;
            // Paging restarts at page 1, so the first works request for the new lesson is not
            // offset by pages loaded for the old one.
            loadMoreHelper.setPageIndex(1);
            // workId is updated before the menu search below, because that search compares catalog
            // ids against it.
            workId = detailBean.getData().getNextId();
            presenter.loadStudyDetail(detailBean.getData().getNextId(), workType);
            if (courseId != -1) {
                presenter.logUserLearn(detailBean.getData().getNextId(), courseId);
            }
            presenter.loadUserWorks(detailBean.getData().getNextId(), workType, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
            // Looks up the new lesson's catalog name to use as the title. The break exits only the
            // inner catalog loop; the outer chapter loop keeps running.
            if (menuChapters != null) {
                for (int i = 0; i < menuChapters.size(); i++) {
                    for (int j = 0; j < menuChapters.get(i).getCatalogs().size(); j++) {
                        if (workId == menuChapters.get(i).getCatalogs().get(j).getId()) {
                            tvTitle.setText(menuChapters.get(i).getCatalogs().get(j).getCatalogName());
                            break;
                        }
                    }
                }
            }
        });

        // Upload choices open only for types with homework (0, 1, 2, 6); other types ignore the
        // tap.
        mUpload.setOnClickListener(view -> {
            //上传作业
            switch (courseType) {
                case 0:
                case 1:
                case 2:
                case 6:
                    List<String> imagePlatformStrList = new ArrayList<>();
                    imagePlatformStrList.add("拍摄");
                    imagePlatformStrList.add("从相册选择");
                    imagePlatformStrList.add("发表文字");
                    // Dialog positions follow the list order: 0 camera, 1 album, 2 text-only post.
                    showSelectDialog(imagePlatformStrList, (parent, itemView, position, id) -> {
                        switch (position) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickFromAlbum();
                                break;
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putInt("workId", workId);
                                bundle.putInt("workType", workType);
                                // The text post screen gets the lesson id and work type so the
                                // post is attached to this lesson.
                                openActivity(PostDrawActivity.class, bundle);
                                break;
                        }
                    });
                    break;
            }

        });

        //根据课程类型设置上传按钮状态
        switch (courseType) {
            case 0:
            case 1:
            case 2:
            case 6:
                mUpload.setText("上传作业");
                mUpload.setTextColor(Color.parseColor("#333333"));
                mUpload.setBackgroundResource(R.drawable.bg_course_learn_status);
                break;
            case 3:
            case 4:
            case 5:
            case 7:
                mUpload.setText("暂无作业");
                mUpload.setTextColor(Color.parseColor("#939295"));
                mUpload.setBackgroundResource(R.drawable.bg_course_learn_status_no);
                break;
        }
    }

    /**
     * Mirrors like changes made on other screens into the matching visible row. The first matching
     * row is updated, and the whole adapter is redrawn even when nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksLikeChange(final WorksLikeEvent event) {
        if (adapter == null || userWorks.getData() == null) {
            return;
        }

        for (MultiItemEntity data : adapter.getData()) {
            if (data instanceof VideoStudyBean.TypeSocial && event.getWorksId() == ((VideoStudyBean.TypeSocial) data).getId()) {
                ((VideoStudyBean.TypeSocial) data).setLikeFlag(event.getLikeFlag());
                ((VideoStudyBean.TypeSocial) data).setLikeCount(event.getLikeCount());
                break;
            }

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the list's layout manager, adapter, header, click handling, tab-syncing scroll
     * listener and load-more paging.
     */
    public final void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        // Twenty works per page; showUserWorks hands each response size back to the helper.
        loadMoreHelper.setPageSize(20);
        // Overrides smooth scrolling so that the tab-0 jump uses TopLinearSmoothScroller instead
        // of the default scroller.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ExperienceStudyAdapter(new ArrayList<>(), true);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.getItemAnimator().setChangeDuration(0L);
        adapter.addHeaderView(createHeadView());
        // Child clicks are dispatched by view id. Any id not listed falls to default, which treats
        // the row as a post and opens its detail page.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_ad:
                    // A banner with no web URL opens its mini program path; otherwise it opens the
                    // web page, passing the banner's extra fields through.
                    if (TextUtils.isEmpty(((VideoStudyBean.BannersBean) adapter.getItem(position)).getGotoUrl())) {
                        WxShareUtil.openMiniProgram(((VideoStudyBean.BannersBean) adapter.getItem(position)).getMiniprogramPath());
                        break;
                    }

                    WebViewActivity.start(getContext(), ((VideoStudyBean.BannersBean) adapter.getItem(position)).getGotoUrl(),
                            getResources().getString(R.string.app_name),
                            true, true, null, null,
                            ((VideoStudyBean.BannersBean) adapter.getItem(position)).getBottomText(),
                            ((VideoStudyBean.BannersBean) adapter.getItem(position)).getWinWeixin(),
                            ((VideoStudyBean.BannersBean) adapter.getItem(position)).getMiniprogramPath());
                    break;
                case R.id.social_item_menu:
                    ShowPopWinowUtil.initSelectDelDiglog(getContext(), new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int which, long id) {
                            switch (which) {
                                case 0:
                                    // Option 0 confirms. The row is removed locally right away,
                                    // without waiting for the delete result.
                                    deleteSocialId = ((VideoStudyBean.TypeSocial) adapter.getItem(position)).getId();
                                    presenter.deleteSocial(deleteSocialId);
                                    adapter.remove(position);
                                    break;
                            }

                        }
                    }, "是否删除这条动态?");
                    break;
                case R.id.layout_like:
                    // The id is stored before the request so the result handler can find this row
                    // again.
                    likeSocialId = ((VideoStudyBean.TypeSocial) adapter.getItem(position)).getId();
                    startLikeAnimtor(view.findViewById(R.id.iv_like));
                    presenter.loadCollectAndLike(((VideoStudyBean.TypeSocial) adapter.getItem(position)).getId());
                    break;
                default:
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", ((VideoStudyBean.TypeSocial) adapter.getItem(position)).getId());
                    bundle.putInt("type", 0);
                    openActivity(SocialDetailActivity.class, bundle);
                    break;
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Picks the tab that matches the scroll position. Example with three tabs, topHeight
            // 430 and headOffset 2000: an offset of 1000 selects tab 1, and 2100 selects tab 2.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mTabLayout.getTabCount() == 1) {
                    mTabLayout.setCurrentTab(0);
                } else if (mTabLayout.getTabCount() == 2) {
                    // With two tabs, headOffset alone separates the two sections.
                    if (computeScrollOffset() < headOffset) {
                        mTabLayout.setCurrentTab(0);
                    } else {
                        mTabLayout.setCurrentTab(1);
                    }
                } else {
                    if (computeScrollOffset() < topHeight) {
                        mTabLayout.setCurrentTab(0);
                    } else if (computeScrollOffset() < headOffset) {
                        mTabLayout.setCurrentTab(1);
                    } else {
                        mTabLayout.setCurrentTab(2);
                    }
                }

            }
        });

        // Load-more requests the helper's current page for the current workId. It returns null to
        // satisfy the Kotlin Unit type.
        loadMoreHelper.init(mRecyclerView, adapter, () -> {
            presenter.loadUserWorks(workId, workType, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
            return null;
        });

    }

    public final void setupTabs() {
        // Types with a single tab hide the bar but still set its data, so getTabCount stays at
        // least 1 for the scroll listener. The others show it again after a single-tab lesson.
        mTabLayout.setVisibility(View.VISIBLE);
        switch (courseType) {
            case 0:
                mTabLayout.setTabData(new String[]{"视频", "图文", "作业"});
                break;
            case 1:
                mTabLayout.setTabData(new String[]{"图文", "作业"});
                break;
            case 2:
                mTabLayout.setTabData(new String[]{"视频", "作业"});
                break;
            case 3:
                mTabLayout.setVisibility(View.GONE);
                mTabLayout.setTabData(new String[]{"视频"});
                break;
            case 4:
                mTabLayout.setVisibility(View.GONE);
                mTabLayout.setTabData(new String[]{"图文"});
                break;
            case 5:
                mTabLayout.setTabData(new String[]{"视频", "图文"});
                break;
            case 6:
                mTabLayout.setVisibility(View.GONE);
                mTabLayout.setTabData(new String[]{"作业"});
                break;
            case 7:
                mTabLayout.setVisibility(View.GONE);
                mTabLayout.setTabData(new String[]{"_"});
                break;
        }
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            // Tab taps jump within the header. Tab 0 smooth-scrolls to the top. The other tabs
            // place position 0 at a negative offset so the header is scrolled past by that many
            // pixels; courseType cases not listed here do not move.
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        mRecyclerView.smoothScrollToPosition(0);
                        break;
                    case 1:
                        switch (courseType) {
                            case 0:
                                // For type 0, the header is pushed up by the same 215 dp as
                                // topHeight, past the video area.
                                layoutManager.scrollToPositionWithOffset(0, -DensityUtil.dip2px(getContext(), 120 + 95));
                                break;
                            case 1:
                                layoutManager.scrollToPositionWithOffset(0, -DensityUtil.dip2px(getContext(), 85) - ViewUtils.getViewHeight(webView) - ViewUtils.getViewHeight(descContainer));
                                break;
                            case 5:
                                layoutManager.scrollToPositionWithOffset(0, -DensityUtil.dip2px(getContext(), 120 + 95) - ViewUtils.getViewHeight(descContainer));
                                break;
                        }
                        break;
                    case 2:
                        // Skips 300 dp plus the measured web and description heights to reach the
                        // works section.
                        layoutManager.scrollToPositionWithOffset(0, -DensityUtil.dip2px(getContext(), 300) - ViewUtils.getViewHeight(webView) - ViewUtils.getViewHeight(descContainer));
                        break;
                }

            }
        });


    }


    /**
     * Types without video hide the player. Video types load the URL and set a fresh cover image
     * each time a detail arrives.
     */
    public final void refreshVideoPlayer() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }

        switch (courseType) {
            case 1:
            case 4:
            case 6:
            case 7:
                videoPlayer.setVisibility(View.GONE);
                break;
            case 0:
            case 2:
            case 3:
            case 5:
                // The old cover is cleared first so the previous lesson's image is not left
                // behind.
                videoPlayer.clearThumbImageView();
                videoPlayer.setUp(detailBean.getData().getVideoUrl(), true, "");
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Uses the cover URL when present; otherwise the video URL with a fixed suffix
                // appended is loaded as the cover.
                ImageLoader.with(getContext()).load(imageView, !TextUtils.isEmpty(detailBean.getData()
                        .getVideoCoverUrl()) ? detailBean.getData()
                        .getVideoCoverUrl() : (detailBean.getData().getVideoUrl() + "?vframe/jpg/offset/1"));
                videoPlayer.setThumbImageView(imageView);
                videoPlayer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Runs on every draw callback, so images loaded later also get the click binding. A tapped
        // image reaches JsOperation.openImage through the "imagelistner" object.
        webView.setOnDrawListener(() -> {
            //给网页中的图片绑定点击事件，点击时打开大图
            webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
            //隐藏页面中的 relate_mod_transition 元素
            String js = "javascript:function setTop(){document.querySelector('.relate_mod_transition').style.display=\"none\";}setTop();";
            webView.loadUrl(js);
        });
        String ua = webSettings.getUserAgentString();
        // The app's marker is appended to the stock user agent without a separator.
        webSettings.setUserAgentString(ua + "alpacapaint");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String databasePath = this.getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setAppCacheEnabled(true);
        String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        // Application cache size limit of 5 MB (5 × 1024 × 1024 bytes).
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);

        webSettings.setMediaPlaybackRequiresUserGesture(false);// 播放音频，多媒体需要用户手动？设置为false为可自动播放

        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            // Recomputes headOffset once the page is loaded. Video types add a fixed 299 dp for
            // the player area, and types 3, 6 and 7 keep the previous value.
            @Override
            public void onPageFinished(WebView view, String url) {
                switch (courseType) {
                    case 0:// "视频+图文+作业",
                        headOffset = DensityUtil.dip2px(getContext(), 299) + ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 1:// "图文+作业",
                        headOffset = ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 4:// "图文",
                        headOffset = ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 2:// "视频+作业",
                        headOffset = DensityUtil.dip2px(getContext(), 299) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 5:// "视频+图文（无作业）",
                        headOffset = DensityUtil.dip2px(getContext(), 299) + ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                }
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Leaving web fullscreen removes the black holder from the decor view and returns to
            // portrait.
            @Override
            public void onHideCustomView() {
                ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
                fullscreenContainer = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // Web fullscreen video is put in a black, touch-absorbing holder on top of the decor
            // view, and the screen is turned to landscape.
            @Override
            public void onShowCustomView(View view,
                                         IX5WebChromeClient.CustomViewCallback customViewCallback) {
                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                fullscreenContainer = new FullscreenHolder(getContext());
                fullscreenContainer.addView(view);
                decor.addView(fullscreenContainer);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // This name must match window.imagelistner in the injected script and the removal in
        // onDestroy.
        webView.addJavascriptInterface(new JsOperation(this), "imagelistner");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVideoStudyId(ChangeVideoStudyIdEvent event) {
        ShowDialogUtils.hideVideoStudyList();
        webLoaded = false;
        loadMoreHelper.setPageIndex(1);
        workId = event.getId();
        if (presenter != null) {
            presenter.loadStudyDetail(event.getId(), workType);
            if (courseId != -1) {
                presenter.logUserLearn(event.getId(), courseId);
            }
            presenter.loadUserWorks(event.getId(), workType, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
        }
        if (tvTitle != null) {
            tvTitle.setText(event.getTitle());
        }
    }

    /**
     * Methods exposed to page scripts. They are invoked off the UI thread, so openImage posts its
     * UI work with runOnUiThread. The constructor's argument is not kept.
     */
    public class JsOperation {
        private JsOperation(Activity activity) {
        }

        /**
         * Empty sources are ignored. The same URL is used as both thumbnail and large image in the
         * picture dialog.
         */
        @JavascriptInterface
        public void openImage(String img) {
            if (TextUtils.isEmpty(img)) {
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(img);
                    imageInfo.setBigImageUrl(img);
                    ShowPicturesDialog.showPictures(getContext(), imageInfo);
                }
            });
        }

        /**
         * Lets the page close this screen through finish.
         */
        @JavascriptInterface
        public void webfinish() {
            finish();
        }
    }

    /**
     * Expands the web view to its full content height. The first call per lesson also reloads the
     * page. Measuring is delayed by 300 ms so the content has time to lay out.
     */
    public final void updateHeadHeight() {
        moreContainer.setVisibility(View.GONE);
        if (!webLoaded) {
            webView.reload();
            webLoaded = true;
        }
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both measure specs are 0, which is UNSPECIFIED, so the measured height is the
                // content's natural height rather than the current layout height.
                webView.measure(0, 0);
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = webView.getMeasuredHeight();
                webView.setLayoutParams(layoutParams);

                // The same per-type headOffset formula as in onPageFinished, now using the
                // expanded web view height.
                switch (courseType) {
                    case 0:// "视频+图文+作业",
                        headOffset = DensityUtil.dip2px(getContext(), 299) + ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 1:// "图文+作业",
                        headOffset = ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 4:// "图文",
                        headOffset = ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 2:// "视频+作业",
                        headOffset = DensityUtil.dip2px(getContext(), 299) + ViewUtils.getViewHeight(descContainer);
                        break;
                    case 5:// "视频+图文（无作业）",
                        headOffset = DensityUtil.dip2px(getContext(), 299) + ViewUtils.getViewHeight(webView) + ViewUtils.getViewHeight(descContainer);
                        break;
                }

            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delSocialBean(final DelSocailEvent event) {

        if (adapter == null || userWorks.getData() == null) {
            return;
        }

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i) instanceof VideoStudyBean.TypeSocial
                    && ((VideoStudyBean.TypeSocial) adapter.getItem(i)).getId() == event.getWorksId()) {
                adapter.remove(i);
                // The classmates' count drops with the row, as after a delete made here.
                showBaseData(null);
                break;
            }
        }
    }

    /**
     * Reapplies every courseType-dependent part after a new detail arrives. Types not listed here
     * still get their upload button style from initActions, which runs next.
     */
    public final void refreshCourseView() {
        switch (courseType) {
            case 0:
                topHeight = DensityUtil.dip2px(getContext(), 120 + 95);
                mUpload.setText("上传作业");
                mUpload.setTextColor(Color.parseColor("#333333"));
                mUpload.setBackgroundResource(R.drawable.bg_course_learn_status);
                break;
            case 1:
            case 2:
                mUpload.setText("上传作业");
                mUpload.setTextColor(Color.parseColor("#333333"));
                mUpload.setBackgroundResource(R.drawable.bg_course_learn_status);
                break;
            case 3:
            case 4:
                mUpload.setText("暂无作业");
                mUpload.setTextColor(Color.parseColor("#939295"));
                mUpload.setBackgroundResource(R.drawable.bg_course_learn_status_no);
                break;
        }
        setupTabs();
        initActions();
        loadCourseUrl();
        updateHeaderViews();
        // Passing true re-checks the my-works radio, so each new lesson opens on its homework
        // view.
        refreshList(true);
        refreshVideoPlayer();
    }

    /**
     * Types with web content show the expander and web view and load the course URL. The other
     * types hide both, and url stays empty.
     */
    public final void loadCourseUrl() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        String url = "";
        switch (courseType) {
            case 0:
            case 1:
            case 4:
            case 5:
                moreContainer.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                url = detailBean.getData().getCourseUrl();
                break;
            case 2:
            case 3:
            case 6:
            case 7:
                moreContainer.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                break;
        }

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * 更新作业切换栏和课程描述
     */
    public final void updateHeaderViews() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        switch (courseType) {
            case 3:
            case 4:
            case 5:
            case 7:
                tabRadioGroup.setVisibility(View.GONE);
                noWorkSignView.setVisibility(View.VISIBLE);
                break;
            case 0:
            case 1:
            case 2:
            case 6:
                tabRadioGroup.setVisibility(View.VISIBLE);
                noWorkSignView.setVisibility(View.GONE);
                break;
        }


        // The classmates' count comes from the detail total, which insertSocialBean raises and
        // showBaseData lowers.
        peerWorksRadio.setText("同学作业(" + detailBean.getData().getTotal() + ")");

        // The description block is shown only when both the title and the description are
        // non-empty.
        if (TextUtils.isEmpty(detailBean.getData().getCourseTitle()) || TextUtils.isEmpty(detailBean.getData().getDescription())) {
            descContainer.setVisibility(View.GONE);
        } else {

            descView.setText(detailBean.getData().getDescription());
            courseTitleView.setText(detailBean.getData().getCourseTitle());

            descContainer.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Fills the list from the radio state. With my-works checked, it shows the homework row for
     * types 0, 1, 2 and 6, or the trial class list for the others; with peer checked, it shows
     * userWorks when it has entries, otherwise the placeholder.
     */
    public final void refreshList(boolean forceMyWorks) {
        if (forceMyWorks) {
            // The radio is set before the null check, so the radio still resets when the detail is
            // missing. A change in its checked state also fires the group listener, which calls
            // refreshList(false).
            myWorksRadio.setChecked(true);
        }

        if (detailBean == null || detailBean.getData() == null) {
            return;
        }

        boolean checkedMy = myWorksRadio.isChecked();
        switch (courseType) {
            case 0:
            case 1:
            case 2:
            case 6:
                List<MultiItemEntity> data = new ArrayList<>();
                data.add(new VideoStudyBean.TypeTeacherWork(detailBean.getData().getCourseTitle(),
                        detailBean.getData().getDescription(),
                        detailBean.getData().getHomeWorkSubTitle(),
                        detailBean.getData().getHomeWorkTitle(),
                        detailBean.getData().getHomeWorkDescription(),
                        detailBean.getData().getImageUrls()));
                adapter.setNewData(checkedMy ? data : userWorks.getData().size() > 0 ? userWorks.getData() : socialItems);
                break;
            case 3:
            case 4:
            case 5:
            case 7:
                adapter.setNewData(checkedMy ? detailBean.getData().getTrialClass() : userWorks.getData().size() > 0 ? userWorks.getData() : socialItems);
                break;
            default:
                break;
        }
    }

    /**
     * Black container for web fullscreen video. onTouchEvent returns true, so touches that reach
     * it are not passed to the screen behind.
     */
    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.removeJavascriptInterface("imagelistner");
            webView.destroy();
        }

        if (mRecyclerView != null) {
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.removeAllViews();
            mRecyclerView = null;
        }

        ImageLoader.clear(getContext());
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.pauseTimers();
        }
        GSYVideoManager.onPause();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectPhoto(GetPickPhotosEvent event) {
        Bundle bundle = new Bundle();
        bundle.putInt("workId", workId);
        bundle.putInt("workType", workType);
        bundle.putParcelableArrayList("photos", (ArrayList<? extends Parcelable>) event.getPhotos());
        openActivity(PostDrawActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertSocialBean(final InsertSocialEvent event) {
        if (webView != null && moreContainer != null) {
            updateHeadHeight();
        }
        if (mTabLayout != null && mTabLayout.getTabCount() > 0) {
            mTabLayout.selectTab(mTabLayout.getTabCount() - 1, true);
        }

        if (peerWorksRadio != null) {
            // Checking the peer radio fires the group listener, so by the next line the adapter
            // already shows userWorks' list or the placeholder.
            peerWorksRadio.setChecked(true);
        }

        if (myWorksRadio != null && !myWorksRadio.isChecked()) {
            if (userWorks != null && userWorks.getData() != null) {
                // When userWorks was empty the adapter holds the placeholder row, so it is given
                // userWorks' own empty list instead. Either way the adapter then shows userWorks'
                // list, and the new post goes to its top.
                if (userWorks.getData().size() == 0) {
                    adapter.setNewData(userWorks.getData());
                }
                adapter.addData(0, event.getResult().getData());
            }
        } else {
            // Reached only when the my-works radio is still checked; the post is then added
            // straight to userWorks for when the peer view is shown.
            userWorks.getData().add(0, event.getResult().getData());
        }

        if (detailBean != null && detailBean.getData() != null) {
            detailBean.getData().setTotal(detailBean.getData().getTotal() + 1);
            if (peerWorksRadio != null) {
                peerWorksRadio.setText("同学作业(" + detailBean.getData().getTotal() + ")");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    public VideoStudyPresenter createPresenter() {
        return new VideoStudyPresenter(this);
    }

    /**
     * Stores the detail and derives courseType from three facts: the homework flag, whether the
     * video URL is non-empty, and whether the trimmed course URL is non-empty. Example: homework
     * 1, a video URL, and a course URL of " " trim to empty, which gives type 2.
     */
    @Override
    public void showVideoStudyDetail(VideoStudyDetailBean bean) {
        hideLoading();
        detailBean = bean;
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }

        if (bean.getData().getIsHomeWork() == 1) {//有作业
            if (!TextUtils.isEmpty(bean.getData().getVideoUrl())) {
                courseType = TextUtils.isEmpty(bean.getData().getCourseUrl().trim()) ? 2 : 0;
            } else {
                courseType = !TextUtils.isEmpty(bean.getData().getCourseUrl().trim()) ? 1 : 6;
            }
        } else {//无作业
            if (!TextUtils.isEmpty(bean.getData().getVideoUrl())) {
                courseType = !TextUtils.isEmpty(bean.getData().getCourseUrl().trim()) ? 5 : 3;
            } else {
                courseType = !TextUtils.isEmpty(bean.getData().getCourseUrl().trim()) ? 4 : 7;
            }
        }
        refreshCourseView();
        // INVISIBLE hides the next button without giving up its space in the layout.
        if (detailBean.getData().getNextId() == 0) {
            mNext.setVisibility(View.INVISIBLE);
        } else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showVideoMenu(VideoMenuBean bean) {
        menuChapters = bean.getData().getChapters();
    }

    @Override
    public void showUserWorks(final UserWorksBean bean) {
        loadMoreHelper.onRequestComplete(bean.getData().size(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                userWorks = bean;
                if (!myWorksRadio.isChecked()) {
                    adapter.setNewData(bean.getData());
                }
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // While the peer radio is selected, the adapter's rows are userWorks' own list.
                userWorks.getData().addAll(bean.getData());
                if (!myWorksRadio.isChecked()) {
                    adapter.notifyDataSetChanged();
                }
                return null;
            }
        });

    }


    @Override
    public void showCollectAndLikeResult(CollectAndLikeResult result) {
        for (MultiItemEntity data : adapter.getData()) {
            if (data instanceof VideoStudyBean.TypeSocial && likeSocialId == ((VideoStudyBean.TypeSocial) data).getId()) {
                ((VideoStudyBean.TypeSocial) data).setLikeFlag(result.getData().getType());
                ((VideoStudyBean.TypeSocial) data).setLikeCount(result.getData().getLikeNum());
                break;
            }
        }

        if (result.getData().getType() == 1) {
            TastyToast.showLike(getContext());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
    }


    @Override
    public void showBaseData(BaseData bean) {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }

        if (detailBean.getData().getTotal() <= 0) {
            peerWorksRadio.setText("同学作业(0)");
        } else {
            detailBean.getData().setTotal(detailBean.getData().getTotal() - 1);
            peerWorksRadio.setText("同学作业(" + detailBean.getData().getTotal() + ")");

        }
    }

    @Override
    public void showOperationResult(BaseData bean) {

    }

    @Override
    public void showError(String message) {
        hideLoading();
        showToast(message);
    }

}
