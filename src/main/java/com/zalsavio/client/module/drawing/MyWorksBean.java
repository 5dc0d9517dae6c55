/*
 * Parsed as TypeSocial rows but exposed as MultiItemEntity for multi-type list adapters.
 */
package com.zalsavio.client.module.drawing;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * A page of the signed-in user's homework, as list rows.
 */
public class MyWorksBean extends BaseData {
    private List<VideoStudyBean.TypeSocial> data;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<MultiItemEntity> getData() {
        // The raw cast returns the same list, not a copy, and only changes the element type that
        // callers see.
        return (List) data;
    }
}
