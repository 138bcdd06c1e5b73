/*
 * Base for map screens that prepares an optional map view and control, runs one initial location
 * request, and keeps the map view in step with the activity lifecycle. Locating starts in initData
 * and stops in onPause. It restarts in onResume only after a real pause and only with permissions
 * granted. The first fix received also stops locating and centres the map. The observing flag
 * records whether this activity is currently registered with LocationService, so each start is
 * paired with a single stop.
 */
package com.pellalix.eju.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.widget.MapControlView;

import app.permission.PermissionUtils;
import app.api.ConfigKeys;
import app.location.LocationObservers;
import app.location.LocationService;
import app.location.MapStatusUtils;

import java.util.Observable;

/**
 * Base Activity for map.
 */
public abstract class BaseMapActivity<P extends IPresenter> extends BaseActivity<P> implements LocationService.LocationReceiver {
    @BindView(R.id.map_view)
    @Nullable
    public MapView map_view;
    @BindView(R.id.map_control)
    @Nullable
    public MapControlView map_control;
    /**
     * Guards the add and delete calls on LocationService so a start is matched by one stop and a
     * stop is not repeated.
     */
    public boolean observing = false;
    /**
     * Set on every pause so the following resume can restart locating; it is still false on the
     * first resume after creation, when initData has already started locating.
     */
    public boolean paused = false;
    /**
     * Starts at 1, so initData issues the initial location request once and then drops the count
     * to 0.
     */
    public int pendingRequests = 1;

    @NonNull
    @Override
    public BaseMapActivity thisActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (map_view != null) {
            map_view.onCreate(thisActivity(), savedInstanceState);
        }
        if (pendingRequests > 0) {
            pendingRequests--;
            observing = true;
            LocationService.getInstance().addObserver(thisActivity());
            LocationService.getInstance().startLocating(thisActivity(), null);
        }
    }

    @Override
    public void initView() {
        if (map_view != null) {
            // 不显示默认缩放控件
            map_view.showZoomControls(false);

            BaiduMap map = map_view.getMap();
            // 禁用旋转手势
            UiSettings settings = map.getUiSettings();
            settings.setRotateGesturesEnabled(false);
            // 隐藏俯视功能
            settings.setOverlookingGesturesEnabled(false);

            // Turns on the map's own-location layer that onReceiveLocation fills through
            // setMyLocationData.
            map.setMyLocationEnabled(true);

            // 设置缩放级别
            MapStatusUtils.zoomTo(map, 10.0F);

            if (map_control != null) {
                map_control.bindMap(map_view.getMap());
            }
        }
    }

    @Override
    public void destroyView() {
        super.destroyView();
        if (map_view != null) {
            map_view.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map_view != null) {
            map_view.onResume();
        }
        if (paused) {
            paused = false;
            // Skipped while a request is still active or when permissions are missing, so resuming
            // without permission does not start locating.
            if (!observing && hasPermissions(requiredPermissions())) {
                observing = true;
                LocationService.getInstance().addObserver(thisActivity());
                LocationService.getInstance().startLocating(thisActivity(), null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map_view != null) {
            map_view.onPause();
        }
        if (observing) {
            observing = false;
            LocationService.getInstance().deleteObserver(thisActivity());
            LocationService.getInstance().stopLocating();
        }
        paused = true;
    }

    @Override
    public void update(Observable o, Object arg) {
        LocationObservers.dispatch(this, o, arg);
    }

    @Override
    public void onReceiveLocation(@NonNull BDLocation location) {
        if (map_view != null) {
            BaiduMap map = map_view.getMap();
            // Only the first fix after a start stops locating and recentres the map; the location
            // marker below is updated for every fix delivered.
            if (observing) {
                observing = false;
                LocationService.getInstance().deleteObserver(thisActivity());
                LocationService.getInstance().stopLocating();
                // 设置地图中心点
                MapStatusUtils.moveTo(map, new LatLng(location.getLatitude(), location.getLongitude()));
            }
            // 设置定位数据
            map.setMyLocationData(new MyLocationData.Builder()
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .build());
        }
    }

    @Override
    public boolean needPermissions() {
        return true;
    }

    @NonNull
    @Override
    public String[] requiredPermissions() {
        // Collects the three ConfigKeys arrays through the builder; the result is what onResume
        // checks before restarting location.
        PermissionUtils.Builder builder = new PermissionUtils.Builder();
        builder.addPermissions(ConfigKeys.paramKeys);
        builder.addPermissions(ConfigKeys.urlKeys);
        builder.addPermissions(ConfigKeys.tagKeys);
        return builder.getPermissions();
    }
}
