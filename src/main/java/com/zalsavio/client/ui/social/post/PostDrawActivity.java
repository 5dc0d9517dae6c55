/*
 * Composes and publishes a social post made of text and pictures. initViews reads the intent
 * (workId, workType, handed-in photos), wires the close, send and text controls and builds the
 * picture grid, and initData may then restore a saved draft. Sending with pictures runs
 * compressImages on API 24 and up, or goes straight to presenter.fetchUploadToken. onTokenReceived
 * then uploads each file through QiNiuUtils, and an UploadPicturesSuccessEvent brings the picture
 * URLs back into postSocial, which has the presenter submit the post. imageItems is the list the
 * grid shows and the upload reads, with photoInfos kept alongside it; the presenter reports back
 * through the onToken* and onPost* callbacks.
 */
package com.zalsavio.client.ui.social.post;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.client.ytkorean.library_base.event.UploadPicturesSuccessEvent;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.QiNiuUtils;
import com.client.ytkorean.library_base.widgets.tastytoast.TastyToast;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qiniu.android.storage.UploadManager;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.common.MyApplication;
import com.zalsavio.client.event.InsertSocialEvent;
import com.zalsavio.client.module.SocialSaveData;
import com.zalsavio.client.module.dub.TokenResultBean;
import com.zalsavio.client.module.netBody.PostSocialBody;
import com.zalsavio.client.module.social.PostSocialSuccessBean;
import com.zalsavio.client.ui.social.adapter.ImagePickerAdapter;
import com.zalsavio.client.utils.GsonUtil;
import com.zalsavio.client.utils.ImagePickerUtils;
import com.zalsavio.client.utils.PermissionHelper;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class PostDrawActivity extends BaseActivity<PostDrawPresenter> implements PostDrawConstract.View {

    /**
     * The view fields from tvColse to mPicture are filled by PostDrawActivity_ViewBinding when
     * onCreate calls ButterKnife.bind.
     */
    public TextView tvColse;
    public TextView tvTitle;
    public TextView tvRight;
    public EditText etInput;
    public TextView tvInputNum;
    public RecyclerView mPicture;
    public ImagePickerAdapter pickerAdapter;
    /**
     * Pictures shown in the grid and uploaded on send; initViews replaces it with the intent's
     * "photos" list, and the grid's delete action reassigns it to the adapter's list.
     */
    public List<ImageItem> imageItems = new ArrayList<>();
    /**
     * Gallery and camera results, rebuilt to line up with imageItems after a preview; photos from
     * the intent or a draft get no entry here, which is why deletion checks its size.
     */
    public List<PhotoInfo> photoInfos = new ArrayList<>();
    /**
     * Remote URLs of the uploaded pictures, set from UploadPicturesSuccessEvent and sent in the
     * post body.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Output of the last compression run; onTokenReceived uploads these in preference to the raw
     * imageItems paths.
     */
    public List<File> compressedFiles = new ArrayList<>();
    public ArrayList<ImageItem> resultItems = null;
    public CompositeDisposable disposables;
    /**
     * Read from the intent with a default of 0; workId 0 means a plain post, otherwise postSocial
     * picks the template type from workType.
     */
    public int workId, workType;
    /**
     * Weight of a string where each char with a code up to 255 counts 1 and every other char
     * counts 2, so "a中" gives 1 + 2 = 3. NameLengthFilter weighs chars by its own rule, where only
     * the CJK range counts 2.
     */
    public static int countWidth(String input) {
        int res = 0;
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) <= 255){
                res++;
            } else {
                res += 2;
            }
        }
        return res;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // Missing extras give 0, so both then count as a plain post.
        workId=getIntent().getIntExtra("workId", 0);
        workType=getIntent().getIntExtra("workType", 0);
        // getParcelableArrayListExtra gives null when no "photos" extra is set; the next line puts
        // an empty list in its place so later size() calls work.
        imageItems =getIntent().getParcelableArrayListExtra("photos");
        if(imageItems ==null)imageItems =new ArrayList<>();
        UploadManager uploadManager = new UploadManager();
        // The keep/discard prompt appears only when there is a picture or non-blank text. The
        // first callback saves text and pictures as JSON under "socialLastData" before finishing.
        // The second callback clears the draft before finishing.
        tvColse.setOnClickListener(v -> {
            if (imageItems.size() > 0 || !TextUtils.isEmpty(etInput.getText().toString().trim())) {
                ShowPopWinowUtil.showAlrtPopup(PostDrawActivity.this, tvTitle, "是否保留此次" +
                                "编辑?", "不保留", "保留", () -> {
                            SharedPreferenceUtil.put(getContext(), "socialLastData", GsonUtil.toJson(new SocialSaveData(etInput.getText().toString().trim(), imageItems)));
                            finish();
                        }, () -> {
                            clearDraft();
                            finish();
                        }
                );
            } else {
                // Nothing is worth keeping, so any saved draft is wiped as well.
                finish();
                clearDraft();
            }
        });
        // Caps input at 3000 weighted units, where chars in the CJK range count 2; the
        // remaining-count label below uses countWidth instead.
        NameLengthFilter filter = new NameLengthFilter(3000);
        // setFilters replaces any filters the EditText already had, such as a maxLength set in the
        // layout.
        etInput.setFilters(new NameLengthFilter[]{filter});
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the units left out of 3000, for example 2997 after typing "a中".
                tvInputNum.setText(3000 - countWidth(s.toString()) + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvRight.setOnClickListener(v -> {
            // The loading indicator stays up until a post or token callback, a compression error
            // or the empty-input toast hides it.
            showLoading();
            if (imageItems.size() > 0) {
                // On API 24 and up the pictures are compressed first and the token is requested
                // afterwards; older versions request the token at once and upload the original
                // paths.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    collectPhotoPaths();
                }else{
                    presenter.fetchUploadToken();
                }
            } else {
                if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    // A text-only post carries no pictures of an earlier attempt.
                    imageUrls.clear();
                    postSocial();
                } else {
                    // There is neither text nor a picture, so nothing is sent.
                    showToast("请输入文字或者选择图片");
                    hideLoading();
                }
            }
        });
        initPicker();

    }
    /**
     * Gathers each picture's path in grid order and hands the list to compressImages; with no
     * pictures it does nothing.
     */
    public final void collectPhotoPaths(){
        if (imageItems.size()>0) {
            List<String> photoPaths = new ArrayList<>();
            for (int i = 0; i < imageItems.size(); i++) {
                photoPaths.add(imageItems.get(i).path);
            }
            compressImages(photoPaths);
        }
    }

    /**
     * Stores an empty string rather than removing the key; initData treats an empty value as no
     * draft.
     */
    public final void clearDraft() {
        SharedPreferenceUtil.put(getContext(), "socialLastData", "");
    }

    /**
     * Gives every grid cell a left and bottom gap of the given pixels; the top and right gaps stay
     * 0.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;
        }
    }

    /**
     * Keeps the EditText's weighted length at or under maxLength, counting chars in the CJK range
     * as 2 and all others as 1.
     */
    public class NameLengthFilter implements InputFilter {

        public int maxLength;
        public String chinesePattern = "[\\u4e00-\\u9fa5]";

        public NameLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        /**
         * Counts the matches of chinesePattern. The pattern has no groups, so groupCount() is 0
         * and the inner loop adds exactly 1 per match, one for each CJK char.
         */
        public final int countChineseChars(String input) {
            Pattern pattern = Pattern.compile(chinesePattern);
            Matcher matcher = pattern.matcher(input);
            int count = 0;

            while (matcher.find()) {
                for (int i = 0; i <= matcher.groupCount(); i++) {
                    count++;
                }
            }

            return count;
        }

        /**
         * True only when the whole string is a single char in the CJK range; the filter calls it
         * one char at a time.
         */
        public final boolean isChineseChar(String input) {
            return Pattern.matches(chinesePattern, input);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only what stays of dest (the replaced range dstart..dend goes) and the inserted
            // source.subSequence(start, end) count. For example, dest "ab中" gives 3 + 1 = 4.
            String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
            String input = source.subSequence(start, end).toString();
            // Weighted length is the plain length plus one more for each CJK char, so a kept "你好"
            // weighs 2 + 2 = 4.
            int currentLength = kept.length() + countChineseChars(kept);
            int inputLength = input.length() + countChineseChars(input);
            // Over the limit, only the prefix of the inserted text that fits is kept. With
            // maxLength 5, kept "abc" (weight 3) and input "中d", remaining is 2; "中" fits and uses
            // both, the loop stops at 0 and "中" is returned.
            if (currentLength + inputLength > maxLength) {
                int remainingLength = maxLength - currentLength;
                StringBuilder truncatedInput = new StringBuilder();
                //遍历输入，按照中文和英文的规则进行截取
                for (int i = 0; remainingLength > 0; i++) {
                    // The loop ends once remainingLength reaches 0 or less. Because the input
                    // weighs more than remainingLength, this happens before i runs past the
                    // input's end; if the kept text is already at the limit, the loop never runs
                    // and "" is returned.
                    char ch = input.charAt(i);
                    if (isChineseChar(String.valueOf(ch))) {
                        // A CJK char that needs 2 when only 1 is left is dropped, and the -2 below
                        // then ends the loop.
                        if (remainingLength >= 2) {
                            truncatedInput.append(ch);
                        }
                        remainingLength -= 2; // 中文占两个长度
                    } else {
                        truncatedInput.append(ch);
                        remainingLength--; // 英文占一个长度
                    }
                }

                return truncatedInput.toString();
            }

            return source; // 如果长度在限制范围内，保持原样
        }
    }

    /**
     * Compresses the given paths with Luban into getCompressDir() off the main thread, stores the
     * result in compressedFiles and asks the presenter for an upload token. On failure the error
     * message is shown, the loading indicator is hidden and the stream ends with no item, so no
     * token is requested. The subscription is held in disposables.
     */
    public final <T> void compressImages(List<T> filePaths) {
        disposables.add(
                Flowable.just(filePaths).observeOn(Schedulers.io())
                        .map(new Function<List<T>, List<File>>() {
                            @Override
                            public List<File> apply(@NonNull List<T> filePaths) throws Exception {
                                return Luban.with(getContext())
                                        .setTargetDir(getCompressDir())
                                        .load(filePaths)
                                        .get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                hideLoading();
                                showToast(throwable.getMessage());
                            }
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(@NonNull List<File> files) {
                                // Replaces any earlier list, so a retry uploads only the files
                                // from this run.
                                compressedFiles = files;
                                presenter.fetchUploadToken();
                            }
                        })
        );
    }

    /**
     * Builds the Luban output folder under external storage and creates it when absent. The path,
     * with its trailing slash, is returned whether or not mkdirs created anything; mkdirs returns
     * false when the folder already exists.
     */
    public final String getCompressDir() {
        String compressDirAddress = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File compressDir = new File(compressDirAddress);
        compressDir.mkdirs();
        return compressDirAddress;
    }

    /**
     * Shows the dialog only while the activity is not finishing, but returns it in either case.
     */
    public final SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Position 0 ("拍照") opens the camera and position 1 ("相册") the gallery, matching the order in
     * which the labels are added.
     */
    public final void showPickDialog() {
        List<String> datas = new ArrayList<>();
        datas.add("拍照");
        datas.add("相册");
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        openGallery();
                        break;
                    default:
                        break;
                }
            }
        }, datas);
    }

    /**
     * Builds the adapter over imageItems with 9 passed as its limit, and lays the grid out three
     * columns wide.
     */
    public final void initPicker() {
        pickerAdapter = new ImagePickerAdapter(this, imageItems, 9);
        pickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the delete icon removes that picture. Any other tap opens the preview at
                // that position, or the pick dialog when the position is -1.
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Takes the adapter's list back into imageItems before the removal, so the
                        // list that is edited is the one then handed to setImages.
                        imageItems = pickerAdapter.getImages();
                        imageItems.remove(position);
                        // photoInfos stays empty for photos handed in through the intent
                        if (position < photoInfos.size()) {
                            photoInfos.remove(position);
                        }
                        pickerAdapter.setImages(imageItems);
                        pickerAdapter.notifyDataSetChanged();
                        break;
                    default:
                        if (position != -1) {
                            Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) pickerAdapter.getImages());
                            intent.putExtra("selected_image_position", position);
                            intent.putExtra("extra_from_items", true);
                            // Request 101 is matched in onActivityResult when the preview returns
                            // with RESULT_CODE_BACK.
                            startActivityForResult(intent, 101);

                        } else {
                            showPickDialog();
                        }
                        break;
                }
            }
        });
        mPicture.setLayoutManager(new GridLayoutManager(this, 3));
        mPicture.setHasFixedSize(true);
        mPicture.setAdapter(pickerAdapter);
        mPicture.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10)));
    }

    /**
     * GalleryFinal is set up again on each call and then allowed to pick 9 minus the pictures
     * already shown; with 9 shown, that count is 0.
     */
    public final void openGallery() {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        GalleryFinal.init(imagePickerUtils.initImagePicker(getContext(), false));
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 9 - imageItems.size(), mOnHanlderResultCallback);
    }

    public GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The picked photos join the ones already shown (handed in, picked or left after a
            // preview).
            if (resultList != null && resultList.size() > 0) {
                photoInfos.addAll(resultList);
                for (int i = 0; i < resultList.size(); i++) {
                    ImageItem item = new ImageItem();
                    item.height = resultList.get(i).getHeight();
                    item.width = resultList.get(i).getWidth();
                    item.path = resultList.get(i).getPhotoPath();
                    imageItems.add(item);
                }
                pickerAdapter.setImages(imageItems);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast("图片选取失败" + errorMsg);
        }
    };

    /**
     * 弹出拍照选取图片
     */
    public final void takePhoto() {
        // The camera opens only after the CAMERA permission is granted, and a refusal only shows a
        // toast. The photo comes back through the same callback the gallery uses.
        PermissionHelper.runOnPermissionGranted(this,
                new Runnable() {
                    @Override
                    public void run() {
                        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
                        GalleryFinal.init(imagePickerUtils.initImagePicker(getContext(), false));
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        showToast("拍照权限被拒绝，该功能无法正常使用");
                    }
                },
                Manifest.permission.CAMERA
        );
    }

    /**
     * Request codes handed to GalleryFinal; the shared callback does not look at them.
     */
    private static final int REQUEST_CODE_GALLERY = 1;
    private static final int REQUEST_CODE_CAMERA = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择结果返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                resultItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (ArrayListUtil.isNotEmpty(resultItems)) {
                    imageItems.clear();
                    photoInfos.clear();
                    for (int i = 0; i < resultItems.size(); i++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setHeight(resultItems.get(i).height);
                        photoInfo.setPhotoPath(resultItems.get(i).path);
                        photoInfo.setWidth(resultItems.get(i).width);
                        photoInfos.add(photoInfo);
                    }
                    imageItems.addAll(resultItems);
                    pickerAdapter.setImages(imageItems);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == 101) {
                resultItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // An empty list: every picture was removed in the preview.
                if (resultItems != null) {
                    imageItems.clear();
                    photoInfos.clear();
                    for (int i = 0; i < resultItems.size(); i++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setHeight(resultItems.get(i).height);
                        photoInfo.setPhotoPath(resultItems.get(i).path);
                        photoInfo.setWidth(resultItems.get(i).width);
                        photoInfos.add(photoInfo);
                    }
                    imageItems.addAll(resultItems);
                    pickerAdapter.setImages(imageItems);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_draw;
    }

    @Override
    public PostDrawPresenter createPresenter() {
        return new PostDrawPresenter(this);
    }

    /**
     * A composer opened with nothing handed to it (no pictures, no work) brings back the kept draft: its text and
     * its pictures.
     */
    @Override
    public void initData() {
        // An empty default means no draft was kept, and clearDraft stores that same empty value.
        String draft = (String) SharedPreferenceUtil.get(getContext(), "socialLastData", "");
        if (workId == 0 && imageItems.isEmpty() && !TextUtils.isEmpty(draft)) {
            // pickerAdapter is used below, so initPicker, called from initViews, has to have run
            // first; the draft's pictures are added to imageItems, which the condition above
            // ensures is empty.
            SocialSaveData saved = GsonUtil.fromJson(draft, SocialSaveData.class);
            etInput.setText(saved.getContent());
            imageItems.addAll(saved.getImages());
            pickerAdapter.setImages(imageItems);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the six view fields through PostDrawActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadPicturesSuccess(UploadPicturesSuccessEvent event) {
        // Events that arrive while MyApplication.isPostingSocial() reports false are ignored;
        // otherwise the received URLs replace imageUrls and the post is sent.
        if (MyApplication.isPostingSocial()) {
            imageUrls = event.getPictureUrls();
            postSocial();
        }
    }

    /**
     * The template type is 2 when workId is 0; otherwise it is 1 for workType 2 and 0 for any
     * other workType, so workId 7 with workType 3 gives 0. The text is trimmed before it is sent.
     */
    public final void postSocial() {
        int templateType = 2;
        if (workId != 0) {
            switch (workType) {
                case 2:
                    templateType = 1;
                    break;
                default:
                    templateType = 0;
                    break;
            }
        }
        presenter.submitPost(new PostSocialBody(etInput.getText().toString().trim(), templateType, workId, imageUrls));
    }

    @Override
    public void onPostError(String message) {
        // Clears QiNiuUtils' list on a failed post, as onPostSuccess does; onTokenError leaves
        // that list as it is.
        QiNiuUtils.clearList();
        showToast(message);
        hideLoading();
    }

    @Override
    public void onTokenError(String message) {
        showToast(message);
        hideLoading();
    }

    @Override
    public void onPostSuccess(PostSocialSuccessBean bean) {
        hideLoading();
        // Subscribers to InsertSocialEvent get the new post before this screen closes.
        EventBus.getDefault().post(new InsertSocialEvent(bean));
        QiNiuUtils.clearList();
        clearDraft();
        TastyToast.makeText(getContext(), "发布成功", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
        // finish runs 300 ms later, posted on tvColse.
        tvColse.postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();

            }
        }, 300);

    }

    @Override
    public void onTokenReceived(TokenResultBean bean) {
        // Compressed files are uploaded when there are any, otherwise the original paths in
        // imageItems. Each call gets the token from bean.getData(), one path and the total count,
        // size.
        if (null != compressedFiles && compressedFiles.size() > 0) {
            int size = compressedFiles.size();
            for (int i = 0; i < size; i++) {
                QiNiuUtils.getUpimg(bean.getData(), compressedFiles.get(i).getPath(), size);
            }
        } else {
            if (imageItems.size() > 0) {
                int size = imageItems.size();
                for (int i = 0; i < size; i++) {
                    QiNiuUtils.getUpimg(bean.getData(), imageItems.get(i).path, size);
                }
            }
        }
    }
}
