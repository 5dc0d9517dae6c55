/*
 * Keeps the tutorials in entityList inside data, each with its type tags in typeList. The wrapper
 * DataBean and each EntityListBean are both Serializable, so a tutorial serializes as one object.
 */
package com.zalsavio.client.module.recommend;

import com.zalsavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The picture tutorials of the home page (api/PictureTutorial/queryTutorial), each with its level
 * (1 beginner, 2 intermediate, 3 advanced).
 */
public class HomePicturesBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<EntityListBean> entityList;

        public List<EntityListBean> getEntityList() {
            return entityList;
        }

        public static class EntityListBean implements Serializable {
            private int id;
            private String title;
            private String coverImage;
            private List<String> typeList;
            /**
             * An int from 1 to 3 as listed above. Nothing here rejects other values, so code that
             * maps it to a label needs a fallback.
             */
            private int level;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public List<String> getTypeList() {
                return typeList;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
