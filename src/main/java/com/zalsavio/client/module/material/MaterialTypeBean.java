/*
 * Holds the levels in the order received, each with its type tags in a list that starts empty.
 * setLevel lets a caller rewrite a level's text after loading.
 */
package com.zalsavio.client.module.material;

import com.zalsavio.client.module.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The material library's levels, each with the type tags offered under it.
 */
public class MaterialTypeBean extends BaseData {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * "L", "M" or "H", or another text used as the tab title.
         */
        private String level;
        /**
         * Starts empty, so a level without tags gives an empty list.
         */
        private List<String> types = new ArrayList<>();

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}
