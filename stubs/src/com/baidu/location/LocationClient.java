// Stand-in for the Baidu location SDK's LocationClient: no positioning device; delivers the fix set by setLastKnownLocation (none by default).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The option is stored but never read, so unlike the Baidu SDK a scan span brings no periodic
 * updates. Listeners get at most one fix per start or requestLocation call, posted to the main
 * looper and dropped if stop runs first.
 */
public class LocationClient {
    private static volatile BDLocation lastKnownLocation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context, LocationClientOption option) {
        this.option = option;
    }

    public static void setLastKnownLocation(BDLocation location) {
        lastKnownLocation = location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        BDLocation fix = lastKnownLocation;
        if (!started || fix == null) return;
        handler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                if (listeners.contains(listener)) listener.onReceiveLocation(fix);
            }
        });
    }
}
