/*
 * Stamps each outgoing request with a device User-Agent and fixed app and build identity headers.
 * When a user is signed in, it also adds a bearer token and user id, and it forces Connection:
 * close. getUserAgent takes the WebView default agent, falls back to the JVM http.agent property,
 * and escapes characters outside printable ASCII.
 */
package com.pellalix.eju.okhttp;

import android.os.Build;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.android.lib.app.BaseApp;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.observer.UserHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public HeaderInterceptor() {

    }

    public static String getUserAgent() {
        String userAgentString;
        try {
            // If the fallback property is also null, the loop below runs zero times and the agent
            // is empty.
            userAgentString = WebSettings.getDefaultUserAgent(BaseApp.getContext());
        } catch (Exception ignored) {
            userAgentString = System.getProperty("http.agent");
        }
        // escape characters outside printable ASCII
        StringBuilder userAgent = new StringBuilder();
        int i = userAgentString == null ? 0 : userAgentString.length();
        for (int j = 0; j < i; j++) {
            char c = userAgentString.charAt(j);
            // Keeps 0x20 to 0x7E. Any other char, such as é (0xE9), becomes a backslash followed
            // by u00e9, because OkHttp rejects non-ASCII header values.
            if (c > '\u001f' && c < '\177') {
                userAgent.append(c);
            } else {
                userAgent.append(String.format("\\u%04x", (int) c));
            }
        }
        return userAgent.toString();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent())

                .addHeader("Platform", "Android")
                .addHeader("Application", "com.pellalix.eju")
                .addHeader("VersionCode", String.valueOf(1))
                .addHeader("VersionName", "1.0.0")

                .addHeader("OSVersion", Build.VERSION.RELEASE)
                .addHeader("Brand", Build.BRAND)
                .addHeader("Model", Build.MODEL);
        // isLoggedIn can restore the user from preferences here, so even the first request after
        // launch carries Authorization and UserId.
        if (UserHelper.getInstance().isLoggedIn()) {
            UserInfo user = UserHelper.getInstance().getUser();
            builder.addHeader("Authorization", "Bearer " + user.getToken());
            builder.addHeader("UserId", user.getUserIdStr());
        }
        // Removing first leaves exactly one Connection header, whose value close asks for the
        // socket to be closed after this response.
        builder.removeHeader("Connection").addHeader("Connection", "close");
        return chain.proceed(builder.build());
    }
}
