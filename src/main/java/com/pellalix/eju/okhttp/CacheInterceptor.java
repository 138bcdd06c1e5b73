package com.pellalix.eju.okhttp;

import app.util.StorageUtils;

import com.android.lib.app.BaseApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    public CacheInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        CacheControl cacheControl;
        // With onlyIfCached and nothing suitable cached, OkHttp answers with a 504 instead of
        // going to the network.
        if (!StorageUtils.isNetworkAvailable(BaseApp.getContext())) {
            cacheControl = new CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(1, TimeUnit.DAYS)
                    .build();
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        } else {
            cacheControl = request.cacheControl();
        }
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl.toString())
                .build();
    }
}
