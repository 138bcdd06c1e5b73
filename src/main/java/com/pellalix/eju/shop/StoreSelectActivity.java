/*
 * Shows a paged list of stores and returns the one the user picks to the caller. initData builds
 * the region filter in queryParams and posts message 1001. In handleMessage, 1001 resets paging
 * and adds coordinates, or starts locating and waits for onReceiveLocation, which posts 1001
 * again. 1002 then calls the presenter's loadStores with the same map. Results arrive in
 * onShopsLoaded, which replaces the rows on page 1 and appends them on later pages. queryParams
 * and pageIndex are the state that region picks, refresh and load-more all change. The confirm
 * button, or a store picked on the map screen (request 204), ends the activity with the store in
 * the result.
 */
package com.pellalix.eju.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.AreaType;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.system.SelectAreaActivity;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.permission.PermissionUtils;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.api.ConfigKeys;
import app.observer.AreaObservable;
import app.location.LocationObservers;
import app.location.LocationService;
import app.api.shop.ShopListListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class StoreSelectActivity extends BaseActivity<StoreContract$Presenter> implements ShopListListener,
        MessageHandler.MessageCallback, LocationService.LocationReceiver {

    @BindView(R.id.btnArea) public FilterView btnArea;
    @BindView(R.id.btnSort) public FilterView btnSort;
    @BindView(R.id.btnExpand) public FilterView btnExpand;
    @BindView(R.id.refresh_layout) public RefreshLayout refresh_layout;
    @BindView(R.id.list_view) public RecyclerView list_view;
    /**
     * Created in initView; setListeners, initData and onShopsLoaded all use it.
     */
    public StoreListAdapter listAdapter;
    /**
     * Filters sent with every load: PageSize, PageIndex, Latitude/Longitude, and optionally Type
     * and CurrentRegionId. The map itself is passed to loadStores.
     */
    @NonNull
    public final Map<String, Object> queryParams = new HashMap<>(4);
    /**
     * Page number of the next request. When it is 1, the next successful response replaces the
     * list instead of extending it.
     */
    @IntRange(from = 1)
    public int pageIndex = 1;

    /**
     * The list changes only on success, but the loading state and refresh spinner are stopped in
     * every case. An empty page after the first shows the no-more-data toast. An empty first page
     * just leaves the list empty.
     */
    @Override
    public void onShopsLoaded(@Nullable Throwable e, @Nullable List<ShopEntity> data) {
        if(e == null) {
            if(pageIndex == 1) {
                int count = listAdapter.getRealCount();
                if(count > 0) {
                    // The selection is reset before the rows are cleared, so no selected position
                    // is left pointing at a removed row.
                    listAdapter.setSelectedPosition(-1);
                    listAdapter.clear();
                    listAdapter.notifyItemRangeRemoved(0, count);
                }
            }
            if(!CollectionUtils.isEmpty(data)) {
                // The start position is read before addAll, so the insert starts at the first new
                // row; for example, 10 rows plus a page of 10 notifies rows 10 to 19.
                int position = listAdapter.getRealCount();
                listAdapter.addAll(data);
                listAdapter.notifyItemRangeInserted(position, data.size());
                // The page counter only advances after a non-empty page. After page 1, PageIndex 2
                // is stored so that load-more asks for the following page.
                pageIndex++;
                queryParams.put("PageIndex", pageIndex);
            } else if(pageIndex > 1)
                showToast(R.string.no_more_data);
        }
        stopLoading();
        if(refresh_layout.isRefreshing())
            refresh_layout.setRefreshing(false);
    }

    @Override
    public void setListeners() {
        // The expand button inside a row toggles that row's selected state. A click anywhere else
        // in the row sets the adapter's selected position, which confirm later reads.
        listAdapter.setOnItemClickListener((adapter, holder, view) -> {
            int position = holder.getAdapterPosition();
            if(R.id.btnExpand == view.getId()) {
                if(!listAdapter.isItemSelected(position))
                    listAdapter.selectItem(position);
                else
                    listAdapter.deselectItem(position);
            } else
                listAdapter.setSelectedPosition(position);
        });
        // Pull-to-refresh restarts from page 1 through 1001. Load-more goes straight to 1002,
        // using the PageIndex that onShopsLoaded already advanced.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        refresh_layout.setOnLoadMoreListener(() -> {
            showState(BaseView.State.DOING, R.string.loading);
            mHandler.sendEmptyMessage(1002);
        });
    }

    @Override
    public void initView() {
        listAdapter = new StoreListAdapter(-1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 201 is the region picker opened from btnArea. The country type means no region
            // filter, so both keys are removed; any other type sets both. Either way the list
            // reloads from page 1.
            case 201:
                if(resultCode == Activity.RESULT_OK && data != null) {
                    String regionName = data.getStringExtra("data");
                    int regionType = data.getIntExtra("type", AreaType.COUNTRY.getType());
                    int regionId = data.getIntExtra("code", 1);
                    btnArea.setText(regionName);
                    if(regionType != AreaType.COUNTRY.getType()) {
                        queryParams.put("Type", regionType);
                        queryParams.put("CurrentRegionId", regionId);
                    } else {
                        queryParams.remove("Type");
                        queryParams.remove("CurrentRegionId");
                    }
                    showState(BaseView.State.DOING, R.string.loading);
                    mHandler.sendEmptyMessage(1001);
                }
                break;
            // 204 is the map screen opened from the options menu. A store picked there is passed
            // straight back to this activity's caller, with the same id and data extras that
            // confirm uses.
            case 204:
                if(resultCode == Activity.RESULT_OK && data != null) {
                    ShopEntity shop = data.getParcelableExtra("data");
                    if(shop != null) {
                        Intent result = new Intent();
                        result.putExtra("id", shop.id);
                        result.putExtra("data", shop);
                        setResult(Activity.RESULT_OK, result);
                        thisActivity().finish();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.btnArea, R.id.btnSort, R.id.btnExpand, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnArea:
                Intent intent = new Intent(thisActivity(), SelectAreaActivity.class);
                // The current filter is handed to the picker. Without one it defaults to the
                // country type and region 1, the same defaults onActivityResult falls back to.
                int regionType = queryParams.containsKey("Type") ? (int)queryParams.get("Type") :
                        AreaType.COUNTRY.getType();
                intent.putExtra("type", regionType);
                int regionId = queryParams.containsKey("CurrentRegionId") ? (int)queryParams.get("CurrentRegionId") : 1;
                intent.putExtra("code", regionId);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 201);
                break;
            case R.id.btnExpand:
                // Expands or collapses every row and switches the button's label and selected
                // state to match.
                if(!listAdapter.isSelectAll()) {
                    listAdapter.selectAll();
                    btnExpand.setText("全部收起");
                    btnExpand.setSelected(true);
                } else {
                    listAdapter.clearSelection();
                    btnExpand.setText("全部展开");
                    btnExpand.setSelected(false);
                }
                break;
            case R.id.confirm:
                // Nothing happens when no store is selected.
                ShopEntity shop = listAdapter.getSelectedItem();
                if(shop != null) {
                    Intent result = new Intent();
                    result.putExtra("id", shop.id);
                    result.putExtra("data", shop);
                    setResult(Activity.RESULT_OK, result);
                    thisActivity().finish();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.common_right, menu);
        MenuItem itemView = menu.findItem(R.id.action_right);
        itemView.setTitle(R.string.toggle_list);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every item selection opens the map screen with request 204 before the base handling
        // runs.
        ActivityUtils.startActivityForResult(thisActivity(), StoreMapActivity.class, 204);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveLocation(@NonNull BDLocation location) {
        // The activity unsubscribes first, so later location fixes do not trigger more reloads.
        // Then 1001 rebuilds the query and reads the coordinates again.
        LocationService.getInstance().deleteObserver(thisActivity());
        mHandler.sendEmptyMessage(1001);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_store_select;
    }

    @Nullable
    @Override
    public StoreContract$Presenter createPresenter() {
        // Registers this activity as the handler's message callback, which handleMessage depends
        // on.
        mHandler.setCallback(thisActivity());
        return new StorePresenterImpl(thisActivity());
    }

    @Override
    public void initData(@Nullable Bundle data) {
        setTitle("保养门店");
        list_view.setAdapter(listAdapter);
        // Uses the same country-versus-region rule as the 201 result, with the area level used as
        // the region id.
        btnArea.setText(AreaObservable.getInstance().getAreaName());
        int regionType = AreaObservable.getInstance().getAreaType();
        int regionCode = AreaObservable.getInstance().getAreaLevel();
        if(regionType != AreaType.COUNTRY.getType()) {
            queryParams.put("Type", regionType);
            queryParams.put("CurrentRegionId", regionCode);
        } else {
            queryParams.remove("Type");
            queryParams.remove("CurrentRegionId");
        }
        showState(BaseView.State.DOING, R.string.loading);
        mHandler.sendEmptyMessage(1001);
    }

    // 1001 restarts paging and resolves the location first; 1002 requests the next page
    @Override
    public void handleMessage(int msg_id, Message msg) {
        switch (msg_id) {
            case 1001:
                // Page size is fixed at 10, and paging is reset so that the response replaces the
                // list.
                queryParams.put("PageSize", 10);
                pageIndex = 1;
                queryParams.put("PageIndex", pageIndex);
                LatLng latLng = LocationService.getInstance().getLatLng();
                // With a known position the load starts at once. Otherwise locating starts only if
                // the built permission set is granted, and loading resumes from onReceiveLocation.
                if (latLng != null) {
                    queryParams.put("Latitude", latLng.latitude);
                    queryParams.put("Longitude", latLng.longitude);
                    mHandler.sendEmptyMessage(1002);
                } else {
                    PermissionUtils.Builder builder = new PermissionUtils.Builder();
                    builder.addPermissions(ConfigKeys.paramKeys);
                    builder.addPermissions(ConfigKeys.urlKeys);
                    builder.addPermissions(ConfigKeys.tagKeys);
                    boolean result = hasPermissions(builder.getPermissions());
                    if (result) {
                        LocationService.getInstance().addObserver(thisActivity());
                        LocationService.getInstance().startLocating(thisActivity(), null);
                    } else {
                        showToast(R.string.failed_location);
                        // Without permission this call only stops the indicators. Because
                        // pageIndex is 1, it also clears any rows already shown.
                        onShopsLoaded(null, null);
                    }
                }
                break;
            case 1002:
                ((StoreContract$Presenter)presenter).loadStores(queryParams);
                break;
        }
    }

    @Override
    public void release() {
        super.release();
        // Drops the location subscription in case the activity is torn down while still waiting
        // for a fix.
        LocationService.getInstance().deleteObserver(thisActivity());
    }

    @NonNull
    @Override
    public StoreSelectActivity thisActivity() {
        return this;
    }

    @Override
    public void update(Observable observable, Object o) {
        // LocationService calls this after addObserver, and routing the notification is left to
        // LocationObservers.
        LocationObservers.dispatch(this, observable, o);
    }
}
