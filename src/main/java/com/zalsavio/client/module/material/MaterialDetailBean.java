/*
 * Holds one page of a set's pictures. Each read-only entry gives a picture id, a thumbnail URL,
 * the original URL, the video flag, and the width and height as ints.
 */
package com.zalsavio.client.module.material;

import com.zalsavio.client.module.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the pictures of one material set (the waterfall).
 */
public class MaterialDetailBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts empty, so a page with no pictures reads as an empty list.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * Defaults to "" rather than null, unlike photoImgUrl, when the response leaves it
             * out.
             */
            private String photoOrgImgurl = "";
            private String photoImgUrl;
            /**
             * 1 when the picture has a drawing-process video.
             */
            private int isVideo;
            private int photoWidth;
            private int photoHeight;

            public int getId() {
                return id;
            }

            public String getPhotoOrgImgurl() {
                return photoOrgImgurl;
            }

            public String getPhotoImgUrl() {
                return photoImgUrl;
            }

            public int getIsVideo() {
                return isVideo;
            }

            public int getPhotoWidth() {
                return photoWidth;
            }

            public int getPhotoHeight() {
                return photoHeight;
            }
        }
    }
}
