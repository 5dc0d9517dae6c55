/*
 * Lists the user's collected picture lessons in a paged RecyclerView. initList builds the adapter,
 * the empty view, the spacing and the click handling, hooks LoadMoreHelp so scrolling requests
 * further pages through loadData, and loads the first page. Each page arrives in showMenuPage,
 * which replaces or appends the list data. Tapping a row's collect icon asks the presenter to
 * toggle the collection and showLikeResult updates matching rows; tapping anywhere else logs an
 * analytics event, then shows the VIP dialog or saves the lesson as last studied and opens its
 * detail screen.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.SaveLastPictureClickData;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.utils.GsonUtil;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.ShowDialogUtils;

import java.util.ArrayList;

public class PictureStudyCollectActivity extends BaseActivity<PictureStudyPresenter> implements PictureStudyConstract.View {


    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    public RecyclerView mRecyclerView;


    public PictureStudyListAdapter listAdapter;


    @Override
    public PictureStudyPresenter createPresenter() {
        return new PictureStudyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_study_collect;
    }

    @Override
    public void initialize() {
        ivLeft.setOnClickListener(v -> finish());
        // The header title reads "My collection".
        tvTitle.setText("我的收藏");
        initList();
    }

    public final View createEmptyView() {
        return View.inflate(this, R.layout.empty_mini_history, null);
    }


    /**
     * 加载数据
     */
    public final void loadData() {


        // Page index and size come from loadMoreHelper, so initList must create it before the
        // first call.
        presenter.loadPicturesByType(loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }


    public LoadMoreHelp loadMoreHelper;

    public final void initList() {
        //创建分页
        loadMoreHelper = new LoadMoreHelp();
        // Each request asks for 20 items.
        loadMoreHelper.setPageSize(20);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new PictureStudyListAdapter(new ArrayList<>());
        //添加空布局
        listAdapter.setEmptyView(createEmptyView());
        //添加到界面
        mRecyclerView.setAdapter(listAdapter);
        // dp_10 in pixels, then doubled: if dp_10 resolves to 30px, rows get 60px above them (none
        // for the first row) and the last row gets 90px below.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space * 2));
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Returns early when BaseApplication.canClick reports that this tap should be ignored.
            if (!BaseApplication.canClick(getActivity())) {
                return;
            }
            if (view.getId() == R.id.iv_collect) {
                // iv_collect toggles collection by id, and every other child click opens the item.
                presenter.toggleCollect(listAdapter.getData().get(position).getId());
            } else {
                //友盟统计
                MobclickAgent.onEvent(getActivity(), "picture_study_event", listAdapter.getItem(position).getTitle());
                // Member-only lessons (getIsMember() == 1) are blocked when vipStatus is 0, and
                // the return comes before the record is saved, so a blocked lesson never becomes
                // the last studied one.
                if (Constants.User.vipStatus == 0 && listAdapter.getItem(position).getIsMember() == 1) {
                    ShowDialogUtils.showVipDialog(getActivity());
                    return;
                }
                // Stores title, id and member flag as JSON under "pictureStudyData", the key
                // PictureStudyActivity reads to show and reopen the last studied lesson.
                SharedPreferenceUtil.put(getActivity(), "pictureStudyData",
                        GsonUtil.toJson(new SaveLastPictureClickData(listAdapter.getItem(position).getTitle(),
                                listAdapter.getItem(position).getId(),
                                listAdapter.getItem(position).getIsMember())));
                Bundle bundle = new Bundle();
                bundle.putInt("id", listAdapter.getItem(position).getId());
                bundle.putString("title", listAdapter.getItem(position).getTitle());
                startActivity(PictureStudyDetailActivity.class, bundle);
            }

        });
        //初始化分页
        loadMoreHelper.init(mRecyclerView, listAdapter, () -> {
            //请求数据回调
            loadData();
            return null;
        });

        //首次加载数据
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets spacing on top, but 0 for the first row. Sets spacing * 3 / 2 below the last row. With 20px that gives 20 on top and 30
     * below.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel gap passed in by initList, already doubled there.
         */
        public int spacing;

        public SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = spacing;
            // The first row is found by layout position, and the last row is found by adapter
            // position compared with getItemCount.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = 0;
            }
            // Only the last row gets a bottom offset; other rows keep whatever bottom value
            // outRect already holds.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 3 / 2;
            }
        }
    }

    /**
     * Only showLikeResult and showMenuPage act in this screen; the other callbacks stay empty.
     */
    @Override
    public void showData(BaseData data) {

    }

    @Override
    public void showPicturesMenu(PicturesMenuBean data) {

    }

    @Override
    public void showNotice(String data) {

    }

    @Override
    public void showCollectResult(CollectAndLikeResult result) {

    }

    /**
     * The row of the lesson just collected or uncollected shows its new state.
     */
    @Override
    public void showLikeResult(CollectAndLikeResult result) {
        // The loop does not stop at the first match, so every row with the returned workId takes
        // the new collect state, and only the changed rows are redrawn.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getItem(i).getId() == result.getData().getWorkId()) {
                listAdapter.getItem(i).setIsCollect(result.getData().getType());
                listAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showUserWorks(UserWorksBean bean) {

    }

    @Override
    public void showVideoDetail(VideoStudyDetailBean bean) {

    }

    @Override
    public void showMenuPage(PicturesMenuBean bean) {
        // LoadMoreHelp gets this page's item count and chooses between the two callbacks: the
        // first replaces the adapter's data with setNewData, and the second appends with addData.
        loadMoreHelper.onRequestComplete(bean.getData().size(), () -> {
            listAdapter.setNewData(bean.getData());
            return null;
        }, () -> {
            listAdapter.addData(bean.getData());
            return null;
        });
    }

    @Override
    public void showMessage(String data) {

    }

    @Override
    public void showHint(String data) {

    }

    @Override
    public void showFailure(String data) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
