/*
 * Shows a two-column feed that is built in stages. A pull-to-refresh requests the banner, and each
 * load-more request then fetches the stage named by contentType: banner, then last-watched video,
 * then the first page of teacher videos, then later pages. The view callbacks refill the shared
 * items list and pass it to renderList, which lets LoadMoreHelp either replace or extend the
 * adapter data. showError moves to the next stage and requests it, so one failed step does not end
 * the chain. The refresh callback uses loadMoreHelper, which initRecyclerView creates, so both
 * init methods have to run before the first refresh.
 */
package com.zalsavio.client.ui.recommend.dailylearn;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.SingleTeacherVideoBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.utils.LoadMoreHelp;

import java.util.ArrayList;
import java.util.List;

public class DailyLearnFragment extends BaseFragment<DailyLearnPresenter> implements DailyLearnConstract.View {

    public RecyclerView mRecycleView;
    public PtrClassicFrameLayout mPtrFrame;
    public LoadMoreHelp loadMoreHelper;
    public ExperienceStudyAdapter adapter;

    /**
     * The pull handler refuses a refresh while this is true.
     */
    public boolean loading;

    /**
     * Attaches an empty argument bundle because the fragment takes no parameters.
     */
    public static DailyLearnFragment newInstance() {
        Bundle args = new Bundle();
        DailyLearnFragment fragment = new DailyLearnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scratch list reused by every stage; the show methods clear it before refilling it, which is
     * why renderList copies it before setNewData.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Stage for the next load-more: 0 is the banner, 1 the last-watched video, 2 the first
     * teacher-video page and 3 later pages. onRefreshBegin resets it to 0, and the show and error
     * callbacks advance it.
     */
    public int contentType;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_learn;
    }

    @Override
    public void lazyLoad() {
        // Posting runs autoRefresh on a later pass of the main thread's message queue, not during
        // lazyLoad itself.
        mPtrFrame.post(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        });
    }

    public final void initPtrFrame() {
        MyCustomRefHeadView refHeaderView = new MyCustomRefHeadView(getContext(),
                Color.parseColor("#f0f0f0"),
                Color.parseColor("#1a1a1a"));
        // The header is registered both as the shown view and as a UI handler, so it can follow
        // the pull progress.
        mPtrFrame.setHeaderView(refHeaderView);
        mPtrFrame.addPtrUIHandler(refHeaderView);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A true isBannerPagerReady blocks the pull before the loading and scroll checks
                // run.
                if (adapter != null) {
                    if (adapter.isBannerPagerReady()) {
                        return false;
                    }
                }
                // Otherwise a refresh starts only when no load is flagged and the RecyclerView
                // cannot scroll further up.
                return !loading && PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getContext(), "home_down_refresh");
                // Resetting to stage 0 restarts the chain from the banner, and the banner request
                // goes through the helper's refresh path.
                contentType = 0;
                loadMoreHelper.onRefresh(() -> {
                    presenter.loadBanner(4);
                    return null;
                });
            }
        });
    }

    public final void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        adapter = new ExperienceStudyAdapter(new ArrayList<>(), false);
        adapter.setFragment(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(adapter);
        // Item type 19 takes one of the two columns, every other type spans the full row
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int type = adapter.getData().get(position).getItemType();
            if (type != 19) {
                return 2;
            } else {
                return 1;
            }
        });

        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecycleView.addItemDecoration(new SpacesItemDecoration(space));
        // Each load-more runs the stage that contentType names. After a banner, the next scroll
        // fetches the last-watched video, then the first 20 teacher videos, then page getPageIndex
        // with size 20.
        loadMoreHelper.init(mRecycleView, adapter, () -> {
            switch (contentType) {
                case 0:
                    presenter.loadBanner(4);
                    break;
                case 1:
                    presenter.loadLastWatched();
                    break;
                case 2:
                    presenter.loadTeacherVideos(1, 20);
                    break;
                case 3:
                    presenter.loadMoreVideos(loadMoreHelper.getPageIndex(), 20);
                    break;
            }
            return null;
        });
    }

    @Override
    public void showMoreVideos(TeacherVideoBean bean) {
        // Holds only this page's videos, and contentType stays at 3, so each further load-more
        // asks for another page.
        items.clear();
        for (int x = 0; x < bean.getData().size(); x++) {
            items.add(new VideoStudyBean.GridVideoBeanClass(bean.getData().get(x)));
        }
        renderList(items);
    }

    @Override
    public DailyLearnPresenter createPresenter() {
        return new DailyLearnPresenter(this);
    }

    @Override
    public void onViewCreated(View view) {
        initPtrFrame();
        initRecyclerView();

    }

    @Override
    public void showBanner(BannerListBean bannerListBean) {
        items.clear();
        // Stage 1 means the next load-more asks for the last-watched video.
        contentType = 1;
        // All banners go into a single list entry.
        items.add(new VideoStudyBean.BannerBigBeanClass(bannerListBean.getData()));
        renderList(items);
        // Only this callback and showError end the pull animation.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showSingleTeacherVideo(SingleTeacherVideoBean singleTeacherVideoBean) {
        items.clear();
        contentType = 2;
        // With no last-watched data nothing is rendered, and the first teacher-video page is
        // requested at once instead of on the next load-more. contentType is already 2, which
        // matches that request.
        if (singleTeacherVideoBean != null && singleTeacherVideoBean.getData() != null) {
            items.add(new VideoStudyBean.LastWatchBeanClass(singleTeacherVideoBean.getData()));
            renderList(items);
        } else {
            presenter.loadTeacherVideos(1, 20);
        }
    }


    @Override
    public void showTeacherVideos(TeacherVideoBean teacherVideoBean) {
        items.clear();
        contentType = 3;
        // An empty data list skips both sections and renders an empty list.
        if (ArrayListUtil.isNotEmpty(teacherVideoBean.getData())) {
            items.add(new VideoStudyBean.NormalTitleClass("最新课程"));
            for (int x = 0; x < teacherVideoBean.getData().size(); x++) {
                items.add(new VideoStudyBean.GridVideoBeanClass(teacherVideoBean.getData().get(x)));
                // The break after index 3 puts at most four videos under the first title. Six
                // videos give a title, four videos, a second title and two videos, eight entries
                // in all. Exactly four videos produce no second title.
                if (x == 3) {
                    break;
                }
            }
            if (teacherVideoBean.getData().size() > 4) {
                items.add(new VideoStudyBean.NormalTitleClass("推荐课程"));
                for (int x = 4; x < teacherVideoBean.getData().size(); x++) {
                    items.add(new VideoStudyBean.GridVideoBeanClass(teacherVideoBean.getData().get(x)));
                }
            }
        }
        renderList(items);
        // Later pages start at 2 because this response was page 1.
        loadMoreHelper.setPageIndex(2);
        loadMoreHelper.setPageSize(20);
    }

    @Override
    public void showError(String message) {
        // Each failure requests the next stage, so a failed banner still leads to the last-watched
        // video, and a failed last-watched video still leads to the first teacher page.
        showMessage(message);
        switch (contentType) {
            case 0:
                presenter.loadLastWatched();
                contentType = 1;
                break;
            case 1:
                presenter.loadTeacherVideos(1, 20);
                contentType = 2;
                break;
            case 2:
                // After a failed first page, paging is set to page 2 and that page is requested
                // directly.
                loadMoreHelper.setPageIndex(2);
                loadMoreHelper.setPageSize(20);
                presenter.loadMoreVideos(loadMoreHelper.getPageIndex(), 20);
                contentType = 3;
                break;
            case 3:
                // A failed later page clears the list and renders it empty, and contentType stays
                // at 3.
                items.clear();
                renderList(items);
                break;
        }
        mPtrFrame.refreshComplete();
    }

    public final void renderList(List<MultiItemEntity> list) {
        if (list != null && list.size() > 0) {
            // A non-empty list sets the helper's page size to its entry count, so a banner stage
            // of one entry sets it to 1. An empty list keeps the previous size.
            loadMoreHelper.setPageSize(list.size());
        }
        // The helper picks either the replace or the append callback. Only the replace path copies
        // the list, because the next stage clears items.
        loadMoreHelper.onRequestComplete(list.size(), () -> {
            adapter.setNewData(new ArrayList<>(list));
            return null;
        }, () -> {
            adapter.addData(list);
            return null;
        });

    }

    /**
     * Adds space only under the last adapter item, twice the dp_10 dimension, and changes no other
     * offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 2;
            }
        }
    }

}
