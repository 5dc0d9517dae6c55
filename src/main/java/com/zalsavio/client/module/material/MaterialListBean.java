/*
 * Holds one page of material sets. Each read-only ListBean carries a set's id, level letter,
 * quantity, title, introduction, type tag and cover image.
 */
package com.zalsavio.client.module.material;

import com.zalsavio.client.module.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of material sets of one level.
 */
public class MaterialListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Starts empty, so a page with no sets yields an empty list rather than null when the
         * response omits it.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * "L", "M" or "H".
             */
            private String level = "";
            private int quantity;
            private String title;
            private String introduction;
            private String type;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getTitle() {
                return title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getType() {
                return type;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
