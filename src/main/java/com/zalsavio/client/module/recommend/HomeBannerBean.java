/*
 * Carries two lists of the same VideoStudyBean.BannersBean type, the top banners and the trial
 * classes. Neither has a default, so both are null when the response omits them.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * The home page's top banners and its trial classes (api/homePage/homePage).
 */
public class HomeBannerBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoStudyBean.BannersBean> banners;
        private List<VideoStudyBean.BannersBean> trialClass;

        public List<VideoStudyBean.BannersBean> getBanners() {
            return banners;
        }

        public List<VideoStudyBean.BannersBean> getTrialClass() {
            return trialClass;
        }
    }
}
