/*
 * Lists shops grouped by province in an expandable list and returns the chosen shop to the caller.
 * initData asks the presenter for shops, and onShopList groups the result and hands it to
 * SelectShopAdapter. A child click sets the result and finishes. initView must run before initData
 * and initEvent, which use the adapter it creates.
 */
package com.pellalix.eju.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectShopAdapter;
import com.pellalix.eju.contract.ShopContract$Presenter;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.entity.ShopProvince;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.expand.BaseExpandableAdapter;

import app.util.StringUtils;
import app.callback.ShopListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopActivity extends BaseActivity<ShopContract$Presenter> implements ShopListCallback {
    @BindView(R.id.list_view)
    public RecyclerView list_view;

    public SelectShopAdapter adapter;

    @Override
    public int layoutResId() {
        return R.layout.activity_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.shop);
        list_view.setAdapter(adapter);

        // With no presenter, nothing is requested and the loading state is never shown.
        if (presenter != null) {
            showState(BaseView.State.DOING, R.string.common_tip_loading);
            presenter.loadShop();
        }
    }

    @Override
    public void initView() {
        adapter = new SelectShopAdapter();
    }

    @Nullable
    @Override
    public ShopContract$Presenter createPresenter() {
        return new ShopPresenterImpl(this);
    }

    @Override
    public void initEvent() {
        adapter.setListener(new BaseExpandableAdapter.OnItemListener<ShopProvince, ShopEntity>() {
            @Override
            public boolean onGroupLongClick(ShopProvince parent) {
                return false;
            }

            @Override
            public void onGroupClick(ShopProvince parent) {

            }

            @Override
            public boolean onGroupToggle(ShopProvince parent, boolean expand) {
                return false;
            }

            @Override
            public void onChildClick(ShopProvince parent, ShopEntity child) {
                // The caller receives the shop's id under id and its name under data, with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("id", child.id);
                intent.putExtra("data", child.name);
                setResult(Activity.RESULT_OK, intent);
                thisActivity().finish();
            }
        });
    }

    @Override
    public void onShopList(@Nullable Throwable t, @Nullable List<ShopEntity> shops) {
        // On error or a null list the adapter keeps its current data, but loading is still hidden
        // below.
        if (t == null && shops != null) {
            List<ShopProvince> provinces = new ArrayList<>();
            // province name -> index in provinces, keeping insertion order
            HashMap<String, Integer> map = new LinkedHashMap<>(0);
            // Example: shops in provinces X, Y and X, plus one with an empty province, give group
            // X with two shops and group Y with one, in first-seen order. The shop with the empty
            // province is dropped.
            for (ShopEntity mShop : shops) {
                String province = mShop.province();
                if (StringUtils.isEmpty(province)) continue;

                ShopProvince shopProvince = null;
                // The map holds each province's index in provinces, so a repeated province finds
                // its existing group without scanning the list.
                if (map.keySet().contains(province)) {
                    Integer index = map.get(province);
                    if (index != null) {
                        shopProvince = provinces.get(index);
                    }
                }

                if (shopProvince == null) {
                    shopProvince = new ShopProvince(province);
                    provinces.add(shopProvince);
                    // The stored index is the position of the group just appended, the last slot.
                    map.put(province, provinces.size() - 1);
                }
                shopProvince.getList().add(mShop);
            }
            adapter.setData(provinces);
        }
        hideLoading();
    }
}
