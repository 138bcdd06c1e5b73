// Stand-in for the Hyphenate (Easemob) chat SDK's UriUtils.
package com.hyphenate.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.File;

public class UriUtils {
    /** A content:// or file:// string is parsed; a plain path becomes a file Uri. */
    public static Uri getLocalUriFromString(String path) {
        if (path == null) return null;
        return path.startsWith("content://") || path.startsWith("file://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (uri == null) return false;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new File(uri.getPath()).exists();
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return fd != null;
        } catch (Exception e) {
            return false;
        }
    }
}
