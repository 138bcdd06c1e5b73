/*
 * Builds and caches Retrofit instances, one per base URL. They share one 64 MiB (67,108,864 byte)
 * disk cache and use OkHttp clients with offline and network cache interceptors, a header
 * interceptor and a persistent cookie jar. getRetrofit and getCache both lock on obj, so the cache
 * is created once and each base URL gets a single Retrofit. create builds a service interface from
 * the cached Retrofit for the given URL.
 */
package com.pellalix.eju.okhttp;

import androidx.annotation.NonNull;

import app.util.StorageUtils;

import com.android.lib.app.BaseApp;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofit {

    public final static Object obj = new Object();
    @NonNull
    public static volatile ConcurrentHashMap<String, Retrofit> mRetrofits = new ConcurrentHashMap<>();
    private static Cache sCache;

    private static Cache getCache() {
        synchronized (obj) {
            if (sCache == null) {
                sCache = new Cache(new File(StorageUtils.getCacheDirectory(BaseApp.getContext()), "Http"), 64 * 1024 * 1024L);
            }
            return sCache;
        }
    }

    @NonNull
    public static OkHttpClient getOkHttpClient() {
        // Each call builds a new client with its own connection pool and shares only the cache.
        // HeaderInterceptor is a network interceptor, so its headers go only on requests that
        // reach the network. Timeouts are 10 s to connect, 30 s per read and 60 s per write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // 添加拦截器
                .addInterceptor(new OfflineCacheInterceptor())
                .addNetworkInterceptor(new NetworkCacheInterceptor())
                .addNetworkInterceptor(new HeaderInterceptor())
                // 设置是否重试
                .retryOnConnectionFailure(true)
                // 设置连接池
                .connectionPool(new ConnectionPool())
                .cookieJar(new CookiesManager())
                // 设置缓存
                .cache(getCache())
                // 设置超时时间
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS);

        try {
            // CLEARTEXT is listed so plain http base URLs work alongside TLS.
            builder.connectionSpecs(Arrays.asList(
                    ConnectionSpec.MODERN_TLS,
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT
            ));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return builder.build();
    }

    @NonNull
    public static Retrofit getRetrofit(@NonNull String baseUrl) {
        synchronized (obj) {
            // Entries are keyed by the exact string; Retrofit's baseUrl throws for a URL not
            // ending in a slash, and nothing is cached for it.
            Retrofit retrofit = mRetrofits.get(baseUrl);
            if (retrofit == null) {
                // StringConverterFactory is added before Gson, and Retrofit tries converters in
                // order, so it gets first pick of each type.
                retrofit = new Retrofit
                        .Builder()
                        .client(getOkHttpClient())
                        .baseUrl(baseUrl) // 默认基础url
                        .addConverterFactory(new StringConverterFactory())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
                mRetrofits.put(baseUrl, retrofit);
            }
            return retrofit;
        }
    }

    @NonNull
    public <T> T create(@NonNull String baseUrl, Class<T> service) {
        return getRetrofit(baseUrl).create(service);
    }

}
