/*
 * Holds one page of commission entries under data.list, each read-only. An entry has two texts, a
 * price range as two whole numbers, a finish flag, the requester's nickname and avatar URL, a list
 * of image URLs and a time value. None of data, list or imgUrl has a default, so each may be null
 * and needs a check before use.
 */
package com.zalsavio.client.module.social;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * One page of commission requests.
 */
public class SocialNestListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A commission: what is wanted, the price range, whether it is taken, who asks and when.
         */
        public static class ListBean {
            private String title;
            private String introduction;
            /**
             * minPrice and maxPrice are read as given, e.g. 50 and 200; this class neither orders
             * nor checks them.
             */
            private int minPrice;
            private int maxPrice;
            /**
             * An int flag read as given; an absent field reads as 0.
             */
            private int finish;
            private String userNick;
            private String userImg;
            /**
             * May be null or empty; check its size before taking the first picture, since get(0)
             * on an empty list throws IndexOutOfBoundsException.
             */
            private List<String> imgUrl;
            /**
             * A long read as given, with no unit or time zone applied here.
             */
            private long createTime;

            public String getTitle() {
                return title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getFinish() {
                return finish;
            }

            public String getUserNick() {
                return userNick;
            }

            public String getUserImg() {
                return userImg;
            }

            public List<String> getImgUrl() {
                return imgUrl;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
