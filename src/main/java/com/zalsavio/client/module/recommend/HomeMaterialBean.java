package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * Material sets shown in a row: cover, title, how many pictures, introduction.
 */
public class HomeMaterialBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String imgUrl;
        private int quantity;
        private String introduction;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
