/*
 * Shows tyre goods that fit the user's chosen vehicle and the front or rear tyre position, with
 * sort and filter controls, and leaves all network loads to the presenter. At start it loads the
 * vehicles and picks the default one. It then sets the position to front, and a handler message
 * sends requestParams to loadGoods. Results come back through the FilterDataCallback methods.
 * Every control writes into the shared requestParams map, and messages 1001 (reload from page 1)
 * and 1002 (next page) are the only paths to a goods request. Tapping an item opens goods details;
 * that result opens an order screen, and a successful order closes this activity.
 */
package com.pellalix.eju.motor.tyre;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.R;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.bean.GoodsType;
import com.pellalix.eju.bean.OrderType;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mall.FilterDialog;
import com.pellalix.eju.mall.GoodsDetailsActivity;
import com.pellalix.eju.mall.GoodsListAdapter;
import com.pellalix.eju.motor.MyMotorActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.order.mall.OrderActivity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.popup.SinglePopupWindow;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.MessageHandler;
import app.mvp.callback.filter.FilterDataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TyreChangeActivity extends BaseActivity<TyreContract$Presenter>
        implements FilterDataCallback, MessageHandler.MessageCallback {
    /**
     * The sales and price popups drop down beneath this view.
     */
    @BindView(R.id.ll_layout)
    public ViewGroup ll_layout;

    @BindView(R.id.switch_position)
    public RadioGroup switch_position;
    /**
     * Holds the picture of the selected vehicle.
     */
    @BindView(android.R.id.icon)
    public ImageView picture;
    /**
     * Filled from the tv_position_text string with the label for the checked position.
     */
    @BindView(android.R.id.message)
    public TextView tv_position;
    /**
     * Holds the selected vehicle's front tyre spec. It is visible only while the front position is
     * checked; tv_tyre_rear mirrors it for the rear.
     */
    @BindView(R.id.tv_tyre_front)
    public TextView tv_tyre_front;
    @BindView(R.id.tv_tyre_rear)
    public TextView tv_tyre_rear;

    @BindView(R.id.btn_sort)
    public FilterView btn_sort;
    /**
     * Built on the first tap of the sales button and reused after that; pricePopup works the same
     * way for the price button.
     */
    public SinglePopupWindow<CharSequence> soldPopup;
    @BindView(R.id.btn_sold)
    public FilterView btn_sold;
    public SinglePopupWindow<CharSequence> pricePopup;
    @BindView(R.id.btn_price)
    public FilterView btn_price;
    @BindView(R.id.btn_filter)
    public FilterView btn_filter;

    @BindView(R.id.refresh_layout)
    public RefreshLayout refresh_layout;
    @BindView(R.id.list_view)
    public RecyclerView list_view;
    public GoodsListAdapter goodsAdapter;


    /**
     * Stays -1 until a vehicle is chosen. The vehicle popup uses it to mark the current row.
     */
    public int selectedVehicleIndex = -1;
    /**
     * Holds the last list from onVehiclesLoaded. When it is null or empty, a title tap opens the
     * vehicle screen instead of the popup.
     */
    @Nullable
    public List<VehicleEntity> vehicles;
    /**
     * Gates every goods request and item click. While it is null, handleMessage shows a toast
     * instead of loading, and taps on list items do nothing.
     */
    @Nullable
    public VehicleEntity selectedVehicle;
    @Nullable
    public SinglePopupWindow<VehicleEntity> vehiclePopup;
    /**
     * Keys stay until overwritten or removed, so filters persist across reloads. The sort button
     * removes only the sort keys, and the filter dialog removes cleared brand and attribute keys.
     */
    @NonNull
    public final Map<String, Object> requestParams = new HashMap<>(4);
    /**
     * The page the next request asks for. Message 1001 resets it to 1, and each non-empty result
     * increments it and copies it into PageIndex.
     */
    @IntRange(from = 1)
    public int pageIndex = 1;

    /**
     * Cached after the first successful load so later filter taps skip the request. A failed load
     * leaves it null, so the next tap requests it again.
     */
    public @Nullable
    List<Brand> brands = null;
    /**
     * Cached the same way as brands; a null value makes the next filter tap request attributes
     * again.
     */
    public @Nullable
    List<AttributesEntity> attributes = null;

    @Override
    public int layoutResId() {
        // The layout id comes from the app's own R class, while the view ids come from the
        // imported R.
        return com.pellalix.eju.R.layout.activity_tyre_change;
    }

    @Override
    public void initView() {
        goodsAdapter = new GoodsListAdapter();
    }

    @Override
    public void setListeners() {
        // Opens goods details only when a vehicle is chosen, passing the item and the vehicle's
        // modelId. Request code 204 continues in onActivityResult.
        goodsAdapter.setOnItemClickListener((adapter, holder, view) -> {
            if (selectedVehicle != null) {
                GoodsEntity data = goodsAdapter.getItem(holder.getAdapterPosition());
                Intent intent = new Intent(holder.getContext(), GoodsDetailsActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("type", OrderType.MAINTAIN.getType());
                intent.putExtra("vehicle", selectedVehicle.modelId);
                intent.putExtra("data", data);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 204);
            }
        });
        // PositionType is 1 for front and 2 for rear, and each change reloads from page 1.
        // switch_position.check() in onVehiclesLoaded also lands here, twice (the button's change,
        // then check's own), so a pending reload is replaced rather than repeated.
        switch_position.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.btn_front == checkedId) {
                tv_position.setText(getString(com.pellalix.eju.R.string.tv_position_text, "前轮胎"));
                tv_tyre_rear.setVisibility(View.GONE);
                tv_tyre_front.setVisibility(View.VISIBLE);
                requestParams.put("PositionType", 1);
            } else {
                tv_position.setText(getString(com.pellalix.eju.R.string.tv_position_text, "后轮胎"));
                tv_tyre_front.setVisibility(View.GONE);
                tv_tyre_rear.setVisibility(View.VISIBLE);
                requestParams.put("PositionType", 2);
            }
            setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
            mHandler.removeMessages(1001);
            mHandler.sendEmptyMessage(1001);
        });
        // Pull-to-refresh reloads from page 1 without setState, relying on the refresh layout's
        // own indicator, which onGoodsLoaded turns off.
        refresh_layout.setOnRefreshListener(() -> mHandler.sendEmptyMessage(1001));
        // Load-more posts 1002, which keeps PageIndex at the value onGoodsLoaded last stored.
        refresh_layout.setOnLoadMoreListener(() -> {
            setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
            mHandler.sendEmptyMessage(1002);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Attaches the adapter, marks the default sort as active and starts the chain.
        // onVehiclesLoaded then picks the default vehicle, and that triggers the first goods load.
        list_view.setAdapter(goodsAdapter);
        btn_sort.setSelected(true);
        setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
        presenter.loadVehicles();
    }

    @OnClick({butterknife.R.id.title, R.id.btn_sort, R.id.btn_sold, R.id.btn_price, R.id.btn_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sort:
                // Default sort drops both sort keys, so the request carries no sort. It also
                // restores the sales and price labels and reloads from page 1.
                requestParams.remove("SortFieldType");
                requestParams.remove("SortMode");
                btn_sold.setText("销量");
                btn_sold.setSelected(false);
                btn_price.setText("价格");
                btn_price.setSelected(false);
                btn_sort.setSelected(true);
                setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                mHandler.sendEmptyMessage(1001);
                break;
            case R.id.btn_sold:
                // Built once. Choosing a row sets SortFieldType 1 and sets SortMode to the row
                // position, 0 for the first label and 1 for the second. It then highlights only
                // this button and reloads from page 1.
                if (soldPopup == null) {
                    soldPopup = new SinglePopupWindow<>(v.getContext(),
                            Arrays.asList("销量降序", "销量升序"),
                            (adapter, holder, view) -> {
                                // The instanceof check guards the cast. A click from any other
                                // adapter still dismisses the popup and reloads, with the sort
                                // keys unchanged.
                                if (adapter instanceof SinglePopupWindow.SingleAdapter) {
                                    SelectSingleAdapter singleAdapter = (SinglePopupWindow.SingleAdapter) adapter;
                                    int adapterPosition = holder.getAdapterPosition();
                                    // setSelectedPosition returns the row's item, which becomes
                                    // the button text.
                                    CharSequence item = (CharSequence) singleAdapter.setSelectedPosition(adapterPosition);
                                    btn_sold.setText(item);

                                    requestParams.put("SortFieldType", 1);
                                    requestParams.put("SortMode", adapterPosition);
                                    btn_sort.setSelected(false);
                                    btn_price.setSelected(false);
                                    btn_sold.setSelected(true);
                                }
                                soldPopup.dismiss();
                                setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                                mHandler.sendEmptyMessage(1001);
                            });
                    // However the popup closes, this collapses the expanded indicator that
                    // expand() sets below.
                    soldPopup.setOnDismissListener(() -> btn_sold.collapse());
                }
                soldPopup.showAsDropDown(ll_layout);
                btn_sold.expand();
                break;
            case R.id.btn_price:
                // Works like the sales popup but sets SortFieldType 2, so the same two SortMode
                // values then apply to price.
                if (pricePopup == null) {
                    pricePopup = new SinglePopupWindow<>(v.getContext(),
                            Arrays.asList("价格降序", "价格升序"),
                            (adapter, holder, view) -> {
                                if (adapter instanceof SinglePopupWindow.SingleAdapter) {
                                    SelectSingleAdapter singleAdapter = (SinglePopupWindow.SingleAdapter) adapter;
                                    int adapterPosition = holder.getAdapterPosition();
                                    CharSequence item = (CharSequence) singleAdapter.setSelectedPosition(adapterPosition);
                                    btn_price.setText(item);

                                    requestParams.put("SortFieldType", 2);
                                    requestParams.put("SortMode", adapterPosition);
                                    btn_sort.setSelected(false);
                                    btn_price.setSelected(true);
                                    btn_sold.setSelected(false);
                                }
                                pricePopup.dismiss();
                                setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                                mHandler.sendEmptyMessage(1001);
                            });
                    pricePopup.setOnDismissListener(() -> btn_price.collapse());
                }
                pricePopup.showAsDropDown(ll_layout);
                btn_price.expand();
                break;
            case R.id.btn_filter:
                // The dialog needs brands first and then attributes. Each list is fetched only
                // while its cache is null, and onBrandsLoaded chains to onAttributesLoaded, which
                // opens the dialog.
                if (brands == null) {
                    setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                    presenter.loadBrands(GoodsType.TYRE.getType());
                } else {
                    onBrandsLoaded(null, brands);
                }
                break;
            case butterknife.R.id.title:
                // With no vehicles, this opens the vehicle screen. An OK result with data under
                // request code 301 reloads the vehicles.
                if (CollectionUtils.isEmpty(vehicles)) {
                    ActivityUtils.startActivityForResult(thisActivity(),
                            MyMotorActivity.class, 301);
                    return;
                }
                // The popup is built once, from the vehicles list held at the first tap.
                if (vehiclePopup == null) {
                    vehiclePopup = new SinglePopupWindow<>(v.getContext(), vehicles,
                            (adapter, holder, view) -> {
                                if (adapter instanceof SinglePopupWindow.SingleAdapter) {
                                    SelectSingleAdapter singleAdapter = (SinglePopupWindow.SingleAdapter) adapter;
                                    // Choosing a vehicle updates the title, picture and tyre specs
                                    // and stores its modelId as ModelLibraryId. It then reloads
                                    // page 1 and keeps the current position and sort keys.
                                    selectedVehicleIndex = holder.getAdapterPosition();
                                    selectedVehicle = (VehicleEntity) singleAdapter.setSelectedPosition(selectedVehicleIndex);
                                    setTitle(selectedVehicle.name(null));
                                    GlideEngine.getInstance().loadImage(thisActivity(), selectedVehicle.picture, picture);
                                    tv_tyre_front.setText(selectedVehicle.frontTyre);
                                    tv_tyre_rear.setText(selectedVehicle.rearTyre);
                                    requestParams.put("ModelLibraryId", selectedVehicle.modelId);
                                    setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                                    mHandler.sendEmptyMessage(1001);
                                }
                                vehiclePopup.dismiss();
                            });
                }
                // Passes selectedVehicleIndex, which is -1 when no vehicle has been chosen yet.
                vehiclePopup.showSelected(mToolbar, selectedVehicleIndex);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles three results. 301 reloads vehicles, and 204 turns the returned cart item into a
        // one-item order under code 300. An OK result for 300 closes this screen; 300 is the only
        // branch that does not require data.
        if (requestCode == 301 && RESULT_OK == resultCode && data != null) {
            setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
            presenter.loadVehicles();
        } else if (requestCode == 204 && RESULT_OK == resultCode && data != null) {
            CartEntity cartEntity = data.getParcelableExtra("data");
            // The order screen opens only when the returned item and a chosen vehicle are both
            // present.
            if (cartEntity != null && selectedVehicle != null) {
                ArrayList<CartEntity> cartEntities = new ArrayList<>();
                cartEntities.add(cartEntity);
                Intent intent = new Intent(thisActivity(), OrderActivity.class);
                intent.putExtra("type", OrderType.MAINTAIN.getType());
                intent.putParcelableArrayListExtra("data", cartEntities);
                intent.putExtra("vehicle", selectedVehicle.modelId);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 300);
            }
        } else if (requestCode == 300 && RESULT_OK == resultCode) {
            thisActivity().finish();
        }
    }

    @Override
    public void onVehiclesLoaded(@Nullable Throwable throwable, @Nullable List<VehicleEntity> vehicles) {
        // Only the first vehicle with isDefault set is applied. With no default, an empty list or
        // an error, control reaches resetState and no goods load starts. When a default is found,
        // the early return keeps the loading state on until onGoodsLoaded.
        if (throwable == null) {
            this.vehicles = vehicles;
            if (!CollectionUtils.isEmpty(vehicles)) {
                int count = vehicles.size();
                for (int i = 0; i < count; i++) {
                    VehicleEntity vehicle = vehicles.get(i);
                    if (vehicle.isDefault) {
                        selectedVehicleIndex = i;
                        selectedVehicle = vehicle;

                        setTitle(selectedVehicle.name(null));
                        GlideEngine.getInstance().loadImage(thisActivity(), selectedVehicle.picture, picture);
                        tv_tyre_front.setText(selectedVehicle.frontTyre);
                        tv_tyre_rear.setText(selectedVehicle.rearTyre);
                        requestParams.put("ModelLibraryId", selectedVehicle.modelId);
                        // If front is not checked, check() fires the position listener, which sets
                        // PositionType and posts 1001 itself. If front is already checked, no
                        // callback fires, so the same updates are made here.
                        if (R.id.btn_front != switch_position.getCheckedRadioButtonId()) {
                            switch_position.check(R.id.btn_front);
                        } else {
                            tv_position.setText(getString(com.pellalix.eju.R.string.tv_position_text, "前轮胎"));
                            tv_tyre_rear.setVisibility(View.GONE);
                            tv_tyre_front.setVisibility(View.VISIBLE);
                            requestParams.put("PositionType", 1);
                            mHandler.sendEmptyMessage(1001);
                        }
                        return;
                    }
                }
            }
        }
        resetState();
    }

    @Override
    public void onBrandsLoaded(@Nullable Throwable throwable, @Nullable List<Brand> brands) {
        // The chain continues even after an error, so a failed brand load still goes on to
        // attributes and the dialog.
        if (throwable == null) {
            this.brands = brands;
        }
        if (attributes == null) {
            presenter.loadAttributes(GoodsType.TYRE.getType());
        } else {
            onAttributesLoaded(null, attributes);
        }
    }

    @Override
    public void onAttributesLoaded(@Nullable Throwable throwable, @Nullable List<AttributesEntity> attributes) {
        // An error keeps the old cache. The dialog still opens, using the brands and attributes
        // fields as they stand.
        if (throwable == null) {
            this.attributes = attributes;
        }
        resetState();

        // On confirm, the listener dismisses the dialog and, for a FilterDialog, copies its price
        // range and chosen brands and attributes into requestParams. It then reloads page 1 with
        // the sort and vehicle keys unchanged.
        FilterDialog confirmDialog = new FilterDialog(thisActivity()).setListener((dialog, which) -> {
            dialog.dismiss();
            if (dialog instanceof FilterDialog) {
                FilterDialog filterDialog = (FilterDialog) dialog;
                float[] range = filterDialog.getPriceRange();
                // The price range is always written. Brands and attributes are sent as JSON only
                // when some are chosen, so clearing them removes any earlier value from
                // requestParams.
                requestParams.put("MinPrice", range[0]);
                requestParams.put("MaxPrice", range[1]);
                if (!filterDialog.getBrands().isEmpty()) {
                    requestParams.put("Brands", new Gson().toJson(filterDialog.getBrands()));
                } else {
                    requestParams.remove("Brands");
                }
                if (!filterDialog.getAttributes().isEmpty()) {
                    requestParams.put("TypeAttributes", new Gson().toJson(filterDialog.getAttributes()));
                } else {
                    requestParams.remove("TypeAttributes");
                }
                setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                mHandler.sendEmptyMessage(1001);
            }
        });
        confirmDialog.show(brands, this.attributes);
    }

    @Override
    public void onGoodsLoaded(@Nullable Throwable throwable, @Nullable List<GoodsEntity> goods) {
        if (throwable == null) {
            // A first-page result replaces the list. The adapter is emptied only when that page
            // arrives successfully, so an error keeps the old items on screen.
            if (pageIndex == 1) {
                int itemCount = goodsAdapter.getRealCount();
                if (itemCount > 0) {
                    goodsAdapter.clear();
                    goodsAdapter.notifyItemRangeRemoved(0, itemCount);
                }
            }
            if (!CollectionUtils.isEmpty(goods)) {
                int startPosition = goodsAdapter.getRealCount();
                goodsAdapter.addAll(goods);
                goodsAdapter.notifyItemRangeInserted(startPosition, goods.size());
                // For example, a reload that returns 10 items clears the list, inserts rows 0 to 9
                // and sets pageIndex and PageIndex to 2. A later load-more that returns nothing
                // shows the end-of-list toast and leaves both at 2.
                pageIndex++;
                requestParams.put("PageIndex", pageIndex);
            } else if (pageIndex > 1) {
                showToast(com.pellalix.eju.R.string.wallet_activity_show_message);
            }
        }
        // Runs on success and on error alike, clearing the loading state and any pull-to-refresh
        // indicator.
        resetState();
        if (refresh_layout.isRefreshing()) {
            refresh_layout.setRefreshing(false);
        }
    }

    @Nullable
    @Override
    public TyreContract$Presenter createPresenter() {
        // Routes mHandler messages to handleMessage here. The presenter gets this activity as its
        // callback.
        mHandler.setCallback(thisActivity());
        return new TyrePresenterImpl(thisActivity());
    }

    @Override
    public void handleMessage(int what, Message msg) {
        switch (what) {
            case 1001:
                // a reload restarts paging, then requests like a load-more
                requestParams.put("PageSize", 10);
                pageIndex = 1;
                requestParams.put("PageIndex", pageIndex);
            // Message 1001 falls through to here. Without a selected vehicle, the empty
            // onGoodsLoaded call still ends the loading state, and a first-page request also
            // clears the list before the toast.
            case 1002:
                if (selectedVehicle != null) {
                    presenter.loadGoods(requestParams);
                } else {
                    onGoodsLoaded(null, null);
                    showToast("请先添加爱车");
                }
                break;
        }
    }

    @NonNull
    @Override
    public TyreChangeActivity thisActivity() {
        return this;
    }
}
