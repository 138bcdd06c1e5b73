/*
 * Lets the user pick a point on the map and confirm it as an address, which is returned as a
 * LocationInfo. Dragging, tapping or choosing a POI updates the shared locationInfo. Pressing the
 * confirm button schedules a reverse geocode of the current point, whose result fills in province,
 * city and location text and opens an edit dialog. Confirming non-empty text in the dialog returns
 * locationInfo under the "data" extra with RESULT_OK. createPresenter must run before
 * initListener, because it creates the geocoder that initListener registers on.
 */
package com.pellalix.eju.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.dialog.EditDialog;
import com.pellalix.eju.mvp.IPresenter;

import app.util.MessageHandler;
import app.util.StringUtils;
import app.location.MapStatusUtils;

public class LocationActivity extends BaseMapActivity implements MessageHandler.MessageCallback {
    @BindView(R.id.btnPositive)
    public TextView btnPositive;
    /**
     * The single mutable point being edited; map gestures, the first location fix, the geocoder
     * and the dialog all write into it.
     */
    @NonNull
    public LocationInfo locationInfo = new LocationInfo();
    /**
     * Read from the "details" extra: true keeps or builds a detailed address, and false reduces
     * the text to province and city.
     */
    public boolean details = false;

    public GeoCoder geoCoder;
    /**
     * Lets only the first device fix seed the picked point, so later fixes do not overwrite a
     * point the user has chosen.
     */
    public boolean firstLocation = true;
    @Nullable
    public EditDialog editDialog;

    @NonNull
    @Override
    public LocationActivity thisActivity() {
        return this;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_location;
    }

    @Override
    public void initListener() {
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result, an error code or a missing address detail ends here silently,
                // with no dialog shown.
                if (result != null) {
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                        ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                        if (address != null) {
                            // 省，市
                            locationInfo.setProvince(address.province);
                            locationInfo.setCity(address.city);
                            // 详细地址
                            if (details) {
                                // Existing text, such as a POI name set on a POI tap, is kept;
                                // only an empty location is rebuilt from the geocoder.
                                if (StringUtils.isEmpty(locationInfo.getLocation())) {
                                    String streetAddress = result.getAddress();
                                    String description = result.getSematicDescription();
                                    // 这两个参数可能为空
                                    if (!StringUtils.isEmpty(streetAddress)) {
                                        if (!StringUtils.isEmpty(description)) {
                                            // Both parts are joined with no separator between
                                            // them.
                                            locationInfo.setLocation(streetAddress + description);
                                        } else {
                                            locationInfo.setLocation(streetAddress);
                                        }
                                    } else if (!StringUtils.isEmpty(description)) {
                                        locationInfo.setLocation(description);
                                    }
                                }
                            } else {
                                // 省，市
                                String p = locationInfo.getProvince();
                                String c = locationInfo.getCity();
                                if (!StringUtils.isEmpty(p)) {
                                    if (p.contains("省")) {
                                        // Cuts at the last 省 to drop the province suffix; for
                                        // example, province 广东省 with city 广州市 gives 广东 广州.
                                        p = p.substring(0, p.lastIndexOf("省"));
                                    }
                                    if (!StringUtils.isEmpty(c)) {
                                        if (c.contains("市")) {
                                            c = c.substring(0, c.lastIndexOf("市"));
                                        }
                                        locationInfo.setLocation(p + " " + c);
                                    } else {
                                        locationInfo.setLocation(p);
                                    }
                                } else if (!StringUtils.isEmpty(c)) {
                                    // City-only case, with the suffix dropped the same way.
                                    if (c.contains("市")) {
                                        c = c.substring(0, c.lastIndexOf("市"));
                                    }
                                    locationInfo.setLocation(c);
                                }
                            }
                            // Shown with the current location text, which may still be empty when
                            // neither branch found anything to set.
                            showLocationDialog(locationInfo.getLocation());
                        }
                    }
                }
            }
        });

        map_view.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                if (i == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {
                    // A drag picks a new point, so the next geocode fills in its address.
                    locationInfo.setLocation("");
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Keeps the picked coordinates on the map centre throughout any move, including
                // the animated move started by a tap.
                LatLng latLng = mapStatus.target;
                locationInfo.setLatitude(latLng.latitude);
                locationInfo.setLongitude(latLng.longitude);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }
        });
        map_view.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (latLng != null) {
                    // Cancels a confirm that is still waiting, so no geocode runs for the point
                    // being replaced.
                    mHandler.removeMessages(1001);
                    locationInfo.setLocation("");
                    locationInfo.setLatitude(latLng.latitude);
                    locationInfo.setLongitude(latLng.longitude);
                    MapStatusUtils.moveTo(map_view.getMap(), latLng);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                if (mapPoi != null) {
                    LatLng latLng = mapPoi.getPosition();
                    if (latLng != null) {
                        mHandler.removeMessages(1001);
                        // In details mode the POI name becomes the location, and the geocode
                        // result then keeps it instead of rebuilding it.
                        locationInfo.setLocation(details ? mapPoi.getName() : "");
                        locationInfo.setLatitude(latLng.latitude);
                        locationInfo.setLongitude(latLng.longitude);
                        MapStatusUtils.moveTo(map_view.getMap(), latLng);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnClick(R.id.btnPositive)
    public void onClick(View view) {
        // Removing the pending message first collapses rapid taps into one geocode, sent 100 ms
        // after the last tap.
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001, 100L);
    }

    @Override
    public void onReceiveLocation(@NonNull BDLocation location) {
        super.onReceiveLocation(location);
        if (firstLocation) {
            firstLocation = false;
            // Seeds the picked point with the device position, so confirming without touching the
            // map still has coordinates.
            locationInfo.setLatitude(location.getLatitude());
            locationInfo.setLongitude(location.getLongitude());
        }
    }

    public final void showLocationDialog(@Nullable String location) {
        // Built once and reused; later calls only refresh its text.
        if (editDialog == null) {
            editDialog = new EditDialog(thisActivity())
                    .setTitleRes(R.string.title_location)
                    .setPositiveText(R.string.ok)
                    .setNegativeText(R.string.cancel)
                    .setListener((dialog, which) -> {
                        if (which == R.id.btnPositive) {
                            String location1 = editDialog.getText2();
                            // Empty text leaves the dialog open, since the dialog is not
                            // cancelable and this return skips dismiss.
                            if (StringUtils.isEmpty(location1)) {
                                return;
                            }
                            locationInfo.setLocation(location1);
                            dialog.dismiss();

                            Intent intent = new Intent();
                            // The caller reads the result from the "data" extra.
                            intent.putExtra("data", locationInfo);
                            setResult(Activity.RESULT_OK, intent);
                            thisActivity().finish();
                        } else {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false);
        }
        editDialog.showWithText(location);
    }

    @Nullable
    @Override
    public IPresenter createPresenter() {
        // No presenter is used; this hook only creates the geocoder and points handler messages at
        // onHandleMessage.
        geoCoder = GeoCoder.newInstance();
        mHandler.setCallback(thisActivity());
        return null;
    }

    @Override
    public void release() {
        // The null check lets release run more than once; the geocoder is destroyed and then
        // dropped.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.release();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(R.string.title_address_select);
        // Defaults to false, which gives the province and city form.
        details = getIntent().getBooleanExtra("details", false);
    }

    @Override
    public void onHandleMessage(int what, Message msg) {
        if (what == 1001) {
            // Searches within a radius of 500 around the point held when the message is handled,
            // not the point held when the button was pressed.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(locationInfo.getLatLng())
                    .radius(500));
        }
    }
}
