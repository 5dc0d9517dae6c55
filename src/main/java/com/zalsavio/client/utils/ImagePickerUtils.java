/*
 * Sets up picture picking across two libraries: it installs a Glide-based loader on the
 * ImagePicker singleton and builds a gallery CoreConfig with the camera on and cropping as
 * requested.
 */
package com.zalsavio.client.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

import cn.finalteam.galleryfinal.CoreConfig;

/**
 * Sets the pickers up: the chosen pictures are shown with Glide, and the album and camera get a
 * configuration with the camera entry on and cropping as asked.
 */
public class ImagePickerUtils {

    public CoreConfig initImagePicker(Context context, boolean crop) {
        // The loader is installed on a global singleton, so it stays in effect for every later
        // ImagePicker use, not just for the config returned here.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        return new CoreConfig.Builder(context)
                .setEnableCamera(true)
                .setEnableCrop(crop)
                .build();
    }

    /**
     * Shows a picture file with Glide.
     */
    public static class GlideImageLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // The width and height hints are not used; Glide sizes the picture to the ImageView
            // itself.
            Glide.with(activity).load(new File(path)).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }
}
