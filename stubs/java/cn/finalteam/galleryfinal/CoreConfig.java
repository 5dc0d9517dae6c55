/*
 * Stand-in for GalleryFinal's CoreConfig (cn.finalteam:galleryfinal, not served): the picker's
 * set-up (whether the camera entry and cropping are on).
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    private final Context context;
    private final boolean enableCamera;
    private final boolean enableCrop;

    private CoreConfig(Builder builder) {
        this.context = builder.context;
        this.enableCamera = builder.enableCamera;
        this.enableCrop = builder.enableCrop;
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public static class Builder {
        private final Context context;
        private boolean enableCamera;
        private boolean enableCrop;

        /**
         * GalleryFinal's Builder also requires an ImageLoader and a ThemeConfig. This stub takes
         * only the context and asks for neither.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
