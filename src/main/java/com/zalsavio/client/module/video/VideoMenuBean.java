/*
 * Holds one course series in three levels. data carries the header fields and the chapters, each
 * chapter carries its catalogs, and each catalog is one lesson with a membership flag and a
 * learned flag. None of the lists has a default, so every level may be null. A lesson is reached
 * by chapter index and then catalog index, or by its id; everything is read-only.
 */
package com.zalsavio.client.module.video;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * One course series: its header (title, teacher, level, intro video) and its chapters, each with
 * the catalog of lessons it holds.
 */
public class VideoMenuBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String courseTitle;
        /**
         * learnCount and courseCount are separate numbers read as given. A progress line such as 4
         * of 20 comes from them, not from counting islearn flags.
         */
        private int learnCount;
        private String courseTeacher;
        /**
         * A String here, whereas PicturesMenuBean's level is an int.
         */
        private String level;
        private int courseCount;
        private String courseSynopsis;
        private String courseTeacherIcon;
        private String courseVideoUrl;
        private String videoCoverUrl;
        /**
         * May be null. The lessons add up from the chapters' catalog sizes, e.g. chapters of 5, 8
         * and 7 give 20, and this class does not tie that sum to courseCount.
         */
        private List<ChaptersBean> chapters;

        public String getCourseTitle() {
            return courseTitle;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public String getCourseTeacher() {
            return courseTeacher;
        }

        public String getLevel() {
            return level;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public String getCourseSynopsis() {
            return courseSynopsis;
        }

        public String getCourseTeacherIcon() {
            return courseTeacherIcon;
        }

        public String getCourseVideoUrl() {
            return courseVideoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class ChaptersBean {
            private String chapterName;
            private List<CatalogsBean> catalogs;

            public String getChapterName() {
                return chapterName;
            }

            public List<CatalogsBean> getCatalogs() {
                return catalogs;
            }

            /**
             * One lesson. isMember 1: members only; islearn 1: the user has finished it.
             */
            public static class CatalogsBean {
                private int id;
                private String catalogName;
                /**
                 * isMember and islearn are int flags; an absent field reads as 0, so the lesson
                 * counts as free and not finished.
                 */
                private int isMember;
                private int islearn;

                public int getId() {
                    return id;
                }

                public String getCatalogName() {
                    return catalogName;
                }

                public int getIsMember() {
                    return isMember;
                }

                public int getIslearn() {
                    return islearn;
                }
            }
        }
    }
}
