/*
 * Wraps PackageManager, input method and clipboard calls so that failures turn into null, 0 or
 * false rather than exceptions. Both version lookups share getPackageInfo2. hideKeyboard resolves
 * the window's decor view and defers to hideKeyboardForView.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SystemUtils {

    /**
     * 安全获取安装包信息
     */
    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context, int flags) {
        try {
            // Any failure, such as NameNotFoundException, is printed and reported as null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 安全获取应用版本号
     */
    public static long getVersionCode(@NonNull Context context, int flags) {
        PackageInfo packageInfo = getPackageInfo2(context, flags);
        // Reads the int versionCode field, widened to long; 0 is returned when the package info is
        // unavailable.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    /**
     * 安全获取应用版本名称
     */
    public static @Nullable String getVersionName(@NonNull Context context, int flags) {
        PackageInfo packageInfo = getPackageInfo2(context, flags);
        return packageInfo == null ? null : packageInfo.versionName;
    }

    /**
     * 隐藏键盘
     */
    public static boolean hideKeyboard(@NonNull final Activity activity) {
        // peekDecorView returns null before the window's views exist, and the call then returns
        // false.
        return hideKeyboardForView(activity, activity.getWindow().peekDecorView());
    }

    /**
     * 隐藏键盘
     */
    public static boolean hideKeyboardForView(@Nullable final Context context,
                                              @Nullable final View view) {
        if (context != null && view != null) {
            final Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service instanceof InputMethodManager) {
                final InputMethodManager imm = (InputMethodManager) service;
                // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED; the
                // return value is whether the input method reported hiding it.
                boolean isClosed = imm.hideSoftInputFromWindow(
                        view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS
                );
                // Focus is cleared even when hiding reported false.
                view.clearFocus();
                return isClosed;
            }
        }
        return false;
    }

    /**
     * 拷贝到剪切板
     */
    public static void copyToClipboard(@NonNull Context context, CharSequence content) {
        Object object = context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Does nothing if the service is not a ClipboardManager; the clip gets a null label.
        if (object instanceof ClipboardManager) {
            ClipboardManager clip = (ClipboardManager) object;
            // 创建一个新的文本clip对象
            ClipData clipData = ClipData.newPlainText(null, content);
            // 把clip对象放在剪贴板中
            clip.setPrimaryClip(clipData);
        }
    }
}
