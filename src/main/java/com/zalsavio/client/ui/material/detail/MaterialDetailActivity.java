/*
 * Shows one material. It reads the id, asks MaterialDetailPresenter for the detail, and builds the
 * download button, a header-plus-list RecyclerView and the tagged picture from showPictures'
 * result. Tapping download while logged in requests download info, and showDownload then downloads
 * the original URL, shows a toast, or opens a membership dialog. Download callbacks update
 * mAnimBtn through post and, when finished, broadcast a DownloadSuccessEvent. The activity
 * registers with EventBus to refresh the collect state of list items, and the title bar switches
 * between transparent and white as the sticky layout changes.
 */
package com.zalsavio.client.ui.material.detail;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.DrawableUtil;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.widgets.progressroundbutton.AnimDownloadProgressButton;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.client.ytkorean.user_welfare.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseActivity;
import com.zalsavio.client.event.CollectStudyEvent;
import com.zalsavio.client.event.DownloadSuccessEvent;
import com.zalsavio.client.module.material.MaterialPicturesBean;
import com.zalsavio.client.module.material.PictureDownloadBean;
import com.zalsavio.client.module.video.PicturesMenuBean;
import com.zalsavio.client.module.video.VideoStudyBean;
import com.zalsavio.client.ui.material.fall.MaterialFallActivity;
import com.zalsavio.client.ui.recommend.popular.ExperienceStudyAdapter;
import com.zalsavio.client.utils.AppUtils;
import com.zalsavio.client.utils.ShowDialogUtils;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.widgets.picturetag.PictureTagLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialDetailActivity extends BaseActivity<MaterialDetailPresenter> implements MaterialDetailContract.View {

    public PictureTagLayout mPictureTag;
    public FrameLayout mView;
    public RecyclerView mRecyclerView;
    public StickyNestedScrollLayout mStickyNestedScrollLayout;
    public ImageView mClose;
    public ImageView mShare;
    public FrameLayout rlTitle;
    public TextView mStatus;
    public AnimDownloadProgressButton mAnimBtn;
    public int materialId;
    public MaterialPicturesBean pictureBean;
    public ExperienceStudyAdapter adapter;
    public TextView titleView;
    public TextView downloadView;
    public TextView lookView;
    public List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Starts null, so the first sticky notification always differs from it and applies the
     * colours.
     */
    public Boolean isSticky;

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_detail;
    }

    @Override
    public void initView() {
        // A deep link carries the id as the _id query parameter. A missing or non-numeric value
        // gives id 0, which the server answers as not found.
        Uri uri = getIntent().getData();
        if (uri == null){
            // Without a deep link the id comes from the "id" extra, which defaults to 0.
            materialId = getIntent().getIntExtra("id",0);
        }else {
            String id=uri.getQueryParameter("_id");
            // Only ASCII digits pass, so "-5" gives 0. A digit string beyond int range, such as
            // "99999999999", makes parseInt throw.
            materialId = id != null && id.matches("\\d+") ? Integer.parseInt(id) : 0;
        }

        StatusBarUtil.setTranslucent(getActivity());
        mStickyNestedScrollLayout.setOnStickyChangeListener(sticky -> {
            // Repeat notifications of the same state return early, so colours change only on an
            // actual switch.
            if (isSticky == sticky) {
                return null;
            }
            isSticky = sticky;
            rlTitle.setBackgroundColor(Color.parseColor(sticky ? "#ffffff" : "#00000000"));
            if (sticky) {
                // Icons darken to #333333 so they stay visible on the white bar, and turn white
                // again over the transparent one.
                mClose.setColorFilter(Color.parseColor("#333333"));
                mShare.setColorFilter(Color.parseColor("#333333"));
                StatusBarUtil.setStatusBarColor(this, true, Color.parseColor("#ffffff"));
            } else {
                mClose.setColorFilter(Color.parseColor("#ffffff"));
                mShare.setColorFilter(Color.parseColor("#ffffff"));
                StatusBarUtil.setStatusBarColor(this, false, getResources().getColor(R.color.transparent));
            }
            return null;
        });
        mClose.setOnClickListener(view -> finish());
        mShare.setOnClickListener(view -> {
            String title = "素材详情";
            // Uses the photo introduction as the share title only after the detail has loaded;
            // before that the default title stays.
            if (pictureBean != null && pictureBean.getData() != null) {
                title = pictureBean.getData().getPhotoIntroduction();
            }
            String content = "立即体验示例CG绘画-APP，开启二次元新世界~";
            // The link carries materialId as _id, the same query parameter initView reads from a
            // deep link.
            String shareUrl = "https://www.paint-app.example/appPage/share/material_info/index.html?_id=" + materialId;
            ShowPopWinowUtil.showShareLink(getActivity(), shareUrl, title, content);
        });
        // The reply comes back through showPictures.
        mPresenter.loadPictureDetail(materialId);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets changeCollectStatus receive CollectStudyEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public MaterialDetailPresenter createPresenter() {
        return new MaterialDetailPresenter(this);
    }

    @Override
    public void showDownload(PictureDownloadBean pictureDownloadBean) {
        // There are three outcomes. A non-empty original URL logs an analytics event and
        // downloads. An empty URL with vipStatus 1 shows a not-found toast. An empty URL otherwise
        // opens the membership dialog. A null bean or null data does nothing.
        if (pictureDownloadBean != null && pictureDownloadBean.getData()!=null) {
            if (!TextUtils.isEmpty(pictureDownloadBean.getData().getOrgUrl())) {
                MobclickAgent.onEvent(getActivity(),"sucai_download_event",materialId+"");
                downloadMaterial(pictureDownloadBean.getData().getOrgUrl());
            } else if(Constants.User.vipStatus == 1){
                showToast("抱歉，未找到下载链接");
            }else{
                ShowDialogUtils.showVipDialog(getActivity(),"赠送会员体验卡","3张免费下载用完 ，会员免费海量下","免费体验会员7天");
            }

        }
    }

    @Override
    public void showPictures(MaterialPicturesBean pictureDetailResponse) {
        // pictureBean must be set first, because initDownloadButton, createHeaderView and
        // initPictureTag all read it. initRecyclerView must run before setNewData because it
        // creates the adapter.
        pictureBean = pictureDetailResponse;
        initDownloadButton();
        initRecyclerView();
        initPictureTag();
        // Clearing prevents a repeated reply from appending to the rows of the previous one.
        items.clear();
        if (pictureDetailResponse.getData()!=null) {
            // Each non-empty part adds a title row followed by its content. With both parts
            // present the list is: title, materials, title, explain entity.
            if(ArrayListUtil.isNotEmpty(pictureDetailResponse.getData().getMaterials())){
                items.add(new VideoStudyBean.NormalTitleClass("关联素材"));
                items.add(new VideoStudyBean.MaterialBeanClass(pictureDetailResponse.getData().getMaterials()));
            }
            if(pictureDetailResponse.getData().getExplainImageEntity() != null){
                items.add(new VideoStudyBean.NormalTitleClass("相关图文讲解"));
                items.add(pictureDetailResponse.getData().getExplainImageEntity());
            }
        }
        adapter.setNewData(items);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    public final void downloadMaterial(String picturePath) {
        // Every callback moves its UI work onto the button through post, or onto runOnUiThread for
        // failures. The null checks before posting and inside each runnable skip the work once
        // unbind has cleared mAnimBtn.
        DownloadUtil.downloadPicture(picturePath, new DownloadListener() {
            @Override
            public void onStart() {
                if (mAnimBtn == null) {
                    return;
                }
                mAnimBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimBtn != null) {
                            mAnimBtn.setState(AnimDownloadProgressButton.DOWNLOADING);
                        }

                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                if (mAnimBtn == null) {
                    return;
                }
                mAnimBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimBtn != null) {
                            mAnimBtn.setProgressText("下载中", progress);
                            mAnimBtn.setProgress(progress);
                        }

                    }
                });
            }

            @Override
            public void onFinish( final String path) {
                if (mAnimBtn == null) {
                    return;
                }
                mAnimBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimBtn != null) {
                            // Forces 100 so the bar shows full even if the last progress report
                            // was lower.
                            mAnimBtn.setProgress(100.0F);
                            mAnimBtn.setState(AnimDownloadProgressButton.NORMAL);
                            mAnimBtn.setCurrentText("已下载");
                        }

                        // These steps run even if mAnimBtn was cleared; the event carries
                        // materialId for other subscribers.
                        DownloadUtil.updatePhotoMedia(path,getActivity());
                        showToast("已保存到相册");
                        EventBus.getDefault().post(new DownloadSuccessEvent(materialId));

                    }
                });

            }

            @Override
            public void onFail(String errorInfo) {
                runOnUiThread(() -> showToast(errorInfo));
            }

            // An already-present file jumps straight to the downloaded label without progress.
            @Override
            public void onExist() {
                if (mAnimBtn == null) {
                    return;
                }
                mAnimBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimBtn != null) {
                            mAnimBtn.setState(AnimDownloadProgressButton.NORMAL);
                            mAnimBtn.setCurrentText("已下载");
                        }

                    }
                });
            }
        }, false);
    }

    public final void initDownloadButton() {
        //下载
        mAnimBtn.setTextSize(DensityUtil.sp2px(getActivity(), 15));
        if(pictureBean != null && pictureBean.getData() != null){
            // The expected file is getPictureDri() plus the URL's tail from its last "/" plus
            // ".jpg". For example, ".../img/abc" checks dir + "/abc.jpg". A URL without "/" makes
            // substring(-1) throw.
            if (FileUtils.isFileExist(AppUtils.getPictureDri() + pictureBean.getData().getPhotoOrgImgurl().substring(pictureBean.getData().getPhotoOrgImgurl().lastIndexOf("/")) + ".jpg")) {
                mAnimBtn.setCurrentText("已下载");
            } else {
                mAnimBtn.setCurrentText("下载素材");
            }
            // Only a logged-in user triggers loadPictures, and its reply arrives at showDownload.
            mAnimBtn.setOnClickListener(view -> {
                        if (BaseApplication.checkLogin(getActivity())) {
                            mPresenter.loadPictures(materialId);
                        }
                    }
            );
        }

    }

    public final View createHeaderView() {
        // Inflated without a parent because the adapter attaches it as a header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_material_detail_head, null, false);


        titleView = headerView.findViewById(R.id.mTitle);
        downloadView = headerView.findViewById(R.id.mDownLoad);
        lookView = headerView.findViewById(R.id.mLook);
        if (pictureBean != null && pictureBean.getData() != null) {
            titleView.setText(pictureBean.getData().getPhotoIntroduction());
            downloadView.setText(String.format("%d人下载", pictureBean.getData().getDownloadNum()));

            if (TextUtils.isEmpty(pictureBean.getData().getVideoUrl())) {
                lookView.setText("暂无视频");
                DrawableUtil.setTextTopDrawable(R.drawable.sck_xqy_video, lookView);
            } else {
                lookView.setText("观看绘画过程");
                DrawableUtil.setTextTopDrawable(R.drawable.sck_xqy_video1, lookView);

                // The click listener is set only when a video URL exists, so the "no video" label
                // does nothing when tapped.
                lookView.setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    bundle.putString(PlayVideoActivity.KEY_TITLE, "绘画过程");
                    bundle.putString(PlayVideoActivity.KEY_URL, pictureBean.getData().getVideoUrl());
                    // Passes the title and URL under PlayVideoActivity's keys to the route
                    // "/NetSchool/PlayVideo".
                    ARouter.getInstance().build("/NetSchool/PlayVideo").with(bundle).navigation();

                });
            }
        }

        return headerView;
    }

    /**
     * Tapping a tag opens MaterialFallActivity with the tag's id under "id". Without detail data
     * there is no picture to tag.
     */
    public final void initPictureTag() {
        mPictureTag.setListener(bean -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id",bean.getId());
            startActivity(MaterialFallActivity.class,bundle);
        });
        // pictureBean is dereferenced without a check, so this relies on showPictures assigning it
        // first.
        if (pictureBean.getData() != null)
            mPictureTag.setImage(pictureBean.getData().getPhotoOrgImgurl(), pictureBean.getData().getPhotoWidth(), pictureBean.getData().getPhotoHeight(), pictureBean.getData().getCoordinates());
    }

    public final void initRecyclerView() {
        // The adapter starts empty; the header is attached before the adapter is set, and rows
        // arrive later through setNewData.
        adapter = new ExperienceStudyAdapter(new ArrayList<>(), false);
        adapter.addHeaderView(createHeaderView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
    }

    /**
     * Adds a bottom offset of twice the space to the last adapter position only. With a header
     * plus four rows the count is 5, so position 4 gets space * 2.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space = 0;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // getItemCount includes the header, so the last position is the last data row, or the
            // header alone when the list is empty.
            if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
                outRect.bottom = space * 2 ;
            }
        }
    }

    /**
     * 收藏状态修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollectStatus(CollectStudyEvent event) {
        // The adapter null check ends the loop at once if the event arrives before showPictures.
        // Every PicturesMenuBean.DataBean with the event's id is updated, and the whole list is
        // refreshed for each match.
        for (int i = 0; adapter != null && i < adapter.getData().size(); i++) {
            if (adapter.getItem(i) instanceof PicturesMenuBean.DataBean) {
                if (((PicturesMenuBean.DataBean) adapter.getItem(i)).getId() == event.getId()) {
                    ((PicturesMenuBean.DataBean) adapter.getItem(i)).setIsCollect(event.getIsCollect());
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }
}
