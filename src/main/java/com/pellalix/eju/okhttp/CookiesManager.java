/*
 * Cookie jar backed by the shared PersistentCookieStore. Cookies from each response are added one
 * by one under their URL, and each request gets what the store returns for its URL.
 */
package com.pellalix.eju.okhttp;

import androidx.annotation.NonNull;

import app.util.CollectionUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {

    @NonNull
    public final PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        return cookieStore.get(url);
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        if (!CollectionUtils.isEmpty(cookies)) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }
    }
}
