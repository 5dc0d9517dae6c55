/*
 * Shows one tab of the social screen as a pull-to-refresh list. tabType 1 is the feed, with a
 * banner row and a title row above the works; any other value is the draft list. A refresh, or a
 * feed load-more, first fetches banners while bannerStage is 0; showBanners then chains the page
 * request. The page reply comes back to showSocialList or showNestedList and is applied through
 * LoadMoreHelp. Likes and deletes go through SocialPresenter and are tracked in likedWorkId and
 * pendingDeleteId. EventBus handlers keep the feed in step with like, delete and post events.
 */
package com.zalsavio.client.ui.social;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.event.DelSocailEvent;
import com.zalsavio.client.event.InsertSocialEvent;
import com.zalsavio.client.event.WorksLikeEvent;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.social.SocialListBean;
import com.zalsavio.client.module.social.SocialNestListBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.social.adapter.DrawingListAdapter;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.ui.social.post.PostDrawActivity;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocialTabFragment extends BaseFragment<SocialPresenter> implements SocialConstract.View {
    public ImageView mImageView;
    public PtrClassicFrameLayout ptrframe;
    public RecyclerView mRecyclerView;
    /**
     * Read from the "type" argument: 1 selects the feed adapter and load path, 2 also hides the
     * post button, and any value other than 1 uses the draft adapter.
     */
    public int tabType;
    public LoadMoreHelp loadMoreHelper;
    public List<MultiItemEntity> items = new ArrayList<>();
    /**
     * 0 until showBanners succeeds, then 1. Nothing in this class sets it back, so later refreshes
     * skip the banner request and reuse bannerBean.
     */
    public int bannerStage;
    public VideoStudyBean.BannerBigBeanClass bannerBean;
    /**
     * Only one of the two adapters is created, chosen by tabType, and the other stays null; the
     * EventBus handlers check tabType before touching experienceAdapter for this reason.
     */
    public DrawingListAdapter drawingAdapter;
    public ExperienceStudyAdapter experienceAdapter;


    /**
     * Arguments survive fragment recreation, so initView reads the tab type back from the "type"
     * key.
     */
    public static SocialTabFragment newInstance(int tabType) {

        Bundle args = new Bundle();
        args.putInt("type", tabType);
        SocialTabFragment fragment = new SocialTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SocialPresenter createPresenter() {
        return new SocialPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_social_tab;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // tabType must be set before initViews, which picks the adapter and the load path from it.
        tabType = getArguments().getInt("type");
        if (tabType == 2) {
            mImageView.setVisibility(View.GONE);
            mRecyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            mRecyclerView.setPadding(0, 0, 0, 0);
        } else {
            // dip2px converts 10 dp to pixels for the current screen density, giving the feed its
            // side margins.
            mRecyclerView.setPadding(DensityUtil.dip2px(getContext(), 10), 0
                    , DensityUtil.dip2px(getContext(), 10), 0);
        }
        // Opening the post screen requires login; nothing happens when checkLogin returns false.
        mImageView.setOnClickListener(v -> {
            if (BaseApplication.checkLogin(getContext()))
                openActivity(PostDrawActivity.class);
        });

        // Created before initViews, which sets its page size and hands it the adapter.
        loadMoreHelper = new LoadMoreHelp();
        initViews();
    }

    public final void initViews() {
        // Feed and draft pages hold 20 items; banner requests use their own count of 6.
        loadMoreHelper.setPageSize(20);
        // A ratio of 1 means the user must drag the full header height to trigger a refresh.
        ptrframe.setRatioOfHeaderHeightToRefresh(1f);
        //自定义下拉刷新头部
        final MyCustomRefHeadView header = new MyCustomRefHeadView(getContext());
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list cannot scroll further up, so a drag mid-list
                // scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrframe, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // onRefresh resets paging, then runs the lambda. With bannerStage 0 the banner
                // request goes first and showBanners chains the page load; otherwise this tab's
                // page is requested directly.
                loadMoreHelper.onRefresh(() -> {
                    if (bannerStage == 0) {
                        mPresenter.loadRecommend(6);
                    } else {
                        if (tabType == 1) {
                            loadSocialPage();
                        } else {
                            loadDraftPage();
                        }
                    }
                    return null;
                });
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        // The first load is a programmatic refresh 100 ms later; the null check covers the field
        // being cleared by then.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ptrframe != null) {
                    ptrframe.autoRefresh();
                }
            }
        }, 100);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (tabType == 1) {
            experienceAdapter = new ExperienceStudyAdapter(new ArrayList<>(), true);
            experienceAdapter.setFragment(this);
            mRecyclerView.setAdapter(experienceAdapter);
            int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
            experienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (BaseApplication.checkLogin(getContext())) {
                        switch (view.getId()) {
                            case R.id.layout_like:
                                // Stored before the request so showCollectResult can find the row
                                // again; a later tap overwrites it.
                                likedWorkId = ((VideoStudyBean.TypeSocial) experienceAdapter.getItem(position)).getId();
                                playClickAnimation(view.findViewById(R.id.iv_like));
                                // Type 0 is sent for every tap; the reply's type tells
                                // showCollectResult the new state.
                                mPresenter.likeOrCollect(((VideoStudyBean.TypeSocial) experienceAdapter.getItem(position)).getId(), 0);
                                break;
                            case R.id.social_item_menu:
                                ShowPopWinowUtil.initSelectDelDiglog(SocialTabFragment.this, new SelectDialog.SelectDialogListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int choice, long id) {
                                        // Row 0 of the dialog is the delete choice. position is
                                        // the tapped list row captured from the outer click, not
                                        // choice.
                                        if (choice == 0) {
                                            // Saved so showBaseData can broadcast which work was
                                            // deleted.
                                            pendingDeleteId = ((VideoStudyBean.TypeSocial) experienceAdapter.getItem(position)).getId();
                                            mPresenter.deleteWork(pendingDeleteId);
                                            // The row leaves the list at once, before the server
                                            // replies.
                                            experienceAdapter.remove(position);
                                        }
                                    }
                                }, "是否删除这条动态?");
                                break;
                            default:
                                // Any other child view opens the detail screen with the tapped
                                // work under the "data" key.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", (VideoStudyBean.TypeSocial) experienceAdapter.getItem(position));
                                openActivity(SocialDetailActivity.class, bundle);
                        }
                    }
                }
            });
            // Load-more follows the refresh order: banners while bannerStage is 0, feed pages
            // after that. Any other bannerStage value does nothing.
            loadMoreHelper.init(mRecyclerView, experienceAdapter, () -> {
                switch (bannerStage) {
                    case 0:
                        mPresenter.loadRecommend(6);
                        break;
                    case 1:
                        loadSocialPage();
                        break;
                }
                return null;
            });
        } else {
            drawingAdapter = new DrawingListAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(drawingAdapter);
            int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
            drawingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every child click in the draft list asks for confirmation, then opens the
                    // mini program; position is not used.
                    ShowDialogUtils.showAskDialog(getContext(), Constants.MINI_PROGRAM_TIP, () -> {
                        WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
                    });
                }
            });
            loadMoreHelper.init(mRecyclerView, drawingAdapter, () -> {
                loadDraftPage();
                return null;
            });
        }
    }

    /**
     * Both page loaders read size and index from loadMoreHelper, which owns the paging state.
     */
    public final void loadSocialPage() {
        mPresenter.loadSocialList(loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
    }

    public final void loadDraftPage() {
        mPresenter.loadDraftList(loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
    }

    @Override
    public void showCollectResult(CollectAndLikeResult result) {
        // Walks all adapter rows because header rows are mixed in, and only TypeSocial rows carry
        // ids. For example, with likedWorkId 42 and a reply of type 1 and likeNum 8, the row with
        // id 42 gets likeFlag 1 and likeCount 8, and the like toast shows.
        for (MultiItemEntity item : experienceAdapter.getData()) {
            if (item instanceof VideoStudyBean.TypeSocial) {
                if (likedWorkId == ((VideoStudyBean.TypeSocial) item).getId()) {
                    ((VideoStudyBean.TypeSocial) item).setLikeFlag(result.getData().getType());
                    ((VideoStudyBean.TypeSocial) item).setLikeCount(result.getData().getLikeNum());
                    break;
                }
            }
        }
        if (result.getData().getType() == 1) {
            TastyToast.showLike(getContext());
        }
        // The whole list is redrawn because the changed row's index is not kept.
        experienceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBaseData(BaseData data) {
        // Broadcasts the id saved at the delete tap. This fragment's row is already removed, so
        // its own delSocialBean finds nothing, while other subscribers drop the same work.
        EventBus.getDefault().post(new DelSocailEvent(pendingDeleteId));
    }

    public int pendingDeleteId;
    public int likedWorkId;
    /**
     * Pulses the like icon to 110% and back on both axes over 250 ms. The overshoot interpolator
     * carries the scale past the keyframes before it settles at 1.0.
     */
    public void playClickAnimation(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view,
                "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view,
                "scaleY", 1.0f, 1.1f, 1.0f);

        animatorSet.playTogether(scaleX, scaleY);

        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    @Override
    public void showBanners(BannerListBean bean) {
        // Wraps the banner data as a list row kept for the first feed page. It then sets
        // bannerStage and chains the page request for this tab, the same branch the refresh lambda
        // takes.
        bannerBean = new VideoStudyBean.BannerBigBeanClass(bean.getData());
        bannerStage = 1;
        switch (tabType) {
            case 1:
                loadSocialPage();
                break;
            default:
                loadDraftPage();
                break;
        }
    }

    @Override
    public void showSocialList(SocialListBean bean) {
        // items is made anew on every reply, since the adapter keeps the list of the first page;
        // only the first callback uses it.
        items = new ArrayList<>();
        ptrframe.refreshComplete();
        // The first lambda replaces the adapter data with the banner, an empty title row and the
        // page, so works start at index 2; the second appends a later page. loadMoreHelper picks
        // which one runs, given the reply size.
        loadMoreHelper.onRequestComplete(bean.getData().getList().size(), () -> {
            items.add(bannerBean);
            items.add(new VideoStudyBean.NormalTitleClass(""));
            items.addAll(bean.getData().getList());
            experienceAdapter.setNewData(items);
            return null;
        }, () -> {
            experienceAdapter.addData(bean.getData().getList());
            return null;
        });
    }

    @Override
    public void showNestedList(SocialNestListBean bean) {
        ptrframe.refreshComplete();
        // Same paging as the feed but without header rows, so works start at index 0.
        loadMoreHelper.onRequestComplete(bean.getData().getList().size(), () -> {
            drawingAdapter.setNewData(bean.getData().getList());
            return null;
        }, () -> {
            drawingAdapter.addData(bean.getData().getList());
            return null;
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String message) {
        // showMessage and showError only end the refresh animation; showWarning and showInfo also
        // toast the message.
        ptrframe.refreshComplete();
    }

    @Override
    public void showError(String message) {
        ptrframe.refreshComplete();
    }

    @Override
    public void showWarning(String message) {
        ptrframe.refreshComplete();
        showToast(message);
    }

    @Override
    public void showSuccess(String message) {
        // Toasts without ending the refresh.
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        ptrframe.refreshComplete();
        showToast(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点赞或取消点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksLikeChange(WorksLikeEvent event) {
        // On tabs other than 1 experienceAdapter is null, so this check guards the loop. The first
        // row with the event's works id takes the new flag and count.
        if (tabType == 1) {
            for (Object item : experienceAdapter.getData()) {
                if (item instanceof VideoStudyBean.TypeSocial
                        && event.getWorksId() == ((VideoStudyBean.TypeSocial) item).getId()) {
                    ((VideoStudyBean.TypeSocial) item).setLikeFlag(event.getLikeFlag());
                    ((VideoStudyBean.TypeSocial) item).setLikeCount(event.getLikeCount());
                    break;
                }
            }
            experienceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delSocialBean(DelSocailEvent event) {
        if (tabType == 1) {
            // Removes matching rows by index while walking the live adapter list.
            for (int i = 0; i < experienceAdapter.getData().size(); i++) {
                if (experienceAdapter.getItem(i) instanceof VideoStudyBean.TypeSocial
                        && ((VideoStudyBean.TypeSocial) experienceAdapter.getItem(i)).getId() == event.getWorksId()) {
                    experienceAdapter.remove(i);
                }
            }
        }
    }

    /**
     * 发布一条动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertSocialBean(InsertSocialEvent event) {
        if (tabType == 1) {
            if (experienceAdapter != null) {
                // An empty list takes the new work at index 0. Otherwise, with banner and title at
                // 0 and 1 and works after, i stops at 2; with only those two rows, i reaches size
                // 2 and the work is appended. Either way the list scrolls to the top.
                if (ArrayListUtil.isNotEmpty(experienceAdapter.getData())) {
                    // The target index is the first VideoStudyBean.TypeSocial row, or the end when
                    // there is none, so the banner and title rows stay above the new work. The
                    // loop stops there.
                    for (int i = 0; i <= experienceAdapter.getData().size(); i++) {
                        if (i == experienceAdapter.getData().size() || experienceAdapter.getItem(i) instanceof VideoStudyBean.TypeSocial) {
                            experienceAdapter.addData(i, event.getResult().getData());
                            mRecyclerView.scrollToPosition(0);
                            break;
                        }
                    }
                } else {
                    experienceAdapter.addData(0, event.getResult().getData());
                    mRecyclerView.scrollToPosition(0);
                }
            }
        }

    }

    /**
     * Adds top spacing above the first item of the list.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only adapter position 0 gets top spacing: the banner row on the feed, or the first
            // draft. A view being removed reports -1 and gets none.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }
}
