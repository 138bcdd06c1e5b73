/*
 * Lazily builds one ExoPlayer SimpleCache in a Media folder under the app cache directory,
 * evicting the least recently used content beyond 536870912 bytes (512 MiB).
 */
package app.media;

import com.android.lib.app.BaseApp;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import app.util.StorageUtils;

import java.io.File;

/**
 * Media播放缓存
 */
public class MediaCache {
    public static SimpleCache cache;

    public static SimpleCache getCache() {
        if (null == cache)
            cache = new SimpleCache(new File(StorageUtils.getCacheDirectory(BaseApp.getContext()), "Media"), new LeastRecentlyUsedCacheEvictor(536870912L));

        return cache;
    }
}
