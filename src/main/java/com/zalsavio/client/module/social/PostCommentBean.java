/*
 * Reuses SocialCommentListBean.DataBean, so the posted comment has the same fields as loaded ones
 * and can go into a loaded comment list as it is.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;

/**
 * The comment just posted.
 */
public class PostCommentBean extends BaseData {
    private SocialCommentListBean.DataBean data;

    public SocialCommentListBean.DataBean getData() {
        return data;
    }
}
