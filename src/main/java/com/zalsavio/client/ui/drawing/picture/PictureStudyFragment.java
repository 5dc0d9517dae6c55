/*
 * Shows a paged list of picture lessons for the level given in the arguments, with pull-to-refresh
 * and load-more. A refresh or load-more calls loadData, which asks the presenter for the helper's
 * current page. The presenter answers through showPicturesMenu or showError, and lazyLoad's
 * delayed auto-refresh requests the first page. A row tap either toggles the item's collect state
 * or, after login and membership checks, opens the detail screen. Collect changes come from the
 * presenter and from an EventBus event, and both update the matching row in place.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.event.CollectStudyEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureStudyFragment extends BaseFragment<PictureStudyPresenter> implements PictureStudyConstract.View {

    public RecyclerView mRecyclerView;
    public PtrClassicFrameLayout mPtrFrame;

    public PictureStudyListAdapter listAdapter;
    public LoadMoreHelp loadMoreHelper;
    /**
     * Difficulty level sent with every page request; onViewCreated reads it from the "level"
     * argument stored by newInstance, and it is 0 if that argument is absent.
     */
    public int level = 0;

    /**
     * Page index and size are read from the helper when this runs, so the helper must already be
     * on the wanted page; refresh and load-more both come through here.
     */
    public final void loadData() {
        mPresenter.loadPictures(level, loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    public static PictureStudyFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("level", index);
        PictureStudyFragment fragment = new PictureStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pictures_study;
    }

    @Override
    public PictureStudyPresenter createPresenter() {
        return new PictureStudyPresenter(this);
    }

    @Override
    public void onViewCreated(View view) {
        // The level must be set before any load because loadData sends it. Registering here lets
        // changeCollectStatus receive events, and the list and helper are built before the refresh
        // handler that uses them.
        level = getArguments().getInt("level", 0);
        EventBus.getDefault().register(this);
        initRecyclerView();
        initRefresh();
    }

    public final void initRefresh() {
        // With a ratio of 1 the header must be pulled its full height to start a refresh; the
        // header is also added as a UI handler so it reacts to the pull states.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1f);
        MyCustomRefHeadView header = new MyCustomRefHeadView(getContext());
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View contentView, View footerView) {
                // A pull is allowed only when the list is scrolled to its top, so pulling in
                // mid-list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(mPtrFrame, mRecyclerView, footerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // loadData runs through the helper instead of being called directly, so the page
                // index it reads is whatever the helper sets for a refresh; returning null only
                // fills the callback's return type.
                loadMoreHelper.onRefresh(() -> {
                    loadData();
                    return null;
                });
            }
        });
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // The refresh starts on release instead of as soon as the pull height is reached, and the
        // header stays shown until showPicturesMenu or showError calls refreshComplete.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
    }

    public final void initRecyclerView() {

        loadMoreHelper = new LoadMoreHelp();
        loadMoreHelper.setPageSize(20);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        listAdapter = new PictureStudyListAdapter(new ArrayList<>());
        listAdapter.setEmptyView(createEmptyView());
        mRecyclerView.setAdapter(listAdapter);
        getResources().getDimensionPixelSize(R.dimen.dp_10);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every child click needs a logged-in user. A tap on the collect icon toggles that
            // item and returns, and any other registered child, the row, goes on to open the item.
            if (BaseApplication.checkLogin(getContext())) {
                if (view.getId() == R.id.iv_collect) {
                    mPresenter.toggleCollect(listAdapter.getData().get(position).getId());
                    return;
                }
                MobclickAgent.onEvent(getContext(), "picture_study_event", listAdapter.getItem(position).getTitle());
                // A user with vipStatus 0 who taps an item with isMember 1 gets the VIP dialog,
                // and nothing is saved or opened; any other pair, such as vipStatus 1, goes
                // through.
                if (Constants.User.vipStatus == 0 && listAdapter.getItem(position).getIsMember() == 1) {
                    ShowDialogUtils.showVipDialog(getContext());
                    return;
                }
                // The tapped item's title, id and member flag are stored as JSON under
                // "pictureStudyData" before the item opens, replacing any earlier value.
                SharedPreferenceUtil.put(getContext(), "pictureStudyData", GsonUtil.toJson(new SaveLastPictureClickData(listAdapter.getItem(position).getTitle(), listAdapter.getItem(position).getId(), listAdapter.getItem(position).getIsMember())));
                Bundle bundle = new Bundle();
                bundle.putInt("id", listAdapter.getItem(position).getId());
                bundle.putString("title", listAdapter.getItem(position).getTitle());
                startActivity(PictureStudyDetailActivity.class, bundle);
            }
        });

        loadMoreHelper.init(mRecyclerView, listAdapter, () -> {
            loadData();
            return null;
        });
    }

    public final View createEmptyView() {
        return View.inflate(getContext(), R.layout.empty_mini_history, null);
    }

    /**
     * The first load, once the page is first shown: starts a refresh after 100 ms.
     */
    @Override
    public void lazyLoad() {
        // mPtrFrame becomes null when the view binding is cleared, so it is checked now and again
        // when the 100 ms runnable runs, which may be after the view is gone.
        if (mPtrFrame != null) {
            mPtrFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mPtrFrame) {
                        mPtrFrame.autoRefresh();
                    }
                }
            }, 100);
        }
    }

    @Override
    public void showError(String message) {
        // Completing the refresh retracts the header, which otherwise stays shown while
        // refreshing.
        showToast(message);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showMessage(String message) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollectStatus(CollectStudyEvent event) {
        // Runs on the main thread and updates every row with the event's id, not only the first
        // one, redrawing each of them.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getItem(i).getId() == event.getId()) {
                listAdapter.getItem(i).setIsCollect(event.getIsCollect());
                listAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showPicturesMenu(PicturesMenuBean result) {
        // The refresh is closed first. The helper then gets the item count and two callbacks, one
        // that replaces the list and one that appends to it, and chooses between them for this
        // page.
        mPtrFrame.refreshComplete();
        loadMoreHelper.onRequestComplete(result.getData().size(), () -> {
            listAdapter.setNewData(result.getData());
            return null;
        }, () -> {
            listAdapter.addData(result.getData());
            return null;
        });
    }

    @Override
    public void showMenuPage(PicturesMenuBean result) {

    }

    @Override
    public void showUserWorks(UserWorksBean result) {

    }

    @Override
    public void showData(BaseData result) {

    }

    @Override
    public void showVideoDetail(VideoStudyDetailBean result) {

    }

    @Override
    public void showCollectResult(CollectAndLikeResult result) {

    }

    @Override
    public void showLikeResult(CollectAndLikeResult result) {
        // Finds the first row whose id equals the result's work id, copies the result's type into
        // its collect flag and redraws only that row; if no row matches, the list is left
        // unchanged.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getItem(i).getId() == result.getData().getWorkId()) {
                listAdapter.getItem(i).setIsCollect(result.getData().getType());
                listAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void showHint(String message) {

    }

    @Override
    public void showFailure(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    //添加item间隔
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets a top gap of space except layout positions 0 and 1, and the last
            // adapter item also gets three spaces below it; with space 10 the last item's bottom
            // gap is 30.
            outRect.top = space;
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                outRect.top = 0;
            }
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 3 * space;
            }
        }
    }
}
