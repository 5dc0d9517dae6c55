/*
 * Built in code rather than parsed: every field is final and set only by the constructors.
 */
package com.zalsavio.client.module;

import java.util.List;

/**
 * The fixed "new guide" cards of the beginner tab, built on the device.
 */
public class NewGuideBean {
    /**
     * The list is stored as given, not copied, so later changes by the caller show here.
     */
    private final List<DataBean> data;

    public NewGuideBean(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One card of the guide.
     */
    public static class DataBean {
        private final String title;
        private final String desc;
        /**
         * An int set once by the constructor; the bean never checks it.
         */
        private final int drawableImage;

        public DataBean(String title, String desc, int drawableImage) {
            this.title = title;
            this.desc = desc;
            this.drawableImage = drawableImage;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getDrawableImage() {
            return drawableImage;
        }
    }
}
