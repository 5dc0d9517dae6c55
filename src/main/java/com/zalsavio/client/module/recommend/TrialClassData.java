/*
 * Reuses VideoStudyBean.BannersBean for each trial class, so an entry carries the same picture,
 * target URL, mini program path and optional vote as a home banner, and can join a row list as
 * item type 1.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * The trial classes (api/homePage/trialClass): banner rows that open a page or a mini program.
 */
public class TrialClassData extends BaseData {
    private List<VideoStudyBean.BannersBean> data;

    public List<VideoStudyBean.BannersBean> getData() {
        return data;
    }
}
