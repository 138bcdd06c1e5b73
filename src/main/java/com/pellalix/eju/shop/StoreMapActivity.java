/*
 * Map screen for picking a store: moving the map or tapping a brand schedules a store search
 * around the map centre. The results fill the list in a bottom sheet and are drawn as markers on
 * the map. Searches are triggered through message 1001 on mHandler; each delivered message sends
 * requestParams to the presenter, and the result comes back in onShopsLoaded. setListeners and
 * initData use storeAdapter, so they rely on initView having created it. The submit button returns
 * the selected ShopEntity to the caller as the "data" extra.
 */
package com.pellalix.eju.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BrandListAdapter;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.map.BaseMapActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;

import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.util.ScreenUtils;
import app.api.shop.ShopListListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 地图选店
 */
public class StoreMapActivity extends BaseMapActivity<StoreContract$Presenter>
        implements ShopListListener, MessageHandler.MessageCallback {

    @BindView(R.id.action_bar)
    public ViewGroup action_bar;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    @BindView(R.id.btn_submit)
    public Button btn_submit;
    @BindView(R.id.llBrand)
    public ViewGroup llBrand;
    @BindView(R.id.list_model)
    public RecyclerView list_model;

    /**
     * Created in initView with no selection; its selected position is the store the submit button
     * returns.
     */
    public StoreAdapter storeAdapter;
    public BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;
    @NonNull
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
    /**
     * Stays null unless the intent's "type" extra is above 0, so brand taps are only wired up when
     * the brand list is shown.
     */
    @Nullable
    public BrandListAdapter brandListAdapter = null;
    /**
     * Markers currently on the map, in list order; each successful search replaces all of them.
     */
    @NonNull
    public final List<Marker> markers = new LinkedList<>();
    /**
     * One map reused for every search: paging is fixed in initData and the coordinates are
     * overwritten on each map move, so the same instance goes to every loadStores call.
     */
    @NonNull
    public final Map<String, Object> requestParams = new HashMap<>(4);


    @Override
    public void initView() {
        super.initView();
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(getWindowManager());
        int screenHeight = metrics.heightPixels;
        int statusHeight = ScreenUtils.getStatusBarHeight(thisActivity());
        int actionHeight = getResources().getDimensionPixelSize(com.hyphenate.easeui.R.dimen.actionBarSize);
        // Heights are based on the screen minus the status bar. For example, 2000 pixels with an
        // 80-pixel status bar gives 1920, so action_bar gets 960.
        screenHeight = screenHeight - statusHeight;
        int halfHeight = screenHeight / 2;
        ViewGroup.LayoutParams layoutParams = action_bar.getLayoutParams();
        layoutParams.height = halfHeight;
        action_bar.setLayoutParams(layoutParams);
        layoutParams = scrollView.getLayoutParams();
        // The sheet can grow to the whole area below the status bar, less one action-bar height.
        layoutParams.height = screenHeight - actionHeight;
        scrollView.setLayoutParams(layoutParams);
        bottomSheetBehavior = BottomSheetBehavior.from(scrollView);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        // The peek uses the height minus the status bar: with the numbers above, 1920 - 960 =
        // 960, plus 14dp in pixels.
        bottomSheetBehavior.setPeekHeight(screenHeight - halfHeight + getResources().getDimensionPixelSize(com.hyphenate.easeui.R.dimen.dp_14));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // NO_POSITION means no store is selected until the user taps one, so submit does nothing
        // at first.
        storeAdapter = new StoreAdapter(RecyclerView.NO_POSITION);
        Intent intent = getIntent();
        // type>0 时显示品牌列表
        int type = intent.getIntExtra("type", 0);
        if (type > 0) {
            btn_submit.setText(R.string.positive);
            llBrand.setVisibility(View.VISIBLE);
            brandListAdapter = new BrandListAdapter();
            list_model.setAdapter(brandListAdapter);
        }
    }

    @Override
    public void release() {
        super.release();
        // Mirrors the registration in initView; bottomSheetBehavior is set there, so release
        // relies on initView having run.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
    }

    @Override
    public void setListeners() {
        storeAdapter.setOnItemClickListener((adapter, viewHolder, view) -> {
            int position = viewHolder.getAdapterPosition();
            // Taps only change the selection; the list is not reloaded.
            storeAdapter.setSelectedPosition(position);
        });
        BaseAdapter adapter = brandListAdapter;
        if (adapter != null) {
            adapter.setOnItemClickListener((clickedAdapter, viewHolder, view) -> {
                // The position is read but not used, so any brand tap triggers the same search.
                viewHolder.getAdapterPosition();
                updateState(BaseView.State.DOING, R.string.loading);
                // Cancelling any pending 1001 and sending one at once makes a brand tap override a
                // map-move search that is still waiting out its delay.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1001);
            });
        }
        map_view.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // The map centre becomes the search centre; it is stored on every change but only
                // sent when a message is delivered.
                LatLng location = mapStatus.target;
                requestParams.put("Latitude", location.latitude);
                requestParams.put("Longitude", location.longitude);
                // 地图停止移动一秒后再刷新门店
                mHandler.removeMessages(1001);
                // Each move cancels the previous pending message, so a search runs only once the
                // map has been still for a full second.
                mHandler.sendEmptyMessageDelayed(1001, 1000L);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("地图选店");
        list_view.setAdapter(storeAdapter);
        // Always the first page of 20; nothing here changes the page.
        requestParams.put("PageSize", 20);
        requestParams.put("PageIndex", 1);
    }

    @Nullable
    @Override
    public StoreContract$Presenter createPresenter() {
        // The handler's callback must point at this activity before any 1001 message is sent,
        // since handleMessage is what starts a search.
        mHandler.setCallback(thisActivity());
        return new StorePresenterImpl(thisActivity());
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_store_map;
    }

    @Override
    public void onShopsLoaded(@Nullable Throwable error, @Nullable List<ShopEntity> data) {
        // On error, the list and the markers are left as they were; hideLoading runs in both
        // cases.
        if (error == null) {
            // The selection is cleared before the data changes, because the old position would
            // point at a different store in the new list.
            storeAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
            storeAdapter.setData(data);
            storeAdapter.notifyDataSetChanged();
            // Old markers are taken off the map and out of the list before the new ones are added.
            for (Iterator<Marker> iterator = markers.iterator(); iterator.hasNext(); ) {
                Marker item = iterator.next();
                item.remove();
                iterator.remove();
            }
            markers.clear();
            if (!CollectionUtils.isEmpty(data)) {
                for (int i = 0, count = data.size(); i < count; i++) {
                    ShopEntity shop = data.get(i);
                    // The anchor at (0.5, 1.0) puts the bottom centre of the icon on the store's
                    // position.
                    MarkerOptions options = new MarkerOptions().position(shop.location()).anchor(0.5F, 1.0F).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_store_map_activity));
                    Overlay overlay = map_view.getMap().addOverlay(options);
                    Bundle bundle = new Bundle();
                    // The list index is stored with the marker, so a marker can be matched back to
                    // the same entry in storeAdapter.
                    bundle.putInt("data", i);
                    overlay.setExtraInfo(bundle);
                    markers.add((Marker) overlay);
                }
            }
        }
        hideLoading();
    }

    /**
     * The message's what is ignored; every delivered message starts one search with the current
     * requestParams.
     */
    @Override
    public void handleMessage(int what, Message message) {
        ((StoreContract$Presenter) mPresenter).loadStores(requestParams);
    }

    @NonNull
    @Override
    public StoreMapActivity thisActivity() {
        return this;
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // With no selection the tap is ignored and the screen stays open.
        ShopEntity data = this.storeAdapter.getSelectedItem();
        if (data != null) {
            Intent result = new Intent();
            // ShopEntity goes into the Intent as an extra, so it has to be Parcelable or
            // Serializable.
            result.putExtra("data", data);
            setResult(Activity.RESULT_OK, result);
            thisActivity().finish();
        }
    }
}
