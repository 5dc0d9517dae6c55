package com.zalsavio.client.module.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The row classes of the mixed feeds (ExperienceStudyAdapter): each is a MultiItemEntity whose
 * item type picks the row's layout.
 */
public class VideoStudyBean {

    /**
     * A student's work in the social feed (item type 2): its author, text, pictures, counts, the
     * signed-in user's like and the teachers' remarks.
     */
    public static class TypeSocial implements MultiItemEntity, Serializable {
        private int id;
        private String userId;
        private String nickName;
        private String userIcon;
        private int vip;
        private int viewCount;
        private long createTime;
        private String introduction;
        private List<String> worksImg = new ArrayList<>();
        private int likeCount;
        private int likeFlag;
        private int commentCount;
        private List<RemarkBean> remark = new ArrayList<>();

        @Override
        public int getItemType() {
            return 2;
        }

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getVip() {
            return vip;
        }

        public int getViewCount() {
            return viewCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<String> getWorksImg() {
            return worksImg;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(int likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<RemarkBean> getRemark() {
            return remark;
        }

        /**
         * A teacher's remark on the work.
         */
        public static class RemarkBean implements Serializable {
            private String teachName;
            private String remark;

            public String getTeachName() {
                return teachName;
            }

            public void setTeachName(String teachName) {
                this.teachName = teachName;
            }

            public String getRemark() {
                return remark;
            }
        }
    }

    /**
     * The teacher's homework card of a lesson (item type 0).
     */
    public static class TypeTeacherWork implements MultiItemEntity {
        private String courseTitle;
        private String description;
        private String homeWorkSubTitle;
        private String homeWorkTitle;
        private String homeWorkDescription;
        private List<String> imageUrls;

        public TypeTeacherWork(String courseTitle, String description, String homeWorkSubTitle,
                               String homeWorkTitle, String homeWorkDescription, List<String> imageUrls) {
            this.courseTitle = courseTitle;
            this.description = description;
            this.homeWorkSubTitle = homeWorkSubTitle;
            this.homeWorkTitle = homeWorkTitle;
            this.homeWorkDescription = homeWorkDescription;
            this.imageUrls = imageUrls;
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

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * A banner (item type 1): its picture, and the web page or mini program it opens.
     */
    public static class BannersBean implements MultiItemEntity, Serializable {
        private int id;
        private String imageUrl;
        private String gotoUrl;
        private String bottomText;
        private String winWeixin;
        private String miniprogramPath;

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getBottomText() {
            return bottomText;
        }

        public String getWinWeixin() {
            return winWeixin;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * The placeholder shown when a list has nothing (item type 4).
     */
    public static class EmptyClass implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 4;
        }
    }

    /**
     * A section title (item type 17).
     */
    public static class NormalTitleClass implements MultiItemEntity {
        private String title;

        public NormalTitleClass(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            return 17;
        }
    }

    /**
     * The follow-drawing strip (item type 15).
     */
    public static class FollowDrawBeanClass implements MultiItemEntity {
        private List<FollowDrawBean.DataBean> bean;

        public FollowDrawBeanClass(List<FollowDrawBean.DataBean> bean) {
            this.bean = bean;
        }

        public List<FollowDrawBean.DataBean> getBean() {
            return bean;
        }

        @Override
        public int getItemType() {
            return 15;
        }
    }

    /**
     * The drawing-process pager of teacher videos, two a page (item type -15).
     */
    public static class AdvancedClassBeanClass implements MultiItemEntity {
        private List<TeacherVideoBean.DataBean> dataBeans;

        public AdvancedClassBeanClass(List<TeacherVideoBean.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
        }

        public List<TeacherVideoBean.DataBean> getDataBeans() {
            return dataBeans;
        }

        @Override
        public int getItemType() {
            return -15;
        }
    }

    /**
     * One full-width picture (item type -8).
     */
    public static class BigImageBeanClass implements MultiItemEntity {
        private String url;

        public BigImageBeanClass(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int getItemType() {
            return -8;
        }
    }
}
