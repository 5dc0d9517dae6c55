/*
 * Holds one lesson's response as a plain data holder under BaseData: everything sits in data and
 * is read through getters. Only total can be changed after loading. Two getters shape what they
 * return: getCourseUrl turns a stored null into "", and getTrialClass hands back the trial-class
 * list typed as list rows.
 */
package com.zalsavio.client.module.drawing;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.VideoStudyBean;

import java.util.List;

/**
 * One lesson (a video/image-text lesson or a picture lesson): its video, its course page, the
 * teacher's homework, the classmates' works count, the trial classes shown when it has no homework,
 * and for picture lessons the picture carousel and the collect mark.
 */
public class VideoStudyDetailBean extends BaseData {
    /**
     * Has no initializer, so it is null until the response fills it in.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int nextId;
        private String videoUrl;
        private String videoCoverUrl;
        private String courseUrl = "";
        private int isHomeWork;
        private int total;
        private String courseTitle;
        private String description;
        private String homeWorkSubTitle;
        private String homeWorkTitle;
        private String homeWorkDescription;
        private List<String> imageUrls;
        private List<VideoStudyBean.BannersBean> trialClass;
        private int isCollect;
        private List<String> imageList;

        public int getNextId() {
            return nextId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        /**
         * Never null: a lesson without a course page has "".
         */
        public String getCourseUrl() {
            // The field starts as "", but filling the bean can still store null in it; this check
            // spares every caller its own null test.
            return courseUrl == null ? "" : courseUrl;
        }

        public int getIsHomeWork() {
            return isHomeWork;
        }

        public int getTotal() {
            return total;
        }

        /**
         * The only setter in the bean, so total is the one value a caller can replace after
         * loading.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getHomeWorkSubTitle() {
            return homeWorkSubTitle;
        }

        public String getHomeWorkTitle() {
            return homeWorkTitle;
        }

        public String getHomeWorkDescription() {
            return homeWorkDescription;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        /**
         * The trial-class banners, as list rows.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public List<MultiItemEntity> getTrialClass() {
            // The raw cast returns the same list object, not a copy, so edits through the result
            // change this bean. The elements are not checked at the cast.
            return (List) trialClass;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
