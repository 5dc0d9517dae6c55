/*
 * Adds web view set-up to the photo-picking base, and an alias for the album pick.
 */
package com.zalsavio.client.base.activity;

import android.annotation.SuppressLint;

import com.client.ytkorean.library_base.widgets.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.zalsavio.client.base.presenter.MvpPresenter;

/**
 * Base of the lesson screens that show a tutorial page in a header web view.
 */
public abstract class BaseWebViewActivity<P extends MvpPresenter> extends BasePickActivity<P> {

    /**
     * JavaScript and DOM storage on, mixed content allowed, no cache, and the app's mark at the
     * end of the user agent.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(X5WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Passes the platform's mixed-content constant to the X5 settings object.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The mark is appended with no separator, so it joins the last token of the existing user
        // agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "alpacapaint");
    }

    /**
     * The album pick, under the name the lesson screens on this base call it by.
     */
    public void selectFromAlbum() {
        pickFromAlbum();
    }
}
