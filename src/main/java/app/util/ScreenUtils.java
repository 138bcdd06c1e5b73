/*
 * Converts dp and sp to whole pixels and reads the screen size and system bar heights from
 * resources. dp2px and toPX are other names for dpToPx.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class ScreenUtils {

    public static int dpToPx(@NonNull Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(@NonNull Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPX(@NonNull Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(@NonNull Context context, float sp) {
        // sp also follows the user's font scale, so the same number can give more pixels than
        // dpToPx does.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @NonNull
    public static DisplayMetrics getDisplayMetrics(@NonNull WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // A fresh DisplayMetrics is filled on each call, so the caller may keep or change the
        // returned object.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(@NonNull Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // Looks up the platform's own dimension by name. Id 0 means the resource does not exist,
        // and the height is then reported as 0 rather than throwing.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
