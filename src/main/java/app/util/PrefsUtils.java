/*
 * Thin wrappers that open the named private preferences file through the application context on
 * every call, then read or write one key. A missing key gives the passed default.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.BaseApp;

/**
 * Values kept in the named SharedPreferences file of the app.
 */
public class PrefsUtils {

    private static SharedPreferences prefs(@NonNull String name) {
        return BaseApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(@NonNull String name, @NonNull String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    public static void putBoolean(@NonNull String name, @NonNull String key, boolean value) {
        // apply writes to disk in the background; the new value can be read at once within the
        // process.
        prefs(name).edit().putBoolean(key, value).apply();
    }

    @Nullable
    public static String getString(@NonNull String name, @NonNull String key, @Nullable String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public static void putString(@NonNull String name, @NonNull String key, @Nullable String value) {
        // A null value removes the key, as SharedPreferences.Editor defines for putString.
        prefs(name).edit().putString(key, value).apply();
    }

    public static void remove(@NonNull String name, @NonNull String key) {
        prefs(name).edit().remove(key).apply();
    }
}
