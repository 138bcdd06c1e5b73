package app.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.devbrackets.android.exomedia.ExoMedia;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * Media数据源工厂
 */
public class MediaDataSourceFactory implements ExoMedia.DataSourceFactoryProvider {

    /**
     * Creates a {@link DataSource.Factory} that allows loading media from the http:// or https:// locations.
     *
     * @param userAgent The user agent string to use when in this factory
     * @param listener  An optional listener to attach to the factory
     * @return The created data source factory
     */
    @NonNull
    @Override
    public DataSource.Factory provide(@NonNull String userAgent, @Nullable TransferListener listener) {
        // Connect gives up after 10 s. Reads and writes each allow 60 s for slow media.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                ;

        builder.connectionSpecs(Arrays.asList(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.COMPATIBLE_TLS,
                ConnectionSpec.CLEARTEXT
        ));


        // Every factory wraps the same MediaCache instance, so all players read and write one
        // shared cache.
        return new CacheDataSourceFactory(MediaCache.getCache(),
                new OkHttpDataSourceFactory(builder.build(), userAgent, listener));
    }
}
