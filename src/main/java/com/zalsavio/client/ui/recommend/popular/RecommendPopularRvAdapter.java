/*
 * Binds the rows of a multi-type recommendation list and the pages of a banner carousel. convert
 * casts each item to the bean its type number stands for: type 0 is a section title, types 4 and 1
 * are video work cards that differ only in their description line, and type 2 is a refresh row.
 * Taps on the title, card and refresh areas are registered as child clicks for the host to handle.
 * The nested pager adapter inflates one page per banner, either a plain image or a two-button vote
 * whose tallies it updates on the banner bean in place and posts on EventBus.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.event.ClickBannerEvent;
import com.zalsavio.client.manager.ImageLoader;
import com.zalsavio.client.module.recommend.PopularVideoBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.AnimationUtil;
import com.zalsavio.client.utils.DensityUtils;
import com.zalsavio.client.utils.FormatUtils;
import com.zalsavio.client.utils.WxShareUtil;
import com.zalsavio.client.widgets.AutoViewPager;
import com.zalsavio.client.widgets.BannerBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 人气推荐适配器
 */

public class RecommendPopularRvAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        Context context = helper.itemView.getContext();
        switch (item.getItemType()) {
            case 0:
                PopularVideoBean.TypeTitle typeTitle = (PopularVideoBean.TypeTitle) item;
                helper.setText(R.id.tv_title, typeTitle.getTitle());
                helper.addOnClickListener(R.id.ll_all_dub);

                int bgType = typeTitle.getBgType();
                boolean isFirst = typeTitle.isFirst();
                View ll_all_dub = helper.getView(R.id.ll_all_dub);
                // Only bgType 0 and 1 style the header; any other value leaves background and
                // padding as the recycled view last had them. Type 1 uses a top padding of 24dp
                // against 18dp for type 0, and colours the container only for the first title.
                switch (bgType) {
                    case 0:
                        helper.setBackgroundColor(R.id.ll_all_dub, Color.parseColor("#FFFFFF"));
                        helper.setBackgroundColor(R.id.fl_container, Color.TRANSPARENT);
                        ll_all_dub.setPadding(DensityUtils.dip2px(context, 18), DensityUtils.dip2px(context, 18), DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 10));
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.ll_all_dub, R.drawable.shape_home_corner_bg_top);
                        helper.setBackgroundColor(R.id.fl_container, isFirst ? Color.parseColor("#301925") : Color.TRANSPARENT);
                        ll_all_dub.setPadding(DensityUtils.dip2px(context, 18), DensityUtils.dip2px(context, 24), DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 10));
                        break;
                }
                break;
            case 4:
                PopularVideoBean.DataBean.VideoPlayTypesBean.VideoUserWorksBean videoUserWorksBeanPopular = (PopularVideoBean.DataBean.VideoPlayTypesBean.VideoUserWorksBean) item;

                // An empty cover URL falls back to the video URL with a fixed query suffix
                // appended, so the card still gets an image source; the placeholder and the error
                // image are the same drawable.
                String videoUserWorksBeanPopularUrl = videoUserWorksBeanPopular.getVideoCoverImageUrl();
                if (TextUtils.isEmpty(videoUserWorksBeanPopularUrl)) {
                    videoUserWorksBeanPopularUrl = videoUserWorksBeanPopular.getUserVideoUrl() + "?vframe/jpg/offset/1";
                }
                ImageLoader.with(helper.itemView.getContext())
                        .loadRoundImage(helper.getView(R.id.iv_video_detail_cover), videoUserWorksBeanPopularUrl, DensityUtils.dip2px(context, 9), R.drawable.default_hejinei, R.drawable.default_hejinei);
                helper.setText(R.id.tv_video_detail_play_num, FormatUtils.numFormatToWan(videoUserWorksBeanPopular.getPlayNum()));
                helper.setText(R.id.tv_video_detail_title, videoUserWorksBeanPopular.getTitle());
                // The description always starts with this prefix. Only the first role is used,
                // with sex 1 mapped to the male label and any other value to the female one; with
                // no roles the text is just the prefix.
                String finalStr = "合辑 | ";
                if (videoUserWorksBeanPopular.getVideoRoles() != null && videoUserWorksBeanPopular.getVideoRoles().size() > 0) {
                    PopularVideoBean.DataBean.VideoPlayTypesBean.VideoUserWorksBean.VideoRoles videoRoles = videoUserWorksBeanPopular.getVideoRoles().get(0);
                    finalStr += (videoRoles.getSex() == 1 ? "男声优" : "女声优") + " | " + videoRoles.getRoleName();
                }
                helper.setText(R.id.tv_video_detail_desc, finalStr);
                PopularVideoBean.DataBean.VideoPlayTypesBean.VideoUserWorksBean.UserBean userPopular = videoUserWorksBeanPopular.getUser();
                // A missing user clears the author text instead of leaving the name from a
                // recycled row.
                helper.setText(R.id.iv_video_detail_author, userPopular == null ? "" : userPopular.getNickName());
                helper.addOnClickListener(R.id.ll_content);
                break;
            // Same card as type 4 except for the description, which is built from the content type
            // name and the series title.
            case 1:
                PopularVideoBean.DataBean.VideoPlayTypesBean.VideoUserWorksBean videoUserWorksBean = (PopularVideoBean.DataBean.VideoPlayTypesBean.VideoUserWorksBean) item;

                String videoUserWorksBeanfourUrl = videoUserWorksBean.getVideoCoverImageUrl();
                if (TextUtils.isEmpty(videoUserWorksBeanfourUrl)) {
                    videoUserWorksBeanfourUrl = videoUserWorksBean.getUserVideoUrl() + "?vframe/jpg/offset/1";
                }
                ImageLoader.with(helper.itemView.getContext())
                        .loadRoundImage(helper.getView(R.id.iv_video_detail_cover), videoUserWorksBeanfourUrl, DensityUtils.dip2px(context, 9), R.drawable.default_hejinei, R.drawable.default_hejinei);
                helper.setText(R.id.tv_video_detail_play_num, FormatUtils.numFormatToWan(videoUserWorksBean.getPlayNum()));
                helper.setText(R.id.tv_video_detail_title, videoUserWorksBean.getTitle());

                // Each part is added only when present: a content type named A with no series
                // title yields the prefix, then A, then a trailing separator.
                String fourStr = "合辑 | ";
                if (videoUserWorksBean.getContentType() != null) {
                    fourStr += videoUserWorksBean.getContentType().getContentTypeName() + " | ";
                }
                if (videoUserWorksBean.getVideoFailarmy() != null && !TextUtils.isEmpty(videoUserWorksBean.getVideoFailarmy().getTitle())) {
                    fourStr += videoUserWorksBean.getVideoFailarmy().getTitle();
                }
                helper.setText(R.id.tv_video_detail_desc, fourStr);
                PopularVideoBean.DataBean.VideoPlayTypesBean.VideoUserWorksBean.UserBean user = videoUserWorksBean.getUser();
                helper.setText(R.id.iv_video_detail_author, user == null ? "" : user.getNickName());
                helper.addOnClickListener(R.id.ll_content);
                break;
            case 2:
                // The refresh icon is tinted with a fixed colour on each bind, and ll_refresh is
                // registered so its tap reaches the adapter's child-click listener.
                ImageView iv_recommend_fifty_refresh = helper.getView(R.id.iv_recommend_fifty_refresh);
                int color = Color.parseColor("#5f80ff");
                iv_recommend_fifty_refresh.setColorFilter(color);
                helper.addOnClickListener(R.id.ll_refresh);
                break;
        }
    }

    /**
     * Passes null data, so the adapter starts with no items and rows are supplied later through
     * the base adapter.
     */
    protected RecommendPopularRvAdapter() {
        super(null);
    }


    /**
     * Pager adapter for the banner carousel. Both public fields must be assigned before the pager
     * uses it, since getCount reads banners and the vote handlers call viewPager.
     */
    public static class ADBannerViewPagerAdapter extends PagerAdapter {
        public List<VideoStudyBean.BannersBean> banners;
        public AutoViewPager viewPager;

        @Override
        public int getCount() {
            // No banners give no page and a single banner one fixed page; two or more give
            // Integer.MAX_VALUE pages, so swiping appears endless.
            return banners.size() <= 1 ? banners.size() : Integer.MAX_VALUE;
        }

        /**
         * instantiateItem returns the page view itself as the key object, so an identity
         * comparison is enough here.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view;
            final Context context = container.getContext();
            // Wraps the virtual position onto the real list: with 3 banners, position 7 shows
            // banner 7 % 3 = 1. getCount returns 0 for an empty list, so no page is built and the
            // modulo never divides by zero.
            final VideoStudyBean.BannersBean model = banners.get(position % banners.size());
            // A banner with interaction data gets the vote layout; any other banner gets the plain
            // image layout in the else branch.
            if (model.getInteraction() != null) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommed_small_ad_detail_choose, container, false);
                String url = model.getImageUrl();
                ImageView imageView = view.findViewById(R.id.iv_ad);
                ImageLoader.with(container.getContext())
                        .loadImage(imageView, url);
                ImageView iv_choose_di = view.findViewById(R.id.iv_choose_di);
                RelativeLayout rl_btn = view.findViewById(R.id.rl_btn);
                LinearLayout rl_result = view.findViewById(R.id.rl_result);
                BannerBar banner_bar = view.findViewById(R.id.banner_bar);
                TextView tv_banner_left = view.findViewById(R.id.tv_banner_left);
                TextView tv_banner_right = view.findViewById(R.id.tv_banner_right);
                TextView btn_left = view.findViewById(R.id.btn_left);
                TextView btn_right = view.findViewById(R.id.btn_right);
                TextView tv_post = view.findViewById(R.id.tv_post);

                // Shares are computed only when there is at least one vote; otherwise the bar and
                // labels keep their layout defaults. Integer division truncates the left share and
                // the right takes the remainder: 1 left and 2 right votes give 100 / 3 = 33 and
                // 67.
                if (model.getInteraction().getLeftPer() + model.getInteraction().getRightPer() != 0) {
                    int left = model.getInteraction().getLeftPer() * 100 / (model.getInteraction().getLeftPer() + model.getInteraction().getRightPer());
                    int right = 100 - left;
                    banner_bar.setPercent(left, right);
                    tv_banner_left.setText(left + "%");
                    tv_banner_right.setText(right + "%");
                }
                btn_left.setText(model.getInteraction().getButtonTextLeft() + "");
                btn_right.setText(model.getInteraction().getButtonTextRight() + "");
                tv_post.setText(model.getInteraction().getDymamicText() + "");
                // Each page is freshly inflated, so the unanswered state comes from the layout and
                // only the answered state needs setting here.
                if (model.getInteraction().getClickNum() > 0) {//已经点击过
                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    banner_bar.postInvalidate();
                }

                // A left vote hides the buttons, shows the result and records the vote on the
                // shared bean by raising leftPer and setting clickNum, so a page rebuilt later
                // opens straight in the answered state. The share is recomputed with the new
                // tally: 3 left and 1 right become 4 and 1, giving 80% and 20%. Autoplay stops so
                // the result stays in view, the choice is posted with code 1, and tv_post is made
                // transparent before its scale animation starts.
                btn_left.setOnClickListener(v -> {
                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    tv_post.setAlpha(0);
                    model.getInteraction().setClickNum(1);
                    model.getInteraction().setLeftPer(model.getInteraction().getLeftPer() + 1);
                    int left = model.getInteraction().getLeftPer() * 100 / (model.getInteraction().getLeftPer() + model.getInteraction().getRightPer());
                    int right = 100 - left;
                    banner_bar.setPercent(left, right);
                    tv_banner_left.setText(left + "%");
                    tv_banner_right.setText(right + "%");
                    viewPager.stopAutoPlay();
                    EventBus.getDefault().post(new ClickBannerEvent(model.getId(), 1));
                    AnimationUtil.startScaleAnimation(tv_post, 0.0f, 1.0f, 1.0f, 600, true, null);
                    banner_bar.postInvalidate();
                });

                // Mirror of the left handler: it raises rightPer instead and posts the choice with
                // code 2.
                btn_right.setOnClickListener(v -> {
                    iv_choose_di.setVisibility(View.GONE);
                    rl_btn.setVisibility(View.GONE);
                    rl_result.setVisibility(View.VISIBLE);
                    tv_post.setAlpha(0);
                    model.getInteraction().setClickNum(1);
                    model.getInteraction().setRightPer(model.getInteraction().getRightPer() + 1);
                    int left = model.getInteraction().getLeftPer() * 100 / (model.getInteraction().getLeftPer() + model.getInteraction().getRightPer());
                    int right = 100 - left;
                    banner_bar.setPercent(left, right);
                    tv_banner_left.setText(left + "%");
                    tv_banner_right.setText(right + "%");
                    model.getInteraction().setClickNum(1);
                    viewPager.stopAutoPlay();
                    EventBus.getDefault().post(new ClickBannerEvent(model.getId(), 2));
                    AnimationUtil.startScaleAnimation(tv_post, 0.0f, 1.0f, 1.0f, 600, true, null);
                    banner_bar.postInvalidate();
                });

                // Tapping the image logs an analytics event with the target URL, then opens that
                // URL in WebViewActivity with the banner's bottom text as title, or, when the URL
                // is empty, opens the banner's mini program path instead.
                view.findViewById(R.id.iv_ad).setOnClickListener(v -> {
                    final String gotoUrl = model.getGotoUrl();
                    String title = model.getBottomText();
                    MobclickAgent.onEvent(context, "home_clockin", gotoUrl);
                    if (!TextUtils.isEmpty(gotoUrl)) {
                        WebViewActivity.start(context, gotoUrl, context.getResources().getString(R.string.app_name), true, true, null, null, title, model.getWinWeixin(), model.getMiniprogramPath());
                    } else {
                        WxShareUtil.openMiniProgram(model.getMiniprogramPath());
                    }
                });

                // The post text shown with the result leads to the same target as the image.
                tv_post.setOnClickListener(v -> {
                    final String gotoUrl = model.getGotoUrl();
                    String title = model.getBottomText();
                    MobclickAgent.onEvent(context, "home_clockin", gotoUrl);
                    if (!TextUtils.isEmpty(gotoUrl)) {
                        WebViewActivity.start(context, gotoUrl, context.getResources().getString(R.string.app_name), true, true, null, null, title, model.getWinWeixin(), model.getMiniprogramPath());
                    } else {
                        WxShareUtil.openMiniProgram(model.getMiniprogramPath());
                    }
                });

            } else {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommed_small_ad_detail, container, false);
                String url = model.getImageUrl();
                ImageView imageView = view.findViewById(R.id.iv_ad);
                ImageLoader.with(container.getContext())
                        .loadImage(imageView, url);
                // Plain banners react only to taps on the image, routed the same way as on vote
                // banners.
                view.findViewById(R.id.iv_ad).setOnClickListener(v -> {
                    final String gotoUrl = model.getGotoUrl();
                    String title = model.getBottomText();
                    MobclickAgent.onEvent(context, "home_clockin", gotoUrl);
                    if (!TextUtils.isEmpty(gotoUrl)) {
                        WebViewActivity.start(context, gotoUrl, context.getResources().getString(R.string.app_name), true, true, null, null, title, model.getWinWeixin(), model.getMiniprogramPath());
                    } else {
                        WxShareUtil.openMiniProgram(model.getMiniprogramPath());
                    }
                });
            }
            // The tag holds the virtual pager position, not the index into banners.
            view.setTag(position);
            // The page is added to the container here and returned as its own key, so destroyItem
            // can remove that same view object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            container.removeView((View) object);
        }
    }
}
