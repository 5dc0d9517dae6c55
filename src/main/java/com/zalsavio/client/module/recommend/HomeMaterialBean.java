/*
 * Holds a list of read-only material sets that starts empty. MaterialPicturesBean reuses this
 * DataBean for a picture's related sets, so a field added here shows up there too.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Material sets shown as a ranked row.
 */
public class HomeMaterialBean extends BaseData {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Has the same id, title, introduction, quantity and imgUrl fields as
         * MaterialListBean.ListBean, but no level or type.
         */
        private int id;
        private String title;
        private String introduction;
        private int quantity;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
