/*
 * Shows one cut-key entry: a title, an optional video and an optional tutorial web page, the last
 * two held in a header view of the RecyclerView. initView reads the cutId extra, builds the
 * header, shows loading and asks CutKeyPresenter for the detail; showDetail fills the header and
 * hides loading, while showDetailError only hides it. The web view and video player made in
 * createHeadView are shared with the lifecycle hooks, which pause, resume and release them. Back
 * first leaves full-screen video when it is showing.
 */
package com.zalsavio.client.ui.drawing.cutkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.X5WebView;
import com.client.ytkorean.module_experience.manage.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseWebViewActivity;
import com.zalsavio.client.module.drawing.CutKeyBean;
import com.zalsavio.client.module.drawing.CutKeyListBean;

import java.util.ArrayList;

public class CutKeyDetailActivity extends BaseWebViewActivity<CutKeyPresenter> implements CutKeyConstract.View {

    public ImageView ivLeft;
    public TextView mTitle;
    public RelativeLayout mHeadView;
    public RecyclerView mRecyclerView;
    public SearchKeyContentAdapter contentAdapter;
    public X5WebView webView;
    public int cutId;
    public NormalGSYVideoPlayer videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_key_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        MobclickAgent.onEvent(getActivity(), "cut_key_click"); // 启动时触发
        StatusBarUtil.setImmersionMode(getActivity());
        ivLeft.setOnClickListener(v -> finish());
        // Defaults to 0 when the extra is absent, and that 0 is still requested.
        cutId = getIntent().getIntExtra("cutId", 0);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; the title sits in the layout, while the video and tutorial page live in
        // the header view added next.
        contentAdapter = new SearchKeyContentAdapter(new ArrayList());
        // createHeadView sets webView and videoPlayer, so it must run before the detail request
        // whose reply uses them.
        contentAdapter.addHeaderView(createHeadView());

        mRecyclerView.setAdapter(contentAdapter);

        // loadKeyDetail does not show loading itself, unlike loadKeys, so the screen does it here;
        // showDetail and showDetailError both hide it.
        showLoading();

        mPresenter.loadKeyDetail(cutId);


    }

    public final View createHeadView() {
        View headView = View.inflate(this, R.layout.head_cut_key_detail, null);
        webView = headView.findViewById(R.id.mWebView);
        videoPlayer = headView.findViewById(R.id.mPlayer);

        NormalVideoInitHelper normalVideoInitHelper = new NormalVideoInitHelper();
        normalVideoInitHelper.init(videoPlayer, getActivity());
        initWebView(webView);

        return headView;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showKeyList(CutKeyListBean bean) {

    }

    @Override
    public void showSearchResult(CutKeyListBean bean) {

    }

    @Override
    public void showSearchError(String errorMsg) {

    }

    @Override
    public void showDetail(CutKeyBean bean) {
        // An empty cover address makes loadVideo build one from the video URL.
        loadVideo(bean.getData().getHotKeyVideoUrl(), "");
        mTitle.setText(bean.getData().getHotKeyName());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the web view instead of
        // loading a page.
        if (!TextUtils.isEmpty(bean.getData().getHotKeyTutorialsUrl())) {
            webView.loadUrl(bean.getData().getHotKeyTutorialsUrl());
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
        }
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        // When the player library leaves full-screen video it returns true and this press is used
        // up; otherwise the screen closes as usual.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // webView is set only in createHeadView, hence the null check; its child views are removed
        // before it is destroyed, then all players are released.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        GSYVideoManager.onResume(false);
    }

    @Override
    public void showDetailError(String errorMsg) {
        // No message is shown; the screen only leaves the loading state.
        hideLoading();
    }

    @Override
    public CutKeyPresenter createPresenter() {
        return new CutKeyPresenter(this);
    }

    public final void loadVideo(String videoUrl, String videoImg) {
        // A null or empty URL hides the player instead.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(videoUrl, true, "");
            // The cover goes into a new ImageView made on each call. With no videoImg, a URL of
            // "v.mp4" gives the cover address "v.mp4?vframe/jpg/offset/1".
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //load cover

            ImageLoader.with(getActivity())
                    .loadImage(imageView, TextUtils.isEmpty(videoImg) ?
                            videoUrl + "?vframe/jpg/offset/1" :
                            videoImg);
            videoPlayer.setThumbImageView(imageView);

        } else {
            videoPlayer.setVisibility(View.GONE);
        }

    }
}
