/*
 * Holds book entries two levels deep, data and then books. Neither level has a default, so both
 * may be null and need a check. Each book is read-only: a cover URL, a name, a description, an
 * author and a degree value.
 */
package com.zalsavio.client.module.scene;

import com.zalsavio.client.module.BaseData;

import java.util.List;

/**
 * A list of scene books: cover, name, description, author and a rating out of the stars shown.
 */
public class SceneListInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BooksBean> books;

        public List<BooksBean> getBooks() {
            return books;
        }

        public static class BooksBean {
            private String backUrl;
            private String name;
            private String desc;
            private String author;
            /**
             * A double, so a rating can fall between whole stars, e.g. 3.5 lies between three and
             * four.
             */
            private double degree;

            public String getBackUrl() {
                return backUrl;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getAuthor() {
                return author;
            }

            public double getDegree() {
                return degree;
            }
        }
    }
}
