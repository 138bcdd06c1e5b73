package com.pellalix.eju;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.android.lib.app.BaseApp;

public class MyApp extends BaseApp {
    /**
     * Amount of money one point is worth: 1 / settings.count, 0.1 until the settings answer.
     * Z and ratio are the same value under two names; whoever writes one writes both.
     */
    public static double Z = 0.1d;
    public static double ratio = 0.1d;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initApp() {
    }

    @Override
    public void postTask(@Nullable Runnable run, int what, @Nullable Object attach, long delay) {
        if (run != null) {
            handler.postDelayed(run, delay);
        }
    }

    public static long toPoints(double amount) {
        return amountToPoints(amount);
    }

    public static long getPoints(double amount) {
        return amountToPoints(amount);
    }

    public static long amountToPoints(double amount) {
        return Math.round(amount / ratio);
    }

    public static double pointsToAmount(long points) {
        return points * ratio;
    }

    public static long calculateFee(double price) {
        return amountToPoints(price);
    }
}
