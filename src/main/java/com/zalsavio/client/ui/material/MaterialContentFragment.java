/*
 * Shows one level's materials as a paged pull-to-refresh list, with an optional horizontal row of
 * type tags above it. newInstance packs the level and type list into arguments, and onViewCreated
 * reads them back before building the refresh header, tag row and list. The lazy first load, a
 * pull-down, a tag tap and the load-more callback registered with LoadMoreHelp all go through
 * fetchMaterials. That method asks the presenter for the current level, selected type, page size
 * and page index. The presenter answers through showMaterialList, which hands LoadMoreHelp the
 * page's item count together with a replace callback and an append callback.
 */
package com.zalsavio.client.ui.material;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.module.material.MaterialListBean;
import com.zalsavio.client.module.material.MaterialTypeBean;
import com.zalsavio.client.ui.material.fall.MaterialFallActivity;
import com.zalsavio.client.utils.LoadMoreHelp;

import java.util.ArrayList;
import java.util.List;

public class MaterialContentFragment extends BaseFragment<MaterialLibraryPresenter> implements MaterialLibraryConstract.View {
    public RecyclerView mTagView;
    public RecyclerView mRecyclerView;
    public PtrClassicFrameLayout mPtrFrame;
    public LoadMoreHelp loadMoreHelper;
    public MaterialLibraryAdapter libraryAdapter;
    public MaterialTypeAdapter typeAdapter;
    public String level = "";
    public List<String > typeList = new ArrayList<>();
    /**
     * Stays null until a tag is tapped, so the first fetch sends a null type. Tapping the
     * prepended tag sets it to an empty string.
     */
    public String selectedType;

    /**
     * The tag constant is inserted into the caller's own list, so two types become three entries
     * and the caller sees the change. typeList must be an ArrayList or null because of the cast. A
     * null list is stored as null, and onViewCreated then keeps its empty default.
     */
    public static MaterialContentFragment newInstance(String level, List<String > typeList) {
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        // with more than one type, a leading "recommended" tag is offered
        if (typeList != null && typeList.size() > 1) {
            typeList.add(0, "\u63a8\u8350");
        }
        bundle.putStringArrayList("typeList", (ArrayList<String>)typeList);

        MaterialContentFragment fragment = new MaterialContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_content;
    }

    @Override
    public void onViewCreated(View view) {
        loadMoreHelper = new LoadMoreHelp();
        // Every request made by fetchMaterials asks for pages of 20 items.
        loadMoreHelper.setPageSize(20);
        level = getArguments().getString("level");
        // the "recommended" level queries without a level filter
        if ("\u63a8\u8350".equals(level)) {
            level = "";
        }
        // A level without types keeps the empty list.
        if (getArguments().getStringArrayList("typeList") != null) {
            typeList = getArguments().getStringArrayList("typeList");
        }
        initRefreshHeader();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagView.setLayoutManager(linearLayoutManager);
        typeAdapter = new MaterialTypeAdapter(new ArrayList<>());
        mTagView.setAdapter(typeAdapter);
        // A tag tap changes the type filter and then reloads. During a running refresh it calls
        // LoadMoreHelp.onRefresh with fetchMaterials directly. Otherwise autoRefresh starts the
        // header, and its onRefreshBegin takes the same path.
        typeAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            selectedType = typeAdapter.getItem(position);
            if ("\u63a8\u8350".equals(selectedType)) {
                selectedType = "";
            }
            typeAdapter.setSelectedPosition(position);
            if (mPtrFrame.isRefreshing()) {
                loadMoreHelper.onRefresh(() -> {
                    fetchMaterials();
                    return null;
                });
            } else {
                mPtrFrame.autoRefresh();
            }
        });
        // Since newInstance prepends the tag only for two or more types, a level with exactly one
        // type hides the row and keeps querying with a null type.
        if (typeList.size() > 1) {
            mTagView.setVisibility(View.VISIBLE);
        } else {
            mTagView.setVisibility(View.GONE);
        }
        typeAdapter.setNewData(typeList);
        // Position 0 is highlighted, which is the prepended tag whenever the row is visible.
        // selectedType is not set here.
        typeAdapter.setSelectedPosition(0);
        initRecyclerView();
    }

    /**
     * Must run after loadMoreHelper exists, because it registers the list and adapter with it.
     */
    public final void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        libraryAdapter = new MaterialLibraryAdapter(new ArrayList<>());
        libraryAdapter.setEmptyView(createEmptyView());
        mRecyclerView.setAdapter(libraryAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // The gap is twice dp_10; for example, 10 px becomes a 20 px top gap, and the last row
        // gets 20 * 3 / 2 = 30 px below it.
        mRecyclerView.addItemDecoration(new MaterialContentFragment.SpacesItemDecoration(spacingInPixels * 2));
        // Logs an analytics event with the item title, then opens MaterialFallActivity with the
        // item's id under the key "id".
        libraryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MobclickAgent.onEvent(getContext(), "sucai_event", libraryAdapter.getItem(position).getTitle());
            Bundle bundle = new Bundle();
            bundle.putInt("id", libraryAdapter.getItem(position).getId());
            startActivity(MaterialFallActivity.class, bundle);
        });
        loadMoreHelper.init(mRecyclerView, libraryAdapter, () -> {
            fetchMaterials();
            return null;
        });
    }

    /**
     * A refresh is allowed only when PtrDefaultHandler reports that the list can be pulled down.
     * With pull-to-refresh turned off, the refresh starts on release, and the header stays up
     * until refreshComplete is called.
     */
    public final void initRefreshHeader() {
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.0F);
        MyCustomRefHeadView header = new MyCustomRefHeadView(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(mPtrFrame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadMoreHelper.onRefresh(() -> {
                    fetchMaterials();
                    return null;
                });
            }
        });
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    public final View createEmptyView() {
        return View.inflate(getContext(), R.layout.empty_mini_history, null);
    }

    @Override
    public void showMaterialTypes(MaterialTypeBean result) {

    }

    @Override
    public void showMaterialList(MaterialListBean result) {
        // Called for load-more pages too. result, getData() and getList() are read without checks
        // and must be non-null.
        mPtrFrame.refreshComplete();
        loadMoreHelper.onRequestComplete(result.getData().getList().size(), () -> {
            libraryAdapter.setNewData(result.getData().getList());
            return null;
        }, () -> {
            libraryAdapter.addData(result.getData().getList());
            return null;
        });
    }

    @Override
    public void showMaterialDetail(MaterialDetailBean result) {
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public MaterialLibraryPresenter createPresenter() {
        return new MaterialLibraryPresenter(this);
    }

    /**
     * Reads level, selectedType and the page values at call time, so a tag change made before a
     * refresh shows up in the next request.
     */
    public final void fetchMaterials() {
        presenter.loadMaterials(level, selectedType, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
    }

    @Override
    public void lazyLoad() {
        fetchMaterials();
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every row gets the top gap, so rows are separated by one spacing.
            outRect.top = this.spacing;
            // the last item gets extra space below it
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = this.spacing * 3 / 2;
            }
        }
    }
}
