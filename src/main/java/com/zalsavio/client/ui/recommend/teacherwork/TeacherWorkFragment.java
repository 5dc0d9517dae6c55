/*
 * Shows a two-column staggered feed that is built in stages. A pull-to-refresh loads the banner.
 * After that, each load-more request from the helper fetches the next stage, which contentType
 * chooses: first a teacher video section, then the first picture page, then further picture pages.
 * Each presenter callback turns a bean into adapter items in the shared items list, passes them to
 * showItems and moves contentType on one stage. showError also moves the chain on by requesting
 * the next stage directly. Item clicks open a picture dialog, open course details or insert more
 * videos, and like-change events from the event bus update matching videos.
 */
package com.zalsavio.client.ui.recommend.teacherwork;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.event.TeacherVideoLikeEvent;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.module_experience.widgets.MyCustomRefHeadView;
import com.dreamliner.ptrlib.PtrClassicFrameLayout;
import com.dreamliner.ptrlib.PtrDefaultHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.ptrlib.PtrHandler;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.module.recommend.BannerListBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.recommend.TeacherWorkBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.utils.LoadMoreHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherWorkFragment extends BaseFragment<TeacherWorkPresenter> implements TeacherWorkConstract.View {

    /**
     * Created in setupRecyclerView and holds the items of every stage. nextPicturePage and the
     * like handler read their data back from it.
     */
    public ExperienceStudyAdapter experienceAdapter;

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mPtrFrame)
    public PtrClassicFrameLayout mPtrFrame;

    /**
     * A scratch list that every show method clears and refills, so its content only holds until
     * the next callback.
     */
    public List<MultiItemEntity> items = new ArrayList<>();

    /**
     * Created in setupRecyclerView. showItems gives it a replace action and an append action, and
     * setupRecyclerView gives it the load-more callback.
     */
    public LoadMoreHelp loadMoreHelper;
    /**
     * The video page number. A refresh resets it to 1, the first video request uses it, and each
     * more click raises it by one, so the first click asks for page 2.
     */
    public int pageIndex = 1;
    /**
     * The stage last reached, which the load-more callback and showError switch on. A refresh sets
     * 0, showBanner sets 1, showTeacherVideos sets 2 and showTeacherWorks sets 3.
     */
    public int contentType = 0; //0全部 1banner 2视频老师 3图片老师

    public static TeacherWorkFragment newInstance() {
        Bundle args = new Bundle();
        TeacherWorkFragment fragment = new TeacherWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_work;
    }

    @Override
    public void initView(View view) {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        setupRefresh();
        setupRecyclerView();
    }

    @Override
    public void lazyLoad() {
        // The refresh is posted so it runs later from the frame's queue. The field is checked
        // again because unbinding sets it to null, and that can happen before the runnable runs.
        mPtrFrame.post(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        });
    }

    public final void setupRefresh() {
        MyCustomRefHeadView imageHeaderView = new MyCustomRefHeadView(getContext(), Color.parseColor("#f0f0f0"), Color.parseColor("#1a1a1a"));
        mPtrFrame.setHeaderView(imageHeaderView);
        mPtrFrame.addPtrUIHandler(imageHeaderView);
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(getContext(), "home_down_refresh");
                // Resetting both fields restarts the stage chain and the video paging, so the
                // load-more after the new banner asks for video page 1 again.
                pageIndex = 1;
                contentType = 0;
                loadMoreHelper.onRefresh(() -> {
                    presenter.loadBanner(2);
                    return null;
                });
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is refused while the adapter reports its banner pager ready.
                // Otherwise a pull is allowed only when the list cannot scroll further up.
                if (experienceAdapter != null && experienceAdapter.isBannerPagerReady()) {
                    return false;
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header);
            }
        });
    }

    public final void setupRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        experienceAdapter = new ExperienceStudyAdapter(new ArrayList<>(), false);
        experienceAdapter.setFragment(this);
        // 设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout does not move items between columns by itself. The
        // scroll listener below recomputes the column assignments whenever the scroll state
        // changes.
        layoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(experienceAdapter);
        experienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.mImageView: {
                    // The cast assumes the clicked picture view belongs to a picture item. Any
                    // other item type at this position would throw ClassCastException.
                    VideoStudyBean.TeacherWorkBeanClass picture = (VideoStudyBean.TeacherWorkBeanClass) experienceAdapter.getItem(position);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(picture.getBean().getPictureUrl());
                    info.setBigImageUrl(picture.getBean().getPhotoOrgImgurl());
                    ShowPicturesDialog.showPictures(getContext(), info);
                    break;
                }
                case R.id.item_teacher_video_all: {
                    VideoStudyBean.TeacherVideoBeanClass teacherVideo = (VideoStudyBean.TeacherVideoBeanClass) experienceAdapter.getItem(position);
                    // The VIP flag is joined with an empty string so that it is sent as the
                    // event's string label.
                    MobclickAgent.onEvent(getContext(), "teacher_video_click", teacherVideo.getBean().getIsVip() + "");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", teacherVideo.getBean().getId());
                    bundle.putInt("type", teacherVideo.getBean().getType());
                    startActivity(CourseDetailActivity.class, bundle);
                    break;
                }
                case R.id.mVideoMore:
                    // Expanding videos asks for the next page, of the same size as the first, and
                    // inserts them at the clicked more item's position.
                    pageIndex++;
                    presenter.loadMoreVideos(pageIndex, 3, position);
                    break;
            }
        });

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        mRecycleView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // The helper calls this when more should load. Each case requests the stage after the one
        // shown, and the matching show callback then moves contentType on. Case 0 only arises when
        // a load-more fires before the banner arrives, and it repeats the banner request.
        loadMoreHelper.init(mRecycleView, experienceAdapter, () -> {
            switch (contentType) {
                case 0:
                    presenter.loadBanner(2);
                    break;

                case 1:
                    presenter.loadTeacherVideos(pageIndex, 3);
                    break;
                case 2:
                    // Requests the first picture page of 20. showTeacherWorks sees contentType 2
                    // and puts the section title first.
                    presenter.loadMoreWorks(1, 20);
                    break;
                case 3:
                    // The next picture page follows the pictures shown (a step skipped after a
                    // failure leaves the helper's page index behind).
                    presenter.loadMoreWorks(nextPicturePage(), 20);
                    break;
                default:
                    break;
            }
            return null;
        });
    }

    /**
     * Runs on the main thread, so the adapter is updated directly. Every teacher video with the
     * event's id takes the new like flag and total, and the whole list is redrawn once for each
     * match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherVideoLikeChange(TeacherVideoLikeEvent event) {
        for (int i = 0; i < experienceAdapter.getData().size(); i++) {
            if (experienceAdapter.getItem(i) instanceof VideoStudyBean.TeacherVideoBeanClass) {
                if (((VideoStudyBean.TeacherVideoBeanClass) experienceAdapter.getItem(i)).getBean().getId() == event.getVideoId()) {
                    ((VideoStudyBean.TeacherVideoBeanClass) experienceAdapter.getItem(i)).getBean().setLikeFlag(event.getLikeFlag());
                    ((VideoStudyBean.TeacherVideoBeanClass) experienceAdapter.getItem(i)).getBean().setLikeTotal(event.getLikeTotal());
                    experienceAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 为最后一个item增加底部间距
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Compares the child's adapter position with the last index. For 12 items, only
            // position 11 gets a bottom offset of twice the spacing, and all other offsets stay
            // zero.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 2;
            }
        }

        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }
    }

    @Override
    public TeacherWorkPresenter createPresenter() {
        return new TeacherWorkPresenter(this);
    }

    @Override
    public void showTeacherVideos(TeacherVideoBean bean) {
        // When there are no videos, no title or more item is added. The empty batch still goes to
        // showItems, and the stage still becomes 2.
        items.clear();
        if (ArrayListUtil.isNotEmpty(bean.getData())) {
            items.add(new VideoStudyBean.NormalTitleClass("绘画过程"));
            for (int i = 0; i < bean.getData().size(); i++) {
                items.add(new VideoStudyBean.TeacherVideoBeanClass(bean.getData().get(i)));
            }
            // The more item closes the section, and clicking it inserts further videos at its own
            // position.
            items.add(new VideoStudyBean.AddMoreBeanClass());
        }
        showItems(items);
        contentType = 2;
    }

    @Override
    public void showMoreVideos(TeacherVideoBean bean, int pos) {
        // The videos go straight into the adapter instead of through showItems, so the helper's
        // page size stays as it was. With the banner at 0, the title at 1, videos at 2 to 4 and
        // the more item at 5, three new videos take positions 5 to 7 and the more item moves to 8.
        items.clear();
        if (ArrayListUtil.isNotEmpty(bean.getData())) {
            for (int i = 0; i < bean.getData().size(); i++) {
                items.add(new VideoStudyBean.TeacherVideoBeanClass(bean.getData().get(i)));
            }
            experienceAdapter.addData(pos, items);
        } else {
            // An empty page removes the more item itself, which ends the expansion.
            experienceAdapter.remove(pos);
        }
    }

    @Override
    public void showBanner(BannerListBean bean) {
        items.clear();
        // A null banner list gives an empty batch, but contentType still advances to 1, so loading
        // goes on with the videos.
        if (bean.getData() != null) {
            items.add(new VideoStudyBean.BannerBigBeanClass(bean.getData()));
        }
        showItems(items);
        mPtrFrame.refreshComplete();
        contentType = 1;
    }

    @Override
    public void showTeacherWorks(TeacherWorkBean bean) {
        items.clear();
        if (ArrayListUtil.isNotEmpty(bean.getData())) {
            // Only the first picture page follows the videos at contentType 2. Later pages arrive
            // at contentType 3 and append pictures without a title.
            if (contentType == 2) {
                items.add(new VideoStudyBean.NormalTitleClass("老师作品"));
            }
            for (int i = 0; i < bean.getData().size(); i++) {
                items.add(new VideoStudyBean.TeacherWorkBeanClass(bean.getData().get(i)));
            }
        }
        showItems(items);
        contentType = 3;
    }

    /**
     * Shows the message, then requests the stage after the failed one. At 0 the banner failed, so
     * videos are requested. At 1 the videos failed, so the first pictures are requested. At 2 a
     * picture page failed, so nextPicturePage is requested, which is page 1 again if no pictures
     * are shown yet. At 3 an empty batch is reported.
     */
    @Override
    public void showError(String message) {
        showToast(message);
        switch (contentType) {
            case 0:
                presenter.loadTeacherVideos(pageIndex, 3);
                contentType = 1;
                break;

            case 1:
                presenter.loadMoreWorks(1, 20);
                contentType = 2;
                break;

            case 2:
                presenter.loadMoreWorks(nextPicturePage(), 20);
                contentType = 3;
                break;
            case 3:
                items.clear();
                showItems(items);
                break;
            default:
                break;
        }
        mPtrFrame.refreshComplete();
    }

    /**
     * The picture page after the pictures shown: page 1 before any, then one page on per 20
     * pictures (a short last page counts as one).
     */
    private int nextPicturePage() {
        int pictures = 0;
        for (MultiItemEntity item : experienceAdapter.getData()) {
            if (item.getItemType() == 20) {
                pictures++;
            }
        }
        // This is ceiling division plus one. 0 pictures give 1, 20 give 39/20+1 = 2, and 25 give
        // 44/20+1 = 3.
        return (pictures + 19) / 20 + 1;
    }

    /**
     * The first action gives the adapter a copy of the batch, because items is cleared by the next
     * show method; the second action appends the batch. A non-empty batch sets the helper's page
     * size to its own length, while an empty batch keeps the previous size.
     */
    public final void showItems(List<MultiItemEntity> datas) {
        if (datas != null && datas.size() > 0) {
            loadMoreHelper.setPageSize(datas.size());
        }
        loadMoreHelper.onRequestComplete(datas.size(),
                () -> {
                    experienceAdapter.setNewData(new ArrayList<>(datas));
                    return null;
                },
                () -> {
                    experienceAdapter.addData(datas);
                    return null;
                });
    }
}
