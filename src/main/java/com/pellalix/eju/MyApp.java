package com.pellalix.eju;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.android.lib.app.BaseApp;
import com.pellalix.eju.home.TabHomeActivity;
import com.devbrackets.android.exomedia.ExoMedia;
import com.xuexiang.xupdate.XUpdate;

import java.util.Set;

import app.api.update.UpdateRequest;
import app.media.MediaDataSourceFactory;
import app.util.CrashHandler;
import cn.jpush.android.api.JPushInterface;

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
        CrashHandler.getInstance().init(this, false);
        XUpdate.get().setIUpdateHttpService(new UpdateRequest());
        ExoMedia.setDataSourceFactoryProvider(new MediaDataSourceFactory());
    }

    /**
     * Runs run after the delay, then the task named by what: 401 the session ended (the main screen
     * restarts and asks for a login), 501 logged in (push alias = phone), 502 logged out, 503 push tags,
     * 504 user cleared.
     */
    @Override
    public void postTask(@Nullable Runnable run, int what, @Nullable Object attach, long delay) {
        handler.postDelayed(() -> {
            if (run != null) {
                run.run();
            }
            switch (what) {
                case 401:
                    startActivity(new Intent(this, TabHomeActivity.class)
                            .putExtra("restart", true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                case 501:
                    JPushInterface.setAlias(this, what, (String) attach);
                    break;
                case 502:
                    JPushInterface.deleteAlias(this, what);
                    break;
                case 503:
                    //noinspection unchecked
                    JPushInterface.setTags(this, what, (Set<String>) attach);
                    break;
                case 504:
                    JPushInterface.cleanTags(this, what);
                    break;
            }
        }, delay);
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
