/*
 * Groups the row classes of a multi-type list. Each nested class implements MultiItemEntity and
 * returns a fixed item type, so a list of mixed rows is built by wrapping beans from other
 * modules, and the adapter draws each row by its type. Wrapper rows keep their beans in final
 * fields set once in the constructor. Only TypeSocial, BannersBean's InteractionBean and
 * RemarkBean have setters, for local changes to likes, comments and votes. Every item type here is
 * distinct, and the sign pairs related rows, e.g. 3 for the small carousel and -3 for the large
 * one.
 */
package com.zalsavio.client.module.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.NewGuideBean;
import com.zalsavio.client.module.drawing.FollowDrawBean;
import com.zalsavio.client.module.recommend.HomeMaterialBean;
import com.zalsavio.client.module.recommend.HomeNewClassBean;
import com.zalsavio.client.module.recommend.HomePicturesBean;
import com.zalsavio.client.module.recommend.OnlineStatusBean;
import com.zalsavio.client.module.recommend.StudentWorksBean;
import com.zalsavio.client.module.recommend.TeacherVideoBean;
import com.zalsavio.client.module.recommend.TeacherWorkBean;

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
        /**
         * id is an int while userId is a String, so a work and its author are keyed differently.
         */
        private int id;
        private String userId;
        private String nickName;
        private String userIcon;
        /**
         * An int flag; an absent field reads as 0.
         */
        private int vip;
        /**
         * Read as given; unlike the like and comment counts it has no setter, so it changes only
         * when a new object is loaded.
         */
        private int viewCount;
        /**
         * A long read as given; no unit or time zone is applied here.
         */
        private long createTime;
        private String introduction;
        /**
         * Starts as an empty ArrayList, so a work without pictures gives an empty list rather than
         * null unless the field is replaced from outside; still check the size before get(0).
         */
        private List<String> worksImg = new ArrayList<>();
        /**
         * likeCount and likeFlag have setters and change as a pair, e.g. a like moves 9 to 10
         * together with the flag, so the count shown matches the state.
         */
        private int likeCount;
        private int likeFlag;
        /**
         * Has a setter so a posted comment can raise it locally, e.g. from 4 to 5 once
         * PostCommentBean comes back.
         */
        private int commentCount;
        /**
         * Starts empty like worksImg. Its RemarkBean elements must be Serializable too, because
         * writing a TypeSocial writes this list, and a non-Serializable element would throw
         * NotSerializableException.
         */
        private List<RemarkBean> remark = new ArrayList<>();

        /**
         * Returns 2 for every work whatever its data, so all works share one row layout.
         */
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
     * A banner (item type 1 when shown as a row): its picture, the page or mini program it opens,
     * and an optional two-choice vote.
     */
    public static class BannersBean implements MultiItemEntity, Serializable {
        private int id;
        private String title;
        private String imageUrl;
        private String gotoUrl;
        private String bottomText;
        private String winWeixin;
        private String miniprogramPath;
        /**
         * Null for a plain banner; check before reading any vote field.
         */
        private InteractionBean interaction;

        /**
         * Returns 1 when a banner stands as its own row. A banner inside BannerBeanClass,
         * BannerBigBeanClass or PracticeBeanClass is not itself a list row; the wrapper's type
         * picks the layout.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public InteractionBean getInteraction() {
            return interaction;
        }

        /**
         * The vote of an interactive banner: the votes on each side, the button texts, the text
         * shown after voting, and clickNum 1 once this user has voted.
         */
        public static class InteractionBean implements Serializable {
            /**
             * leftPer and rightPer have setters, so the counts can be updated locally after a
             * vote, together with clickNum.
             */
            private int leftPer;
            private int rightPer;
            private String buttonTextLeft;
            private String buttonTextRight;
            private String dymamicText;
            /**
             * An absent field reads as 0, the value the class comment gives for not yet voted.
             */
            private int clickNum;

            public int getLeftPer() {
                return leftPer;
            }

            public void setLeftPer(int leftPer) {
                this.leftPer = leftPer;
            }

            public int getRightPer() {
                return rightPer;
            }

            public void setRightPer(int rightPer) {
                this.rightPer = rightPer;
            }

            public String getButtonTextLeft() {
                return buttonTextLeft;
            }

            public String getButtonTextRight() {
                return buttonTextRight;
            }

            public String getDymamicText() {
                return dymamicText;
            }

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }
        }
    }

    /**
     * A section title with an optional English title and "more" link (item type 5).
     */
    public static class TitleClass implements MultiItemEntity {
        /**
         * Only title is set by the constructor. enTitle, transparent and more have no setter, so
         * an instance built here keeps null, false and false.
         */
        private final String title;
        private String enTitle;
        private boolean transparent;
        private boolean more;

        public TitleClass(String title) {
            this.title = title;
        }

        /**
         * 5 differs from NormalTitleClass's 17, so the two kinds of title get separate layouts.
         */
        @Override
        public int getItemType() {
            return 5;
        }

        public String getTitle() {
            return title;
        }

        public String getEnTitle() {
            return enTitle;
        }

        public boolean isTransparent() {
            return transparent;
        }

        public boolean isMore() {
            return more;
        }
    }

    /**
     * A plain section title (item type 17): bgColor 0 leaves the row without a background.
     */
    public static class NormalTitleClass implements MultiItemEntity {
        private final String title;
        private final int bgColor;
        private final boolean showMore;

        /**
         * Same as new NormalTitleClass(title, 0, false): no background and no "more" link.
         */
        public NormalTitleClass(String title) {
            this(title, 0, false);
        }

        /**
         * Keeps showMore false; only the three-argument form turns it on.
         */
        public NormalTitleClass(String title, int bgColor) {
            this(title, bgColor, false);
        }

        /**
         * All three values are final, so a title row cannot change after it is built; a new look
         * needs a new instance.
         */
        public NormalTitleClass(String title, int bgColor, boolean showMore) {
            this.title = title;
            this.bgColor = bgColor;
            this.showMore = showMore;
        }

        @Override
        public int getItemType() {
            return 17;
        }

        public String getTitle() {
            return title;
        }

        public int getBgColor() {
            return bgColor;
        }

        public boolean isShowMore() {
            return showMore;
        }
    }

    /**
     * Shortcut keys of one drawing program (item type 9): loadType 1 is SAI, any other PS.
     */
    public static class CutKeyBeanClass implements MultiItemEntity {
        private final int loadType;
        /**
         * Stored as passed, not copied, so later changes to the caller's list show in this row.
         */
        private final List<HotKeyBean> bean;

        public CutKeyBeanClass(int loadType, List<HotKeyBean> bean) {
            this.loadType = loadType;
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 9;
        }

        public int getLoadType() {
            return loadType;
        }

        public List<HotKeyBean> getBean() {
            return bean;
        }

        /**
         * One shortcut: what it does and the key's id.
         */
        public static class HotKeyBean {
            /**
             * hotkeyId is an int and operation a String, both read-only with no default.
             */
            private int hotkeyId;
            private String operation;

            public int getHotkeyId() {
                return hotkeyId;
            }

            public String getOperation() {
                return operation;
            }
        }
    }

    /**
     * A half-width video in a two-column grid (item type 19); isLeft 0 is the left column.
     */
    public static class GridVideoBeanClass implements MultiItemEntity {
        private final TeacherVideoBean.DataBean bean;
        private final int isLeft;

        /**
         * Puts the item in column 0, the left one; the right-hand items of a two-column grid need
         * the two-argument form.
         */
        public GridVideoBeanClass(TeacherVideoBean.DataBean bean) {
            this(bean, 0);
        }

        public GridVideoBeanClass(TeacherVideoBean.DataBean bean, int isLeft) {
            this.bean = bean;
            this.isLeft = isLeft;
        }

        @Override
        public int getItemType() {
            return 19;
        }

        public TeacherVideoBean.DataBean getBean() {
            return bean;
        }

        public int getIsLeft() {
            return isLeft;
        }
    }

    /**
     * The teacher's assignment of a lesson, with the example pictures (item type 0).
     */
    public static class TypeTeacherWork implements MultiItemEntity {
        private final String courseTitle;
        private final String description;
        private final String homeWorkSubTitle;
        private final String homeWorkTitle;
        private final String homeWorkDescription;
        private final List<String> imageUrls;

        /**
         * Takes five Strings in a fixed order, with homeWorkSubTitle before homeWorkTitle;
         * swapping these two still compiles and swaps what the row shows. imageUrls is stored as
         * passed, not copied.
         */
        public TypeTeacherWork(String courseTitle, String description, String homeWorkSubTitle, String homeWorkTitle, String homeWorkDescription, List<String> imageUrls) {
            this.courseTitle = courseTitle;
            this.description = description;
            this.homeWorkSubTitle = homeWorkSubTitle;
            this.homeWorkTitle = homeWorkTitle;
            this.homeWorkDescription = homeWorkDescription;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getItemType() {
            return 0;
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
    }

    /**
     * The home page's small auto-playing banner carousel (item type 3).
     */
    public static class BannerBeanClass implements MultiItemEntity {
        /**
         * Named homeSmall, as in BannerBigBeanClass and PracticeBeanClass. The three wrappers hold
         * the same list type and differ only in item type: 3, -3 and -6.
         */
        private final List<BannersBean> homeSmall;

        public BannerBeanClass(List<BannersBean> homeSmall) {
            this.homeSmall = homeSmall;
        }

        @Override
        public int getItemType() {
            return 3;
        }

        public List<BannersBean> getHomeSmall() {
            return homeSmall;
        }
    }

    /**
     * A large auto-playing banner carousel (item type -3).
     */
    public static class BannerBigBeanClass implements MultiItemEntity {
        /**
         * Same shape as BannerBeanClass; only the type -3 instead of 3 sends the same banners to
         * the large carousel layout.
         */
        private final List<BannersBean> homeSmall;

        public BannerBigBeanClass(List<BannersBean> homeSmall) {
            this.homeSmall = homeSmall;
        }

        @Override
        public int getItemType() {
            return -3;
        }

        public List<BannersBean> getHomeSmall() {
            return homeSmall;
        }
    }

    /**
     * An empty spacer row (item type 4).
     */
    public static class EmptyClass implements MultiItemEntity {

        /**
         * Carries no data, so any instance draws the same spacer. The same holds for
         * AddMoreBeanClass, BottomCircleBeanClass, TeacherBusinessCardBeanClass and
         * RefreshBeanClass.
         */
        @Override
        public int getItemType() {
            return 4;
        }
    }

    /**
     * The "more videos" row (item type -2).
     */
    public static class AddMoreBeanClass implements MultiItemEntity {

        @Override
        public int getItemType() {
            return -2;
        }
    }

    /**
     * A horizontal row of material sets (item type 6).
     */
    public static class MaterialBeanClass implements MultiItemEntity {
        /**
         * Stored as passed, not copied.
         */
        private final List<HomeMaterialBean.DataBean> bean;

        public MaterialBeanClass(List<HomeMaterialBean.DataBean> bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 6;
        }

        public List<HomeMaterialBean.DataBean> getBean() {
            return bean;
        }
    }

    /**
     * A horizontal row of training-camp cards (item type -6).
     */
    public static class PracticeBeanClass implements MultiItemEntity {
        private final List<BannersBean> homeSmall;

        /**
         * Holds banners rather than a type of its own, so a training-camp card has the same fields
         * as a banner, including its target URL.
         */
        public PracticeBeanClass(List<BannersBean> homeSmall) {
            this.homeSmall = homeSmall;
        }

        @Override
        public int getItemType() {
            return -6;
        }

        public List<BannersBean> getHomeSmall() {
            return homeSmall;
        }
    }

    /**
     * The picture tutorials block with its level tabs (item type 7).
     */
    public static class PicturesBeanClass implements MultiItemEntity {
        /**
         * Wraps the whole HomePicturesBean rather than one of its entries.
         */
        private final HomePicturesBean bean;

        public PicturesBeanClass(HomePicturesBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 7;
        }

        public HomePicturesBean getBean() {
            return bean;
        }
    }

    /**
     * One beginner course (item type 8).
     */
    public static class NewClassBeanClass implements MultiItemEntity {
        private final HomeNewClassBean.DataBean bean;

        /**
         * Wraps a single course, so each beginner course is a row of its own.
         */
        public NewClassBeanClass(HomeNewClassBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 8;
        }

        public HomeNewClassBean.DataBean getBean() {
            return bean;
        }
    }

    /**
     * The rounded bottom of a section (item type 10).
     */
    public static class BottomCircleBeanClass implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 10;
        }
    }

    /**
     * One full-width picture (item type -8).
     */
    public static class BigImageBeanClass implements MultiItemEntity {
        /**
         * Holds only the URL and no size, unlike TeacherWorkBeanClass, whose bean has a width and
         * height.
         */
        private final String url;

        public BigImageBeanClass(String url) {
            this.url = url;
        }

        @Override
        public int getItemType() {
            return -8;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One full-width video lesson (item type 12).
     */
    public static class TeacherVideoBeanClass implements MultiItemEntity {
        /**
         * TeacherVideoBean.DataBean is wrapped by five classes here, with types 12, 13, 18, 19 and
         * -15, and the wrapper alone picks the layout. References are stored, not copies, so
         * setLikeFlag on one entry shows in every row that holds it.
         */
        private final TeacherVideoBean.DataBean bean;

        public TeacherVideoBeanClass(TeacherVideoBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 12;
        }

        public TeacherVideoBean.DataBean getBean() {
            return bean;
        }
    }

    /**
     * The live class with its state and reserve button (item type -12).
     */
    public static class ClassOnlineBeanClass implements MultiItemEntity {
        /**
         * Wraps one OnlineStatusBean.DataBean; -12 keeps it apart from the full-width video's 12.
         */
        private final OnlineStatusBean.DataBean bean;

        public ClassOnlineBeanClass(OnlineStatusBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return -12;
        }

        public OnlineStatusBean.DataBean getBean() {
            return bean;
        }
    }

    /**
     * A horizontal row of daily lessons (item type 13).
     */
    public static class DailyLearnBeanClass implements MultiItemEntity {
        private final List<TeacherVideoBean.DataBean> bean;

        /**
         * A whole list in one row, unlike TeacherVideoBeanClass, which wraps a single entry.
         */
        public DailyLearnBeanClass(List<TeacherVideoBean.DataBean> bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 13;
        }

        public List<TeacherVideoBean.DataBean> getBean() {
            return bean;
        }
    }

    /**
     * A horizontal row of students' works (item type 14).
     */
    public static class StudyWorkBeanClass implements MultiItemEntity {
        /**
         * The StudentWorksBean here is the recommend package's type, not StudentDailyClockBean's
         * nested picture row of the same name.
         */
        private final StudentWorksBean bean;

        public StudyWorkBeanClass(StudentWorksBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 14;
        }

        public StudentWorksBean getBean() {
            return bean;
        }
    }

    /**
     * The follow-drawing row (item type 15).
     */
    public static class FollowDrawBeanClass implements MultiItemEntity {
        /**
         * Stored as passed, not copied.
         */
        private final List<FollowDrawBean.DataBean> bean;

        public FollowDrawBeanClass(List<FollowDrawBean.DataBean> bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 15;
        }

        public List<FollowDrawBean.DataBean> getBean() {
            return bean;
        }
    }

    /**
     * The drawing-process pager, two videos a page (item type -15).
     */
    public static class AdvancedClassBeanClass implements MultiItemEntity {
        /**
         * Stored as passed, not copied; -15 keeps it apart from FollowDrawBeanClass's 15.
         */
        private final List<TeacherVideoBean.DataBean> dataBeans;

        public AdvancedClassBeanClass(List<TeacherVideoBean.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
        }

        @Override
        public int getItemType() {
            return -15;
        }

        public List<TeacherVideoBean.DataBean> getDataBeans() {
            return dataBeans;
        }
    }

    /**
     * The new-guide cards (item type -25).
     */
    public static class NewGuideBeanClass implements MultiItemEntity {
        /**
         * Wraps a whole NewGuideBean; -25 is the lowest type in this class.
         */
        private final NewGuideBean newGuideBean;

        public NewGuideBeanClass(NewGuideBean newGuideBean) {
            this.newGuideBean = newGuideBean;
        }

        @Override
        public int getItemType() {
            return -25;
        }

        public NewGuideBean getNewGuideBean() {
            return newGuideBean;
        }
    }

    /**
     * The teacher's business card (item type 16).
     */
    public static class TeacherBusinessCardBeanClass implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 16;
        }
    }

    /**
     * The lesson the user watched last (item type 18).
     */
    public static class LastWatchBeanClass implements MultiItemEntity {
        /**
         * The same bean type as TeacherVideoBeanClass; the type 18 instead of 12 selects the
         * last-watched layout.
         */
        private final TeacherVideoBean.DataBean bean;

        public LastWatchBeanClass(TeacherVideoBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 18;
        }

        public TeacherVideoBean.DataBean getBean() {
            return bean;
        }
    }

    /**
     * The "another batch" row under the video grid (item type -19).
     */
    public static class RefreshBeanClass implements MultiItemEntity {

        @Override
        public int getItemType() {
            return -19;
        }
    }

    /**
     * One teacher's picture in a two-column wall (item type 20).
     */
    public static class TeacherWorkBeanClass implements MultiItemEntity {
        /**
         * The wrapped bean carries a width and height, from which a two-column wall can size each
         * cell, e.g. 600 by 900 is 1.5 times as tall as wide.
         */
        private final TeacherWorkBean.DataBean bean;

        public TeacherWorkBeanClass(TeacherWorkBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public int getItemType() {
            return 20;
        }

        public TeacherWorkBean.DataBean getBean() {
            return bean;
        }
    }
}
