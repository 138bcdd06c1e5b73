/*
 * Storage and connectivity checks: whether external storage is mounted, whether any network is
 * active, and which cache directory to write to, preferring the external cache.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import java.io.File;

public class StorageUtils {
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 any active network counts, without checking whether it actually
                // reaches the internet.
                return cm.getActiveNetwork() != null;
            } else {
                @SuppressWarnings("deprecation") final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // On older devices the active network must also be reported as available.
                return activeNetwork != null && activeNetwork.isAvailable();
            }
        }
        return false;
    }

    @NonNull
    public static File getCacheDirectory(@NonNull Context context) {
        File appCacheDir;
        // Falls back to the internal cache when external storage is not mounted or the external
        // cache directory is null.
        if (isExternalStorageMounted() && context.getExternalCacheDir() != null) {
            appCacheDir = context.getExternalCacheDir();
        } else {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }
}
