/*
 * Shows toasts with the application context, so they can be called from any thread without an
 * activity. Null or empty text shows nothing.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.android.lib.app.BaseApp;

/**
 * Toasts on the main thread from anywhere.
 */
public class ToastUtil {

    public static void show(@Nullable CharSequence text, int duration) {
        if (StringUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getContext(), text, duration).show();
        } else {
            // Off the main thread, the call is posted to the main looper and runs show again
            // there.
            new Handler(Looper.getMainLooper()).post(() -> show(text, duration));
        }
    }

    public static void show(@StringRes int resId, int duration) {
        show(BaseApp.getContext().getText(resId), duration);
    }
}
