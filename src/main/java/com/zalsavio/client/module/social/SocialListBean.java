/*
 * Nests one page of works as data.list. Each element is a TypeSocial of item type 2, so the page
 * can be added to a multi-type list as it is. Neither data nor list has a default, so check both
 * for null.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * One page of the works feed.
 */
public class SocialListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoStudyBean.TypeSocial> list;

        public List<VideoStudyBean.TypeSocial> getList() {
            return list;
        }
    }
}
