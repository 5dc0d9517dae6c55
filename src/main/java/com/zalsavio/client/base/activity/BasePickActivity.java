/*
 * Opens GalleryFinal's camera or album with a callback that turns the returned photos into
 * ImageItems and posts them in one GetPickPhotosEvent. Each callback remembers the pick round it
 * was created in, and resetState advances the round, so results of picks opened earlier are
 * ignored. Camera and album share the same callback, which does not look at the request code.
 */
package com.zalsavio.client.base.activity;

import com.client.ytkorean.library_base.event.GetPickPhotosEvent;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalsavio.client.R;
import com.zalsavio.client.base.presenter.MvpPresenter;
import com.zalsavio.client.utils.ImagePickerUtils;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Base of the screens that let the user pick or shoot photos for a homework post. The photos
 * picked go out as GetPickPhotosEvent; a pick still under way when the screen moves to another
 * lesson (resetState) is dropped.
 */
public abstract class BasePickActivity<P extends MvpPresenter> extends BaseActivity<P> {
    private static final int REQUEST_CODE_GALLERY = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * The most pictures one post takes.
     */
    private static final int MAX_PHOTOS = 9;
    /**
     * Counts resets; starts at 0 and only grows, and is compared by equality with the round a
     * callback captured.
     */
    private int pickRound;

    /**
     * Shows the choices from the bottom; a tap on one goes to the listener.
     */
    public SelectDialog showSelectDialog(List<String> names, SelectDialog.SelectDialogListener listener) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is returned even when not shown, so callers can still keep or dismiss it.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shoots one photo.
     */
    public void takePhoto() {
        // GalleryFinal is re-initialised with a fresh picker config before each open, for both
        // camera and album.
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(this, false));
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, pickCallback());
    }

    /**
     * Picks up to nine photos from the album.
     */
    public void pickFromAlbum() {
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(this, false));
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, MAX_PHOTOS, pickCallback());
    }

    /**
     * Drops the result of a pick still under way, e.g. before the screen shows another lesson.
     */
    public void resetState() {
        pickRound++;
    }

    private GalleryFinal.OnHanlderResultCallback pickCallback() {
        // Example: a pick opened at round 0 captures 0; resetState makes pickRound 1; the later
        // success sees 0 != 1 and posts nothing.
        int round = pickRound;
        return new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // An empty or null result, or a finishing screen, also posts nothing.
                if (round != pickRound || isFinishing() || resultList == null || resultList.isEmpty()) {
                    return;
                }
                ArrayList<ImageItem> photos = new ArrayList<>();
                for (PhotoInfo info : resultList) {
                    ImageItem item = new ImageItem();
                    item.path = info.getPhotoPath();
                    item.width = info.getWidth();
                    item.height = info.getHeight();
                    photos.add(item);
                }
                EventBus.getDefault().post(new GetPickPhotosEvent(photos));
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // Unlike success, failure is reported whatever the round, with the library's
                // message appended to a fixed prefix.
                showToast("图片选取失败" + errorMsg);
            }
        };
    }
}
