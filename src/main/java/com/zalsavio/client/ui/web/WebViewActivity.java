/*
 * Hosts one web page in an X5 web view and dresses it from the launch extras. start() packs every
 * setting into the Intent, and initView() reads them back under the same keys, binds the views,
 * wires the title bar, share button and bottom bar, and then loads the URL. Links the page opens
 * stay inside this view, and Back walks the page's history before it leaves the screen.
 * onDestroy() tears the web view down before the base class finishes.
 */
package com.zalsavio.client.ui.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.widgets.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalsavio.client.R;
import com.zalsavio.client.base.activity.BaseWebViewActivity;
import com.zalsavio.client.base.presenter.MvpPresenter;
import com.zalsavio.client.utils.CopyUtils;
import com.zalsavio.client.utils.ShowPopWinowUtil;
import com.zalsavio.client.utils.WxShareUtil;

/**
 * An in-app web page (ads, activities, course pages): the page under a title bar, an optional share
 * button, and an optional bottom bar that opens the page's mini program or copies its WeChat id.
 */
public class WebViewActivity extends BaseWebViewActivity {
    /**
     * The view fields are bound in initView() and stay null until then, which is why
     * onBackPressed() and onDestroy() check webView first.
     */
    public View headBar;
    public ImageView ivLeft;
    public TextView tvTitle;
    public ImageView ivRight;
    public X5WebView webView;
    public TextView tvBottom;

    /**
     * @param showTitle   show the title bar
     * @param showShare   show the share button
     * @param shareTitle  the shared link's title (the page title when null)
     * @param shareDesc   the shared link's description
     * @param bottomText  the bottom bar's text; no bar when empty
     * @param winWeixin   a WeChat id the bottom bar copies when there is no mini program
     */
    public static void start(Context context, String url, String title, boolean showTitle, boolean showShare,
                             String shareTitle, String shareDesc, String bottomText, String winWeixin,
                             String miniprogramPath) {
        // The extra keys written here must match the ones initView() reads. A renamed key silently
        // falls back to null, or to the boolean default there.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("showShare", showShare);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareDesc", shareDesc);
        intent.putExtra("bottomText", bottomText);
        intent.putExtra("winWeixin", winWeixin);
        intent.putExtra("miniprogramPath", miniprogramPath);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public MvpPresenter createPresenter() {
        // The screen has no presenter, so the base class gets null here.
        return null;
    }

    @Override
    public void initView() {
        headBar = findViewById(R.id.head_bar);
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.iv_right);
        webView = findViewById(R.id.web_view);
        tvBottom = findViewById(R.id.tv_bottom);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // A missing showTitle extra counts as true, so the title bar shows unless a caller turns
        // it off.
        headBar.setVisibility(intent.getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        ivLeft.setOnClickListener(v -> onBackPressed());
        if (intent.getBooleanExtra("showShare", false)) {
            ivRight.setVisibility(View.VISIBLE);
            // The share title is chosen at click time: an empty or missing shareTitle falls back
            // to the page title. For example, shareTitle "" with title "Lesson 3" shares "Lesson
            // 3".
            ivRight.setOnClickListener(v -> ShowPopWinowUtil.showShareLink(this, url,
                    TextUtils.isEmpty(intent.getStringExtra("shareTitle")) ? title : intent.getStringExtra("shareTitle"),
                    intent.getStringExtra("shareDesc")));
        }
        String bottomText = intent.getStringExtra("bottomText");
        String winWeixin = intent.getStringExtra("winWeixin");
        String miniprogramPath = intent.getStringExtra("miniprogramPath");
        // The bar appears only with non-empty text. On a click, a mini program path wins over the
        // WeChat id, and when both are empty the click does nothing.
        if (!TextUtils.isEmpty(bottomText)) {
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText(bottomText);
            tvBottom.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(miniprogramPath)) {
                    WxShareUtil.openMiniProgram(miniprogramPath);
                } else if (!TextUtils.isEmpty(winWeixin)) {
                    CopyUtils.copyString(this, winWeixin);
                    showToast("微信号已复制");
                }
            });
        }

        // The client is set after initWebView, so it replaces any client the base setup may have
        // installed.
        initWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Every link is loaded in this same view, and returning true tells the web view
                // that the app handled it. The link therefore never leaves for an outside browser.
                view.loadUrl(link);
                return true;
            }
        });
        // With no URL the page simply stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; it closes the screen only once there is
        // nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Child views are removed before destroy(), and the base onDestroy() runs last, after
            // the web view is released.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
