/*
 * Lists training banners, each with a rounded cover and a title. A tap logs an analytics event
 * with the banner's target url, posts a "banner" event on the default EventBus, and then
 * navigates. A banner with a web url opens in the in-app web screen titled with the app name; a
 * banner without one opens a WeChat mini program by its path instead.
 */
package com.zalsavio.client.ui.recommend.popular;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.web.WebViewActivity;
import com.zalsavio.client.utils.WxShareUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePracticeAdapter extends BaseQuickAdapter<VideoStudyBean.BannersBean, BaseViewHolder> {

    public HomePracticeAdapter(List<VideoStudyBean.BannersBean> list) {
        super(R.layout.item_home_practice, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoStudyBean.BannersBean bean) {
        ImageLoader.with(mContext)
                .loadPictureRoundCornerss(holder.getView(R.id.mCover), bean.getImageUrl(), DensityUtil.dip2px(mContext, 10));
        holder.setText(R.id.mTitle, bean.getTitle());
        holder.getView(R.id.item_all).setOnClickListener(v -> {
            String url = bean.getGotoUrl();
            String bottomText = bean.getBottomText();
            // The analytics event is logged on every tap, before the branch, so taps are counted
            // whether or not the banner has a url. The label is a fixed prefix joined with the
            // url, which reads "null" when no url is set.
            MobclickAgent.onEvent(mContext, "click_event", "训练营：" + url);
            EventBus.getDefault().post(new UserCustomEvent("banner"));
            // TextUtils.isEmpty treats both null and "" as empty, so either case falls through to
            // the mini program branch.
            if (!TextUtils.isEmpty(url)) {
                // Besides the url and the app-name title, the bottom text, the WeChat value and
                // the mini program path go to the web screen. The two true flags and the two nulls
                // are passed as fixed values.
                WebViewActivity.start(mContext
                        , url, mContext.getResources().getString(R.string.app_name), true, true, null, null, bottomText, bean.getWinWeixin(), bean.getMiniprogramPath());
            } else {
                WxShareUtil.openMiniProgram(bean.getMiniprogramPath());
            }
        });
    }
}
