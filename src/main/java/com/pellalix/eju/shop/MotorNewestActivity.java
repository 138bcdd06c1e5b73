/*
 * Lists the vehicles of the signed-in user's own store. initData asks ShopRequest for the store's
 * details, using the store id from UserHelper. Success and failure both go to onShopDetailsLoaded,
 * which clears the loading state and, on success, fills the adapter with the store and its goods.
 * Tapping a row opens MotorDetailsActivity with the vehicle id. The evaluation callback of
 * ShopDetailListener is empty, since this screen never requests evaluations.
 */
package com.pellalix.eju.shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.ShopMotorAdapter;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.ShopDetails;
import com.pellalix.eju.motor.used.MotorDetailsActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.api.shop.ShopDetailListener;
import app.network.api.ShopRequest;
import app.util.ActivityUtils;
import app.util.CollectionUtils;

import java.util.List;

/**
 * 门店在售新车，列出当前用户门店的车辆
 */
public class MotorNewestActivity extends BaseActivity<IPresenter<ShopDetailListener>> implements ShopDetailListener {
    /**
     * This one adapter serves the whole screen and is created with the activity, before initView
     * attaches it.
     */
    public final ShopMotorAdapter adapter = new ShopMotorAdapter();

    @Override
    public int layoutResId() {
        return R.layout.activity_motor_newest;
    }

    @Override
    public void initView() {
        RecyclerView list_view = findViewById(R.id.list_view);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((parent, holder, view) -> {
            // A null item is skipped, so a click that resolves to no row opens nothing.
            MotorEntity item = adapter.getItem(holder.getAdapterPosition());
            if (item != null) {
                Intent intent = new Intent(thisActivity(), MotorDetailsActivity.class);
                // Only the id is passed; the details screen gets nothing else about the vehicle.
                intent.putExtra("id", item.id);
                ActivityUtils.startActivity(thisActivity(), intent);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("在售新车");
        showState(BaseView.State.DOING, R.string.common_tip_loading);
        // A signed-in user is required here, because getUser() is used at once for its store id.
        new ShopRequest().getShopDetails(UserHelper.getInstance().getUser().getStoreId(), new BaseObserver<ShopDetails>() {
            @Override
            public void onResponse(@Nullable ShopDetails result) {
                onShopDetailsLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onShopDetailsLoaded(e, null);
            }
        });
    }

    @Override
    public void onShopDetailsLoaded(@Nullable Throwable throwable, @Nullable ShopDetails shopDetails) {
        // The state is cleared first, whatever the outcome.
        hideState();
        if (throwable == null && shopDetails != null) {
            // The adapter gets the whole store together with its goods list.
            adapter.setShop(shopDetails);
            adapter.setData(shopDetails.goods);
            adapter.notifyDataSetChanged();
            // An empty list is still set, so the screen clears, and a toast tells the user there
            // are no vehicles.
            if (CollectionUtils.isEmpty(shopDetails.goods)) showToast("暂无在售车辆");
        }
    }

    /**
     * Left empty, since this screen asks only for shop details.
     */
    @Override
    public void onEvaluationsLoaded(@Nullable Throwable throwable, @Nullable List<EvaluationEntity> evaluations) {
    }
}
