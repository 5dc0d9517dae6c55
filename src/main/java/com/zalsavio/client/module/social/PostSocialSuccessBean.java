/*
 * Returns the new work as a VideoStudyBean.TypeSocial, the type feed rows use (item type 2), so it
 * can join a feed list without conversion.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

/**
 * The work just posted.
 */
public class PostSocialSuccessBean extends BaseData {
    private VideoStudyBean.TypeSocial data;

    public VideoStudyBean.TypeSocial getData() {
        return data;
    }
}
