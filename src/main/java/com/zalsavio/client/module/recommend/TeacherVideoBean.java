/*
 * Holds a list of teacher video entries and lets a screen change one entry's like state in place.
 * The list starts as an empty ArrayList, so getData does not hand back null unless the field is
 * replaced from outside the class. Each DataBean is Serializable like the outer class: writing the
 * outer bean writes every entry, and an entry can also be written on its own. Only likeFlag and
 * likeTotal have setters, and every other field keeps what it was filled with.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of teacher videos (drawing processes, lessons, works).
 */
public class TeacherVideoBean extends BaseData implements Serializable {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int type;
        private String videoCover;
        private String workDesc;
        private int isVip;
        private int viewingTotal;
        private int likeFlag;
        private int likeTotal;
        private String teacherImg;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getViewingTotal() {
            return viewingTotal;
        }

        public int getLikeFlag() {
            return likeFlag;
        }

        /**
         * Change likeFlag and likeTotal as a pair, e.g. a like moves the total from 9 to 10
         * together with the flag, so the count shown matches the state.
         */
        public void setLikeFlag(int likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }
    }
}
