/*
 * Small view adjustments: hiding a view, moving it below the status bar, toolbar and tab setup,
 * and sizing a banner from the screen width.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

public class ViewUtils {

    public static void hide(@NonNull View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Moves a view that sits at the top of a full-screen page below the status bar.
     */
    public static void setup(@NonNull View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += ScreenUtils.getStatusBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }

    public static void setupToolbar(@NonNull Toolbar toolbar) {
        // Removes the toolbar's default start and end insets so custom content reaches the edges.
        toolbar.setContentInsetsRelative(0, 0);
    }

    public static void setupTabLayout(@NonNull TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    public static void clearDrawable(@NonNull ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    /**
     * Gives a banner area the height of half the screen width.
     */
    public static void adjustHeight(@NonNull View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // A screen 1080 px wide gives a height of 540 px. A view with no layout params yet is
            // skipped.
            params.height = ScreenUtils.getScreenWidth(view.getContext()) / 2;
            view.setLayoutParams(params);
        }
    }

    public static void adjust(@NonNull View view) {
        adjustHeight(view);
    }
}
