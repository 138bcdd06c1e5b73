/*
 * Shows a single destination on the map and starts turn-by-turn navigation to it. The target comes
 * from the launching Intent either as a LatLng or as an address string; initData reads it and
 * prepares the navigation engine, and each location fix then either draws the marker directly or
 * geocodes the address, whose reply draws it. Tapping the navi button plans a route from the
 * current fix to the target, and the planner's replies come back through mHandler into
 * handleMessage, which opens BaiduNaviActivity or closes the screen. naviDirPath is set by
 * ensureNaviDir and shared by the engine and TTS setup, so it must be filled before either runs.
 */
package com.pellalix.eju.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.tts.client.SpeechSynthesizer;
import com.pellalix.eju.R;
import com.pellalix.eju.mvp.IPresenter;

import app.util.ActivityUtils;
import app.util.MessageHandler;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.location.LocationService;
import app.location.MapStatusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图定位显示界面
 *
 */
public class LocationShowActivity extends BaseMapActivity implements MessageHandler.MessageCallback {


    /**
     * 百度地图标记，避免重复绘制
     */
    @Nullable
    public Marker targetMarker = null;
    /**
     * 目标是否以坐标传入
     */
    public boolean coordinateMode;
    /**
     * 坐标点
     */
    @Nullable
    public LatLng targetLatLng;
    /**
     * 目标地址
     */
    @Nullable
    public String targetAddress;
    /**
     * 用于地址转换成坐标
     */
    public GeoCoder geoCoder;
    /**
     * 导航数据根目录
     */
    public String naviDirPath = null;


    @Nullable
    @Override
    public IPresenter createPresenter() {
        // Routes messages posted to mHandler, including the route planner's replies to onClick,
        // into handleMessage.
        mHandler.setCallback(thisActivity());
        // Created here because initListener registers a listener on it and onReceiveLocation
        // geocodes with it, and neither checks it for null.
        geoCoder = GeoCoder.newInstance();
        return null;
    }

    @Override
    public void destroyPresenter() {
        if (geoCoder != null) {
            // Released and then nulled, so a second call skips the destroy.
            geoCoder.destroy();
            geoCoder = null;
        }
        super.destroyPresenter();
    }

    @Override
    public int layoutResId() {
        return R.layout.act_location_show;
    }

    @NonNull
    @Override
    public LocationShowActivity thisActivity() {
        return this;
    }


    @Override
    public void initListener() {
        // A geocode reply is used only when it has no error and carries a location; that point
        // becomes the target and replaces the marker. A failed lookup leaves targetLatLng null, so
        // the navi button stays inactive.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR && geoCodeResult.getLocation() != null) {
                    targetLatLng = geoCodeResult.getLocation();
                    drawTargetMarker(targetLatLng);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
        // Returning true marks every marker click as handled here, and the click is passed on to
        // onMarkerClick.
        map_view.getMap().setOnMarkerClickListener(marker -> {
            LocationShowActivity.this.onMarkerClick(marker);
            return true;
        });
    }

    @Override
    public void destroyView() {
        // Same removal as in drawTargetMarker, so no marker overlay is left on the map after the
        // view is destroyed.
        if (targetMarker != null) {
            targetMarker.setVisible(false);
            targetMarker.remove();
            targetMarker = null;
        }
        super.destroyView();
    }


    @Override
    public void initView() {
        super.initView();
    }

    public final boolean ensureNaviDir() {
        // naviDirPath is set before the folder check, so it holds the cache path even when the
        // folder cannot be made; initNavi and initTts pass it to the SDK as the root folder.
        naviDirPath = StorageUtils.getCacheDirectory(thisActivity()).getAbsolutePath();
        File nativeDir = new File(naviDirPath, "BaiduNavi");
        // mkdir creates only the last folder, and a false result makes initData skip engine setup.
        if (!nativeDir.exists()) {
            return nativeDir.mkdir();
        }
        return true;
    }


    public final void initNavi() {
        // Returns early when the manager from the factory is already set up, so init is not
        // repeated.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            return;
        }
        BaiduNaviManagerFactory.getBaiduNaviManager().init(getApplicationContext(), naviDirPath, "BaiduNavi", new IBaiduNaviManager.INaviInitListener() {

            @Override
            public void initStart() {

            }

            // TTS setup is chained to engine success, so a failed init leaves speech unconfigured.
            @Override
            public void initSuccess() {
                //百度导航引擎初始化成功
                initTts();
            }

            @Override
            public void initFailed(int naviManagerErrorCode) {
                LocationShowActivity.this.showToast("百度导航引擎初始化失败");
            }

            @Override
            public void onAuthResult(int code, String msg) {
                // Any non-zero code is shown as a key check failure, with the SDK's message
                // appended; code 0 shows nothing.
                if (code != 0) {
                    msg = "key校验失败, " + msg;
                    LocationShowActivity.this.showToast(msg);
                }
            }
        });
    }

    public final void initTts() {
        SpeechSynthesizer.getInstance().setAppId("YOUR_BAIDU_TTS_APP_ID");
        SpeechSynthesizer.getInstance().setApiKey("YOUR_BAIDU_TTS_API_KEY", "YOUR_BAIDU_TTS_SECRET_KEY");
        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(), naviDirPath, "BaiduNavi", "YOUR_BAIDU_TTS_APP_ID");
    }

    @OnClick(R.id.btn_navi)
    public void onClick() {
        // Does nothing until a target is known, given directly or found by geocoding, and the
        // engine is ready, so an early tap is ignored.
        if (targetLatLng != null && BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            LatLng currentLatLng = LocationService.getInstance().getLatLng();
            double startLat, startLng;
            // With no location fix, the start node falls back to latitude 0 and longitude 0.
            if (currentLatLng == null) {
                startLat = 0;
                startLng = 0;
            } else {
                startLat = currentLatLng.latitude;
                startLng = currentLatLng.longitude;
            }
            BNRoutePlanNode startNode = new BNRoutePlanNode.Builder()
                    .latitude(startLat)
                    .longitude(startLng)
                    .coordinateType(3)
                    .build();
            // handleMessage rebuilds an identical end node for the navigation screen, so the two
            // builders must stay in step.
            BNRoutePlanNode endNode = new BNRoutePlanNode.Builder()
                    .latitude(targetLatLng.latitude)
                    .longitude(targetLatLng.longitude)
                    .name("目的地")
                    .description(getString(R.string.app_name) + "导航")
                    .coordinateType(3)
                    .build();
            List<BNRoutePlanNode> list = new ArrayList<>();
            list.add(startNode);
            list.add(endNode);
            //调起算路，结果通过 mHandler 回调
            BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(list, 1, null, mHandler);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(R.string.title_location_show);
        Intent intent = getIntent();
        // A missing "type" extra means address mode; "data" then holds the address text, or a
        // parcelable LatLng when "type" is true.
        coordinateMode = intent.getBooleanExtra("type", false);
        if (coordinateMode) {
            targetLatLng = intent.getParcelableExtra("data");
        } else {
            targetAddress = intent.getStringExtra("data");
        }
        // ensureNaviDir must run first because it fills naviDirPath, which initNavi hands to the
        // engine.
        if (ensureNaviDir()) {
            initNavi();
        }
    }

    @Override
    public void onReceiveLocation(@androidx.annotation.NonNull BDLocation bdLocation) {
        super.onReceiveLocation(bdLocation);
        // Runs on every location fix, so each fix redraws the marker or repeats the geocode;
        // drawTargetMarker removes the old marker so only one remains.
        if (coordinateMode && targetLatLng != null) {
            drawTargetMarker(targetLatLng);
        } else if (!StringUtils.isEmpty(targetAddress) && !StringUtils.isBlank(targetAddress)) {
            GeoCodeOption option = new GeoCodeOption().city(targetAddress).address(targetAddress);
            geoCoder.geocode(option);
        }
    }


    @Override
    public void handleMessage(int type, Message message) {
        switch (type) {
            // 8000 is handled as route planning success: the end node is rebuilt from targetLatLng
            // and passed as "data" to BaiduNaviActivity.
            case 8000:
                showToast("算路成功，准备进入导航");
                Intent intent = new Intent(thisActivity(), BaiduNaviActivity.class);
                intent.putExtra("data", new BNRoutePlanNode.Builder()
                        .latitude(targetLatLng.latitude)
                        .longitude(targetLatLng.longitude)
                        .name("目的地")
                        .description(getString(R.string.app_name) + "导航")
                        .coordinateType(3)
                        .build());
                ActivityUtils.startActivity(thisActivity(), intent);
                break;
            // 1003 is handled as failure, and after the toast the whole screen closes.
            case 1003:
                showToast("算路失败");
                thisActivity().finish();
                break;
            // 1002 carries a Bundle in message.obj, which is checked for null before it is read.
            case 1002:
                Bundle bundle = (Bundle) message.obj;
                if (bundle != null) {
                    bundle.getString("traffic_limit_info");
                }
                break;
        }
    }



    /**
     * 绘制坐标标记
     *
     * @param latLng 坐标点
     */
    public final void drawTargetMarker(@NonNull LatLng latLng) {
        // Clears any earlier marker first, so repeated fixes or geocode replies never stack
        // markers.
        if (targetMarker != null) {
            targetMarker.setVisible(false);
            targetMarker.remove();
            targetMarker = null;
        }
        // The pin is an ImageView that BitmapDescriptorFactory.fromView renders into the marker
        // icon.
        ImageView imageView = new ImageView(thisActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageDrawable(ContextCompat.getDrawable(thisActivity(), R.drawable.ic_ios_location));
        // Anchor (0.5, 1.0) puts the bottom centre of the pin on latLng.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromView(imageView));
        // Kept so the next call or destroyView can remove it.
        targetMarker = (Marker) map_view.getMap().addOverlay(markerOptions);
        // Centres the map on the new point after the marker is placed.
        MapStatusUtils.animateTo(map_view.getMap(), latLng);
    }

    /**
     * 点击Marker标记事件
     *
     * @param marker 标记
     */
    public final void onMarkerClick(@Nullable Marker marker) {

    }



}
