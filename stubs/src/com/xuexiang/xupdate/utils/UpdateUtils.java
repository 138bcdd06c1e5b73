// Stand-in for XUpdate's UpdateUtils: JSON, update text and the ignored-version preference.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Formatter;

import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;

public final class UpdateUtils {
    private static final String PREFS = "xupdate_prefs";
    private static final String KEY_IGNORE = "xupdate_ignore_version";

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static String getDisplayUpdateInfo(Context context, UpdateEntity entity) {
        StringBuilder info = new StringBuilder();
        if (entity.getSize() > 0) {
            info.append(Formatter.formatShortFileSize(context, entity.getSize() * 1024)).append("\n\n");
        }
        if (entity.getUpdateContent() != null) {
            info.append(entity.getUpdateContent());
        }
        return info.toString();
    }

    public static boolean isIgnoreVersion(Context context, String versionName) {
        return versionName != null && versionName.equals(prefs(context).getString(KEY_IGNORE, null));
    }

    public static void saveIgnoreVersion(Context context, String versionName) {
        prefs(context).edit().putString(KEY_IGNORE, versionName).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
