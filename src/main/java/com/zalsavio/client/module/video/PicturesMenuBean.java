/*
 * Holds a page of picture lessons. Each lesson is both a row of fixed item type for a multi-type
 * list and Serializable, so the same object can be shown and written out. Only isCollect has a
 * setter, so collecting or removing a lesson updates the row in place while every other field
 * stays as loaded. data has no default and may be null.
 */
package com.zalsavio.client.module.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * A page of picture lessons (by level, or the user's collection).
 */
public class PicturesMenuBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One picture lesson; as a list row it is item type -7. isMember 1: members only; isCollect 1:
     * in the user's collection; level: 0 to 3 stars.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        private int id;
        private String title;
        private String coverImage;
        /**
         * No default, so it may be null; check before iterating.
         */
        private List<String> typeList;
        private int isMember;
        private int isCollect;
        /**
         * An int here, whereas VideoMenuBean's level is a String.
         */
        private int level;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public List<String> getTypeList() {
            return typeList;
        }

        public int getIsMember() {
            return isMember;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Set 1 after collecting and 0 after removing, then redraw the row; e.g. a lesson read
         * with isCollect 0 becomes 1 without reloading the page.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getLevel() {
            return level;
        }

        /**
         * -7 is used by no VideoStudyBean row, so these lessons can share a list with those rows.
         */
        @Override
        public int getItemType() {
            return -7;
        }
    }
}
