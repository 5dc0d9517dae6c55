/*
 * Wraps the banners as a list of VideoStudyBean.BannersBean, the same banner type the home and
 * lesson beans use; data is null until filled.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * The banners of one place (type) in the app.
 */
public class BannerListBean extends BaseData {
    private List<VideoStudyBean.BannersBean> data;

    public List<VideoStudyBean.BannersBean> getData() {
        return data;
    }
}
