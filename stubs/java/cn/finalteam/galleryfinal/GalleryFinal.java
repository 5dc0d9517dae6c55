/*
 * Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry here serves. The album
 * and the camera are the phone's camera folder (DCIM): the album hands back the pictures found
 * there, newest first, up to the number asked for; the camera hands back the newest one, the shot
 * the camera left. A test (or the user of a run) supplies the pictures by putting files there.
 * As in GalleryFinal, the result reaches the callback later, on the main thread. Only the members
 * the app calls.
 */
package cn.finalteam.galleryfinal;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    /** The folder the album shows and the camera stores its shots in. */
    public static File getPhotoFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * GalleryFinal opens its own picker screen and honours the camera and crop settings given to
     * init. This stub shows no screen, never reads the stored CoreConfig, and answers from the
     * folder alone.
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        List<File> pictures = pictures();
        deliver(requestCode, pictures.subList(0, Math.min(maxSize, pictures.size())), callback, "相册中没有图片");
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        List<File> pictures = pictures();
        deliver(requestCode, pictures.subList(0, Math.min(1, pictures.size())), callback, "拍照失败");
    }

    private static List<File> pictures() {
        File[] files = getPhotoFolder().listFiles(file -> file.isFile()
                && file.getName().matches("(?i).*\\.(jpe?g|png|webp)"));
        List<File> pictures = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        pictures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return pictures;
    }

    private static void deliver(int requestCode, List<File> files, OnHanlderResultCallback callback, String failure) {
        List<PhotoInfo> result = new ArrayList<>();
        for (File file : files) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(file.getPath());
            info.setWidth(options.outWidth);
            info.setHeight(options.outHeight);
            result.add(info);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) {
                callback.onHanlderFailure(requestCode, failure);
            } else {
                callback.onHanlderSuccess(requestCode, result);
            }
        });
    }
}
