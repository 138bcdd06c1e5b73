/*
 * Keeps cookies per host in a map of maps and mirrors each host's cookies into a SharedPreferences
 * string set keyed by host name. The single instance rebuilds the map when it is built, by parsing
 * every stored string. add changes one cookie and then rewrites that host's whole set. get filters
 * the in-memory cookies by expiry and URL at call time.
 */
package com.pellalix.eju.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.android.lib.app.BaseApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies per host, in memory and in the SharedPreferences file "Cookies_Prefs" (one string set per
 * host), so they outlive the process; expired ones are dropped.
 */
public class PersistentCookieStore {

    /**
     * Created lazily on first getInstance; the method is synchronized, so concurrent first calls
     * build only one store.
     */
    private static PersistentCookieStore instance;

    @NonNull
    private final SharedPreferences prefs;
    @NonNull
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();

    @NonNull
    public static synchronized PersistentCookieStore getInstance() {
        if (instance == null) {
            instance = new PersistentCookieStore(BaseApp.getContext());
        }
        return instance;
    }

    private PersistentCookieStore(@NonNull Context context) {
        prefs = context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);
        for (String host : prefs.getAll().keySet()) {
            // Stored texts carry no URL, so an https root of the host is the parse context; a text
            // Cookie.parse cannot use comes back null and is skipped.
            HttpUrl url = HttpUrl.get("https://" + host + "/");
            for (String text : prefs.getStringSet(host, new HashSet<>())) {
                Cookie cookie = Cookie.parse(url, text);
                if (cookie != null) {
                    hostCookies(host).put(key(cookie), cookie);
                }
            }
        }
    }

    @NonNull
    private Map<String, Cookie> hostCookies(@NonNull String host) {
        return cookies.computeIfAbsent(host, h -> new ConcurrentHashMap<>());
    }

    @NonNull
    private static String key(@NonNull Cookie cookie) {
        // Name, domain and path together identify a cookie, so a new cookie with the same three
        // replaces the old one, e.g. key "sid@host/".
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @NonNull
    public List<Cookie> get(@NonNull HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            // Expired cookies are skipped here but stay in the map until add next rewrites that
            // host.
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public void add(@NonNull HttpUrl url, @NonNull Cookie cookie) {
        Map<String, Cookie> map = hostCookies(url.host());
        // A cookie that has already expired acts as a delete of the matching key, which is how a
        // server clears a cookie.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            map.put(key(cookie), cookie);
        } else {
            map.remove(key(cookie));
        }
        // The host's set is rebuilt from the whole map each time, so the prefs hold that host's
        // current cookies; apply writes asynchronously.
        Set<String> texts = new HashSet<>();
        for (Cookie item : map.values()) {
            texts.add(item.toString());
        }
        prefs.edit().putStringSet(url.host(), texts).apply();
    }
}
