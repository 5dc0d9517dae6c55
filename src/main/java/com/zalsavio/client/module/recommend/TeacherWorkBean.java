/*
 * Holds one page of pictures, each read-only with an id, two image URLs and a width and height.
 * The size pair gives a cell's aspect ratio before its image arrives, e.g. 600 wide and 900 high
 * is 1.5 times as tall as wide.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * A page of teachers' pictures (api/teacherWork/queryPictureList), with each picture's size.
 */
public class TeacherWorkBean extends BaseData {
    /**
     * No default, unlike TeacherVideoBean's list, so getData is null when nothing filled it; check
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String pictureUrl;
        private String photoOrgImgurl;
        private int width;
        private int height;

        public int getId() {
            return id;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPhotoOrgImgurl() {
            return photoOrgImgurl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
