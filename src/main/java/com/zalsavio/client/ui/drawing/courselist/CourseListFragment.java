/*
 * Shows one course's chapter menu in a RecyclerView under a header of course details, with an
 * intro video player on top and a button that starts or resumes study. initView reads the course
 * type, builds the list and asks the presenter for the menu; the presenter calls back
 * showVideoMenu, which fills the adapter, header and player. The last opened lesson is saved as
 * JSON in shared preferences and decides the button label. The selected lesson is synced through
 * ChangeVideoStudyIdEvent on EventBus. The intro video auto-plays once per course type, started by
 * setUserVisibleHint or initVideoPlayer, whichever runs when the page is visible and the menu is
 * loaded.
 */
package com.zalsavio.client.ui.drawing.courselist;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ImageLoader;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.fragment.BaseFragment;
import com.zalsavio.client.event.ChangeVideoStudyIdEvent;
import com.zalsavio.client.event.ScrollToPostionEvent;
import com.zalsavio.client.module.drawing.CourseListBean;
import com.zalsavio.client.module.drawing.SaveLastClickData;
import com.zalsavio.client.module.video.VideoMenuBean;
import com.zalsavio.client.ui.drawing.video.VideoStudyActivity;
import com.zalsavio.client.utils.GsonUtil;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.recycleritemanim.ExpandableViewHoldersUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListFragment extends BaseFragment<CourseListPresenter> implements CourseListConstract.View {


    /**
     * These seven views are assigned by CourseListFragment_ViewBinding and set back to null by its
     * unbind.
     */
    public FrameLayout rlTitle;
    public FrameLayout mView;
    public RecyclerView mRecyclerView;
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    public TextView mStatus;
    public TextView mAsk;
    public NormalGSYVideoPlayer mPlayer;

    /**
     * Read from the "type" argument; it is the suffix of the auto-play preference key and the
     * value sent to the menu request.
     */
    public int courseType;

    public CourseListAdapter adapter;

    /**
     * Stays null until showVideoMenu runs, so setUserVisibleHint checks it before starting
     * playback.
     */
    public VideoMenuBean videoMenu;

    /**
     * Header views are found in createHeadView and filled in showVideoMenu.
     */
    public TextView titleView;
    public TextView peopleView;
    public TextView nameView;
    public TextView levelView;
    public TextView introView;
    public ImageView iconView;

    /**
     * Loaded from preferences in initView and replaced in memory when the start branch of the
     * status button runs.
     */
    public SaveLastClickData lastClickData;

    /**
     * 0 means the intro video has not auto-played for this course type yet; the value is mirrored
     * in preferences.
     */
    public int topVideoPlayed;


    /**
     * initView reads the course type back from this argument bundle.
     */
    public static CourseListFragment newInstance(int type) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }


    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
    }


    public void onEmpty() {

    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        // Must be set before initRecyclerView, because the adapter receives courseType through
        // setType.
        courseType = getArguments().getInt("type");
        // The key is per type, so type 2 reads "topVideoPlay2" and each course type tracks its own
        // auto-play.
        topVideoPlayed = (int) SharedPreferenceUtil.get(getContext(), "topVideoPlay" + courseType, 0);
        initRecyclerView();
        mAsk.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "video_ask_teacher");
            if (!TextUtils.isEmpty(Constants.MINI_PROGRAM_ID)) {
                WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);
            }
        });

        // One record is shared by all course types, so the type check below shows the continue
        // label only when the saved lesson belongs to this course.
        String videoStudyLastData = (String) SharedPreferenceUtil.get(getContext(), "videoStudyLastData", "");

        if (!TextUtils.isEmpty(videoStudyLastData)) {
            lastClickData = GsonUtil.fromJson(videoStudyLastData, SaveLastClickData.class);
            if (lastClickData != null && lastClickData.getType() == courseType) {
                mStatus.setText("继续学习");
            } else {
                mStatus.setText("开始学习");
            }

        } else {
            mStatus.setText("开始学习");
        }


        mStatus.setOnClickListener(v -> {
            if (!BaseApplication.checkLogin(getContext())) {
                return;
            }

            // The branch follows the label, which is set to continue only when lastClickData was
            // loaded with a matching type.
            if ("继续学习".equals(mStatus.getText().toString())) {
                // A vipStatus of 0 together with a member flag of 1 shows the VIP dialog instead
                // of opening the lesson.
                if (Constants.User.vipStatus == 0 && lastClickData.getMember() == 1) {
                    ShowDialogUtils.showVipDialog(getContext());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", lastClickData.getTitle());
                bundle.putInt("id", lastClickData.getId());
                bundle.putInt("type", lastClickData.getType());
                // Posting the id first lets every subscriber, including this fragment, highlight
                // the lesson.
                EventBus.getDefault().post(new ChangeVideoStudyIdEvent(lastClickData.getId()));
                openActivity(VideoStudyActivity.class, bundle);
            } else {

                // Index 1 is the first real chapter, because showVideoMenu puts an empty chapter
                // at index 0. With chapters [placeholder, ch1 with lessons c1, c2] this opens c1.
                if (adapter.getData() != null && adapter.getData().size() > 1 && adapter.getData().get(1).getCatalogs() != null && adapter.getData().get(1).getCatalogs().size() > 0) {
                    VideoMenuBean.DataBean.ChaptersBean.CatalogsBean catalogsBean = adapter.getItem(1).getCatalogs().get(0);

                    if (Constants.User.vipStatus == 0 && catalogsBean.getIsMember() == 1) {
                        ShowDialogUtils.showVipDialog(getContext());
                        return;
                    }


                    // The new record is kept in memory only and is not written to preferences
                    // here.
                    lastClickData = new SaveLastClickData(catalogsBean.getCatalogName(), catalogsBean.getId(), courseType, catalogsBean.getIsMember());
                    EventBus.getDefault().post(new ChangeVideoStudyIdEvent(lastClickData.getId()));
                    Bundle bundle = new Bundle();
                    bundle.putString("title", lastClickData.getTitle());
                    bundle.putInt("id", lastClickData.getId());
                    bundle.putInt("type", lastClickData.getType());
                    openActivity(VideoStudyActivity.class, bundle);
                } else {
                    // Reached when the menu has not loaded or the first real chapter has no
                    // lessons.
                    showToast("目录数据出现异常，请退出页面重试");

                }

            }
        });



        // The loading indicator stays until showVideoMenu or showError hides it.
        showLoading();
        mPresenter.loadCourseMenu(courseType);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVideoStudyId(ChangeVideoStudyIdEvent changeVideoStudyIdEvent) {
        // Every row is rebound so the old highlight clears and the new one shows.
        adapter.setSelectedId(changeVideoStudyIdEvent.getId());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showCourses(CourseListBean courseListBean) {

    }

    @Override
    public void showVideoMenu(VideoMenuBean videoMenuBean) {
        hideLoading();
        // Changes the server's chapter list itself, so data index 1 is the first real chapter,
        // which the status button relies on.
        videoMenuBean.getData().getChapters().add(0, new VideoMenuBean.DataBean.ChaptersBean());
        this.videoMenu = videoMenuBean;
        // The selection is set before update so the first bind already shows the highlight.
        if (lastClickData != null) {
            adapter.setSelectedId(lastClickData.getId());
        }

        adapter.update(videoMenuBean.getData().getChapters());
        // Must come after videoMenu is assigned, because initVideoPlayer reads the video URLs from
        // it.
        initVideoPlayer();
        titleView.setText(videoMenuBean.getData().getCourseTitle());
        peopleView.setText(videoMenuBean.getData().getLearnCount() + "人已学");

        nameView.setText(videoMenuBean.getData().getCourseTeacher());
        levelView.setText("难度等级：" + videoMenuBean.getData().getLevel() + "     课程数：" + videoMenuBean.getData().getCourseCount());
        introView.setText(videoMenuBean.getData().getCourseSynopsis());
        ImageLoader.with(getContext()).loadPictureCircleCrop(iconView, videoMenuBean.getData().getCourseTeacherIcon(), R.drawable.default_headimg, R.drawable.default_headimg);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible after the intro has already auto-played, the else branch
        // runs as well and pauses the player.
        if (isVisibleToUser && topVideoPlayed == 0) {
            if (mPlayer != null && videoMenu != null) {
                // Without the course menu the player has no source yet; initVideoPlayer starts
                // it then. The flag is set before starting, so a repeated visible callback does
                // not restart playback.
                topVideoPlayed = 1;
                SharedPreferenceUtil.put(getContext(), "topVideoPlay" + courseType, 1);
                mPlayer.startPlayLogic();
            }
        } else {
            // GSYVideoManager is the library's global manager, so this pauses whatever video it is
            // playing.
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        GSYVideoManager.onPause();
    }

    public final void initRecyclerView() {
        // The expandable-row helper is a singleton, so it is reset here to keep one row open and
        // drop state left by an earlier list.
        ExpandableViewHoldersUtil.getInstance().init().setOnlyOneExpanded(true);//只打开一个
        ExpandableViewHoldersUtil.getInstance().clear();//清除
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Sets the sticky navigation offset to 70 dp, converted to pixels.
        mStickyNestedScrollLayout.setNavOffset(DensityUtil.dip2px(getContext(), 70));
        mStickyNestedScrollLayout.setOnStickyChangeListener((isSticky) -> {
            // The title is recolored only when the sticky state changes: opaque yellow when
            // sticky, transparent when not.
            if (stickyTop == isSticky) return null;
            stickyTop = isSticky;

            rlTitle.setBackgroundColor(Color.parseColor(isSticky ? "#fed000" : "#00000000"));
            return null;
        });

        adapter = new CourseListAdapter(this);
        adapter.setType(courseType);
        mRecyclerView.setAdapter(adapter);


        // The header views are created here, before any data arrives, so showVideoMenu can fill
        // them.
        adapter.addHeaderView(createHeadView());

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Gives six times the dp_10 dimension as bottom space under the last item.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels * 6));

    }

    public final void initVideoPlayer() {
        NormalVideoInitHelper normalVideoInitHelper = new NormalVideoInitHelper();

        normalVideoInitHelper.init(mPlayer, getActivity());

        // In the GSY player, the true flag plays the video while caching it.
        mPlayer.setUp(videoMenu.getData().getCourseVideoUrl(), true, "");
        ImageView baseImage = new ImageView(getContext());
        baseImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Uses the cover URL when present; otherwise it appends a frame-image suffix to the video
        // URL as the thumbnail source.
        ImageLoader.with(getContext()).loadPicture(baseImage, !TextUtils.isEmpty(videoMenu.getData().getVideoCoverUrl()) ? videoMenu.getData().getVideoCoverUrl() : videoMenu.getData().getCourseVideoUrl() + "?vframe/jpg/offset/1");
        mPlayer.setThumbImageView(baseImage);

        // Handles a menu that arrives while the page is already visible; setUserVisibleHint
        // handles the reverse order. Both set the flag first, so only one of them starts playback.
        if (getUserVisibleHint()&&topVideoPlayed == 0) {
            SharedPreferenceUtil.put(getContext(), "topVideoPlay" + courseType, 1);
            topVideoPlayed = 1;
            mPlayer.startPlayLogic();

        }
    }

    public final View createHeadView() {
        // Inflated with no parent because the adapter attaches it as a header.
        View headview = LayoutInflater.from(getContext()).inflate(R.layout.item_course_list_head, null, false);
        titleView = headview.findViewById(R.id.mTitle);
        peopleView = headview.findViewById(R.id.mPeople);
        nameView = headview.findViewById(R.id.mName);
        levelView = headview.findViewById(R.id.mLevel);
        introView = headview.findViewById(R.id.mIntr);
        iconView = headview.findViewById(R.id.mIcon);
        return headview;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        /**
         * Spacing is in pixels and is applied only as bottom offset.
         */
        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // extra space below the last item only
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollToPostion(ScrollToPostionEvent event) {
        // Scrolls only for positions above 5 in course type 0. Position 6 scrolls the outer layout
        // to 300 dp after 300 ms; position 5 or any other type does nothing.
        if (event.getPosition() > 5 && courseType == 0 && mRecyclerView != null)
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStickyNestedScrollLayout.scrollTo(0, DensityUtil.dip2px(getContext(), 300));

                }
            }, 300);
    }

    /**
     * Last sticky state seen by the listener; null before its first callback.
     */
    public Boolean stickyTop;

}
