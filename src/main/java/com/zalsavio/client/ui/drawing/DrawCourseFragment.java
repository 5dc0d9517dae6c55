/*
 * Builds the drawing tab as a two-column grid under a header, filling the grid one section at a
 * time as the user scrolls. lazyLoad requests follow-draw. Each success callback refills the
 * shared items buffer, advances pageType and passes the buffer to showItems. The LoadMoreHelp
 * callback then uses pageType to request the next section: teacher videos, then banners of type 5,
 * then an empty page. The header's horizontal new-class list is filled separately by loadNewClass,
 * and tapping a banner opens either a web page or a mini program.
 */
package com.zalsavio.client.ui.drawing;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.module.drawing.DrawingIndexBean;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.drawing.cutkey.CutKeyActivity;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.WxShareUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawCourseFragment extends BaseFragment<DrawCoursePresenter>
        implements DrawCourseConstract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned by DrawCourseFragment_ViewBinding from R.id.mRecycleView, not in this class.
     */
    public RecyclerView mRecycleView;
    public LoadMoreHelp loadMoreHelper;
    public ExperienceStudyAdapter studyAdapter;
    /**
     * These and the two fields below are set in createHeadView, so they stay null until
     * initRecycleView has run.
     */
    public TextView brushButton, keyButton, newTag;
    public RecyclerView classRecycle;
    public HomeNewClassAdapter newClassAdapter;

    /**
     * Shared by every section: each show method clears it before filling it, so a section never
     * resends the previous one's items.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Section state: -1 before follow-draw has been shown, -2 after follow-draw, 0 after teacher
     * videos, 2 after banners. The load-more callback and showError both read it to pick the next
     * step.
     */
    public int pageType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draw_course;
    }

    /**
     * The arguments bundle is empty, so the fragment needs no arguments.
     */
    public static DrawCourseFragment newInstance() {
        Bundle args = new Bundle();
        DrawCourseFragment fragment = new DrawCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建创作头部
     */
    public final View createHeadView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_draw_headview, null, false);
        TextView tvTitle = headView.findViewById(R.id.mTitle);
        brushButton = headView.findViewById(R.id.tvBrush);
        keyButton = headView.findViewById(R.id.tvKey);
        newTag = headView.findViewById(R.id.tvNew);
        classRecycle = headView.findViewById(R.id.mClassRecycle);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The new-class list in the header scrolls sideways, separately from the vertical grid
        // below it.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        classRecycle.setLayoutManager(manager);
        newClassAdapter = new HomeNewClassAdapter(new ArrayList<>());
        classRecycle.setAdapter(newClassAdapter);

        keyButton.setOnClickListener(v -> {
            // Opens CutKeyActivity with no login check, unlike the brush button.
            startActivity(CutKeyActivity.class);
        });
        brushButton.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "brush_in");
            // Only a logged-in user gets past here. After that it tries the brush jumpUrl as a web
            // page, then the mini-program path, and otherwise shows a toast.
            if (MyApplication.checkLogin(getActivity())) {
                if (!TextUtils.isEmpty(Constants.Bursh.jumpUrl)) {
                    //是H5链接
                    WebViewActivity.start(getContext(), Constants.Bursh.jumpUrl, getResources()
                                    .getString(R.string.app_name), true, true, null,
                            null, Constants.Bursh.wxCode, "", Constants.miniProgramPath);
                } else if (!TextUtils.isEmpty(Constants.miniProgramPath)) {
                    WxShareUtil.openMiniProgram(Constants.miniProgramPath);
                } else {
                    showToast("未获得笔刷信息");
                }
            }
        });
        newTag.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "new_class_in");
            // Same fallback order as the brush button (web page, mini program, toast), but without
            // a login check.
            if (!TextUtils.isEmpty(Constants.NewVideoClass.jumpUrl)) {
                //是H5链接
                WebViewActivity.start(getContext(), Constants.NewVideoClass.jumpUrl, getResources()
                                .getString(R.string.app_name), true, true, null,
                        null, Constants.NewVideoClass.wxCode, "", Constants.miniProgramPath);
            } else if (!TextUtils.isEmpty(Constants.miniProgramPath)) {
                WxShareUtil.openMiniProgram(Constants.miniProgramPath);
            } else {
                showToast("未获得新手入门课程信息");
            }
        });
        return headView;
    }

    public final void initRecycleView() {
        loadMoreHelper = new LoadMoreHelp();
        studyAdapter = new ExperienceStudyAdapter(new ArrayList<>(), false);
        studyAdapter.setFragment(this);

        // The header is added before the adapter is attached, so the grid's first adapter position
        // belongs to the header.
        studyAdapter.addHeaderView(createHeadView());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(studyAdapter);
        // type 19 items take half a row; all others span the full width
        studyAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            // Example: two consecutive type-19 items share one row of the two-column grid, while
            // an item of any other type takes a whole row by itself.
            if (studyAdapter.getData().get(position).getItemType() != 19) {
                return 2;
            } else {
                return 1;
            }
        });
        studyAdapter.setOnItemChildClickListener(this);

        // The same dp_10 spacing is used for side gaps and, doubled, for the bottom gap after the
        // last item.
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecycleView.addItemDecoration(new SpacesItemDecoration(spacing));
        loadMoreHelper.init(mRecycleView, studyAdapter, () -> {
            // Requests the section after the last one shown. Case -1 repeats follow-draw. Case 2
            // passes an empty list, which reports a zero-size batch to LoadMoreHelp. Any other
            // value does nothing.
            switch (pageType) {
                case -2:
                    mPresenter.loadTeacherVideos();
                    break;
                case -1:
                    mPresenter.loadFollowDraw();
                    break;
                case 0:
                    mPresenter.loadBanners(5);
                    break;
                case 2:
                    List<MultiItemEntity> tmpItems = new ArrayList<>();
                    showItems(tmpItems);
                    break;
            }
            return null;
        });
    }


    @Override
    public void onViewCreated(View view) {
        // Must come first, because createHeadView creates newClassAdapter, which showNewClass
        // needs, and showItems needs loadMoreHelper and studyAdapter.
        initRecycleView();
        mPresenter.loadNewClass();
    }

    @Override
    public DrawCoursePresenter createPresenter() {
        return new DrawCoursePresenter(this);
    }


    @Override
    public void showDrawingIndex(DrawingIndexBean homeBean) {

    }


    @Override
    public void showTeacherVideos(TeacherVideoBean data) {
        items.clear();
        // 0 makes the next load-more request banners.
        pageType = 0;
        if (ArrayListUtil.isNotEmpty(data.getData())) {
            // The whole list becomes one AdvancedClassBeanClass entry, so this section adds at
            // most one grid item. With an empty list, showItems gets an empty buffer.
            items.add(new VideoStudyBean.AdvancedClassBeanClass(data.getData()));
        }
        showItems(items);
    }

    @Override
    public void showBanners(BannerListBean bannerData) {
        pageType = 2;
        items.clear();
        // Example: 3 banners produce 4 items, a section-title item followed by one item per
        // banner. Missing data gives an empty buffer, but pageType still moves to 2.
        if (bannerData != null && bannerData.getData() != null && ArrayListUtil.isNotEmpty(bannerData.getData())) {
            items.add(new VideoStudyBean.NormalTitleClass("督学课"));
            for (int i = 0; i < bannerData.getData().size(); i++) {
                items.add(bannerData.getData().get(i));
            }
        }
        showItems(items);
    }

    @Override
    public void showFollowDraw(FollowDrawBean data) {
        items.clear();
        // -2 makes the next load-more request teacher videos.
        pageType = -2;
        if (ArrayListUtil.isNotEmpty(data.getData())) {
            // As with teacher videos, the whole list is wrapped into a single grid entry.
            items.add(new VideoStudyBean.FollowDrawBeanClass(data.getData()));
        }
        showItems(items);
    }

    @Override
    public void showNewClass(HomeNewClassBean data) {
        // Replaces only the header's new-class list and leaves the grid and pageType untouched.
        newClassAdapter.setNewData(data.getData());
    }

    @Override
    public void showError(String msg) {
        // Skips the failed step. At -2 it loads banners; at -1 it loads teacher videos; at 0 it
        // ends the grid with an empty page. Any other value only shows the toast.
        switch (pageType) {
            case -2:
                mPresenter.loadBanners(5);
                pageType = 0;
                break;
            case -1:
                mPresenter.loadTeacherVideos();
                pageType = -2;
                break;
            case 0:
                pageType = 2;
                List<MultiItemEntity> tmpItems = new ArrayList<>();
                showItems(tmpItems);
                break;
        }
        // The toast appears for every failure, including those that moved the chain forward.
        showToast(msg);
    }

    @Override
    public void showLoadError(String msg) {
        // Only a toast: the section chain and pageType are left as they are.
        showToast(msg);
    }

    /**
     * data must be non-null because size() is called unconditionally. pageSize is set to the size
     * of each non-empty batch. The first batch is handed over as a copy, because the adapter keeps
     * the list it is given and the sections reuse the items buffer.
     */
    public final void showItems(List<MultiItemEntity> data) {
        if (data != null && data.size() > 0) {
            // Example: a banner section of 4 items sets the page size to 4 and then reports 4. An
            // empty batch reports 0 and leaves the previous page size in place.
            loadMoreHelper.setPageSize(data.size());
        }
        loadMoreHelper.onRequestComplete(data.size(),
                () -> {
                    studyAdapter.setNewData(new ArrayList<>(data));
                    return null;
                }, () -> {
                    studyAdapter.addData(data);
                    return null;
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the banner image is handled; taps on any other child view do nothing.
        switch (view.getId()) {
            case R.id.iv_ad:
                // The event carries the tapped banner's id as a string. The item at this position
                // is cast to BannersBean each time it is read.
                MobclickAgent.onEvent(getContext(), "duxuekedianji", "" + ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getId());
                // A non-empty gotoUrl opens in WebViewActivity along with the banner's bottom
                // text, winWeixin value and mini-program path. Otherwise the mini-program path is
                // opened directly.
                if (!TextUtils.isEmpty(((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getGotoUrl())) {
                    //是H5链接
                    WebViewActivity.start(getContext(), ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getGotoUrl(), getResources()
                                    .getString(R.string.app_name), true, true, null,
                            null, ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getBottomText()
                            , ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getWinWeixin(), ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getMiniprogramPath());
                } else {
                    WxShareUtil.openMiniProgram(((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getMiniprogramPath());
                }
                break;
        }
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int space;
        /**
         * 0 means no type-19 item has been seen yet. Otherwise it holds the first such item's
         * adapter position minus one, and it keeps that value across every later layout pass.
         */
        public int firstSpanPosition = 0;
        public int columnOffset = 0;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The index is parent.getChildAdapterPosition(view) minus one, floored at 0 and bounds-checked against the
            // data size before get().
            if (studyAdapter != null && studyAdapter.getData() != null && studyAdapter.getData().size() > Math.max(parent.getChildAdapterPosition(view) - 1, 0)) {
                if (studyAdapter.getData().get(Math.max(parent.getChildAdapterPosition(view) - 1, 0)).getItemType() == 19) {
                    // Example: the first type-19 item at adapter position 5 stores 4 and gets a
                    // left gap. Position 6 gives offset 2 and a right gap, position 7 gives 3 and
                    // a left gap, and so on alternating.
                    if (firstSpanPosition != 0) {
                        columnOffset = parent.getChildAdapterPosition(view) - firstSpanPosition;
                        if (columnOffset % 2 != 1) {
                            outRect.right = space;
                        } else {
                            outRect.left = space;
                        }
                    } else {
                        firstSpanPosition = parent.getChildAdapterPosition(view) - 1;
                        outRect.left = space;
                    }
                }
            }
            int totalCount = parent.getAdapter().getItemCount();
            // Only the adapter's last item gets the doubled bottom gap.
            if (parent.getChildAdapterPosition(view) == totalCount - 1) {
                outRect.bottom = space * 2;
            }
        }
    }

    /**
     * The tab's first load, once it is first shown: requests follow-draw, the grid's first section,
     * and leaves pageType as it is.
     */
    @Override
    public void lazyLoad() {
        mPresenter.loadFollowDraw();
    }


}
