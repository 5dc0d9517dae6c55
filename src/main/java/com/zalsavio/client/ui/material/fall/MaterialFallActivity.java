/*
 * Shows one material's items as a two-column staggered grid, loaded page by page. initView reads
 * the material id from the intent and sets up the header, the mini-program button and the list. It
 * then shows the loading state and asks the presenter for the first page. Each page comes back
 * through showMaterialList, and the LoadMoreHelp callback calls requestMaterials for later pages.
 * Tapping an item opens MaterialDetailActivity with its id, and each DownloadSuccessEvent makes
 * the presenter report that download.
 */
package com.zalsavio.client.ui.material.fall;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.DownloadSuccessEvent;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.material.MaterialDetailBean;
import com.zalsavio.client.ui.material.detail.MaterialDetailActivity;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.WxShareUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialFallActivity extends BaseActivity<MaterialFallPresenter> implements MaterialFallConstract.View {

    public ImageView ivLeft2;
    public LinearLayout headAll;
    public TextView mWeChat;
    public RecyclerView mRecyclerView;
    public ImageView ivLeft;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;

    public LoadMoreHelp loadMoreHelper;
    public MaterialFallAdapter adapter;
    /**
     * Id of the material whose items are listed; it is read once in initView and sent with every
     * page request.
     */
    public int materialId;

    @Override
    public MaterialFallPresenter createPresenter() {
        return new MaterialFallPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_fall;
    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(getActivity());
        StatusBarUtil.setLightMode(getActivity());
        // Registering is what lets downloadSuccess receive DownloadSuccessEvent, since EventBus
        // finds that method through its @Subscribe annotation.
        EventBus.getDefault().register(getActivity());

        // Without an "id" extra this falls back to 0, which is still passed to loadMaterials.
        materialId = getIntent().getIntExtra("id", 0);

        tvTitle.setText("大触鉴赏");
        ivLeft.setOnClickListener((v) -> {
            finish();
        });

        loadMoreHelper = new LoadMoreHelp();
        // Every request asks for 20 items per page, because requestMaterials reads this value back
        // through getPageSize.
        loadMoreHelper.setPageSize(20);

        mWeChat.setOnClickListener(view -> {
            // Records an analytics event before opening the mini program identified by
            // Constants.MINI_PROGRAM_ID.
            MobclickAgent.onEvent(getActivity(), "material_download_all");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
        });


        initRecyclerView();
        // The loading state shown here is cleared by the first callback in showMaterialList or by
        // showError.
        showLoading();
        requestMaterials();
    }

    public final View createEmptyView() {
        return View.inflate(this, R.layout.empty_mini_history, null);
    }

    public final void requestMaterials(){
        // The page index comes from LoadMoreHelp, so the same method serves both the first load
        // and every later page.
        mPresenter.loadMaterials(materialId, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
    }

    public final void initRecyclerView() {
        // Two columns stacked vertically, where item heights can differ; that is why gaps can
        // appear and are handled further down.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MaterialFallAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        adapter.setEmptyView(createEmptyView());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the rl_item child open the detail screen;
                // MaterialFallAdapter.convert registers that child for clicks.
                if (view.getId() == R.id.rl_item){
                    Bundle bundle = new Bundle();
                    // Reads the tapped item's id through the activity's adapter field rather than
                    // the callback parameter; both refer to the same adapter.
                    bundle.putInt("id", MaterialFallActivity.this.adapter.getItem(position).getId());
                    openActivity(MaterialDetailActivity.class, bundle);
                }
            }
        });

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // With gap handling off, the layout does not move items by itself. Calling
        // invalidateSpanAssignments on each scroll state change makes it reassign columns on the
        // next layout pass, which closes holes left by uneven heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // LoadMoreHelp runs this callback when it wants another page. The null return only
        // satisfies the function type.
        loadMoreHelper.init(mRecyclerView, adapter, () -> {
            requestMaterials();
            return null;
        });
    }

    /**
     * Delivered on the main thread. Passes the downloaded item's id to reportDownload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadSuccess(DownloadSuccessEvent event){
        mPresenter.reportDownload(event.getId());
    }

    @Override
    public void showData(BaseData data) {

    }

    @Override
    public void showMaterialList(MaterialDetailBean materialDetailBean) {
        // The page's item count goes to LoadMoreHelp with two callbacks: the first replaces the
        // adapter's data and clears the loading state, and the second appends the page.
        loadMoreHelper.onRequestComplete(materialDetailBean.getData().getList().size(), () -> {
            adapter.setNewData(materialDetailBean.getData().getList());
            dismissLoading();
            return null;
        }, () -> {
            adapter.addData(materialDetailBean.getData().getList());
            return null;
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Clears the loading state both for failed page loads and for failed download reports,
        // since the presenter sends both here.
        dismissLoading();
    }

    /**
     * Gives every item spacing pixels on its left and top and none on its right or bottom, because
     * RecyclerView zeroes outRect before each call.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = outRect.top = spacing;
        }
    }
}
