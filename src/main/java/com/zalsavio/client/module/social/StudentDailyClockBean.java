/*
 * Holds check-ins as a list of days, each with a time value, a total and its picture rows. A day's
 * time and total are the same long and int pair that DailyClockTitleBean takes, and its pictures
 * are rows of type 1 themselves, so one day maps onto a title row followed by picture rows. When
 * the total is larger than the pictures delivered, the rest are what StudentClockMoreBean carries.
 */
package com.zalsavio.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * Daily check-ins grouped by day, newest day first.
 */
public class StudentDailyClockBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One day: its date, how many checked in and the first of their pictures.
     */
    public static class DataBean {
        /**
         * A long read as given; no unit or time zone is applied here.
         */
        private long pushDate;
        /**
         * Counts every check-in of the day and can exceed the rows in studentWorks; e.g. a total
         * of 12 with 3 rows leaves 9 outside this list.
         */
        private int pushTotal;
        /**
         * No default, so it may be null; check before iterating.
         */
        private List<StudentWorksBean> studentWorks;

        public long getPushDate() {
            return pushDate;
        }

        public int getPushTotal() {
            return pushTotal;
        }

        public List<StudentWorksBean> getStudentWorks() {
            return studentWorks;
        }

        /**
         * One check-in picture (item type 1): thumbnail and original, the student and the day
         * (parentId) it belongs to.
         */
        public static class StudentWorksBean implements MultiItemEntity {
            private int id;
            private int parentId;
            private long createTime;
            private String workUrl;
            private String orgUrl;
            private String stuImg;
            private String stuName;
            /**
             * A String, like the uid of SocialCommentListBean.DataBean and
             * UserDetailBean.DataBean, so user ids compare as strings.
             */
            private String uid;

            /**
             * Returns 1 for every picture whatever its data, so the row layout never depends on
             * the fields.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            public int getId() {
                return id;
            }

            public int getParentId() {
                return parentId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getWorkUrl() {
                return workUrl;
            }

            public String getOrgUrl() {
                return orgUrl;
            }

            public String getStuImg() {
                return stuImg;
            }

            public String getStuName() {
                return stuName;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
