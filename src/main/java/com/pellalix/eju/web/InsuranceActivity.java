package com.pellalix.eju.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

/**
 * 保险赠送确认: the insurance page ("url", "title", optional "data" the ride). The page reads the
 * ride through the "android" bridge's getData and hands the filled-in insurance back through
 * submit, which ends the screen with RESULT_OK and that text as "data".
 */
public class InsuranceActivity extends WebActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (webView != null) {
            webView.addJavascriptInterface(this, "android");
        }
        super.initData(savedInstanceState);
    }

    @JavascriptInterface
    public String getData() {
        Parcelable data = getIntent().getParcelableExtra("data");
        return data == null ? null : new Gson().toJson(data);
    }

    @JavascriptInterface
    public void submit(@Nullable String insurance) {
        mHandler.post(() -> {
            Intent intent = new Intent();
            intent.putExtra("data", insurance);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
