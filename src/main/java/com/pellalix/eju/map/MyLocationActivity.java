/*
 * Lets the user pick an address from a list of places shown in a bottom sheet under the map, then
 * hands it back to the caller. Moving the map and typing in the search box both post message 1001
 * on mHandler with a 100 ms delay, and handleMessage then runs either a keyword suggestion search
 * or a reverse geocode. The two result listeners turn their replies into AddressBean rows, reset
 * the selection and replace the adapter's data. The province, city and district from the latest
 * location fix fill gaps in those rows and limit keyword search, and the confirm menu item returns
 * the selected row as the "data" extra.
 */
package com.pellalix.eju.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.Address;
import com.pellalix.eju.bean.AddressBean;
import com.pellalix.eju.mvp.IPresenter;

import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.TextWatcherAdapter;
import app.location.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的定位
 *
 */
public class MyLocationActivity extends BaseMapActivity implements MessageHandler.MessageCallback {



    /**
     * Its height is set in initView to the top half of the window.
     */
    @BindView(com.yalantis.ucrop.R.id.action_bar)
    public ViewGroup action_bar;
    @BindView(com.yalantis.ucrop.R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.edit_search)
    public EditText edit_search;

    /**
     * Created in initView from scrollView; destroyView removes sheetCallback from it.
     */
    public BottomSheetBehavior<NestedScrollView> sheetBehavior;

    public LocationAdapter<AddressBean> locationAdapter;
    public GeoCoder geoCoder;
    public SuggestionSearch suggestionSearch;
    public String province;
    public String city;
    public String district;

    /**
     * Both methods are empty; the instance is kept in a field so destroyView can remove the same
     * object that initView added.
     */
    @NonNull
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
        }
    };

    @Override
    public void destroyView() {
        super.destroyView();
        sheetBehavior.removeBottomSheetCallback(sheetCallback);
    }

    @Override
    public void initView() {
        super.initView();
        // Example: screen 2000, status bar 80 and toolbar 112 give viewHeight 1920, a top area of
        // 960 and a sheet height of 1808, which leaves the toolbar uncovered when the sheet is
        // expanded. The peek is 1920 − 960 + dp_14, so the collapsed sheet starts dp_14 above the
        // bottom of the top area.
        int screenHeight = ScreenUtils.getDisplayMetrics(getWindowManager()).heightPixels;
        int statusHeight = ScreenUtils.getStatusBarHeight(thisActivity());
        int toolbarHeight = getResources().getDimensionPixelSize(com.hyphenate.easeui.R.dimen.actionBarSize);
        int viewHeight = screenHeight - statusHeight;
        int topHalfHeight = viewHeight / 2;
        int bottomHalfHeight = viewHeight - toolbarHeight;
        ViewGroup.LayoutParams actionBarLayoutParams = action_bar.getLayoutParams();
        actionBarLayoutParams.height = topHalfHeight;
        action_bar.setLayoutParams(actionBarLayoutParams);
        ViewGroup.LayoutParams scrollViewLayoutParams = scrollView.getLayoutParams();
        scrollViewLayoutParams.height = bottomHalfHeight;
        scrollView.setLayoutParams(scrollViewLayoutParams);
        // BottomSheetBehavior.from throws unless scrollView is a child of a CoordinatorLayout
        // whose layout params carry a BottomSheetBehavior, so the layout must declare one.
        sheetBehavior = BottomSheetBehavior.from(scrollView);
        sheetBehavior.addBottomSheetCallback(sheetCallback);
        sheetBehavior.setPeekHeight(viewHeight - topHalfHeight + getResources().getDimensionPixelSize(com.hyphenate.easeui.R.dimen.dp_14));
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // initData and initListener use this adapter without a null check, so it must exist before
        // they run.
        locationAdapter = new LocationAdapter<>(-1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being added twice when the menu is built again; the
        // inflated item is then retitled to the confirm text.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_select_address, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_select);
        menuItem.setTitle(R.string.confirm);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Runs for whichever item was tapped: with a selected row it returns that Address as
        // "data" with RESULT_OK and finishes, and with no selection the screen stays open.
        Address address = locationAdapter.getSelectedItem();
        if (address != null) {
            Intent data = new Intent();
            data.putExtra("data", address);
            setResult(Activity.RESULT_OK, data);
            thisActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public IPresenter createPresenter() {
        // Both search clients are created here and used by initListener and handleMessage without
        // null checks; destroyPresenter releases them.
        geoCoder = GeoCoder.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        // Sends the delayed 1001 messages into handleMessage.
        mHandler.setCallback(thisActivity());
        return super.createPresenter();
    }

    @Override
    public void destroyPresenter() {
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
            suggestionSearch = null;
        }
        super.destroyPresenter();
    }

    @Override
    public void initListener() {
        // A tap only moves the selection; returning the row happens from the menu.
        locationAdapter.setOnItemClickListener((adapter, holder, view) -> {
            locationAdapter.setSelectedPosition(holder.getAdapterPosition());
        });
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A failed or empty reply leaves the current list as it was.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR && !CollectionUtils.isEmpty(reverseGeoCodeResult.getPoiList())) {
                    List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
                    List<AddressBean> list = new ArrayList<>(poiInfoList.size());
                    for (PoiInfo info : poiInfoList) {
                        AddressBean bean = new AddressBean();
                        bean.name = info.name;
                        // Each POI's own province, city and area are kept when present; empty ones
                        // fall back to the reply's address detail for the searched point.
                        bean.setArea(StringUtils.defaultIfEmpty(info.province, reverseGeoCodeResult.getAddressDetail().province),
                                StringUtils.defaultIfEmpty(info.city, reverseGeoCodeResult.getAddressDetail().city),
                                StringUtils.defaultIfEmpty(info.area, reverseGeoCodeResult.getAddressDetail().district));
                        bean.address = info.address;
                        bean.location = info.location;
                        list.add(bean);
                    }
                    // The selection is reset before the new data goes in, so an old index cannot
                    // point into the new list.
                    locationAdapter.setSelectedPosition(-1);
                    locationAdapter.setData(list);
                    locationAdapter.notifyDataSetChanged();
                }

            }
        });
        // Province always comes from the last fix, while city and district come from the
        // suggestion and fall back to the fix only when the suggestion lacks them.
        suggestionSearch.setOnGetSuggestionResultListener(suggestionResult -> {
            if (suggestionResult != null && suggestionResult.error == SearchResult.ERRORNO.NO_ERROR && !CollectionUtils.isEmpty(suggestionResult.getAllSuggestions())) {
                List<SuggestionResult.SuggestionInfo> infoList = suggestionResult.getAllSuggestions();
                List<AddressBean> list = new ArrayList<>(infoList.size());
                for (SuggestionResult.SuggestionInfo info : infoList) {
                    AddressBean bean = new AddressBean();
                    bean.name = info.key;
                    bean.setArea(province, StringUtils.defaultIfEmpty(info.city, city), StringUtils.defaultIfEmpty(info.district, district));
                    bean.address = info.address;
                    bean.location = info.pt;
                    list.add(bean);
                }
                locationAdapter.setSelectedPosition(-1);
                locationAdapter.setData(list);
                locationAdapter.notifyDataSetChanged();
            }
        });
        map_view.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Each change cancels the pending 1001 and posts a new one carrying the map
                // centre, so a continuous drag triggers one lookup about 100 ms after the last
                // change.
                mHandler.removeMessages(1001);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1001, mapStatus.target), 100);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
        edit_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChange(@NonNull String s) {
                // Posted with no object, so an empty box makes handleMessage use the device
                // location instead of the map centre; map moves and keystrokes within 100 ms
                // cancel each other's pending message.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 100);
            }
        });
    }

    @Override
    public int layoutResId() {
        return R.layout.act_my_location;
    }

    @NonNull
    @Override
    public MyLocationActivity thisActivity() {
        return this;
    }

    @Override
    public void onReceiveLocation(@androidx.annotation.NonNull BDLocation bdLocation) {
        // Stored from each fix: city gates keyword search, and all three fill gaps in result rows.
        province = bdLocation.getProvince();
        city = bdLocation.getCity();
        district = bdLocation.getDistrict();
        super.onReceiveLocation(bdLocation);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Attaches the adapter built in initView after the base setup.
        list_view.setAdapter(locationAdapter);
    }

    /**
     * A non-empty keyword requests suggestions limited to the fix's city. An empty keyword
     * reverse-geocodes around the posted LatLng, or the device location if none was posted and
     * a location is known.
     */
    @Override
    public void handleMessage(int i, Message message) {
        switch (i) {
            case 1001: {
                // Trimmed, so a box holding only spaces counts as empty.
                String keyword = edit_search.getText().toString().trim();
                if (!StringUtils.isEmpty(keyword)) {
                    // Keyword search waits for a fix that has a city; until then typing sends no
                    // request.
                    if (!StringUtils.isEmpty(city)) {
                        SuggestionSearchOption option = new SuggestionSearchOption().keyword(keyword).city(city).citylimit(true);
                        suggestionSearch.requestSuggestion(option);
                    }
                } else {
                    LatLng target = null;
                    // Only map moves attach a LatLng; text edits post none.
                    if (message.obj instanceof LatLng) {
                        target = (LatLng) message.obj;
                    } else {
                        target = LocationService.getInstance().getLatLng();
                    }
                    // With no posted point and no known device location, no request is sent.
                    if (target != null) {
                        // Asks for POIs within radius 500 of the point, and the reply fills the
                        // list through the reverse geocode listener.
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(target).newVersion(1).radius(500);
                        geoCoder.reverseGeoCode(option);
                    }
                }
                break;
            }
        }
    }

}
