/*
 * Holds a list of lessons, each with a title, a cover image and its works. Every level is
 * read-only with no default, so data and each works list may be null.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * Students' works grouped by lesson (api/teacherWork/queryStuPictures).
 */
public class StudentWorksBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String coverImage;
        private List<WorksBean> works;

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public List<WorksBean> getWorks() {
            return works;
        }

        /**
         * One work: a thumbnail and the original picture.
         */
        public static class WorksBean {
            /**
             * Keep the two apart: using photoOrgImgurl in place of the thumbnail loads the
             * original picture where a small one would do.
             */
            private String pictureUrl;
            private String photoOrgImgurl;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getPhotoOrgImgurl() {
                return photoOrgImgurl;
            }
        }
    }
}
