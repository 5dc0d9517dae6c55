/*
 * Binds each row of a mixed home feed. Each item's type number picks one layout and one branch of
 * convert, which casts the item to its bean class and fills that layout, adding nested lists,
 * pagers and click handlers. Some taps go to the base adapter's child click listener through
 * addOnClickListener. Others are handled here by starting activities, opening web pages or mini
 * programs, or posting EventBus events. The host fragment passed to setFragment sets colours and
 * padding and supplies the child fragment manager for the two fragment pagers. A banner row keeps
 * its pager and its endless ADBannerViewPagerAdapter in fields, so a later bind of the same list
 * reuses them and isBannerPagerReady can check auto-play.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.widgets.DragToActionLayout;
import com.client.ytkorean.library_base.widgets.ninegrid.ImageInfo;
import com.client.ytkorean.library_base.widgets.ninegrid.NineGridView;
import com.client.ytkorean.library_base.widgets.ninegrid.preview.NineGridViewClickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.adapter.MyPagerAdapter;
import com.zalsavio.client.base.fragment.MvpBaseFragment;
import com.zalsavio.client.event.ClickBannerEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.course.CourseDetailActivity;
import com.zalsavio.client.ui.drawing.DrawCourseFragment;
import com.zalsavio.client.ui.drawing.advancedclass.AdvancedClassFragment;
import com.zalsavio.client.ui.drawing.courselist.CourseListActivity;
import com.zalsavio.client.ui.drawing.picture.PictureStudyDetailActivity;
import com.zalsavio.client.ui.process.DrawProcessActivity;
import com.zalsavio.client.ui.process.follow.FollowListActivity;
import com.zalsavio.client.ui.recommend.dailylearn.DailyLearnFragment;
import com.zalsavio.client.ui.recommend.newindex.HomePicturesFragment;
import com.zalsavio.client.ui.social.adapter.TearcherCommentAdapter;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.AnimationUtil;
import com.zalsavio.client.utils.DensityUtils;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.TimeUtil;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.AutoViewPager;
import com.zalsavio.client.widgets.BannerBar;
import com.zalsavio.client.widgets.CustomViewPager;
import com.zalsavio.client.widgets.HomeBannerIndicatorView;
import com.zalsavio.client.widgets.PaddingSpacesDecoration;
import com.zalsavio.client.widgets.SpacesDecoration;
import com.zalsavio.client.widgets.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 首页adapter
 *
 */

public class ExperienceStudyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Pager of the banner row bound most recently with a non-empty list. It is written in convert
     * for types 3 and -3 and read by isBannerPagerReady. With two banner rows, only the last one
     * bound is kept here.
     */
    public AutoViewPager bannerPager;
    /**
     * Adapter of that pager. convert compares its banners list by reference to decide whether the
     * pager must be set up again.
     */
    public ADBannerViewPagerAdapter bannerAdapter;
    /**
     * Index of the selected page in the type 7 pictures pager, updated by that pager's page-change
     * listener. It starts at 0, the first tab.
     */
    public int selectedPicturesTab = 0;
    /**
     * Host fragment, null until setFragment is called. Several branches choose colours and padding
     * from whether it is null and which class it is. Types 7 and -15 take its child fragment
     * manager.
     */
    public MvpBaseFragment fragment;

    /**
     * Maps each number returned by getItemType to the layout inflated for that row. convert then
     * switches on the same numbers, so a new type needs an entry here and a case there.
     */
    public ExperienceStudyAdapter(List<MultiItemEntity> data, boolean boo) {
        super(data);

        //用来解析Item项，加载对应的布局
        addItemType(0, R.layout.item_tearcher_work);
        addItemType(1, R.layout.item_experience_class);
        addItemType(2, R.layout.item_social_list);
        addItemType(3, R.layout.item_recommed_small_ad);
        addItemType(-3, R.layout.item_recommed_big_ad);
        addItemType(4, R.layout.empty_mini_history_top);
        addItemType(5, R.layout.item_title);
        addItemType(-2, R.layout.item_daily_clock_more);
        addItemType(17, R.layout.item_normal_title);
        addItemType(6, R.layout.item_home_material);
        // Types 6, -6 and 14 inflate the same layout, and convert gives each its own adapter for
        // the nested list.
        addItemType(-6, R.layout.item_home_material);
        addItemType(7, R.layout.item_home_pictures);
        addItemType(8, R.layout.item_home_new_class);
        addItemType(9, R.layout.item_home_cut_key);
        addItemType(10, R.layout.item_home_bottom_circle);
        addItemType(12, R.layout.item_teacher_video);
        addItemType(-12, R.layout.item_class_online);
        addItemType(13, R.layout.layout_day_video_learn);
        addItemType(14, R.layout.item_home_material);
        addItemType(15, R.layout.layout_follow);
        addItemType(-25, R.layout.layout_new_guide);
        addItemType(-15, R.layout.layout_advanced_class);
        addItemType(16, R.layout.item_teacher_business_card);
        addItemType(18, R.layout.item_last_watch_video);
        addItemType(19, R.layout.item_grid_day_video_learn);
        addItemType(-19, R.layout.item_grid_day_video_refresh);
        addItemType(20, R.layout.item_teacher_work_picture);
        addItemType(-7, R.layout.item_picture_study);
        addItemType(-8, R.layout.item_big_image);

    }

    /**
     * Makes wide rows span every column when the list uses a staggered grid. Other layout managers
     * use another params class, so nothing changes for them.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if(getData() == null){
            return;
        }
        // Stops before getItem when the holder's position is at or past the end of the data.
        if(getData().size() <= position){
            return;
        }
        int viewType = getItem(position).getItemType();
        // Every registered type below 19, negative ones included, fills the full width. Of the
        // registered types, only 19 and 20 sit in a single column.
        if(viewType < 19){
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }

    }

    /**
     * Call this before rows are bound if host-specific styling or the fragment pagers of types 7
     * and -15 are needed. Rows bound earlier keep the styling chosen for a null fragment until
     * they are bound again.
     */
    public void setFragment(MvpBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void onVisibleChanged(boolean isVisible){

    }

    /**
     * The base adapter calls this for each bound row. Each case casts the item to the bean class
     * that goes with its type, so a type number that does not match the item's class throws
     * ClassCastException. Rows of the same type reuse views, so a view state a branch does not set
     * keeps the value from the last row shown in that view.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        Context context = helper.itemView.getContext();
        switch (item.getItemType()) {
            // Type 0 fills three text views and a vertical list built from the item's image URLs.
            case 0:
                VideoStudyBean.TypeTeacherWork teacherWork = (VideoStudyBean.TypeTeacherWork) item;
                helper.setText(R.id.mCl1, teacherWork.getHomeWorkSubTitle());
                helper.setText(R.id.mCl2, teacherWork.getHomeWorkTitle());
                helper.setText(R.id.mDesc, teacherWork.getHomeWorkDescription());
                ((RecyclerView) helper.getView(R.id.mWorks)).setLayoutManager(new LinearLayoutManager(mContext));
                WorksAdapter worksAdapter = new WorksAdapter(teacherWork.getImageUrls());
                ((RecyclerView) helper.getView(R.id.mWorks)).setAdapter(worksAdapter);
                break;
            // Type 1, a single banner image. RecommendPopularFragment or DrawCourseFragment hosts
            // get white with 15dp image padding. Other hosts get transparent with 5dp. With no
            // host, the row is transparent with 10dp side padding plus 5dp image padding.
            case 1:
                if (fragment != null) {
                    if (fragment instanceof RecommendPopularFragment || fragment instanceof DrawCourseFragment) {
                        helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
                        helper.getView(R.id.item_all).setPadding(0, 0, 0, 0);
                        helper.getView(R.id.iv_ad).setPadding(DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15), 0);
                    }else{
                        helper.setBackgroundColor(R.id.item_all, Color.parseColor("#00000000"));
                        helper.getView(R.id.item_all).setPadding(0, 0, 0, 0);
                        helper.getView(R.id.iv_ad).setPadding(DensityUtil.dip2px(mContext, 5), 0, DensityUtil.dip2px(mContext, 5), 0);
                    }
                } else {
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#00000000"));
                    helper.getView(R.id.item_all).setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), 0);
                    helper.getView(R.id.iv_ad).setPadding(DensityUtil.dip2px(mContext, 5), 0, DensityUtil.dip2px(mContext, 5), 0);
                }

                VideoStudyBean.BannersBean bean = (VideoStudyBean.BannersBean) item;
                ImageLoader.with(mContext).load(helper.getView(R.id.iv_ad), bean.getImageUrl());
                // Taps on the image are handled outside this class, through the adapter's child
                // click listener.
                helper.addOnClickListener(R.id.iv_ad);
                break;
            // Type 2, a social post with author, counts, time, text, image grid, like state and
            // teacher remarks. With no host the row gets 10dp side padding; with any host it gets
            // none.
            case 2:
                if(fragment == null){
                    helper.getView(R.id.rl_item).setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), 0);
                }else{
                    helper.getView(R.id.rl_item).setPadding(0, 0, 0, 0);
                }
                VideoStudyBean.TypeSocial work = (VideoStudyBean.TypeSocial) item;
                helper.setText(R.id.exp_detail_name, work.getNickName());
                ImageLoader.with(mContext).loadAvatar(helper.getView(R.id.exp_detail_icon), work.getUserIcon());
                helper.setText(R.id.exp_detail_acount, work.getViewCount() + "");
                helper.setText(R.id.tv_time, TimeUtil.friendlyTime(work.getCreateTime()));
                // The text view is hidden when the introduction is null or empty. Its text is
                // still set further down in either case.
                if (!TextUtils.isEmpty(work.getIntroduction())) {
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                }
                if (work.getVip() == 1) {
                    helper.setVisible(R.id.exp_detail_vip, true);
                } else {
                    helper.setVisible(R.id.exp_detail_vip, false);
                }
                // The overflow menu shows only when the post's user id equals the logged-in user
                // id held in Constants. A null or empty user id hides it.
                if (!TextUtils.isEmpty(work.getUserId()) && work.getUserId().equals(Constants.User.userId)) {
                    //自己
                    helper.setVisible(R.id.social_item_menu, true);
                } else {
                    helper.setVisible(R.id.social_item_menu, false);
                }
                // Each image URL becomes one ImageInfo, used both as thumbnail and as full-size
                // image, so three URLs give three cells in the nine-grid view. A null or empty
                // list hides the grid.
                if (work.getWorksImg() != null && work.getWorksImg().size() > 0) {
                    helper.getView(R.id.mNineView).setVisibility(View.VISIBLE);
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (int i = 0; i < work.getWorksImg().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(work.getWorksImg().get(i));
                        info.setBigImageUrl(work.getWorksImg().get(i));
                        imageInfo.add(info);
                    }
                    NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfo);
                    ((NineGridView) helper.getView(R.id.mNineView)).setAdapter(adapter);
                } else {
                    helper.getView(R.id.mNineView).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_content, work.getIntroduction());

                //点赞
                helper.setText(R.id.tv_likeNum0, work.getLikeCount() + "");
                // Like flag 1 shows the filled icon; any other value shows the outline icon.
                if (work.getLikeFlag() == 1) {
                    helper.setImageResource(R.id.iv_like, R.drawable.sq_icon_dianzan1);
                } else {
                    helper.setImageResource(R.id.iv_like, R.drawable.sq_icon_dianzan);
                }

                // getRemark is read without a null check, so it has to return a list, even an
                // empty one. An empty list hides the remark view.
                if (work.getRemark().size() > 0) {
                    helper.getView(R.id.mTearcher).setVisibility(View.VISIBLE);
                    ((RecyclerView) helper.getView(R.id.mTearcher)).setLayoutManager(new LinearLayoutManager(mContext));
                    TearcherCommentAdapter commentAdapter = new TearcherCommentAdapter(work.getRemark());
                    // The post id is handed to the comment adapter together with the remarks.
                    commentAdapter.setRemarkId(work.getId());
                    ((RecyclerView) helper.getView(R.id.mTearcher)).setAdapter(commentAdapter);
                } else {
                    helper.getView(R.id.mTearcher).setVisibility(View.GONE);
                }

                // Taps on the whole row, the like area and the menu go to the adapter's child
                // click listener.
                helper.addOnClickListener(R.id.rl_item, R.id.layout_like, R.id.social_item_menu);
                break;
            // Types 3 and -3 show an auto-scrolling banner; -3 uses the taller ratio. Both read a
            // list of BannersBean through getHomeSmall.
            case 3:
            case -3:
                List<VideoStudyBean.BannersBean> list;
                // A BannerBeanClass item is read as the small banner. Any other item here is cast
                // to BannerBigBeanClass.
                if(item instanceof VideoStudyBean.BannerBeanClass){
                     list = ((VideoStudyBean.BannerBeanClass) item).getHomeSmall();
                }else{
                     list = ((VideoStudyBean.BannerBigBeanClass) item).getHomeSmall();
                }
                if (ArrayListUtil.isNotEmpty(list)) {
                    // The shared field now points at this row's pager, replacing the pager of any
                    // banner row bound earlier.
                    bannerPager = helper.getView(R.id.mAutoViewPager);
                    bannerPager.setVisibility(View.VISIBLE);
                    //创建Scroller,并传入插补器
                    ViewPagerScroller scroller = new ViewPagerScroller(context,
                            new LinearInterpolator());
                    //设置动画时间
                    scroller.setScrollDuration(500);
                    //把Scroller对象设置给ViewPager
                    scroller.attach(bannerPager);
                    // Full setup runs when the pager has no adapter, bannerAdapter is still null,
                    // or the row now carries another banner list (after a refresh). Later binds of
                    // the same list reuse the existing adapter and only attach a fresh scroller.
                    if (bannerPager.getAdapter() == null || bannerAdapter == null || bannerAdapter.banners != list) {
                        // The params are cast to RelativeLayout's, so the pager's parent in the
                        // layout must be a RelativeLayout.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
                        if(item.getItemType() == -3){
                            // The big banner's height follows screen width at 350:885. On a 1080
                            // px wide screen that is 1080 × 350 / 885 ≈ 427.1, cut to 427 px.
                            layoutParams.height = (int) (DensityUtils.getScreenWidth(context) * (350f / 885f));
                        }else{
                            // The small banner uses 250:885. A 1080 px wide screen gives about
                            // 305.08, cut to 305 px.
                            layoutParams.height = (int) (DensityUtils.getScreenWidth(context) * (250f / 885f));
                        }
                        bannerPager.setLayoutParams(layoutParams);
                        // A new adapter for this list. Keeping its reference lets the next bind of
                        // the same list skip this block.
                        bannerAdapter = new ADBannerViewPagerAdapter(list, bannerPager);
                        bannerPager.setAdapter(bannerAdapter);
                        // On each page change, the page view tagged with the new position is
                        // looked up and its two buttons get the scale animation.
                        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {
                                // instantiateItem tags each page view with its pager position,
                                // which is what this lookup relies on. A page not created yet
                                // returns null and is skipped.
                                if (bannerPager.findViewWithTag(i) != null) {
                                    AnimationUtil.startScaleAnimation(bannerPager.findViewWithTag(i).findViewById(R.id.btn_left), 1f, 1.1f, 1f, 700, null);
                                    AnimationUtil.startScaleAnimation(bannerPager.findViewWithTag(i).findViewById(R.id.btn_right), 1f, 1.1f, 1f, 700, null);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        // With more than one banner the count is Integer.MAX_VALUE, so starting at
                        // size × 10 leaves room to swipe backwards. With 3 banners the pager
                        // starts at item 30, and 30 % 3 = 0 shows the first banner. A single
                        // banner stays on item 0.
                        if (bannerAdapter.getCount() == Integer.MAX_VALUE) {
                            bannerPager.setCurrentItem(list.size() * 10, false);
                        }
                        // The indicator gets the real banner count, not the pager's virtual count.
                        HomeBannerIndicatorView bannerIndicatorView = helper.getView(R.id.mHomeBannerIndicatorView);
                        bannerIndicatorView.setVisibility(View.VISIBLE);
                        bannerIndicatorView.bindViewPager(bannerPager, list.size());
                    }
                } else {
                    // When the list check fails, the pager and indicator are hidden, and
                    // bannerPager and bannerAdapter keep what they held.
                    helper.getView(R.id.mAutoViewPager).setVisibility(View.GONE);
                    helper.getView(R.id.mHomeBannerIndicatorView).setVisibility(View.GONE);
                }
                break;
            // Type 4 uses a static layout with nothing to bind.
            case 4:
                break;

            // Type 5, a section title. The background is grey when the title is flagged
            // transparent and white otherwise, and an optional More view sends its tap to the
            // child click listener.
            case 5:
                VideoStudyBean.TitleClass titleClass = (VideoStudyBean.TitleClass) item;
                if (titleClass.isTransparent()) {
                    helper.getView(R.id.item_title_all).setBackgroundColor(Color.parseColor("#eef1f3"));
                } else {
                    helper.getView(R.id.item_title_all).setBackgroundColor(Color.WHITE);
                }
                if (titleClass.isMore()) {
                    helper.getView(R.id.mTitleMore).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.mTitleMore).setVisibility(View.GONE);
                }
                helper.setText(R.id.mTitle, titleClass.getTitle());
                // An empty English title clears the text the reused view last had.
                if (!TextUtils.isEmpty(titleClass.getEnTitle())) {
                    helper.setText(R.id.mEnTitle, titleClass.getEnTitle());
                } else {
                    helper.setText(R.id.mEnTitle, "");
                }
                helper.addOnClickListener(R.id.mTitleMore);
                break;
            // Type -2, a load-more button. The white row and grey button are set only for a
            // RecommendPopularFragment host; other hosts keep the layout's own look.
            case -2:
                if (fragment != null && fragment instanceof RecommendPopularFragment) {
                    helper.getView(R.id.item_all).setBackgroundColor(Color.parseColor("#ffffff"));
                    helper.getView(R.id.mVideoMore).setBackgroundResource(R.drawable.bg_load_more_grey);
                }
                helper.addOnClickListener(R.id.mVideoMore);
                break;
            // Type 6, a horizontal list of material beans with a More link.
            case 6:
                VideoStudyBean.MaterialBeanClass materialBean = (VideoStudyBean.MaterialBeanClass) item;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                ((RecyclerView) helper.getView(R.id.mRecycle)).setLayoutManager(linearLayoutManager);
                HomeMaterialAdapter homeMaterialAdapter = new HomeMaterialAdapter(materialBean.getBean());
                ((RecyclerView) helper.getView(R.id.mRecycle)).setAdapter(homeMaterialAdapter);
                // The spacing decoration is added only when the list has none, so rebinding a
                // reused row does not stack another 10dp gap each time.
                if(((RecyclerView) helper.getView(R.id.mRecycle)).getItemDecorationCount() == 0){
                    int normalVideoSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                    ((RecyclerView) helper.getView(R.id.mRecycle)).addItemDecoration(new SpacesDecoration(normalVideoSpace));
                }

                helper.addOnClickListener(R.id.mMore);
                break;
            // Type -6 is laid out like type 6, but its list is filled from the practice bean's
            // getHomeSmall.
            case -6:
                VideoStudyBean.PracticeBeanClass practiceBean = (VideoStudyBean.PracticeBeanClass) item;
                LinearLayoutManager practiceManager = new LinearLayoutManager(mContext);
                practiceManager.setOrientation(RecyclerView.HORIZONTAL);
                ((RecyclerView) helper.getView(R.id.mRecycle)).setLayoutManager(practiceManager);
                HomePracticeAdapter practiceAdapter = new HomePracticeAdapter(practiceBean.getHomeSmall());
                ((RecyclerView) helper.getView(R.id.mRecycle)).setAdapter(practiceAdapter);
                if(((RecyclerView) helper.getView(R.id.mRecycle)).getItemDecorationCount() == 0){
                    int practiceSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                    ((RecyclerView) helper.getView(R.id.mRecycle)).addItemDecoration(new SpacesDecoration(practiceSpace));
                }

                helper.addOnClickListener(R.id.mMore);
                break;
            // Type 7, a tabbed pager of picture fragments. Titles and fragments are added in the
            // same order, so tab n shows the fragment created with index n.
            case 7:
                VideoStudyBean.PicturesBeanClass pictureBean = (VideoStudyBean.PicturesBeanClass) item;
                // Without a bean or its data, the pager is left as it was. The two click targets
                // below are still registered.
                if (pictureBean.getBean() != null && pictureBean.getBean().getData() != null) {
                    ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    titles.add("全部");
                    titles.add("初级");
                    titles.add("中级");
                    titles.add("高级");
                    // All four fragments get the same data list and differ only in the index
                    // argument, 0 to 3.
                    fragments.add(HomePicturesFragment.newInstance(0, pictureBean.getBean().getData()));
                    fragments.add(HomePicturesFragment.newInstance(1, pictureBean.getBean().getData()));
                    fragments.add(HomePicturesFragment.newInstance(2, pictureBean.getBean().getData()));
                    fragments.add(HomePicturesFragment.newInstance(3, pictureBean.getBean().getData()));
                    // Uses the host's child fragment manager, so setFragment must have been called
                    // with a non-null fragment before a type 7 row is bound.
                    MyPagerAdapter myPagerAdapter = new MyPagerAdapter(fragment.getChildFragmentManager(), fragments, titles);
                    ((CustomViewPager) helper.getView(R.id.mViewPager)).setPagingEnabled(true);
                    ((CustomViewPager) helper.getView(R.id.mViewPager)).setOffscreenPageLimit(1);
                    ((CustomViewPager) helper.getView(R.id.mViewPager)).setAdapter(myPagerAdapter);
                    // The pager is reused when this row is bound again: the listeners of the last
                    // bind go, and the tab layout and the listener below add theirs once more.
                    ((CustomViewPager) helper.getView(R.id.mViewPager)).clearOnPageChangeListeners();
                    ((SlidingTabLayout) helper.getView(R.id.mTabLayout)).setViewPager(((CustomViewPager) helper.getView(R.id.mViewPager)));
                    ((CustomViewPager) helper.getView(R.id.mViewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Stored so callers can read the current tab through
                            // getSelectedPicturesTab. For example, after a swipe to the third tab
                            // it holds 2.
                            selectedPicturesTab = i;
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });

                }
                // Both taps go to the child click listener, whether or not the pager was filled.
                helper.addOnClickListener(R.id.mLook, R.id.mMorePicture);

                break;
            // Type 8, a featured course card. A RecommendPopularFragment host, or no host, gives a
            // white background with 10dp side padding. Any other host gives a transparent
            // background and no padding.
            case 8:
                if (fragment != null) {
                    if (fragment instanceof RecommendPopularFragment) {
                        helper.setBackgroundColor(R.id.rl_video_all, Color.parseColor("#ffffff"));
                        helper.getView(R.id.rl_video_all).setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), 0);
                    }else{
                        helper.setBackgroundColor(R.id.rl_video_all, Color.parseColor("#00000000"));
                        helper.getView(R.id.rl_video_all).setPadding(0, 0, 0, 0);
                    }
                }else{
                    helper.setBackgroundColor(R.id.rl_video_all, Color.parseColor("#ffffff"));
                    helper.getView(R.id.rl_video_all).setPadding(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), 0);
                }

                VideoStudyBean.NewClassBeanClass newClassBeanClass = (VideoStudyBean.NewClassBeanClass) item;
                // A null course bean hides the whole card instead of binding it.
                if (newClassBeanClass.getBean() != null) {
                    helper.getView(R.id.rl_video_all).setVisibility(View.VISIBLE);
                    helper.setText(R.id.mVideoTitle, newClassBeanClass.getBean().getTitle());
                    // The lesson count is followed by a fixed suffix.
                    helper.setText(R.id.mCount, newClassBeanClass.getBean().getCourseTotal() + "节课");
                    ImageLoader.with(mContext).loadRounded(helper.getView(R.id.mCover), newClassBeanClass.getBean().getCoverImage(), DensityUtil.dip2px(mContext, 10));
                    float watch = 0;
                    // Learner counts above 10000 are shown in units of ten thousand, with one
                    // decimal and a w suffix: 25300 gives 2.53, printed as 2.5w. A count of
                    // exactly 10000 or less is shown as the plain number.
                    if (newClassBeanClass.getBean().getLearnTotal() > 10000) {
                        watch = newClassBeanClass.getBean().getLearnTotal() * 1f / 10000f;
                        helper.setText(R.id.mVideoWatch, String.format("%.1fw", watch));
                    } else {
                        helper.setText(R.id.mVideoWatch, newClassBeanClass.getBean().getLearnTotal() + "");
                    }
                    // The click reads the bean when tapped. isCourse 0 opens the fixed web page
                    // from Constants; any other value opens the course list.
                    helper.getView(R.id.rl_video_all).setOnClickListener(v -> {
                        if (newClassBeanClass.getBean().getIsCourse() == 0) {
                            //单个课程h5视频
                            WebViewActivity.start(mContext, Constants.NewVideoClass.jumpUrl, mContext.getResources().getString(R.string.app_name), true, true, null, null, Constants.NewVideoClass.wxCode, "", Constants.miniProgramPath);
                        } else {
                            //系列课程
                            Intent intent = new Intent(mContext, CourseListActivity.class);
                            Bundle mBundle = new Bundle();
                            // Course id 1 opens the list with type 0; every other id uses type 1.
                            if (newClassBeanClass.getBean().getId() == 1) {
                                //第一个item，入门
                                mBundle.putInt("type", 0);
                            } else {
                                mBundle.putInt("type", 1);
                            }
                            intent.putExtras(mBundle);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    helper.getView(R.id.rl_video_all).setVisibility(View.GONE);
                }
                break;
            // Type 9, a shortcut-key card. loadType 1 picks the first background and texts; any
            // other value uses the PS background and texts.
            case 9:
                VideoStudyBean.CutKeyBeanClass cutKeyBean = (VideoStudyBean.CutKeyBeanClass) item;
                if (cutKeyBean.getLoadType() == 1) {
                    helper.getView(R.id.mCutKeyBg).setBackgroundResource(R.drawable.home_bg_kjj_sai);
                    helper.setText(R.id.mCutKeyType, "SAI");
                    helper.setText(R.id.mCutKeyDesc, "SAI 的 快 捷 键 你 的 认 识 吗？");
                } else {
                    //ps
                    helper.getView(R.id.mCutKeyBg).setBackgroundResource(R.drawable.home_kjj_bg);
                    helper.setText(R.id.mCutKeyType, "PS");
                    helper.setText(R.id.mCutKeyDesc, "PS 的 快 捷 键 你 的 认 识 吗？");
                }
                // Up to three operations are shown, one row each, and rows past the list size are
                // hidden. For example, two operations show rows 1 and 2 and hide row 3. Sizes
                // above 3 match no case, so the rows keep their last state.
                if (cutKeyBean != null && ArrayListUtil.isNotEmpty(cutKeyBean.getBean())) {
                    switch (cutKeyBean.getBean().size()) {
                        case 3:
                            helper.getView(R.id.rlCutKey1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rlCutKey2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rlCutKey3).setVisibility(View.VISIBLE);
                            helper.setText(R.id.mCutKey1, cutKeyBean.getBean().get(0).getOperation());
                            helper.setText(R.id.mCutKey2, cutKeyBean.getBean().get(1).getOperation());
                            helper.setText(R.id.mCutKey3, cutKeyBean.getBean().get(2).getOperation());
                            // The tap on each visible row goes to the child click listener.
                            helper.addOnClickListener(R.id.rlCutKey1);
                            helper.addOnClickListener(R.id.rlCutKey2);
                            helper.addOnClickListener(R.id.rlCutKey3);
                            break;
                        case 2:
                            helper.getView(R.id.rlCutKey1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rlCutKey2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rlCutKey3).setVisibility(View.GONE);
                            helper.setText(R.id.mCutKey1, cutKeyBean.getBean().get(0).getOperation());
                            helper.setText(R.id.mCutKey2, cutKeyBean.getBean().get(1).getOperation());
                            helper.addOnClickListener(R.id.rlCutKey1);
                            helper.addOnClickListener(R.id.rlCutKey2);
                            break;
                        case 1:
                            helper.getView(R.id.rlCutKey1).setVisibility(View.VISIBLE);
                            helper.getView(R.id.rlCutKey2).setVisibility(View.GONE);
                            helper.getView(R.id.rlCutKey3).setVisibility(View.GONE);
                            helper.setText(R.id.mCutKey1, cutKeyBean.getBean().get(0).getOperation());
                            helper.addOnClickListener(R.id.rlCutKey1);
                            break;
                        case 0:
                            helper.getView(R.id.rlCutKey1).setVisibility(View.GONE);
                            helper.getView(R.id.rlCutKey2).setVisibility(View.GONE);
                            helper.getView(R.id.rlCutKey3).setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            // Type 10 has nothing to bind.
            case 10:

                break;
            // Type -8, a single large image loaded from the bean's URL.
            case -8:
                VideoStudyBean.BigImageBeanClass bigImage = (VideoStudyBean.BigImageBeanClass) item;
                ImageLoader.with(mContext).load(helper.getView(R.id.mImage), bigImage.getUrl());
                break;
            // Type 12, a teacher video card. With no host, background and padding are not touched,
            // so the layout's values or the reused view's last values stay.
            // RecommendPopularFragment gets white with 10dp on all sides. Other hosts get
            // transparent with 10dp top and bottom only.
            case 12:
                if (fragment != null){
                    if (fragment instanceof RecommendPopularFragment) {
                        helper.setBackgroundColor(R.id.item_teacher_video_all, Color.parseColor("#ffffff"));
                        helper.getView(R.id.item_teacher_video_all).setPadding(DensityUtil.dip2px(mContext, 10),DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10),DensityUtil.dip2px(mContext, 10));
                    }else{
                        helper.setBackgroundColor(R.id.item_teacher_video_all, Color.parseColor("#00000000"));
                        helper.getView(R.id.item_teacher_video_all).setPadding(0,DensityUtil.dip2px(mContext, 10), 0,DensityUtil.dip2px(mContext, 10));
                    }
                }
                VideoStudyBean.TeacherVideoBeanClass teacherVideoBean = (VideoStudyBean.TeacherVideoBeanClass) item;
                // The cover is drawn with 10dp rounded corners. The card's tap goes to the child
                // click listener.
                ImageLoader.with(mContext).loadRounded(helper.getView(R.id.mCover), teacherVideoBean.getBean().getVideoCover(), DensityUtil.dip2px(mContext, 10));
                helper.setText(R.id.mVideoTitle, teacherVideoBean.getBean().getWorkDesc());
                helper.addOnClickListener(R.id.item_teacher_video_all);
                break;
            // Type -12, a live class card. Its status comes from comparing the device clock with
            // the class start and end times in milliseconds.
            case -12:
                VideoStudyBean.ClassOnlineBeanClass classOnlineBean = (VideoStudyBean.ClassOnlineBeanClass) item;
                helper.setText(R.id.mTitle, classOnlineBean.getBean().getTitle());
                helper.setText(R.id.mDesc, classOnlineBean.getBean().getSubTitle());
                helper.setText(R.id.mTag, classOnlineBean.getBean().getLabel());
                ImageLoader.with(mContext).loadRounded(helper.getView(R.id.mCover), classOnlineBean.getBean().getCover(), DensityUtil.dip2px(mContext, 10));
                // Any non-zero isReserve counts as booked.
                if (classOnlineBean.getBean().getIsReserve() != 0) {
                    helper.setText(R.id.mReserve, "已预约");
                    helper.setBackgroundRes(R.id.mReserve, R.drawable.bg_dialog_online_cancel);
                } else {
                    helper.setText(R.id.mReserve, "立即预约");
                    helper.setBackgroundRes(R.id.mReserve, R.drawable.bg_dialog_online_commit);
                }
                // From five minutes (300000 ms) before the start, the card leaves its scheduled
                // state. Example: with a start at 20:00 and the time now 19:56, it shows the live
                // state; once the end time passes, it shows the replay state. Both states hide the
                // booking button.
                if (System.currentTimeMillis() > (classOnlineBean.getBean().getStartTime() - 5 * 60 * 1000)) {
                    //大于开播时间前5分钟
                    if (System.currentTimeMillis() > (classOnlineBean.getBean().getEndTime())) {
                        //大于课程结束时间
                        helper.setText(R.id.mStartTime, "查看录播");
                        helper.setImageResource(R.id.mGif, R.drawable.home_icon_cklb);
                        helper.setBackgroundRes(R.id.rlStatus, R.drawable.bg_r_brey_13);
                        helper.getView(R.id.mReserve).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.mStartTime, "直播中");
                        ImageLoader.with(mContext).load(helper.getView(R.id.mGif), "http://res.media.example/ielts/20210416/71b1921d233b0fa0a50420e53549f759.gif");
                        helper.setBackgroundRes(R.id.rlStatus, R.drawable.bg_r_red_13);
                        helper.getView(R.id.mReserve).setVisibility(View.GONE);
                    }
                } else {
                    // Before that window, the start time is printed with the HH:mm pattern and the
                    // booking button is shown.
                    helper.setText(R.id.mStartTime, TimeUtil.longToString(classOnlineBean.getBean().getStartTime(), "HH:mm 开播"));
                    helper.setImageResource(R.id.mGif, R.drawable.home_icon_zhibo);
                    helper.setBackgroundRes(R.id.rlStatus, R.drawable.bg_r_e_13);
                    helper.getView(R.id.mReserve).setVisibility(View.VISIBLE);
                }

                // Taps on the booking button and on the whole card go to the child click listener.
                helper.addOnClickListener(R.id.mReserve, R.id.online_all);
                break;
            // Type 13, a horizontal daily-learning list, with its spacing added once as in type 6.
            case 13:
                VideoStudyBean.DailyLearnBeanClass learnBean = (VideoStudyBean.DailyLearnBeanClass) item;
                LinearLayoutManager learnManager = new LinearLayoutManager(mContext);
                learnManager.setOrientation(RecyclerView.HORIZONTAL);
                ((RecyclerView) helper.getView(R.id.mRecycle)).setLayoutManager(learnManager);
                DailyLearnAdapter learnAdapter = new DailyLearnAdapter(learnBean.getBean());
                ((RecyclerView) helper.getView(R.id.mRecycle)).setAdapter(learnAdapter);
                if(((RecyclerView) helper.getView(R.id.mRecycle)).getItemDecorationCount() == 0){
                    int normalVideoSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                    ((RecyclerView) helper.getView(R.id.mRecycle)).addItemDecoration(new SpacesDecoration(normalVideoSpace));
                }

                helper.addOnClickListener(R.id.mMore);
                break;
            // Type 14, a horizontal list of student work built from workBean.getBean().getData().
            case 14:
                VideoStudyBean.StudyWorkBeanClass workBean = (VideoStudyBean.StudyWorkBeanClass) item;
                LinearLayoutManager workManager = new LinearLayoutManager(mContext);
                workManager.setOrientation(RecyclerView.HORIZONTAL);
                ((RecyclerView) helper.getView(R.id.mRecycle)).setLayoutManager(workManager);

                StudentWorkAdapter workAdapter = new StudentWorkAdapter(workBean.getBean().getData());
                ((RecyclerView) helper.getView(R.id.mRecycle)).setAdapter(workAdapter);
                int workSpaces = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                // The spacing class follows the host: SpacesDecoration for
                // RecommendPopularFragment or no host, PaddingSpacesDecoration otherwise. It is
                // added only when none exists, so a reused list keeps the decoration from its
                // first bind.
                if(fragment != null){
                    if(fragment instanceof RecommendPopularFragment){
                        helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
                        if(((RecyclerView) helper.getView(R.id.mRecycle)).getItemDecorationCount() == 0){
                            ((RecyclerView) helper.getView(R.id.mRecycle)).addItemDecoration(new SpacesDecoration(workSpaces));
                        }
                    }else{
                        helper.setBackgroundColor(R.id.item_all, Color.parseColor("#00000000"));
                        if(((RecyclerView) helper.getView(R.id.mRecycle)).getItemDecorationCount() == 0){
                            ((RecyclerView) helper.getView(R.id.mRecycle)).addItemDecoration(new PaddingSpacesDecoration(workSpaces));
                        }
                    }
                }else{
                    helper.setBackgroundColor(R.id.item_all, Color.parseColor("#ffffff"));
                    if(((RecyclerView) helper.getView(R.id.mRecycle)).getItemDecorationCount() == 0){
                        ((RecyclerView) helper.getView(R.id.mRecycle)).addItemDecoration(new SpacesDecoration(workSpaces));
                    }
                }

                break;
            // Type 15, a follow-drawing row. Dragging past the layout's limit and tapping More
            // both open FollowListActivity.
            case 15:
                helper.setText(R.id.mTitle, "跟着画");
                helper.setVisible(R.id.mMore, true);
                ((DragToActionLayout) helper.getView(R.id.mDrag)).setOnDragListener(new DragToActionLayout.OnDragListener() {
                    @Override
                    public void onDragAction() {
                        Intent intent = new Intent(mContext, FollowListActivity.class);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onDragging(float progress, float mDragLimitHeight, float mMaxDrag) {

                    }
                });

                VideoStudyBean.FollowDrawBeanClass followBean = (VideoStudyBean.FollowDrawBeanClass) item;
                LinearLayoutManager followManager = new LinearLayoutManager(mContext);
                followManager.setOrientation(RecyclerView.HORIZONTAL);
                ((RecyclerView) helper.getView(R.id.mRecycleView)).setLayoutManager(followManager);
                // A new adapter on each bind. The spacing is added once, as in the other
                // horizontal rows.
                FollowAdapter followAdapter = new FollowAdapter(followBean.getBean());
                ((RecyclerView) helper.getView(R.id.mRecycleView)).setAdapter(followAdapter);
                if(((RecyclerView) helper.getView(R.id.mRecycleView)).getItemDecorationCount() == 0){
                    int pagerSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                    ((RecyclerView) helper.getView(R.id.mRecycleView)).addItemDecoration(new PaddingSpacesDecoration(pagerSpace));
                }

                helper.getView(R.id.mMore).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, FollowListActivity.class);
                    mContext.startActivity(intent);

                });
                break;

            // Type -15, a paged row of process videos with two beans per page, an indicator, and a
            // drag or More tap that opens DrawProcessActivity.
            case -15:
                VideoStudyBean.AdvancedClassBeanClass advancedClassBean = (VideoStudyBean.AdvancedClassBeanClass) item;
                helper.setText(R.id.mTitle, "绘画过程");
                helper.setVisible(R.id.mMore, true);
                ((DragToActionLayout) helper.getView(R.id.mDrag)).setOnDragListener(new DragToActionLayout.OnDragListener() {
                    @Override
                    public void onDragAction() {
                        Intent intent = new Intent(mContext, DrawProcessActivity.class);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onDragging(float progress, float mDragLimitHeight, float mMaxDrag) {

                    }
                });
                CustomViewPager mViewPager = helper.getView(R.id.mViewPager);
                HomeBannerIndicatorView mIndicator = helper.getView(R.id.mHomeBannerIndicatorView);

                ArrayList<MvpBaseFragment> fragments = new ArrayList<>();
                // Data beans are grouped two per page. With an odd count the last one gets a page of
                // its own, so 5 beans give 3 pages.
                for (int i = 0; i < advancedClassBean.getDataBeans().size(); i += 2) {
                    // If building one page fails, the stack trace is printed and that page is left
                    // out. The loop goes on with the next pair.
                    try {
                        TeacherVideoBean pageBean = new TeacherVideoBean();
                        pageBean.getData().add(advancedClassBean.getDataBeans().get(i));
                        if (i + 1 < advancedClassBean.getDataBeans().size()) {
                            pageBean.getData().add(advancedClassBean.getDataBeans().get(i + 1));
                        }
                        fragments.add(AdvancedClassFragment.newInstance(pageBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Needs the host's child fragment manager, as type 7 does, and gets new fragments
                // on every bind.
                MyPagerAdapter myPagerAdapter = new MyPagerAdapter(fragment.getChildFragmentManager(), fragments);
                mViewPager.setPagingEnabled(true);
                // Keeps two pages on each side of the current one alive.
                mViewPager.setOffscreenPageLimit(2);
                mViewPager.setAdapter(myPagerAdapter);
                // The indicator follows this pager's pages.
                mIndicator.setViewPager(mViewPager);

                helper.getView(R.id.mMore).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, DrawProcessActivity.class);
                    mContext.startActivity(intent);
                });

                break;
            // Type -25, a horizontal new-user guide list filled from getNewGuideBean().getData(),
            // with padding spacing added once.
            case -25:
                VideoStudyBean.NewGuideBeanClass guideBean = (VideoStudyBean.NewGuideBeanClass) item;

                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
                mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                ((RecyclerView) helper.getView(R.id.mRecycleView)).setLayoutManager(mLinearLayoutManager);
                NewGuideAdapter mNewGuideAdapter = new NewGuideAdapter(guideBean.getNewGuideBean().getData());
                ((RecyclerView) helper.getView(R.id.mRecycleView)).setAdapter(mNewGuideAdapter);
                if(((RecyclerView) helper.getView(R.id.mRecycleView)).getItemDecorationCount() == 0){
                    int normalVideoSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                    ((RecyclerView) helper.getView(R.id.mRecycleView)).addItemDecoration(new PaddingSpacesDecoration(normalVideoSpace));
                }

                break;

            // Type 16, a business card. A tap opens a mini program at the path in Constants,
            // passing a fixed string as the second argument.
            case 16:
                helper.getView(R.id.item_all).setOnClickListener(v -> WxShareUtil.openMiniProgram(Constants.miniProgramPath, "示例老师点击次数"));

                break;
            // Type 17, a plain section title with an optional background colour, More link and
            // title text.
            case 17:
                VideoStudyBean.NormalTitleClass normalTitle = (VideoStudyBean.NormalTitleClass) item;
                // A colour int of 0 is fully transparent, so both branches end up setting the
                // bean's colour; the else branch just writes the zero out.
                if(normalTitle.getBgColor() != 0){
                    helper.getView(R.id.item_normal_title_all).setBackgroundColor(normalTitle.getBgColor());
                }else{
                    helper.getView(R.id.item_normal_title_all).setBackgroundColor(0);
                }
                // The More view shows only when the bean asks for it, and its tap goes to the
                // child click listener.
                if (normalTitle.isShowMore()) {
                    helper.setVisible(R.id.mNormalMore, true);
                } else {
                    helper.getView(R.id.mNormalMore).setVisibility(View.GONE);
                }
                // With a host, the row gets 10dp top and bottom, and the title is indented 15dp
                // for RecommendPopularFragment or DrawCourseFragment and 5dp for other hosts. With
                // no host, the row also gets 10dp right padding and the title 15dp.
                if(fragment != null){
                    helper.getView(R.id.item_normal_title_all).setPadding(0,  DensityUtil.dip2px(mContext, 10), 0,  DensityUtil.dip2px(mContext, 10));
                    if(fragment instanceof RecommendPopularFragment || fragment instanceof DrawCourseFragment){
                        helper.getView(R.id.mTitle).setPadding(DensityUtil.dip2px(mContext, 15),0,0,0);
                    }else{
                        helper.getView(R.id.mTitle).setPadding(DensityUtil.dip2px(mContext, 5),0,0,0);
                    }
                }else{
                    helper.getView(R.id.item_normal_title_all).setPadding(0,  DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10),  DensityUtil.dip2px(mContext, 10));
                    helper.getView(R.id.mTitle).setPadding(DensityUtil.dip2px(mContext, 15),0,0,0);
                }

                // A null or empty title hides the text view and leaves its old text in place.
                if(!TextUtils.isEmpty(normalTitle.getTitle())){
                    helper.setText(R.id.mTitle, normalTitle.getTitle());
                    helper.getView(R.id.mTitle).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.mTitle).setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.mNormalMore);
                break;
            case 18:
                //最后学习的视频
                VideoStudyBean.LastWatchBeanClass lastWatchBean = (VideoStudyBean.LastWatchBeanClass) item;
                // Title and cover come from the bean's work description and video cover.
                helper.setText(R.id.mVideoTitle, lastWatchBean.getBean().getWorkDesc());
                ImageLoader.with(mContext).load(helper.getView(R.id.mCover), lastWatchBean.getBean().getVideoCover());

                // A tap on the last-look view opens CourseDetailActivity with the video's id and
                // type in the extras.
                helper.getView(R.id.mLastLook).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", lastWatchBean.getBean().getId());
                    bundle.putInt("type", lastWatchBean.getBean().getType());
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
                break;
            // Type 19, a two-column video card whose margins depend on its column and on the host.
            case 19:
                VideoStudyBean.GridVideoBeanClass gridVideoBean = (VideoStudyBean.GridVideoBeanClass) item;
                // These params are changed in place, then set back below so the new margins take
                // effect.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.item_all).getLayoutParams();
                if (fragment != null) {
                    if (fragment instanceof DailyLearnFragment) {
                        helper.getView(R.id.item_all).setBackgroundColor(Color.parseColor("#00000000"));
                        // isLeft 0 marks the left column: 15dp on the outer side and 5dp toward
                        // the middle, mirrored for the right column. In a DailyLearnFragment host,
                        // both sides are 5dp in either column.
                        if (gridVideoBean.getIsLeft() == 0) {
                            params.leftMargin = DensityUtil.dip2px(mContext, 5);
                            params.rightMargin = DensityUtil.dip2px(mContext, 5);
                        } else {
                            params.rightMargin = DensityUtil.dip2px(mContext, 5);
                            params.leftMargin = DensityUtil.dip2px(mContext, 5);
                        }
                    } else {
                        if (gridVideoBean.getIsLeft() == 0) {
                            params.leftMargin = DensityUtil.dip2px(mContext, 15);
                            params.rightMargin = DensityUtil.dip2px(mContext, 5);
                        } else {
                            params.rightMargin = DensityUtil.dip2px(mContext, 15);
                            params.leftMargin = DensityUtil.dip2px(mContext, 5);
                        }
                        helper.getView(R.id.item_all).setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                } else {
                    if (gridVideoBean.getIsLeft() == 0) {
                        params.leftMargin = DensityUtil.dip2px(mContext, 15);
                        params.rightMargin = DensityUtil.dip2px(mContext, 5);
                    } else {
                        params.rightMargin = DensityUtil.dip2px(mContext, 15);
                        params.leftMargin = DensityUtil.dip2px(mContext, 5);
                    }
                    helper.getView(R.id.item_all).setBackgroundColor(Color.parseColor("#00000000"));
                }
                // Every card gets a 10dp gap below it.
                params.bottomMargin = DensityUtil.dip2px(mContext, 10);
                helper.getView(R.id.item_all).setLayoutParams(params);

                ImageLoader.with(mContext).loadRounded(helper.getView(R.id.mCover), gridVideoBean.getBean().getVideoCover(), DensityUtil.dip2px(mContext, 10));
                helper.setText(R.id.mTitle, gridVideoBean.getBean().getWorkDesc());
                // Opens CourseDetailActivity with the bean's id and type.
                helper.getView(R.id.item_all).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", gridVideoBean.getBean().getId());
                    bundle.putInt("type", gridVideoBean.getBean().getType());
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
                break;
            // Type -19, a refresh tile whose tap goes to the child click listener.
            case -19:
                helper.addOnClickListener(R.id.refresh_item_all);
                break;

            // Type 20, a work picture. Glide loads it at the width and height stored in the bean,
            // using memory and disk caches, with one drawable shown while loading and another on
            // error.
            case 20:
                VideoStudyBean.TeacherWorkBeanClass workBeanClass = (VideoStudyBean.TeacherWorkBeanClass) item;
                Glide.with(mContext)
                        .load(workBeanClass.getBean().getPictureUrl())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(workBeanClass.getBean().getWidth(),workBeanClass.getBean().getHeight())
                        .placeholder(R.drawable.default_2)
                        .error(R.drawable.default_1)
                        .into((ImageView) helper.getView(R.id.mImageView));
                // The tap goes to the child click listener.
                helper.addOnClickListener(R.id.mImageView);
                break;

            // Type -7, a picture-study card: title, cover, up to four tags, member badge,
            // favourite icon, 0 to 3 stars, and a tap that checks membership.
            case -7:
                PicturesMenuBean.DataBean pictures = (PicturesMenuBean.DataBean) item;
                helper.setText(R.id.mTitle, pictures.getTitle());
                ImageLoader.with(mContext).load(helper.getView(R.id.mImageView), pictures.getCoverImage());
                if (pictures.getTypeList() != null) {
                    // Tag lists of 1 to 4 entries are handled: each tag used is shown, the rest are
                    // hidden. An empty list or one with more than 4 entries leaves the tag views as
                    // the reused view last had them.
                    switch (pictures.getTypeList().size()) {
                        case 0:
                            break;
                        // One tag sets the first label and hides tags 2 to 4. No case changes the
                        // first tag view's visibility.
                        case 1:
                            helper.setText(R.id.mTag1, pictures.getTypeList().get(0));
                            helper.getView(R.id.mTag2).setVisibility(View.GONE);
                            helper.getView(R.id.mTag3).setVisibility(View.GONE);
                            helper.getView(R.id.mTag4).setVisibility(View.GONE);
                            break;
                        case 2:
                            helper.setText(R.id.mTag1, pictures.getTypeList().get(0));
                            helper.setText(R.id.mTag2, pictures.getTypeList().get(1));
                            helper.getView(R.id.mTag2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.mTag3).setVisibility(View.GONE);
                            helper.getView(R.id.mTag4).setVisibility(View.GONE);
                            break;
                        case 3:
                            helper.setText(R.id.mTag1, pictures.getTypeList().get(0));
                            helper.setText(R.id.mTag2, pictures.getTypeList().get(1));
                            helper.setText(R.id.mTag3, pictures.getTypeList().get(2));
                            helper.getView(R.id.mTag2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.mTag3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.mTag4).setVisibility(View.GONE);
                            break;
                        case 4:
                            helper.setText(R.id.mTag1, pictures.getTypeList().get(0));
                            helper.setText(R.id.mTag2, pictures.getTypeList().get(1));
                            helper.setText(R.id.mTag3, pictures.getTypeList().get(2));
                            helper.setText(R.id.mTag4, pictures.getTypeList().get(3));
                            helper.getView(R.id.mTag2).setVisibility(View.VISIBLE);
                            helper.getView(R.id.mTag3).setVisibility(View.VISIBLE);
                            helper.getView(R.id.mTag4).setVisibility(View.VISIBLE);
                            break;
                    }
                }

                // Member flag 1 shows the badge; other values hide it.
                if (pictures.getIsMember() == 1) {
                    helper.setVisible(R.id.tv_picture_tag, true);
                } else {
                    helper.setVisible(R.id.tv_picture_tag, false);
                }
                // Collect flag 1 shows the filled favourite icon; other values show the outline
                // one.
                if (pictures.getIsCollect() == 1) {
                    helper.setImageResource(R.id.iv_collect, R.drawable.twjj_shoucang2);
                } else {
                    helper.setImageResource(R.id.iv_collect, R.drawable.twjj_shoucang);
                }
                // Level 0 hides all three stars and level n shows the first n; level 2, for
                // example, shows stars 1 and 2 and hides star 3. Levels outside 0 to 3 leave the
                // stars as the reused view had them.
                switch (pictures.getLevel()) {
                    case 0:
                        helper.setVisible(R.id.mStar1, false);
                        helper.setVisible(R.id.mStar2, false);
                        helper.setVisible(R.id.mStar3, false);
                        break;
                    case 1:
                        //初级
                        helper.setVisible(R.id.mStar1, true);
                        helper.getView(R.id.mStar2).setVisibility(View.GONE);
                        helper.getView(R.id.mStar3).setVisibility(View.GONE);
                        break;
                    case 2:
                        //中级
                        helper.setVisible(R.id.mStar1, true);
                        helper.setVisible(R.id.mStar2, true);
                        helper.getView(R.id.mStar3).setVisibility(View.GONE);
                        break;
                    case 3:
                        //高级
                        helper.setVisible(R.id.mStar1, true);
                        helper.setVisible(R.id.mStar2, true);
                        helper.setVisible(R.id.mStar3, true);
                        break;
                }
                helper.getView(R.id.rl_item).setOnClickListener(v -> {
                    // Each tap logs an analytics event carrying the picture title before the
                    // membership check runs.
                    MobclickAgent.onEvent(mContext, "picture_study_event", pictures.getTitle());

                    // A member-only picture opens the VIP dialog only for users whose vipStatus is 0.
                    // Everyone else goes to the detail screen with the id and title.
                    if (Constants.User.vipStatus == 0 && pictures.getIsMember() == 1) {
                        //会员
                        ShowDialogUtils.showVipDialog(mContext);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", pictures.getId());
                        bundle.putString("title", pictures.getTitle());
                        Intent intent = new Intent(mContext, PictureStudyDetailActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * True only when a banner row has been bound and its pager reports auto-play. Before any
     * banner bind the field is null, so this returns false.
     */
    public boolean isBannerPagerReady() {
        return bannerPager != null && bannerPager.isAutoPlaying();
    }

    /**
     * Last tab chosen in the pictures pager; 0 until a page change is seen.
     */
    public int getSelectedPicturesTab() {
        return this.selectedPicturesTab;
    }


    /**
     * Endless pager adapter for the banner row. Each page is a fresh view for banners[position %
     * size]. Banners with interaction data get a two-choice poll with a result bar; the others get
     * a plain tappable image.
     */
    public static class ADBannerViewPagerAdapter extends PagerAdapter {

        /**
         * Also compared by reference in convert to tell whether the row's list has changed.
         */
        public List<VideoStudyBean.BannersBean> banners;
        /**
         * Pager whose auto-play is stopped when a poll button is tapped.
         */
        public AutoViewPager viewPager;

        public ADBannerViewPagerAdapter(List<VideoStudyBean.BannersBean> banners, AutoViewPager viewPager) {
            this.banners = banners;
            this.viewPager = viewPager;
        }

        /**
         * One banner gives a single fixed page. Any other count gives Integer.MAX_VALUE virtual
         * pages, so swiping never reaches an end. convert builds this adapter only after the list
         * passes its non-empty check.
         */
        @Override
        public int getCount() {
            return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        /**
         * instantiateItem returns the page view itself, so matching is by identity.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * Removes a page view the pager no longer holds. instantiateItem builds it again if that
         * position comes back.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        /**
         * Inflates and fills one page. The virtual position is folded onto a real banner, the view
         * is tagged with its position for the page-change listener in convert, and the view is
         * added to the container.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            Context context = container.getContext();
            // Folds the virtual position onto the list: with 3 banners, position 31 gives index 31
            // % 3 = 1, the second banner.
            final VideoStudyBean.BannersBean subitem = banners.get(position % banners.size());
            String picUrl;
            View view;

            // A banner with interaction data gets the poll layout; one without it gets the plain
            // layout in the else branch.
            if(subitem.getInteraction() != null){
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommed_small_ad_detail_choose, container, false);
                picUrl = subitem.getImageUrl();
                ImageLoader.with(container.getContext()).load(((ImageView) view.findViewById(R.id.iv_ad)), picUrl);
                ImageView iv_choose_di = view.findViewById(R.id.iv_choose_di);
                RelativeLayout rl_btn = view.findViewById(R.id.rl_btn);
                LinearLayout rl_result = view.findViewById(R.id.rl_result);
                BannerBar banner_bar = view.findViewById(R.id.banner_bar);
                TextView tv_banner_left = view.findViewById(R.id.tv_banner_left);
                TextView tv_banner_right = view.findViewById(R.id.tv_banner_right);
                TextView btn_left = view.findViewById(R.id.btn_left);
                TextView btn_right = view.findViewById(R.id.btn_right);
                TextView tv_post = view.findViewById(R.id.tv_post);
                //已有选择时显示左右两边的百分比
                if(subitem.getInteraction().getLeftPer() + subitem.getInteraction().getRightPer() != 0){
                    // Percentages use integer division, so the left share is rounded down and the
                    // right takes the rest: 1 vote left and 2 right give 100 / 3 = 33 and 67. When
                    // both counts are 0, the bar and labels keep their layout defaults.
                    int leftPercent = subitem.getInteraction().getLeftPer() * 100 / (subitem.getInteraction().getLeftPer() + subitem.getInteraction().getRightPer());
                    int rightPercent = (100 - leftPercent);
                    banner_bar.setPercent(leftPercent, rightPercent);
                    tv_banner_left.setText(leftPercent + "%");
                    tv_banner_right.setText(rightPercent + "%");
                }

                // Concatenating an empty string turns a null text into the word null instead of
                // failing.
                btn_left.setText(subitem.getInteraction().getButtonTextLeft() + "");
                btn_right.setText(subitem.getInteraction().getButtonTextRight() + "");
                tv_post.setText(subitem.getInteraction().getDymamicText() + "");

                // A positive click count means a choice was already made, so the page opens
                // straight on the result view, for example when the pager rebuilds a page after
                // the user voted.
                if(subitem.getInteraction().getClickNum() > 0){
                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    banner_bar.postInvalidate();
                }
                // Left vote: swaps the choice views for the result view, counts the vote in the
                // bean, redraws the percentages, stops auto-play, posts a ClickBannerEvent with
                // side 1, and fades the post text in.
                btn_left.setOnClickListener(v -> {

                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    tv_post.setAlpha(0f);

                    // Updating the bean itself means a page rebuilt later for this banner shows
                    // the result view and the new counts.
                    subitem.getInteraction().setClickNum(1);
                    subitem.getInteraction().setLeftPer(subitem.getInteraction().getLeftPer() + 1);
                    // With non-negative counts, the sum is at least 1 after the increment, so this
                    // division has a non-zero divisor. For example, 3 left and 1 right become 4
                    // and 1, giving 400 / 5 = 80 and 20.
                    int leftPercent = subitem.getInteraction().getLeftPer() * 100 / (subitem.getInteraction().getLeftPer() + subitem.getInteraction().getRightPer());
                    int rightPercent = (100 - leftPercent);
                    banner_bar.setPercent(leftPercent, rightPercent);
                    tv_banner_left.setText(leftPercent + "%");
                    tv_banner_right.setText(rightPercent + "%");

                    // Auto-play of the pager that owns this adapter is stopped after a vote.
                    viewPager.stopAutoPlay();
                    // Subscribers receive the banner id, with side 1 for left.
                    EventBus.getDefault().post(new ClickBannerEvent(subitem.getId(), 1));

                    AnimationUtil.startScaleAnimation(tv_post, 0f, 1f, 1f, 600, true, null);
                    banner_bar.postInvalidate();
                });

                // The right vote mirrors the left one, using the right count and side 2 in the
                // event.
                btn_right.setOnClickListener(v -> {

                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    tv_post.setAlpha(0f);

                    subitem.getInteraction().setClickNum(1);
                    subitem.getInteraction().setRightPer(subitem.getInteraction().getRightPer() + 1);
                    int leftPercent = subitem.getInteraction().getLeftPer() * 100 / (subitem.getInteraction().getLeftPer() + subitem.getInteraction().getRightPer());
                    int rightPercent = (100 - leftPercent);
                    banner_bar.setPercent(leftPercent, rightPercent);
                    tv_banner_left.setText(leftPercent + "%");
                    tv_banner_right.setText(rightPercent + "%");

                    subitem.getInteraction().setClickNum(1);
                    viewPager.stopAutoPlay();
                    EventBus.getDefault().post(new ClickBannerEvent(subitem.getId(), 2));

                    AnimationUtil.startScaleAnimation(tv_post, 0f, 1f, 1f, 600, true, null);
                    banner_bar.postInvalidate();
                });

                // Tapping the image logs an event, posts a UserCustomEvent tagged banner, and
                // opens the banner's web page. When the URL is null or empty, it opens the mini
                // program path instead.
                view.findViewById(R.id.iv_ad).setOnClickListener(v -> {
                    String url = subitem.getGotoUrl();
                    String title = subitem.getBottomText();
                    MobclickAgent.onEvent(context, "home_clockin", url);
                    EventBus.getDefault().post(new UserCustomEvent("banner"));
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.start(context, url, context.getResources().getString(R.string.app_name), true, true, null, null, title, subitem.getWinWeixin(), subitem.getMiniprogramPath());
                    } else {
                        WxShareUtil.openMiniProgram(subitem.getMiniprogramPath());
                    }
                });

                // The post text under the result runs the same action as the image.
                view.findViewById(R.id.tv_post).setOnClickListener(v -> {
                    String url = subitem.getGotoUrl();
                    String title = subitem.getBottomText();
                    MobclickAgent.onEvent(context, "home_clockin", url);
                    EventBus.getDefault().post(new UserCustomEvent("banner"));
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.start(context, url, context.getResources().getString(R.string.app_name), true, true, null, null, title, subitem.getWinWeixin(), subitem.getMiniprogramPath());
                    } else {
                        WxShareUtil.openMiniProgram(subitem.getMiniprogramPath());
                    }
                });

            }else{
                // Plain banner: image only, with the same tap action as in the poll layout.
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommed_small_ad_detail, container, false);
                picUrl = subitem.getImageUrl();
                ImageLoader.with(container.getContext()).load(((ImageView) view.findViewById(R.id.iv_ad)), picUrl);
                view.findViewById(R.id.iv_ad).setOnClickListener(v -> {
                    String url = subitem.getGotoUrl();
                    String title = subitem.getBottomText();
                    MobclickAgent.onEvent(context, "home_clockin", url);
                    EventBus.getDefault().post(new UserCustomEvent("banner"));
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.start(context, url, context.getResources().getString(R.string.app_name), true, true, null, null, title, subitem.getWinWeixin(), subitem.getMiniprogramPath());
                    } else {
                        WxShareUtil.openMiniProgram(subitem.getMiniprogramPath());
                    }
                });
            }


            // The tag is the virtual position, which onPageSelected in convert passes to
            // findViewWithTag.
            view.setTag(position);
            // The view is added to the container before it is returned as the page object, and
            // isViewFromObject matches it by identity.
            container.addView(view);
            return view;
        }
    }

}
