// Stand-in for ExoMedia's ExoMedia holder: the data source factory provider hook.
package com.devbrackets.android.exomedia;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public class ExoMedia {
    public interface DataSourceFactoryProvider {
        DataSource.Factory provide(String userAgent, TransferListener listener);
    }

    public static DataSourceFactoryProvider dataSourceFactoryProvider;

    /** The source of media data (http and cache) the players are to read through. */
    public static void setDataSourceFactoryProvider(DataSourceFactoryProvider provider) {
        dataSourceFactoryProvider = provider;
    }
}
