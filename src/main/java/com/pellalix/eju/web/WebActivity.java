/*
 * Screen that hosts a WebView, loads the URL from the intent, and mirrors the page's load progress
 * and title. initView turns on JavaScript and DOM storage and passes itself as the WebListener to
 * the client wrappers. initData then reads the "title" and "url" extras. A non-empty title extra
 * fixes the screen title and makes onTitle ignore page titles. Back steps through page history
 * before leaving the screen, and release destroys the WebView and clears the field so later null
 * checks skip it.
 */
package com.pellalix.eju.web;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.util.StringUtils;
import app.web.WeakChromeClient;
import app.web.WeakWebViewClient;
import app.web.WebListener;

/**
 * 网页: loads the "url" extra; the title is the "title" extra, else the page's own title.
 */
public class WebActivity extends BaseActivity implements WebListener {
    @Nullable
    public WebView webView;
    @Nullable
    public ProgressBar progressBar;
    @Nullable
    public String fixedTitle;

    @Override
    public int layoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lets pages laid out for wider screens fit
        // the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WeakWebViewClient(this));
        webView.setWebChromeClient(new WeakChromeClient(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fixedTitle = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(fixedTitle)) {
            setTitle(fixedTitle);
        }
        // A missing or empty url loads nothing and leaves the page blank.
        loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // The bar shows below 100 and hides at 100. For example, 60 shows it and 100 hides it.
            progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTitle(@Nullable String title) {
        if (StringUtils.isEmpty(fixedTitle)) {
            setTitle(title);
        }
    }

    @Override
    public void loadUrl(@Nullable String url) {
        if (webView != null && !StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void release() {
        if (webView != null) {
            webView.destroy();
            // Cleared so the null checks in loadUrl, onBackPressed and subclasses skip the
            // destroyed view.
            webView = null;
        }
    }

    @NonNull
    @Override
    public WebActivity thisActivity() {
        return this;
    }
}
