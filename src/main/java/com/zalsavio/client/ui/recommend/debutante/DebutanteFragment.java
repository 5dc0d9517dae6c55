/*
 * Shows a beginner feed in a two-column RecyclerView and builds it one section at a time: banners,
 * then introductory classes, then trial classes, then student works. A pull-to-refresh asks the
 * presenter for banners, and lazyLoad starts that refresh through autoRefresh. Each presenter
 * callback rebuilds dataList for its section, records that section in contentType and passes the
 * list to setItems, which hands it to LoadMoreHelp. Each load-more request reads contentType to
 * choose the next section to fetch. showError moves contentType past a failed section so the chain
 * keeps going, and after student works load-more reports an empty list.
 */
package com.zalsavio.client.ui.recommend.debutante;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.NewGuideBean;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.StudentWorksBean;
import com.zalsavio.client.module.recommend.TrialClassData;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DebutanteFragment extends BaseFragment<DebutantePresenter> implements DebutanteConstract.View {

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;

    /**
     * Used by the grid, the span lookup, the click listener and LoadMoreHelp; in this class its
     * data changes only inside setItems.
     */
    public ExperienceStudyAdapter experienceAdapter;
    /**
     * Created in initRecyclerView; the refresh handler and setItems both call it, so neither works
     * until that method has run.
     */
    public LoadMoreHelp loadMoreHelper;
    /**
     * Read by the pull handler: while true, a pull cannot start a refresh.
     */
    public boolean loading;
    /**
     * Reused buffer: each show method clears it and refills it with one section's rows before
     * calling setItems, so it holds at most one section.
     */
    public List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * The load-more callback maps this value to the next request: 0 repeats banners, 1 loads new
     * classes, 2 trial classes, 3 student works, and 4 ends with an empty list.
     */
    public int contentType;  //当前首页显示内容的类型--- 0首页，1：猜你喜欢 ，2：新手必修 ，3：体验学习，4：学员作品

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debutante;
    }

    @Override
    public DebutantePresenter createPresenter() {
        return new DebutantePresenter(this);
    }

    /**
     * The argument Bundle stays empty, and nothing in this class reads it.
     */
    public static DebutanteFragment newInstance() {
        Bundle bundle = new Bundle();
        DebutanteFragment fragment = new DebutanteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(android.view.View rootView) {
        // Pull-to-refresh is set up first; its callbacks use loadMoreHelper only later, after
        // initRecyclerView has created it.
        initPullToRefresh();
        initRecyclerView();
    }

    /**
     * 初始化下拉刷新
     */
    public final void initPullToRefresh() {
        MyCustomRefHeadView header = new MyCustomRefHeadView(getContext(), Color.parseColor("#f0f0f0"), Color.parseColor("#1a1a1a"));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, android.view.View content, android.view.View header) {
                // While the adapter reports its banner pager ready, a pull is refused whatever the
                // scroll position.
                if (experienceAdapter != null && experienceAdapter.isBannerPagerReady()) {
                    return false;
                }
                // Otherwise a refresh starts only when no load is flagged and the list is scrolled
                // to its top.
                return !loading && PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getContext(), "home_down_refresh");
                // A refresh always restarts from the banner section (banner type 3).
                contentType = 0;
                // The banner request is handed to LoadMoreHelp.onRefresh as a callback rather than
                // made here directly.
                loadMoreHelper.onRefresh(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        mPresenter.loadBannerList(3);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * 初始化Recyclerview
     */
    public final void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        experienceAdapter = new ExperienceStudyAdapter(new ArrayList<MultiItemEntity>(), false);
        experienceAdapter.setFragment(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(experienceAdapter);
        experienceAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager manager, int position) {
                // Items of type 19 take one of the two spans, so neighbouring ones pair up; every
                // other type takes both spans. Example: title, 19, 19, 19 lays out as one full
                // row, then a pair, then a single half-width cell.
                if (experienceAdapter.getData().get(position).getItemType() != 19) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // Pixel size of dp_10; the decoration doubles it and applies it below the last item only.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        //对item控件设置点击事件
        experienceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                switch (view.getId()) {
                    // Only the ad image child is handled. Its item is cast to BannersBean, so a
                    // click on this id from a row of any other type would throw.
                    case R.id.iv_ad:
                        MobclickAgent.onEvent(getContext(), "new_tiyan");
                        // A non-empty gotoUrl is opened in WebViewActivity with the app name as
                        // title, plus the banner's bottom text, Weixin value and mini-program
                        // path. A null or empty one opens the mini program at the banner's path
                        // instead.
                        if (!TextUtils.isEmpty(((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getGotoUrl())) {
                            WebViewActivity.start(getContext(), ((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getGotoUrl(),
                                    getResources().getString(R.string.app_name),
                                    true, true,
                                    null,
                                    null,
                                    ((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getBottomText(),
                                    ((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getWinWeixin(),
                                    ((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getMiniprogramPath());
                        } else {
                            WxShareUtil.openMiniProgram(((VideoStudyBean.BannersBean) experienceAdapter.getItem(position)).getMiniprogramPath());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRecycleView.addItemDecoration(new SpacesItemDecoration(space));
        // 加载更多
        loadMoreHelper.init(mRecycleView, experienceAdapter, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                //根据当前显示的内容loadmore数据
                switch (contentType) {
                    // contentType is 0 until the first banner response arrives, so a load-more in
                    // that window repeats the banner request.
                    case 0:
                        mPresenter.loadBannerList(3);
                        break;
                    case 1:
                        mPresenter.loadNewClasses();
                        break;
                    case 2:
                        mPresenter.loadTrialClasses();
                        break;
                    case 3:
                        mPresenter.loadStudentWorks();
                        break;
                    case 4:
                        // After student works, an empty list tells LoadMoreHelp that zero new
                        // items came back.
                        setItems(new ArrayList());
                        break;
                    default:
                        break;
                }
                return null;
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Posted so autoRefresh runs on a later pass of the main thread, after the current setup
        // finishes.
        mPtrFrame.post(new Runnable() {
            @Override
            public void run() {
                // The binding's unbind sets this field to null, so the posted task may find it
                // gone by the time it runs.
                if (mPtrFrame != null) {
                    mPtrFrame.autoRefresh();
                }
            }
        });
    }

    /**
     * 猜你喜欢
     */
    @Override
    public void showBannerList(BannerListBean response) {
        dataList.clear();
        contentType = 1;
        // Banners always give exactly two rows: a big banner wrapping the response data, then a
        // teacher card.
        dataList.add(new VideoStudyBean.BannerBigBeanClass(response.getData()));
        dataList.add(new VideoStudyBean.TeacherBusinessCardBeanClass());
        setItems(dataList);
        // This is the response to the refresh itself, so the header is closed here; the later
        // section callbacks leave it alone.
        mPtrFrame.refreshComplete();
    }

    /**
     * 新手必修
     */
    @Override
    public void showNewClasses(HomeNewClassBean response) {
        dataList.clear();
        contentType = 2;
        dataList.add(new VideoStudyBean.NormalTitleClass("入门课程"));
        // Example: three classes give five rows, namely the title, three class rows, then the
        // guide block.
        for (int i = 0; i < response.getData().size(); i++) {
            dataList.add(new VideoStudyBean.NewClassBeanClass(response.getData().get(i)));
        }
        // The three guide entries are fixed text and local drawables, not taken from the response.
        List<NewGuideBean.DataBean> list = new ArrayList<>();
        list.add(new NewGuideBean.DataBean("PS、SAI", "软件安装包", R.drawable.home_xsrm_rmzd_ps));
        list.add(new NewGuideBean.DataBean("笔刷", "全网精选笔刷合集", R.drawable.home_xsrm_rmzd_bs));
        list.add(new NewGuideBean.DataBean("VIP", "7天会员体验礼包", R.drawable.home_xsrm_rmzd_vip));
        dataList.add(new VideoStudyBean.NewGuideBeanClass(new NewGuideBean(list)));
        setItems(dataList);
    }

    /**
     * 体验学习
     */
    @Override
    public void showTrialClasses(TrialClassData response) {
        dataList.clear();
        dataList.add(new VideoStudyBean.NormalTitleClass("体验课"));
        // A null response or empty data still leaves the title row, so the section shows no
        // classes.
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            dataList.addAll(response.getData());
        }
        setItems(dataList);
        contentType = 3;
    }

    /**
     * 学员作品
     */
    @Override
    public void showStudentWorks(StudentWorksBean response) {
        dataList.clear();
        contentType = 4;
        // Without data the list stays empty, so setItems reports zero items.
        if (response != null && response.getData() != null) {
            dataList.add(new VideoStudyBean.NormalTitleClass("学员作品"));
            // The whole response goes into a single row.
            dataList.add(new VideoStudyBean.StudyWorkBeanClass(response));
        }
        setItems(dataList);
    }

    @Override
    public void showError(String message) {
        showToast(message);
        //根据当前显示的内容loadmore数据
        switch (contentType) {
            // A failed section is skipped: the next section's request starts, and contentType
            // moves to the value load-more uses for that same request. Example: banners fail at 0,
            // so new classes are requested and contentType becomes 1. If they fail too, trial
            // classes are requested with 2, then student works with 3. A failure at 3 ends with an
            // empty list.
            case 0:
                mPresenter.loadNewClasses();
                contentType = 1;
                break;
            case 1:
                mPresenter.loadTrialClasses();
                contentType = 2;
                break;
            case 2:
                mPresenter.loadStudentWorks();
                contentType = 3;
                break;
            case 3:
                setItems(new ArrayList());
                break;
            default:
                break;
        }
        // Runs on every error, so a header left open by a failed banner request is closed.
        mPtrFrame.refreshComplete();
    }

    public final void setItems(List<MultiItemEntity> list) {
        if (list != null && list.size() > 0) {
            // The page size becomes this list's size, so the count reported next equals it; an
            // empty list keeps the old page size and reports zero.
            loadMoreHelper.setPageSize(list.size());
        }
        // LoadMoreHelp gets the count and two callbacks: the first replaces the adapter's data,
        // the second appends to it.
        loadMoreHelper.onRequestComplete(list.size(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The copy keeps the adapter's list apart from dataList, which the next show
                // method clears.
                experienceAdapter.setNewData(new ArrayList<>(list));
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                experienceAdapter.addData(list);
                return null;
            }
        });
    }

    /**
     * Adds space only below the final item, giving the list bottom padding without gaps between
     * rows.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, android.view.View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Example: with 6 items, only position 5 gets a bottom offset of twice dp_10; all
            // others get none.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = space * 2;
            }
        }
    }
}
