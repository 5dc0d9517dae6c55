/*
 * Full-screen image viewer. initData reads the image URLs ("path") and start index ("selected")
 * from the Intent, then builds one slide per URL. With no URLs it shows a single placeholder, and
 * with one or none the page dots are made transparent. Tapping a slide or the back icon closes the
 * screen with no transition. The save button downloads the image on the current slide into
 * Constants.SAVE_PATH. On success it asks the media scanner to index the file.
 */
package com.zalsavio.client.ui.social;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.base.presenter.MvpPresenter;
import com.zalsavio.client.common.Constants;
import com.zalsavio.client.utils.FileDownloadUtil;
import com.zalsavio.client.utils.FileUtils;
import com.zalsavio.client.utils.MD5Util;

import java.util.List;

public class SocialPicDetailActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener {


    @BindView(R.id.slider)
    public SliderLayout mSlider;
    @BindView(R.id.custom_indicator)
    public PagerIndicator mCustomIndicator;
    @BindView(R.id.sava_photo)
    public ImageView savaPhoto;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    public List<String> imagePaths;
    public int selectedPosition;

    @Override
    public void initData() {
        // FileDownloader must be set up before saveImage starts a download.
        FileDownloader.setup(this);
        Intent intent = getIntent();
        imagePaths = intent.getStringArrayListExtra("path");
        // Defaults to -1 when the extra is absent; it is used only when there is more than one
        // image.
        selectedPosition = intent.getIntExtra("selected", -1);
        ivBack.setOnClickListener(view -> finish());
        initSlider();
    }

    public final void initSlider() {
        // Clears existing slides so calling initSlider again does not append duplicates.
        mSlider.removeAllSliders();
        boolean isSingle = false;
        // One listener is shared by every slide, and it closes the activity.
        View.OnClickListener onClickListener = view -> finish();

        // A null or empty list still gets one slide, showing the loading_fail drawable.
        if (imagePaths == null || imagePaths.size() <= 0) {
            isSingle = true;
            BaseSliderView sliderView = new TextSliderView(this, onClickListener);
            sliderView.image(R.drawable.loading_fail)
                    .setScaleType(BaseSliderView.ScaleType.CenterInside)
                    .setOnSliderClickListener(this);
            mSlider.addSlider(sliderView);
        } else {
            if (imagePaths.size() == 1) {
                isSingle = true;
            }

            for (String url : imagePaths) {
                BaseSliderView sliderView = new TextSliderView(this, onClickListener);
                sliderView
                        .image(url)
                        .empty(R.drawable.loading_fail)
                        .error(R.drawable.loading_fail)
                        .setScaleType(BaseSliderView.ScaleType.CenterInside)
                        .setOnSliderClickListener(this);
                mSlider.addSlider(sliderView);
            }
        }

        // A single slide gets transparent indicator colours, which hides the dots. Several slides
        // get the select and unselect colours, the description animation, the requested start
        // position and no auto-cycling.
        if (isSingle) {
            mCustomIndicator.setDefaultIndicatorColor(ContextCompat.getColor(this, R.color.transparent), ContextCompat.getColor(this, R.color.transparent));
            mSlider.setCustomIndicator(mCustomIndicator);
        } else {
            mCustomIndicator.setDefaultIndicatorColor(ContextCompat.getColor(this, R.color.pagerIndicator_select_color), ContextCompat.getColor(this, R.color.pagerIndicator_unSelect_color));
            mSlider.setCustomIndicator(mCustomIndicator);
            mSlider.setCustomAnimation(new DescriptionAnimation());
            mSlider.setRecoverCycleDuration(50);
            mSlider.setCurrentPosition(selectedPosition);
            mSlider.stopAutoCycle();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the viewer without a transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.sava_photo)
    public void onViewClicked() {
        // Guards get(index) below against a null or empty list.
        if (imagePaths == null || imagePaths.isEmpty()) {
            return;
        }
        // If external storage is not mounted, the tap does nothing and gives no message.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            if (!FileUtils.isFileExist(Constants.SAVE_PATH))
                FileUtils.creatSDDir(Constants.SAVE_PATH);

            // The file name is derived from the MD5 of the URL, e.g. data_circle_<md5>.jpg, so
            // saving the same image twice targets the same path.
            String suffix = MD5Util.MD5(imagePaths.get(mSlider.getCurrentPosition()));
            saveImage(imagePaths.get(mSlider.getCurrentPosition()), Constants.SAVE_PATH + "data_circle_" + suffix + ".jpg");
        }
    }

    /**
     * Set while a download runs so repeated taps start no second save; both the completion and
     * error callbacks clear it.
     */
    public boolean saving = false;

    public final void saveImage(String url, final String path) {
        if (saving)
            return;
        saving = true;

        showToast("正在保存图片...");
        FileDownloadUtil.getInstance().startDownLoadFileSingle(url, path, new FileDownloadUtil.FileDownLoaderCallBack() {
            @Override
            public void downLoadCompleted(BaseDownloadTask task) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                showToast("图片已保存至：" + path);
                saving = false;
            }

            @Override
            public void downLoadPrepare(BaseDownloadTask task, int offset, int totalLength) {

            }

            @Override
            public void downLoadProgress(BaseDownloadTask task, int offset, int totalLength) {

            }

            @Override
            public void downLoadError(BaseDownloadTask task, Throwable e) {
                showToast("保存失败");
                saving = false;
            }
        });
    }

    @Override
    public MvpPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_socialpicdetail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

}
