/*
 * Holds everything a single picture page reads: the original picture and its pixel size, the
 * download count, a video URL, the tags to draw on the picture, the related sets (reusing
 * HomeMaterialBean.DataBean) and a picture lesson (reusing PicturesMenuBean.DataBean). All of it
 * is read-only. The list fields start empty and photoOrgImgurl starts as "", so none of them is
 * null when the response omits it.
 */
package com.zalsavio.client.module.material;

import com.zalsavio.client.module.BaseData;
import com.zalsavio.client.module.recommend.HomeMaterialBean;
import com.zalsavio.client.module.video.PicturesMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One material picture: the picture with its tags, its drawing-process video, the related
 * material sets and the picture lesson that explains it.
 */
public class MaterialPicturesBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String photoIntroduction;
        private String photoOrgImgurl = "";
        private int photoWidth;
        private int photoHeight;
        private int downloadNum;
        private String videoUrl;
        private List<CoordinatesBean> coordinates = new ArrayList<>();
        private List<HomeMaterialBean.DataBean> materials = new ArrayList<>();
        /**
         * Has no initializer, so it is null when the response omits it; check before use.
         */
        private PicturesMenuBean.DataBean explainImageEntity;

        public String getPhotoIntroduction() {
            return photoIntroduction;
        }

        public String getPhotoOrgImgurl() {
            return photoOrgImgurl;
        }

        public int getPhotoWidth() {
            return photoWidth;
        }

        public int getPhotoHeight() {
            return photoHeight;
        }

        /**
         * How many times the picture was downloaded.
         */
        public int getDownloadNum() {
            return downloadNum;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<CoordinatesBean> getCoordinates() {
            return coordinates;
        }

        public List<HomeMaterialBean.DataBean> getMaterials() {
            return materials;
        }

        public PicturesMenuBean.DataBean getExplainImageEntity() {
            return explainImageEntity;
        }

        /**
         * A tag on the picture: the material set it names, placed at (x, y) in the picture's own
         * pixels.
         */
        public static class CoordinatesBean {
            private int id;
            private String name;
            /**
             * The coordinates are floats in the picture's own pixels, so placing a tag on a scaled
             * view means multiplying by view width over photoWidth. For example, a tag at x 500 on
             * a 1000-pixel-wide picture shown 360 wide sits at 180.
             */
            private float x;
            private float y;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public float getX() {
                return x;
            }

            public float getY() {
                return y;
            }
        }
    }
}
