/*
 * Holds TypeSocial rows but hands them out as MultiItemEntity for multi-type adapters.
 */
package com.zalsavio.client.module.drawing;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the classmates' works handed in for one lesson, as list rows.
 */
public class UserWorksBean extends BaseData {
    private List<VideoStudyBean.TypeSocial> data;

    /**
     * The default constructor starts with an empty list, so getData() is not null for a bean built
     * here.
     */
    public UserWorksBean() {
        this(new ArrayList<>());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public UserWorksBean(List<MultiItemEntity> data) {
        // The given list is stored through a raw cast, not copied, so the caller's later changes
        // show here.
        this.data = (List) data;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MultiItemEntity> getData() {
        // The same list comes back with its element type widened to MultiItemEntity.
        return (List) data;
    }
}
