/*
 * Shows one maintenance order's details. initData shows a loading state and fetches the order by
 * the intent's int "id". On success, showOrder fills the views. The loading state is hidden on
 * both success and error, and a null order leaves the fields unfilled.
 */
package com.pellalix.eju.order.maintain;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.picture.GlideEngine;

import app.base.RequestCallback;
import app.network.api.GoodsRequest;
import app.util.NumberUtils;

/**
 * 门店养护订单详情，订单由 "id" 指定
 */
public class OrderDetailsActivity extends BaseActivity<IPresenter<RequestCallback>> {

    @Override
    public int layoutResId() {
        return R.layout.activity_maintain_order_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("订单详情");
        showState(BaseView.State.DOING, R.string.common_tip_loading);
        // A missing "id" extra gives 0, which is still requested.
        new GoodsRequest().getOrderDetails(getIntent().getIntExtra("id", 0), new BaseObserver<OrderEntity>() {
            @Override
            public void onResponse(@Nullable OrderEntity order) {
                hideState();
                if (order != null) showOrder(order);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the loading state is hidden.
                super.onError(e);
                hideState();
            }
        });
    }

    /**
     * The user fields fall back to empty text when the order has no user; brand and model are
     * joined with no separator.
     */
    public void showOrder(OrderEntity order) {
        ((TextView) findViewById(R.id.tv_order_number)).setText(order.orderId);
        ((TextView) findViewById(R.id.tv_status)).setText(OrderStatus.valueOf(order.status).name(this));
        ((TextView) findViewById(R.id.tv_name)).setText(order.user != null ? order.user.getUserName() : "");
        ((TextView) findViewById(R.id.tv_phone)).setText(order.user != null ? order.user.getPhone() : "");
        ((TextView) findViewById(R.id.tv_brand)).setText(order.brandName + order.model);
        ((TextView) findViewById(R.id.tv_time)).setText(order.createTime);
        ((TextView) findViewById(R.id.tv_amount)).setText(NumberUtils.formatDecimal(order.amount));
        // The picture is loaded through GlideEngine into the icon view.
        GlideEngine.getInstance().load(this, order.picture, (ImageView) findViewById(android.R.id.icon));
    }
}
