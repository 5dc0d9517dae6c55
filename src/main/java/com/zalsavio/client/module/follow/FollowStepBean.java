/*
 * Carries one course and its ordered chapters. DataBean and ChapterEntitiesBean are both
 * Serializable, so the course and all its chapters serialize together as one object. setIsLook is
 * the only setter, so a chapter's progress is the one value that can change after loading.
 */
package com.zalsavio.client.module.follow;

import com.zalsavio.client.module.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One follow-drawing course with its chapters, each a practice video.
 */
public class FollowStepBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String url;
        private String title;
        /** The chapter the user last practised, 0 when none. */
        private int lastVideoId;
        /**
         * Starts as an empty list, so a course with no chapters yields an empty list rather than
         * null unless filling stores null.
         */
        private List<ChapterEntitiesBean> chapterEntities = new ArrayList<>();

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getLastVideoId() {
            return lastVideoId;
        }

        public List<ChapterEntitiesBean> getChapterEntities() {
            return chapterEntities;
        }

        public static class ChapterEntitiesBean implements Serializable {
            private int id;
            private String title;
            private String videoCover;
            private String workUrl;
            /** The course the chapter belongs to. */
            private int parentId;
            /** 0 not started, 1 practising, 2 done. */
            private int isLook;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getWorkUrl() {
                return workUrl;
            }

            public int getParentId() {
                return parentId;
            }

            public int getIsLook() {
                return isLook;
            }

            /**
             * Lets a caller change a chapter's progress after loading. Keep the value within the
             * 0, 1 and 2 states documented on isLook.
             */
            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }
        }
    }
}
