/*
 * Shows one picture-study item: a header with a web page, an image carousel and two tabs, above a
 * list that holds either the teacher's task or trial lessons, or classmates' works. initialize
 * reads the item id, builds the list and header, and asks the presenter for the detail and the
 * first page of works. showVideoDetail stores the detail, derives statusType from the homework
 * flag and the two URLs, then calls refreshUi. The list, the upload button and the tabs all read
 * statusType, studyDetail and userWorks. EventBus handlers and presenter callbacks then patch list
 * rows and the classmates' count.
 */
package com.zalsavio.client.ui.drawing.picture;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.GetPickPhotosEvent;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ImageLoader;
import com.client.ytkorean.library_base.utils.ShowPicturesDialog;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.X5WebView;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseWebViewActivity;
import com.zalsavio.client.event.CollectStudyEvent;
import com.zalsavio.client.event.DelSocailEvent;
import com.zalsavio.client.event.InsertSocialEvent;
import com.zalsavio.client.event.WorksLikeEvent;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.CollectAndLikeResult;
import com.zalsavio.client.module.drawing.UserWorksBean;
import com.zalsavio.client.module.drawing.VideoStudyDetailBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.ui.social.detail.SocialDetailActivity;
import com.zalsavio.client.ui.social.post.PostDrawActivity;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.LoadMoreHelp;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.CustomViewPager;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is built by createPresenter. It reports back through the View callbacks below,
 * which change shared fields such as studyDetail, userWorks, statusType, likingSocialId and
 * deleteSocialId.
 */
public class PictureStudyDetailActivity extends BaseWebViewActivity<PictureStudyPresenter>
        implements PictureStudyConstract.View {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.mAsk)
    public TextView mAsk;
    @BindView(R.id.mStatus)
    public TextView mStatus;
    /**
     * The fields from detailWebView down to noWorkSignText live in the list header. They stay null
     * until createHeaderView runs.
     */
    public X5WebView detailWebView;
    public RadioGroup tabGroup;
    public RadioButton myWorksRadio;
    public RadioButton yourWorksRadio;
    public TextView noWorkSignText;
    public TextView weChatView;
    /**
     * Item id read from the "id" extra. It is 0 if the extra is absent. Every presenter call and
     * every post screen gets it.
     */
    public int workId;
    public LoadMoreHelp loadMoreHelper;
    public ExperienceStudyAdapter studyAdapter;
    public RelativeLayout viewPagerLayout;
    public CustomViewPager viewPager;
    public PagerAdapter imagePagerAdapter;
    public TextView pictureNumText;
    /**
     * Id of the work whose like was last tapped. showCollectResult uses it to find the row, since
     * the result is matched by this id and not by list position.
     */
    public int likingSocialId;
    /**
     * Classmates' works loaded so far. It starts empty, so refreshSocialList can read its size
     * before any page arrives.
     */
    public UserWorksBean userWorks = new UserWorksBean(new ArrayList<>());
    /**
     * Holds one EmptyClass row, added in initialize. It is shown in the classmates' tab instead of
     * an empty list.
     */
    public List<MultiItemEntity> placeholderItems = new ArrayList<>();
    /**
     * Built from the same image list as the pager, so a page index is also an index here.
     */
    public ArrayList<ImageInfo> imageInfos;
    public int deleteSocialId;
    /**
     * Set only by showVideoDetail, to a value from 0 to 7. Values 0, 1, 2 and 6 mean a homework
     * item, and 3, 4, 5 and 7 mean one without homework.
     */
    public int statusType;// 图片学习资料的状态
    /**
     * Null until the first successful showVideoDetail. Several methods below read it without
     * checking.
     */
    public VideoStudyDetailBean studyDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_study_detail;
    }

    @Override
    public void initialize() {
        // The status bar is made immersive and then set to white with dark icons. This runs before
        // any content is loaded.
        StatusBarUtil.setImmersionMode(getContext());
        StatusBarUtil.setMode(this, true, getResources().getColor(R.color.white));
        // Registers for the WorksLikeEvent, DelSocailEvent, GetPickPhotosEvent and
        // InsertSocialEvent handlers below.
        EventBus.getDefault().register(this);
        placeholderItems.add(new VideoStudyBean.EmptyClass());
        workId = getIntent().getIntExtra("id", 0);
        mTitle.setText(getIntent().getStringExtra("title"));
        loadMoreHelper = new LoadMoreHelp();
        // Each works request asks for 20 items. The page index comes from loadMoreHelper.
        loadMoreHelper.setPageSize(20);
        ivLeft.setOnClickListener(v -> finish());
        ivRight.setOnClickListener(v -> {
            if (BaseApplication.checkLogin(getContext())) {
                presenter.toggleCollect(workId);
            }
        });
        // This tap opens the text post screen directly. updateStatusButton replaces this listener
        // once the detail arrives.
        mStatus.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("workId", workId);
            bundle.putInt("workType", 2);
            startActivity(PostDrawActivity.class, bundle);
        });
        mAsk.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "picture_ask_teacher");
            // The mini program opens only when a path is configured.
            if (!TextUtils.isEmpty(Constants.MINI_PROGRAM_PATH))
                WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_PATH);
        });
        // The header views must exist before any presenter result is handled, because
        // showVideoDetail and refreshSocialList use them. That is why this runs before the two
        // loads.
        setupRecyclerView();
        presenter.loadStudyDetail(workId);
        // The second argument 1 is passed the same way by the load-more callback in
        // setupRecyclerView.
        presenter.loadUserWorks(workId, 1, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
        // Cleared by hideLoading in showVideoDetail, showHint or showFailure.
        showLoading();
    }

    public final View createHeaderView() {
        View view = View.inflate(this, R.layout.head_picture_study_detail, null);
        detailWebView = view.findViewById(R.id.mWebView);
        weChatView = view.findViewById(R.id.mWeChat);
        viewPagerLayout = view.findViewById(R.id.rlViewPager);
        viewPager = view.findViewById(R.id.mViewPager);
        pictureNumText = view.findViewById(R.id.mPictureNum);
        tabGroup = view.findViewById(R.id.rg_group);
        myWorksRadio = view.findViewById(R.id.rb_my);
        yourWorksRadio = view.findViewById(R.id.rb_yours);
        // Any change of the checked tab rebuilds the list for that tab. This also happens when
        // code checks a radio, as insertSocialBean does.
        tabGroup.setOnCheckedChangeListener((group, id) -> refreshSocialList(false));
        weChatView.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "picture_study_wechat");
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_PATH);
        });
        noWorkSignText = view.findViewById(R.id.tv_no_word_sign);
        // initWebView comes from BaseWebViewActivity. The page itself is loaded later, in
        // showVideoDetail.
        initWebView(detailWebView);
        return view;
    }

    /**
     * 更新状态按钮
     */
    public final void updateStatusButton() {
        // In statuses 3, 4, 5 and 7 the button keeps its listener but a tap does nothing.
        // Positions 0 and 1 lead to the camera and the album. Position 2 opens the text post
        // screen, as in initialize.
        mStatus.setOnClickListener(v -> {
            if (statusType == 0 || statusType == 1 || statusType == 2 || statusType == 6) {
                List<String> list = new ArrayList<>();
                list.add("拍摄");
                list.add("从相册选择");
                list.add("发表文字");
                showSelectDialog(list, (parent, itemView, position, id) -> {
                    switch (position) {
                        case 0:
                            takePhoto();
                            break;
                        case 1:
                            selectFromAlbum();
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putInt("workId", workId);
                            bundle.putInt("workType", 2);
                            startActivity(PostDrawActivity.class, bundle);
                            break;
                    }
                });
            }
        });
        // The label and style follow the same grouping as the tap rule above. The switch has no
        // default, so any other value would leave the button as it was.
        switch (statusType) {
            case 0:
            case 1:
            case 2:
            case 6:
                mStatus.setText("上传作业");
                mStatus.setTextColor(Color.parseColor("#333333"));
                mStatus.setBackgroundResource(R.drawable.bg_course_learn_status);
                break;
            case 3:
            case 4:
            case 5:
            case 7:
                mStatus.setText("暂无作业");
                mStatus.setTextColor(Color.parseColor("#939295"));
                mStatus.setBackgroundResource(R.drawable.bg_course_learn_status_no);
                break;
        }
    }

    public final void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The second constructor argument is passed as true. Its meaning is not set in this class.
        studyAdapter = new ExperienceStudyAdapter(new ArrayList<>(), true);
        mRecyclerView.setAdapter(studyAdapter);
        // Each branch casts the row to the type its child view belongs to. Ad images come from
        // BannersBean rows. Like, menu and any other child view come from TypeSocial rows.
        studyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_ad) {
                // With a goto URL the ad opens in the in-app web view, passing along the banner's
                // bottom text, WeChat flag and mini program path. Without one it goes straight to
                // the mini program.
                if (!TextUtils.isEmpty(((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getGotoUrl())) {
                    WebViewActivity.start(getContext(), ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getGotoUrl(),
                            getResources().getString(R.string.app_name),
                            true, true, null, null,
                            ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getBottomText(),
                            ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getWinWeixin(),
                            ((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getMiniprogramPath());
                } else {
                    WxShareUtil.openMiniProgram(((VideoStudyBean.BannersBean) studyAdapter.getItem(position)).getMiniprogramPath());
                }
            } else if (id == R.id.layout_like) {
                // Recorded before the request so the result callback can find this row again.
                likingSocialId = ((VideoStudyBean.TypeSocial) studyAdapter.getItem(position)).getId();
                startLikeAnimtor(view.findViewById(R.id.iv_like));
                presenter.likeWork(((VideoStudyBean.TypeSocial) studyAdapter.getItem(position)).getId());
            } else if (id == R.id.social_item_menu) {
                ShowPopWinowUtil.initSelectDelDiglog(getContext(), new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int which, long id) {
                        switch (which) {
                            case 0:
                                // Only choice 0 acts. The row is removed at the position captured
                                // when the menu was opened, right after the delete request is
                                // sent.
                                deleteSocialId = ((VideoStudyBean.TypeSocial) studyAdapter.getItem(position)).getId();
                                presenter.deleteSocial(deleteSocialId);
                                studyAdapter.remove(position);
                                break;
                        }
                    }
                }, "是否删除这条动态?");
            } else {
                // Any other child tap opens the post detail with type 1.
                Bundle bundle = new Bundle();
                bundle.putInt("id", ((VideoStudyBean.TypeSocial) studyAdapter.getItem(position)).getId());
                bundle.putInt("type", 1);
                startActivity(SocialDetailActivity.class, bundle);
            }
        });
        // Added after the adapter is set. Many BaseQuickAdapter calls count it as an extra item.
        studyAdapter.addHeaderView(createHeaderView());
        mRecyclerView.setAdapter(studyAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // The spacing passed is twice dp_10. For example, with dp_10 at 30 px, spacing is 60 and
        // the last row gets 180 px below it.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels * 2));
        // Each load more asks for the helper's current page with the same work id and page size as
        // initialize.
        loadMoreHelper.init(mRecyclerView, studyAdapter, () -> {
            presenter.loadUserWorks(workId, 1, loadMoreHelper.getPageSize(), loadMoreHelper.getPageIndex());
            return null;
        });
    }

    /**
     * Adds space only under the last adapter item, so the final row clears the bottom of the
     * screen. Other rows get no offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getItemCount on the adapter includes the header. So this matches the last list row,
            // or the header alone when the list is empty.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 3;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksLikeChange(WorksLikeEvent event) {
        // Stops at the first work whose id matches; the teacher-work, trial and placeholder rows
        // are skipped.
        for (MultiItemEntity item : studyAdapter.getData()) {
            if (item instanceof VideoStudyBean.TypeSocial && event.getWorksId() == ((VideoStudyBean.TypeSocial) item).getId()) {
                ((VideoStudyBean.TypeSocial) item).setLikeFlag(event.getLikeFlag());
                ((VideoStudyBean.TypeSocial) item).setLikeCount(event.getLikeCount());
                break;
            }
        }
        // Redraws the whole list even when no row matched.
        studyAdapter.notifyDataSetChanged();
    }

    // 设置图片轮播器
    public final void setupImagePager() {
        // The carousel is hidden when the item has no images, whether the list is null or empty.
        if (studyDetail.getData().getImageList() != null && studyDetail.getData().getImageList().size() > 0) {
            viewPagerLayout.setVisibility(View.VISIBLE);
            imageInfos = new ArrayList<>();
            for (int i = 0; i < studyDetail.getData().getImageList().size(); i++) {
                ImageInfo info = new ImageInfo();
                // Thumbnail and large image use the same URL, so the dialog shows the file already
                // loaded in the pager.
                info.setThumbnailUrl(studyDetail.getData().getImageList().get(i));
                info.setBigImageUrl(studyDetail.getData().getImageList().get(i));
                imageInfos.add(info);
            }
            imagePagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    // The count is read from the detail on each call, not from imageInfos.
                    return studyDetail.getData().getImageList().size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                    ImageView view = new ImageView(getContext());
                    // Each page is full width and 190 dp tall, converted to pixels for the device.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(getContext(), 190.0F)));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    container.addView(view);
                    // The page's position is captured, so a tap opens the viewer at this same
                    // image.
                    view.setOnClickListener(v -> showPictureAt(position));
                    ImageLoader.with(getContext())
                            .loadPicture(view, studyDetail.getData().getImageList().get(position));
                    return view;
                }
            };
            viewPager.setAdapter(imagePagerAdapter);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setPagingEnabled(true);
            // Starts the counter at the first page. For example, three images show "1/3".
            pictureNumText.setText(String.format("%s/%s", "" + 1, "" + imagePagerAdapter.getCount()));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reads the pager's current item, not the callback argument, and adds 1 for a
                    // one-based count. Selecting the third of three images shows "3/3".
                    pictureNumText.setText(String.format("%s/%s", "" + (viewPager.getCurrentItem() + 1),
                            "" + imagePagerAdapter.getCount()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            viewPagerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs studyDetail and statusType already set. showVideoDetail calls this only after setting
     * both.
     */
    public final void refreshUi() {
        refreshSocialList(false);
        updateStatusButton();
        updateTabs();
    }

    public final void updateTabs() {
        switch (statusType) {
            case 0:
            case 1:
            case 2:
            case 6:
                tabGroup.setVisibility(View.VISIBLE);
                noWorkSignText.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 5:
            case 7:
                tabGroup.setVisibility(View.GONE);
                noWorkSignText.setVisibility(View.VISIBLE);
                break;
        }
        // The classmates' tab always shows the total from the detail, whatever tab is visible.
        // showData, delSocialBean and insertSocialBean keep this total in step.
        yourWorksRadio.setText("同学作业" + ("(" + studyDetail.getData().getTotal() + ")"));
    }

    @Override
    public PictureStudyPresenter createPresenter() {
        return new PictureStudyPresenter(this);
    }

    @Override
    public void showMenuPage(PicturesMenuBean menuBean) {

    }

    /**
     * A null bean, or one without data, only clears the loading state and keeps the earlier
     * detail.
     */
    @Override
    public void showVideoDetail(VideoStudyDetailBean bean) {
        hideLoading();
        if (bean != null && bean.getData() != null) {
            studyDetail = bean;
            // 1 means collected and shows the filled icon. Any other value shows the empty one.
            if (bean.getData().getIsCollect() == 1) {
                ivRight.setImageResource(R.drawable.collect4_1106);
            } else {
                ivRight.setImageResource(R.drawable.collect3_1106);
            }
            // The status comes from three inputs. For example, homework with both URLs gives 0,
            // with video only 1, with course only 2, and with neither 6. Without homework the same
            // cases give 5, 3, 4 and 7.
            if (bean.getData().getIsHomeWork() == 1) {
                if (!TextUtils.isEmpty(bean.getData().getVideoUrl())) {
                    if (TextUtils.isEmpty(bean.getData().getCourseUrl())) {
                        statusType = 1;
                    } else {
                        statusType = 0;
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getData().getCourseUrl())) {
                        statusType = 2;
                    } else {
                        statusType = 6;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(bean.getData().getVideoUrl())) {
                    if (!TextUtils.isEmpty(bean.getData().getCourseUrl())) {
                        statusType = 5;
                    } else {
                        statusType = 3;
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getData().getCourseUrl())) {
                        statusType = 4;
                    } else {
                        statusType = 7;
                    }
                }
            }
            refreshUi();
            // The course URL is loaded even when it is empty.
            detailWebView.loadUrl(bean.getData().getCourseUrl());
            setupImagePager();
        }
    }

    @Override
    public void showPicturesMenu(PicturesMenuBean picturesMenuBean) {

    }

    @Override
    public void showUserWorks(UserWorksBean bean) {
        // The first callback replaces userWorks and the list with this page. The second appends it
        // to userWorks. loadMoreHelper decides which one runs, based on the page size.
        loadMoreHelper.onRequestComplete(bean.getData().size(), () -> {
            userWorks = bean;
            // When the teacher tab is showing, only userWorks is updated. The tab listener shows
            // the new data later.
            if (!myWorksRadio.isChecked()) {
                studyAdapter.setNewData(bean.getData());
            }
            return null;
        }, () -> {
            // While the other tab shows, the adapter's rows are userWorks' own list.
            userWorks.getData().addAll(bean.getData());
            if (!myWorksRadio.isChecked()) {
                studyAdapter.notifyDataSetChanged();
            }
            return null;
        });
    }

    /**
     * The argument true checks the teacher tab first. Every call shown passes false, so the
     * current tab is used.
     */
    public final void refreshSocialList(boolean mine) {
        if (mine) {
            myWorksRadio.setChecked(true);
        }
        boolean isMine = myWorksRadio.isChecked();
        switch (statusType) {
            case 0:
            case 1:
            case 2:
            case 6:
                List<MultiItemEntity> socialList = new ArrayList<>();
                // A homework item's teacher tab shows one row built from the detail's course and
                // homework fields.
                socialList.add(new VideoStudyBean.TypeTeacherWork(studyDetail.getData().getCourseTitle(),
                        studyDetail.getData().getDescription(), studyDetail.getData().getHomeWorkSubTitle(),
                        studyDetail.getData().getHomeWorkTitle(), studyDetail.getData().getHomeWorkDescription(),
                        studyDetail.getData().getImageUrls()));
                // The classmates' tab shows userWorks' own list object. This is why later changes
                // to userWorks show up after notifyDataSetChanged.
                studyAdapter.setNewData(isMine ? socialList : userWorks.getData().size() == 0 ? placeholderItems : userWorks.getData());
                break;
            case 3:
            case 4:
            case 5:
            case 7:
                // An item without homework shows its trial lessons in the teacher tab instead.
                studyAdapter.setNewData(isMine ? studyDetail.getData().getTrialClass() :
                                                  userWorks.getData().size() == 0 ? placeholderItems : userWorks.getData());
                break;
        }

    }

    @Override
    public void showHint(String hint) {
        showToast(hint);
        hideLoading();
    }

    @Override
    public void showLikeResult(CollectAndLikeResult collectAndLikeResult) {
        // Type 1 means now collected: it shows a toast and the filled icon. Any other type shows
        // the empty icon. Either way, a CollectStudyEvent carries the work id and type to other
        // screens.
        if (collectAndLikeResult.getData().getType() == 1) {
            TastyToast.show(getContext(), "收藏成功");
            ivRight.setImageResource(R.drawable.collect4_1106);
        } else {
            ivRight.setImageResource(R.drawable.collect3_1106);
        }
        EventBus.getDefault().post(new CollectStudyEvent(collectAndLikeResult.getData().getWorkId()
                , collectAndLikeResult.getData().getType()));
    }

    /**
     * Applies the like result to the work recorded in likingSocialId when it was tapped. Rows
     * that are not works are skipped.
     */
    @Override
    public void showCollectResult(CollectAndLikeResult collectAndLikeResult) {
        for (MultiItemEntity item : studyAdapter.getData()) {
            if (item instanceof VideoStudyBean.TypeSocial && likingSocialId == ((VideoStudyBean.TypeSocial) item).getId()) {
                ((VideoStudyBean.TypeSocial) item).setLikeFlag(collectAndLikeResult.getData().getType());
                ((VideoStudyBean.TypeSocial) item).setLikeCount(collectAndLikeResult.getData().getLikeNum());
                break;
            }
        }
        if (collectAndLikeResult.getData().getType() == 1) {
            // The like toast shows only when the result type is 1.
            TastyToast.showLike(getContext());
        }
        studyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(BaseData baseData) {
        // Lowers the total by one and never goes below zero. For example, 3 becomes 2 and the tab
        // shows (2). At 0 the total is kept and the tab shows (0).
        if (studyDetail.getData().getTotal() <= 0) {
            yourWorksRadio.setText("同学作业" + ("(" + 0 + ")"));
        } else {
            studyDetail.getData().setTotal(studyDetail.getData().getTotal() - 1);
            yourWorksRadio.setText("同学作业" + ("(" + studyDetail.getData().getTotal() + ")"));
        }

    }

    @Override
    public void showError(String error) {
        // Unlike showHint and showFailure, this does not clear the loading state.
        showToast(error);
    }

    @Override
    public void showFailure(String error) {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * 删除动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delSocialBean(DelSocailEvent event) {
        // Removes only the first work whose id matches. The count still drops by one, with the
        // floor at zero, even if no row matched.
        for (int i = 0; i < studyAdapter.getData().size(); i++) {
            if (studyAdapter.getItem(i) instanceof VideoStudyBean.TypeSocial
                    && ((VideoStudyBean.TypeSocial) studyAdapter.getItem(i)).getId() == event.getWorksId()) {
                studyAdapter.remove(i);
                break;
            }
        }
        if (studyDetail.getData().getTotal() <= 0) {
            yourWorksRadio.setText("同学作业" + ("(" + 0 + ")"));
        } else {
            studyDetail.getData().setTotal(studyDetail.getData().getTotal() - 1);
            yourWorksRadio.setText("同学作业" + ("(" + studyDetail.getData().getTotal() + ")"));
        }
    }

    /**
     * 获取多张相片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectPhoto(GetPickPhotosEvent event) {
        Bundle bundle = new Bundle();
        bundle.putInt("workId", workId);
        bundle.putInt("workType", 2);
        // The photos go to the post screen with the same work id and type 2 as the text post path.
        bundle.putParcelableArrayList("photos", (ArrayList) event.getPhotos());
        startActivity(PostDrawActivity.class, bundle);
    }

    /**
     * 更新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insertSocialBean(InsertSocialEvent event) {
        // Checking this radio fires the tab listener, which rebuilds the list before the branch
        // below runs.
        yourWorksRadio.setChecked(true);
        if (!myWorksRadio.isChecked()) {
            // If the head row has type 4, the list is rebuilt from userWorks. Otherwise the adapter
            // shows userWorks' own list, and the new post goes to its top.
            if (studyAdapter.getItem(0).getItemType() == 4) {
                // Appended at the end here, but added at index 0 in the other two branches.
                userWorks.getData().add(event.getResult().getData());
                studyAdapter.setNewData(userWorks.getData());
            } else {
                studyAdapter.addData(0, event.getResult().getData());
            }
        } else {
            userWorks.getData().add(0, event.getResult().getData());
        }
        // The only place that checks studyDetail for null before using it, because this event can
        // arrive before the detail.
        if (studyDetail != null && studyDetail.getData() != null) {
            studyDetail.getData().setTotal(studyDetail.getData().getTotal() + 1);
            yourWorksRadio.setText("同学作业" + ("(" + studyDetail.getData().getTotal() + ")"));
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen video is closed first. Next comes the web page's history, and only then
        // does the screen finish.
        if (GSYVideoManager.backFromWindowFull(this))
            return;
        if (detailWebView.canGoBack()) {
            detailWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailWebView != null) {
            // The web view's child views are removed before it is destroyed. Videos are released
            // after it.
            detailWebView.removeAllViews();
            detailWebView.destroy();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailWebView != null) {
            // pauseTimers and resumeTimers act on every web view in the process, not just this
            // one. Both are paired with the video player's own pause and resume.
            detailWebView.pauseTimers();
        }
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailWebView != null) {
            detailWebView.resumeTimers();
        }
        GSYVideoManager.onResume(false);
    }

    public final void showPictureAt(int selectedIndex) {
        // The index must be a valid position in imageInfos, as the pager passes.
        ShowPicturesDialog.showPictures(getContext(), imageInfos, selectedIndex);
    }
}
