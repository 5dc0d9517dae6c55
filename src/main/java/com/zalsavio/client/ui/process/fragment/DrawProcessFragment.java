/*
 * Shows one type of teacher videos as a paged two-column grid with pull-to-refresh and load-more.
 * Both gestures end in loadData, which asks DrawProcessPresenter for a page using the size and
 * index held by LoadMoreHelp. The presenter answers through showTeacherVideos or showError. When a
 * page replaces the adapter's rows, the first video becomes a full-width TeacherVideoBeanClass row
 * and the rest become GridVideoBeanClass cells. When a page is appended, every video becomes a
 * grid cell. Tapping an item child opens CourseDetailActivity with that item's id and type.
 */
package com.zalsavio.client.ui.process.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.follow.DrawTypeBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;
import com.zalsavio.client.ui.process.DrawProcessContract;
import com.zalsavio.client.ui.process.DrawProcessPresenter;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.utils.LoadMoreHelp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class DrawProcessFragment extends BaseFragment<DrawProcessPresenter> implements DrawProcessContract.View{
    /**
     * DrawProcessFragment_ViewBinding sets both view fields and sets them back to null in its
     * unbind.
     */
    public RecyclerView mRecycleView;
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Read from the "type" argument in initView and sent unchanged with every page request.
     */
    public String drawType;
    public LoadMoreHelp loadMoreHelper;
    public ExperienceStudyAdapter studyAdapter;

    /**
     * Stores the type under the "type" key that initView reads back. A fragment created without
     * this has no arguments, and getArguments would return null there.
     */
    public static DrawProcessFragment newInstance(String type){
        Bundle bundle=new Bundle();
        DrawProcessFragment fragment=new DrawProcessFragment();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draw_process;
    }

    @Override
    public DrawProcessPresenter createPresenter() {
        return new DrawProcessPresenter(this);
    }

    @Override
    public void initView(View root) {
        drawType=getArguments().getString("type");
        initPtrRefresh();
        initRecyclerView();
    }

    /**
     * 设置下拉刷新
     */
    public final void initPtrRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Checks the RecyclerView rather than the passed content view, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mRecycleView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadMoreHelper.onRefresh(() -> {
                    loadData();
                    return null;
                });
            }
        });
        // Posted with a 100 ms delay rather than run here. initView calls initRecyclerView right
        // after this method, so loadMoreHelper already exists when the first automatic refresh
        // reaches it. The null check covers the field being cleared by unbind before the post
        // runs.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }
    public final void initRecyclerView() {

        loadMoreHelper = new LoadMoreHelp();

        // 20 rows per request; loadData reads this back through getPageSize.
        loadMoreHelper.setPageSize(20);
        // Two spans, so a span size of 2 fills a row and a span size of 1 takes half of it.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecycleView.setLayoutManager(layoutManager);

        studyAdapter = new ExperienceStudyAdapter(new ArrayList<>(),false);
        studyAdapter.setFragment(this);
        studyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoStudyBean.TeacherVideoBeanClass teacherItem= (VideoStudyBean.TeacherVideoBeanClass) studyAdapter.getItem(position);
            Bundle bundle=new Bundle();
            bundle.putInt("id",teacherItem.getBean().getId());
            bundle.putInt("type",teacherItem.getBean().getType());
            startActivity(CourseDetailActivity.class,bundle);
        });
        mRecycleView.setAdapter(studyAdapter);
        // 类型 19 的条目占一列，其余条目占满整行
        studyAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int type = studyAdapter.getData().get(position).getItemType();
            if (type != 19) {
                return 2;
            }
            return 1;
        });
        // Load-more also ends in loadData, which sends the page index that loadMoreHelper holds.
        loadMoreHelper.init(mRecycleView, studyAdapter, () -> {
            loadData();

            return null;
        });
    }

    public final void loadData() {
        presenter.loadTeacherVideos(drawType,loadMoreHelper.getPageSize(),loadMoreHelper.getPageIndex());
    }

    @Override
    public void showDrawTypes(DrawTypeBean bean) {
    }

    @Override
    public void showTeacherVideos(TeacherVideoBean bean) {
        // Stops the pull-to-refresh header whether or not the page has data; showError does the
        // same before showing its message.
        mPtrClassicFrameLayout.refreshComplete();
        // A new list on every response, so it only ever holds the page just received; the
        // adapter keeps the list it was given on the first page.
        dataList = new ArrayList<>();
        // An empty page still completes the request: a refresh then clears the rows.
        if (ArrayListUtil.isNotEmpty(bean.getData())){
            // The first callback replaces the adapter's rows and the second appends to them.
            // loadMoreHelper receives the page's item count.
            loadMoreHelper.onRequestComplete(bean.getData().size(), () -> {
                // Only the replacing path turns the first video into a full-width teacher row.
                dataList.add(new VideoStudyBean.TeacherVideoBeanClass(bean.getData().get(0)));
                for (int i=1;i<bean.getData().size();i++){
                    // The second argument alternates from the second video on: i = 1 gives 0, i =
                    // 2 gives 1, i = 3 gives 0.
                    dataList.add(new VideoStudyBean.GridVideoBeanClass(bean.getData().get(i), i % 2==1?0:1));
                }
                studyAdapter.setNewData(dataList);
                return null;
            }, () -> {
                for(int i=0;i<bean.getData().size();i++){
                    // Here the argument is 0 for i = 0, then i % 2, giving 1, 0, 1 for i = 1, 2,
                    // 3.
                    dataList.add(new VideoStudyBean.GridVideoBeanClass(bean.getData().get(i), i==0?0:i % 2));
                }
                studyAdapter.addData(dataList);
                return null;
            });
        } else {
            loadMoreHelper.onRequestComplete(0, () -> {
                studyAdapter.setNewData(dataList);
                return null;
            }, () -> null);
        }
    }

    @Override
    public void showError(String error) {
        mPtrClassicFrameLayout.refreshComplete();
        showToast(error);
    }

    public void onEmptyData() {

    }

}
