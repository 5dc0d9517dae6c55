package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher videos (drawing-process and class lessons). A pager page carries one as a fragment
 * argument, so it is Serializable (through BaseData).
 */
public class TeacherVideoBean extends BaseData {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One video: type and id open it in the course detail screen.
     */
    public static class DataBean implements java.io.Serializable {
        private int id;
        private int type;
        private String workDesc;
        private String videoCover;
        private String teacherImg;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getWorkDesc() {
            return workDesc;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getTeacherImg() {
            return teacherImg;
        }
    }
}
