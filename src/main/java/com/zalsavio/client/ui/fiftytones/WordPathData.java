/*
 * Gson-mapped container for path data: a list of DataBean entries, each holding a list of
 * GraphicsBean items with a type string, x and y, and control values read from the keys cpx and
 * cpy.
 */
package com.zalsavio.client.ui.fiftytones;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordPathData {

    /**
     * If the JSON has no "data" key, this stays null, and getData returns it as is without an
     * empty default.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("graphics")
        public List<GraphicsBean> graphics;

        public List<GraphicsBean> getGraphics() {
            return graphics;
        }

        public static class GraphicsBean {
            @SerializedName("type")
            public String type;

            /**
             * Gson leaves a double at 0.0 when its key is absent, so a missing coordinate cannot
             * be told apart from a real zero.
             */
            @SerializedName("x")
            public double x;
            @SerializedName("y")
            public double y;

            /**
             * The annotation binds the JSON key cpx to controlX, so renaming the Java field does
             * not change the mapping.
             */
            @SerializedName("cpx")
            public double controlX;
            @SerializedName("cpy")
            public double controlY;

            public String getType() {
                return type;
            }

            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }

            public double getControlX() {
                return controlX;
            }

            public double getControlY() {
                return controlY;
            }
        }


    }
}
