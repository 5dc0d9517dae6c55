/*
 * Wraps one work as a VideoStudyBean.TypeSocial, the type a feed page holds, so one work and a
 * feed row read the same fields and setters.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

/**
 * One work of the feed.
 */
public class SocialDetailBean extends BaseData {
    private VideoStudyBean.TypeSocial data;

    public VideoStudyBean.TypeSocial getData() {
        return data;
    }
}
