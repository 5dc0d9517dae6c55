/*
 * Builds a home feed in a RecyclerView: a fixed header with study progress and shortcuts, then
 * sections fetched one at a time through the presenter. A pull-to-refresh, which also runs on
 * start and on logout, requests study progress and the home banner. Each show callback adds its
 * section through showItems and sets contentType, and the next load-more reads it to pick the next
 * request. showError moves the same chain forward when a request fails. The live class section is
 * polled with message 766 on the inherited handler, and the teacher videos and live items can be
 * swapped in place through insertIndex.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.TeacherVideoLikeEvent;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.common.Constants;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.event.ClickBannerEvent;
import com.zalsavio.client.event.ExitLoginEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.HomeBannerBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.HomePicturesBean;
import com.zalsavio.client.module.recommend.OnlinePathBean;
import com.zalsavio.client.module.recommend.OnlineStatusBean;
import com.zalsavio.client.module.recommend.StudentWorksBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.recommend.UserStudyBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;
import com.zalsavio.client.ui.drawing.courselist.CourseListActivity;
import com.zalsavio.client.ui.drawing.cutkey.CutKeyActivity;
import com.zalsavio.client.ui.drawing.cutkey.CutKeyDetailActivity;
import com.zalsavio.client.ui.drawing.picture.PictureStudyActivity;
import com.zalsavio.client.ui.main.MainActivity;
import com.zalsavio.client.ui.material.MaterialLibraryActivity;
import com.zalsavio.client.ui.process.DrawProcessActivity;
import com.zalsavio.client.ui.recommend.RecommendFragment;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into the show and error methods below. The EventBus subscribers are
 * registered in onViewCreated and unregistered in onDestroy.
 */
public class RecommendPopularFragment extends BaseFragment<RecommendPopularPresenter> implements RecommendPopularConstract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.home_happy)
    ImageView homeHappy;

    /**
     * Created in onViewCreated before initRecyclerView, because initRecyclerView passes it the
     * list and adapter through init.
     */
    private LoadMoreHelp loadMoreHelper;
    private ExperienceStudyAdapter adapter;
    private TextView reserveButton;
    /**
     * Last home banner response. showError case 3 reads its trial classes when the chain reaches
     * that step.
     */
    private HomeBannerBean bannerData;
    private boolean loading = false; // 加载锁
    private int insertIndex; //插入位置
    /**
     * True while the festival image is in its starting state. onScrolled flips it, so each
     * animation plays once per threshold crossing.
     */
    private boolean homeHappyShown = true;

    /**
     * Scratch list shared by every section callback. showHomeBanner replaces it and the others
     * clear it before filling it, so it holds only the section being added.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Which section loaded or was requested last. -1 is set on refresh, and the show and error
     * methods move it along the chain.
     */
    private int contentType = -1;
    /**
     * Page counter for the teacher video "more" item. It starts at 1, so the first tap requests
     * page 2.
     */
    private int page = 1;
    /**
     * Latest live class status. The 766 poll in handleMessage reads it, and showBaseData marks it
     * reserved.
     */
    private OnlineStatusBean onlineStatus;

    /**
     * Stores type in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static RecommendPopularFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RecommendPopularFragment fragment = new RecommendPopularFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecommendPopularPresenter createPresenter() {
        return new RecommendPopularPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_popular;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onViewCreated(View view) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        loadMoreHelper = new LoadMoreHelp();
        initRecyclerView();
        initPullToRefresh();
        // The festival image shows only when prizeOpen is 1, with a fallback image when prizeImage
        // is empty.
        if (Constants.FestivalAD.prizeOpen == 1) {
            homeHappy.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(homeHappy, TextUtils.isEmpty(Constants.FestivalAD.prizeImage) ? "https://res.drawapp.example/image/activity/20200929/2934ade0fe9447bb92dba00e48e8ac67.gif" : Constants.FestivalAD.prizeImage);
        } else {
            homeHappy.setVisibility(View.GONE);
        }

        // Acts only for a logged-in user with a non-empty jumpUrl.
        homeHappy.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "home_happy_click");
            if (BaseApplication.checkLogin(getContext())) {
                if (!TextUtils.isEmpty(Constants.FestivalAD.jumpUrl)) {
                    // A jumpUrl containing "open/information" goes to an in-app route instead of a
                    // web page.
                    if (Constants.FestivalAD.jumpUrl.contains("open/information")) {
                        ARouter.getInstance().build("/Welfare/Receive").navigation();
                        return;
                    }
                    // Adds the user's URL parameters to jumpUrl before the web page opens with its
                    // share texts.
                    String url = Constants.FestivalAD.jumpUrl + com.client.ytkorean.library_base.constants.Constants.User.urlParams;
                    WebViewActivity.start(getContext(), url, "最新活动", true, false,
                            "双节专属福利", "开101份盲盒大礼 免费抽iPhone11", Constants.FestivalAD.button, "", Constants.FestivalAD.miniprogramPath);
                }
            }
        });
    }

    /**
     * Inflated without a parent because the adapter adds it as a header. exitLogin and
     * showUserStudy later find the progress views inside it.
     */
    private View createHeaderView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_popular_head, null, false);

        headView.findViewById(R.id.rl_right).setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_event", "首页图文讲解点击");
            openActivity(PictureStudyActivity.class);
        });
        // Switches to tab 1 only when the host activity is MainActivity; otherwise the tap does
        // nothing.
        headView.findViewById(R.id.rl_fifty_tones).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                MobclickAgent.onEvent(getContext(), "home_fifty_sound");
                ((MainActivity) activity).selectTab(1);
            }
        });

        headView.findViewById(R.id.rl_bottom).setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "click_event", "首页素材合集点击");
            openActivity(MaterialLibraryActivity.class);
        });

        return headView;
    }

    /**
     * Requests the home banner and ends the refresh animation right away, without waiting for the
     * response.
     */
    private void stopRefreshing() {
        presenter.loadHomeBanner();
        mPtrFrame.refreshComplete(); // 重置PtrFrameLayout状态
    }

    /**
     * Requests the header's study progress. The reply goes to showUserStudy, or to
     * showUserStudyError, which only ends the refresh.
     */
    private void requestData() {
        presenter.loadUserStudy();
    }

    /**
     * Sets the custom header as both the header view and a UI handler, so it draws and follows
     * pull progress.
     */
    private void initPullToRefresh() {
        MyCustomRefHeadView header = new MyCustomRefHeadView(getContext(), Color.parseColor("#f0f0f0"), Color.parseColor("#1a1a1a"));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returns false whenever the adapter reports its banner pager ready. Otherwise a
                // refresh is allowed only while loading is false and the list cannot scroll
                // further up.
                return (adapter != null && adapter.isBannerPagerReady()) ? false :
                        !loading && PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getContext(), "home_down_refresh");
                contentType = -1;
                // Dropping the pending poll stops the checks for a live item that the rebuilt list
                // no longer holds.
                if (handler != null && handler.hasMessages(766)) {
                    handler.removeMessages(766);
                }
                // The callback requests study progress first and then the home banner. The banner
                // reply starts the section chain again from contentType 0.
                loadMoreHelper.onRefresh(() -> {
                    requestData();
                    stopRefreshing();
                    return null;
                });
            }
        });
        // Posted so autoRefresh runs after the layout is attached. The null check covers a view
        // that is gone by then.
        mPtrFrame.post(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        });
    }

    /**
     * Sets up a two-column grid, a bottom gap on the last item, the header, child clicks and
     * load-more, in that order.
     */
    private void initRecyclerView() {
        adapter = new ExperienceStudyAdapter(new ArrayList<>(), false);
        adapter.setFragment(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        int spaces = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spaces));
        adapter.addHeaderView(createHeaderView());
        mRecyclerView.setAdapter(adapter);

        // Items of type 19 take one of the two columns, so two of them share a row. Every other
        // type fills the whole row.
        adapter.setSpanSizeLookup((manager, position) -> {
            if (adapter.getData().get(position).getItemType() != 19) {
                return 2;
            } else {
                return 1;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Animates only while the festival image is visible.
                if (homeHappy.getVisibility() == View.VISIBLE) {
                    if (homeHappyShown) {
                        // Past an offset of 800 px it plays moveToViewRightIn and marks itself not
                        // shown. It plays moveToViewRightOut again only once the offset falls
                        // below 150. An offset of 500 triggers nothing in either state.
                        if (recyclerView.computeVerticalScrollOffset() > 800) {
                            homeHappy.startAnimation(AnimationUtil.moveToViewRightIn());
                            homeHappyShown = false;
                        }
                    } else {
                        if (recyclerView.computeVerticalScrollOffset() < 150) {
                            homeHappy.startAnimation(AnimationUtil.moveToViewRightOut());
                            homeHappyShown = true;
                        }
                    }
                }
            }
        });

        // Each case casts the item at position to the bean type that view's layout belongs to.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // With a gotoUrl the banner opens a web page; without one it opens its mini
                // program path.
                case R.id.iv_ad:
                    MobclickAgent.onEvent(getContext(), "home_tiyan");
                    if (!TextUtils.isEmpty(((VideoStudyBean.BannersBean) adapter.getItem(position)).getGotoUrl())) {
                        WebViewActivity.start(getContext(), ((VideoStudyBean.BannersBean) adapter.getItem(position)).getGotoUrl(), getResources().getString(R.string.app_name),
                                true, true, null, null, ((VideoStudyBean.BannersBean) adapter.getItem(position)).getBottomText(), ((VideoStudyBean.BannersBean) adapter.getItem(position)).getWinWeixin(), ((VideoStudyBean.BannersBean) adapter.getItem(position)).getMiniprogramPath());
                    } else {
                        WxShareUtil.openMiniProgram(((VideoStudyBean.BannersBean) adapter.getItem(position)).getMiniprogramPath());
                    }
                    break;
                // The three cut key slots read list entries 0, 1 and 2, so each tap needs the
                // item's list to be at least that long.
                case R.id.rlCutKey1:
                    VideoStudyBean.CutKeyBeanClass cutKeys = ((VideoStudyBean.CutKeyBeanClass) adapter.getItem(position));

                    Bundle cutbundle = new Bundle();
                    cutbundle.putInt("cutId", cutKeys.getBean().get(0).getHotkeyId());
                    openActivity(CutKeyDetailActivity.class, cutbundle);
                    break;
                case R.id.rlCutKey2:
                    cutKeys = ((VideoStudyBean.CutKeyBeanClass) adapter.getItem(position));

                    Bundle cutbundle1 = new Bundle();
                    cutbundle1.putInt("cutId", cutKeys.getBean().get(1).getHotkeyId());
                    openActivity(CutKeyDetailActivity.class, cutbundle1);
                    break;
                case R.id.rlCutKey3:
                    cutKeys = ((VideoStudyBean.CutKeyBeanClass) adapter.getItem(position));

                    Bundle cutbundle2 = new Bundle();

                    cutbundle2.putInt("cutId", cutKeys.getBean().get(2).getHotkeyId());
                    openActivity(CutKeyDetailActivity.class, cutbundle2);
                    break;
                case R.id.item_teacher_video_all:
                    VideoStudyBean.TeacherVideoBeanClass teacherVideo = ((VideoStudyBean.TeacherVideoBeanClass) adapter.getItem(position));
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", teacherVideo.getBean().getId());
                    bundle.putInt("type", teacherVideo.getBean().getType());
                    openActivity(CourseDetailActivity.class, bundle);
                    break;
                // Reserves only for a logged-in user whose class is not yet reserved. The tapped
                // TextView is kept so showReserved can restyle it when showBaseData returns.
                case R.id.mReserve:
                    MobclickAgent.onEvent(getContext(), "click_event", "大触直播立即预约点击");
                    VideoStudyBean.ClassOnlineBeanClass reserveClass = ((VideoStudyBean.ClassOnlineBeanClass) adapter.getItem(position));
                    if (BaseApplication.checkLogin(getContext())) {
                        if (reserveClass.getBean().getIsReserve() == 0) {
                            reserveButton = ((TextView) view);
                            presenter.loadBaseData(reserveClass.getBean().getId());
                        }
                    }
                    break;
                // Spins the refresh icon for 700 ms and reloads the teacher videos.
                // showTeacherVideos swaps them in place unless contentType is -2 or -3.
                case R.id.refresh_item_all:
                    ImageView mRefresh = view.findViewById(R.id.mRefresh);
                    com.zalsavio.client.utils.AnimationUtil.startRotateAnimation(mRefresh, 0f, 360f, 700);
                    presenter.loadTeacherVideos();
                    break;
                case R.id.mMorePicture:
                    openActivity(PictureStudyActivity.class);
                    break;
                // Passes the pictures tab the adapter has selected so the picture page opens on
                // it.
                case R.id.mLook:
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("select", this.adapter.getSelectedPicturesTab());
                    openActivity(PictureStudyActivity.class, mBundle);
                    break;
                // Picks the target by the title text. "每日一学" selects parent page 3 and "看看大触是怎么画的"
                // selects page 1, both only when the parent is a RecommendFragment. Other titles
                // do nothing.
                case R.id.mTitleMore:
                    String title = ((VideoStudyBean.TitleClass) adapter.getItem(position)).getTitle();
                    switch (title) {
                        case "每日一学":
                            if (getParentFragment() instanceof RecommendFragment) {
                                RecommendFragment recommendFragment = ((RecommendFragment) getParentFragment());
                                if (recommendFragment != null) {
                                    recommendFragment.setCurrentPage(3);
                                }
                            }
                            break;
                        case "看看大触是怎么画的":
                            if (getParentFragment() instanceof RecommendFragment) {
                                RecommendFragment recommendFragment = ((RecommendFragment) getParentFragment());
                                if (recommendFragment != null) {
                                    recommendFragment.setCurrentPage(1);
                                }
                            }
                            break;
                        case "快捷键":
                            openActivity(CutKeyActivity.class);
                            break;
                    }

                    break;
                case R.id.mNormalMore:
                    openActivity(DrawProcessActivity.class);
                    break;
                case R.id.mMore:
                    openActivity(MaterialLibraryActivity.class);
                    break;
                case R.id.rl_video_all:
                    openActivity(CourseListActivity.class);
                    break;
                // Increments page before the request, so page 2, 3 and so on follow.
                // showTeacherVideoPage inserts the results at the tapped position.
                case R.id.mVideoMore:
                    page++;
                    presenter.loadTeacherVideoPage(10, page, position);
                    break;
                case R.id.online_all:
                    VideoStudyBean.ClassOnlineBeanClass onlineClass = ((VideoStudyBean.ClassOnlineBeanClass) adapter.getItem(position));
                    if (onlineClass != null && onlineClass.getBean() != null) {
                        long curTime = System.currentTimeMillis();
                        // 5 * 60000 ms = 5 min. From that point on, including after the start, a
                        // tap opens the live stream or its replay; before it the jump page opens
                        // if one is set.
                        if (curTime > onlineClass.getBean().getStartTime() - 5 * 60000) {//直播预览前5分钟
                            presenter.loadOnlinePath(onlineClass.getBean().getId());
                        } else {
                            if (!TextUtils.isEmpty(onlineClass.getBean().getJumpUrl())) {
                                WebViewActivity.start(getContext(), onlineClass.getBean().getJumpUrl(), getResources().getString(R.string.app_name), true, true, null, null, "", "", "");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        });

        // The callback runs when the list needs more. It issues at most one request based on
        // contentType.
        loadMoreHelper.init(mRecyclerView, adapter, () -> {
            // contentType records which section loaded last and picks the next request. Chain: -1
            // home banner, 0 banner list, -2 teacher videos, -3 online status, -4 student works.
            // Values with no case here (3, 4) make load-more do nothing.
            switch (contentType) {
                case -3:
                    presenter.loadOnlineStatus();
                    break;
                // 5 is set by showStudentWorks, the last section. An empty list is reported, so
                // loadMoreHelper gets a count of 0.
                case 5:
                    items.clear();
                    showItems(new ArrayList<>());
                    break;
                // 2 is set by showHomePictures or showError. It requests the new class section,
                // which sets 3 and ends the chain.
                case 2:
                    presenter.loadNewClass();
                    break;
                case 0:
                    presenter.loadBannerList();
                    break;
                case -1:
                    presenter.loadHomeBanner();
                    break;
                case -2:
                    presenter.loadTeacherVideos();
                    break;
                case -4:
                    presenter.loadStudentWorks();
                    break;
            }

            return null;
        });
    }

    /**
     * Runs on the main thread. It tells the presenter about the banner only for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickBanner(ClickBannerEvent event) {
        if (MyApplication.isLogin()) presenter.ignorePosition(event.getBannerId(), event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(ExitLoginEvent event) {
        // Header views are read only when the adapter has a header; they are set back to the
        // logged-out values.
        if (adapter != null && adapter.getHeaderLayoutCount() > 0) {
            LinearLayout mHeader = adapter.getHeaderLayout();
            ((TextView) mHeader.findViewById(R.id.tv_fifty_total_num)).setText(String.valueOf(0));
            ((TextView) mHeader.findViewById(R.id.tv_fifty_title)).setText(" ");
            ((TextView) mHeader.findViewById(R.id.tv_fifty_type)).setText("");
            ((CircularProgressView) mHeader.findViewById(R.id.pb_fifty_tones_proogress)).setProgress(0);
            ((TextView) mHeader.findViewById(R.id.tv_fifty_persent)).setText("0%");
        }
        // Runs the same refresh as a pull-down, so contentType goes back to -1 and every section
        // reloads.
        if (mPtrFrame != null) mPtrFrame.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherVideoLikeChange(TeacherVideoLikeEvent event) {
        // No break: every entry with the video id is updated, and the list is notified once per match.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i) instanceof VideoStudyBean.TeacherVideoBeanClass && (((VideoStudyBean.TeacherVideoBeanClass) adapter.getItem(i)).getBean().getId()) == event.getVideoId()) {
                (((VideoStudyBean.TeacherVideoBeanClass) adapter.getItem(i)).getBean()).setLikeFlag(event.getLikeFlag());
                (((VideoStudyBean.TeacherVideoBeanClass) adapter.getItem(i)).getBean()).setLikeTotal(event.getLikeTotal());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unregisters in onDestroy rather than in onDestroyView, so subscribers can still fire between
     * those two calls.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the response for showError's trial class fallback. contentType moves to 0 even when
     * there are no banners, and showItems then gets an empty list.
     */
    @Override
    public void showHomeBanner(HomeBannerBean banner) {
        this.bannerData = banner;
        // A new list rather than clear(), so this first section starts from an empty list.
        items = new ArrayList<>();

        if (banner.getData().getBanners() != null && banner.getData().getBanners().size() > 0) {
            items.add(new VideoStudyBean.BannerBeanClass(banner.getData().getBanners()));
        }
        contentType = 0;
        showItems(items);
    }

    /**
     * A failed banner still ends the refresh and moves on to the banner list, so the sections
     * below it still load.
     */
    @Override
    public void showHomeBannerError(String msg) {
        mPtrFrame.refreshComplete();
        presenter.loadBannerList();
        contentType = 0;
    }

    /**
     * With no data it skips to the new class request. contentType is already 2 at that point.
     */
    @Override
    public void showHomePictures(HomePicturesBean data) {
        items.clear();
        contentType = 2;
        if (data != null && data.getData() != null) {
            items.add(new VideoStudyBean.PicturesBeanClass(data));
            showItems(items);
        } else {
            presenter.loadNewClass();
        }
    }

    /**
     * Sets 3, for which load-more has no case, so this section ends the chain. With null data an
     * empty list is reported.
     */
    @Override
    public void showNewClass(HomeNewClassBean data) {
        items.clear();
        contentType = 3;
        if (data.getData() != null) {
            items.add(new VideoStudyBean.TitleClass("新手入门课程"));
            for (int i = 0; i < data.getData().size(); i++) {
                items.add(new VideoStudyBean.NewClassBeanClass(data.getData().get(i)));
            }
        }
        showItems(items);
    }

    /**
     * Does not retry the same step; each case requests the next section and advances contentType.
     * For example, -2 requests teacher videos and sets -3, which showTeacherVideos still accepts
     * for a new section.
     */
    @Override
    public void showError(String msg) {
        switch (contentType) {
            case -2:
                presenter.loadTeacherVideos();
                contentType = -3;
                break;
            case -3:
                presenter.loadOnlineStatus();
                contentType = 2;
                break;
            case -4:
                presenter.loadStudentWorks();
                contentType = 2;
                break;
            // At 0 it requests the banner list and sets -2, which the teacher video step after it
            // expects.
            case 0:
                presenter.loadBannerList();
                contentType = -2;
                break;
            case 1:
                presenter.loadHomePictures();
                contentType = 2;
                break;
            case 2:
                presenter.loadNewClass();
                contentType = 3;
                break;
            // Builds the trial class section from the saved banner response as a title, each
            // class, then a bottom item, and sets 4. Without saved banner data nothing is shown
            // and contentType stays 3.
            case 3:
                items.clear();
                if (bannerData != null && bannerData.getData() != null) {
                    contentType = 4;
                    if (bannerData.getData().getTrialClass() != null && bannerData.getData().getTrialClass().size() > 0) {
                        items.add(new VideoStudyBean.TitleClass("体验课程"));
                        for (int i = 0; i < bannerData.getData().getTrialClass().size(); i++) {
                            items.add(bannerData.getData().getTrialClass().get(i));
                        }
                        items.add(new VideoStudyBean.BottomCircleBeanClass());
                    }
                    showItems(items);
                }
                break;
            // An empty list reports 0 to loadMoreHelper.
            case 4:
                items.clear();
                showItems(items);
                break;
        }
    }

    /**
     * Shows progress as learned/total, e.g. 12 of 50 gives "12/50". Schedule feeds both the ring
     * and the text, e.g. 24 gives "24%". exitLogin sets these views back to zero.
     */
    @Override
    public void showUserStudy(UserStudyBean data) {
        if (data != null && data.getData() != null) {
            LinearLayout mHeader = adapter.getHeaderLayout();
            String percent = data.getData().getLearnCount() + "/" + data.getData().getTotalCount();
            ((TextView) mHeader.findViewById(R.id.tv_fifty_total_num)).setText(percent);
            ((CircularProgressView) mHeader.findViewById(R.id.pb_fifty_tones_proogress)).setProgress(data.getData().getSchedule());
            ((TextView) mHeader.findViewById(R.id.tv_fifty_persent)).setText(data.getData().getSchedule() + "%");
        }
    }

    @Override
    public void showUserStudyError(String msg) {
        mPtrFrame.refreshComplete();
    }

    /**
     * Success reply to loadBaseData from the reserve tap. It marks the cached status reserved,
     * restyles the saved button and shows the success dialog.
     */
    @Override
    public void showBaseData(BaseData data) {
        if (onlineStatus != null && onlineStatus.getData() != null) onlineStatus.getData().setIsReserve(1);
        showReserved();
        ShowDialogUtils.showOnlineSuccess(context);
    }

    /**
     * Does nothing when no reserve button was saved.
     */
    private void showReserved() {
        if (reserveButton != null) {
            reserveButton.setText("已预约");
            reserveButton.setBackgroundResource(R.drawable.bg_dialog_online_cancel);
        }
    }

    /**
     * Sets the page size to the section's count before reporting that count. A non-empty section
     * therefore always reports exactly its page size, while an empty one reports 0 and keeps the
     * previous size.
     */
    private void showItems(List<MultiItemEntity> items) {
        if (items != null && items.size() > 0) {
            loadMoreHelper.setPageSize(items.size());
        }
        loadMoreHelper.onRequestComplete(items.size(), () -> {
            // Copies the list because items is cleared and refilled by the next section. The
            // adapter must not hold that same list.
            adapter.setNewData(new ArrayList<>(items));
            return null;
        }, () -> {
            adapter.addData(items);
            return null;
        });
    }

    /**
     * Adds no side spacing. Only the last adapter item gets a bottom gap.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The gap is twice spacing, and every other item keeps zero offsets.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 2;
            }
        }
    }

    /**
     * Message 766 is the live class poll. It stops when onlineStatus or its data is null, since
     * nothing is rescheduled then.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 766:
                if (onlineStatus != null && onlineStatus.getData() != null) {
                    long cur = System.currentTimeMillis();
                    // The window opens 5 * 60 * 1000 = 300000 ms before the start time.
                    long startTime = onlineStatus.getData().getStartTime() - 5 * 60 * 1000;
                    if (cur > startTime) {
                        //如果超过5分钟 立即上线
                        if (cur < onlineStatus.getData().getEndTime()) {
                            // Next check is at the end time: the delay is endTime minus now,
                            // floored at 0. For a class ending 40 minutes from now that is 2400000
                            // ms. The status is also reloaded right away.
                            handler.sendEmptyMessageDelayed(766, Math.max(0, onlineStatus.getData().getEndTime() - System.currentTimeMillis()));
                        }
                        presenter.loadOnlineStatus();
                    } else {
                        // Before the window it checks again every 6000 ms. If the window opens in
                        // 7 minutes, that is about 70 checks.
                        handler.sendEmptyMessageDelayed(766, 6 * 1000);
                    }
                }
                break;
        }
    }

    /**
     * Also called by the poll's loadOnlineStatus, so the same method handles both the first load
     * and later updates.
     */
    @Override
    public void showOnlineStatus(OnlineStatusBean data) {
        onlineStatus = data;
        items.clear();
        // A live item already in the list means the section is on screen and being polled, so the
        // live item is swapped in at its old slot; without one this is the first load and a new
        // section is appended.
        boolean onScreen = false;
        for (MultiItemEntity item : adapter.getData()) {
            onScreen |= item instanceof VideoStudyBean.ClassOnlineBeanClass;
        }
        if (onScreen) {
            int i = 0;
            // On a match i stays put and the next pass reads the same index again, so this loop
            // ends only if remove(i) takes that entry out of the adapter's data; other item types just
            // advance i.
            while (i <= adapter.getData().size() - 1) {
                if (adapter.getData().get(i) instanceof VideoStudyBean.ClassOnlineBeanClass) {
                    adapter.remove(i);
                    if (insertIndex == 0) {
                        insertIndex = i;
                    }
                } else {
                    i++;
                }
            }
            if (data != null && data.getData() != null) {
                items.add(new VideoStudyBean.ClassOnlineBeanClass(data.getData()));
                adapter.addData(insertIndex, items);
            }
            // insertIndex goes back to 0 because 0 means "not set" for the next in-place swap. A
            // live item that was at index 0 is therefore re-added at 0.
            insertIndex = 0;
        } else {
            // First load: the next section is student works. With data, a title and the live item
            // are appended; without data student works are requested at once.
            contentType = -4;
            if (data != null && data.getData() != null) {
                items.add(new VideoStudyBean.NormalTitleClass("大触直播课", Color.parseColor("#ffffff")));
                items.add(new VideoStudyBean.ClassOnlineBeanClass(data.getData()));
                // Polling starts only if the class has not ended yet.
                if ((System.currentTimeMillis()) < data.getData().getEndTime()) {
                    handler.sendEmptyMessage(766);
                }
                showItems(items);
            } else {
                presenter.loadStudentWorks();
            }
        }
    }

    /**
     * A null response returns without changing contentType or reporting to loadMoreHelper.
     */
    @Override
    public void showStudentWorks(StudentWorksBean data) {
        if (data == null || data.getData() == null) {
            return;
        }
        items.clear();
        contentType = 5;
        items.add(new VideoStudyBean.NormalTitleClass("学员作品"));
        items.add(new VideoStudyBean.StudyWorkBeanClass(data));
        showItems(items);
    }

    /**
     * Builds a new section when contentType is -2 or -3. Otherwise it replaces the videos already
     * in the list, as after the refresh item is tapped.
     */
    @Override
    public void showTeacherVideos(TeacherVideoBean data) {
        items.clear();
        if (contentType == -2 || contentType == -3) {
            contentType = -3;
            if (ArrayListUtil.isNotEmpty(data.getData())) {
                items.add(new VideoStudyBean.NormalTitleClass("绘画过程", Color.parseColor("#ffffff"), true));
                items.add(new VideoStudyBean.TeacherVideoBeanClass(data.getData().get(0)));
                // The first video is a full-row item; the rest are grid items with a flag that
                // alternates 0, 1, 0 by index. Index 1 gives 0, index 2 gives 1, and index 3 gives
                // 0.
                for (int i = 1; i < data.getData().size(); i++) {
                    items.add(new VideoStudyBean.GridVideoBeanClass(data.getData().get(i), i % 2 == 1 ? 0 : 1));
                }
                // The refresh item goes last in the section; its tap reloads these videos in
                // place.
                items.add(new VideoStudyBean.RefreshBeanClass());
                showItems(items);
            } else {
                presenter.loadOnlineStatus();
            }

        } else {
            // Removes every video and grid item, remembering the first removed index so the new
            // ones go into the same slot. A match keeps i unchanged because removal shifts the
            // next item into it.
            int i = 0;
            while (i <= adapter.getData().size() - 1) {
                if (adapter.getData().get(i) instanceof VideoStudyBean.TeacherVideoBeanClass || adapter.getData().get(i) instanceof VideoStudyBean.GridVideoBeanClass) {
                    adapter.remove(i);
                    if (insertIndex == 0) {
                        insertIndex = i;
                    }
                } else {
                    i++;
                }
            }
            if (ArrayListUtil.isNotEmpty(data.getData())) {
                items.add(new VideoStudyBean.TeacherVideoBeanClass(data.getData().get(0)));
                for (int j = 1; j < data.getData().size(); j++) {
                    items.add(new VideoStudyBean.GridVideoBeanClass(data.getData().get(j), j % 2 == 1 ? 0 : 1));
                }
                adapter.addData(insertIndex, items);
            }
            insertIndex = 0;
        }
    }

    /**
     * Each result is added as a full-row video item, with no grid layout.
     */
    @Override
    public void showTeacherVideoPage(TeacherVideoBean data, int position) {
        items.clear();
        if (ArrayListUtil.isNotEmpty(data.getData())) {
            for (int i = 0; i < data.getData().size(); i++) {
                items.add(new VideoStudyBean.TeacherVideoBeanClass(data.getData().get(i)));
            }
            // Inserting at the tapped item's position places the new videos before the "more" item
            // and pushes it down.
            adapter.addData(position, items);
        } else {
            //数据加载完毕
            TastyToast.show(getContext(), "已为您展示全部数据");
            // An empty page shows a toast and removes the item at the tapped position.
            adapter.remove(position);
        }
    }

    /**
     * With no data it moves straight to the teacher videos. contentType is already -2, so
     * showTeacherVideos builds a new section.
     */
    @Override
    public void showBannerList(BannerListBean data) {
        items.clear();
        contentType = -2;
        if (data != null && ArrayListUtil.isNotEmpty(data.getData())) {
            items.add(new VideoStudyBean.NormalTitleClass("训练营", Color.parseColor("#ffffff")));
            items.add(new VideoStudyBean.PracticeBeanClass(data.getData()));
            showItems(items);
        } else {
            presenter.loadTeacherVideos();
        }
    }

    /**
     * Reply to loadOnlinePath from the live item tap. It opens the live URL with ACTION_VIEW and
     * does nothing for a null response or empty URL.
     */
    @Override
    public void showOnlinePath(OnlinePathBean data) {
        if (data != null && data.getData() != null) {
            if (!TextUtils.isEmpty(data.getData().getLiveUrl())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getData().getLiveUrl()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
