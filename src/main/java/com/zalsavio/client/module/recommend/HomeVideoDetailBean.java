/*
 * Holds one course video's page in a single read-only DataBean. lastVideoId names a chapter by the
 * same kind of id each ClassVideoEntityBean carries, so resuming means matching the two. The
 * page-level isVip and each chapter's own isVip are separate fields, so a chapter's mark can
 * differ from the course's. The picture lesson reuses PicturesMenuBean.DataBean.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.video.PicturesMenuBean;

import java.util.List;

/**
 * A course video and its page: teacher, counts, like mark, VIP mark, the chapter videos (with the
 * one watched last), the related picture lesson and the teacher's introduction pictures.
 */
public class HomeVideoDetailBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String workDesc;
        private String teacherName;
        private String teacherImg;
        private int likeTotal;
        private int viewingTotal;
        /**
         * likeFlag and likeTotal have no setters, so a like made after loading is not reflected
         * here until the page is fetched again.
         */
        private int likeFlag;
        private int isVip;
        private String workUrl;
        private String videoCover;
        private int lastVideoId;
        /**
         * Has no default, so it is null when the response omits the chapters; check before
         * iterating.
         */
        private List<ClassVideoEntityBean> classVideoEntity;
        private PicturesMenuBean.DataBean explainImageEntity;
        /**
         * The teacher introduction pictures as strings in order, null when omitted.
         */
        private List<String> teacherDesc;

        public String getWorkDesc() {
            return workDesc;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public int getViewingTotal() {
            return viewingTotal;
        }

        /**
         * 1: the signed-in user likes it.
         */
        public int getLikeFlag() {
            return likeFlag;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getWorkUrl() {
            return workUrl;
        }

        public String getVideoCover() {
            return videoCover;
        }

        /**
         * The chapter video watched last, 0 when none.
         */
        public int getLastVideoId() {
            return lastVideoId;
        }

        public List<ClassVideoEntityBean> getClassVideoEntity() {
            return classVideoEntity;
        }

        public PicturesMenuBean.DataBean getExplainImageEntity() {
            return explainImageEntity;
        }

        public List<String> getTeacherDesc() {
            return teacherDesc;
        }

        public static class ClassVideoEntityBean {
            private int id;
            private String title;
            private int isVip;
            private String videoUrl;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getIsVip() {
                return isVip;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
