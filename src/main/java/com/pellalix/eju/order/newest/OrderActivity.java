/*
 * Shows a new motorcycle for ordering. initView binds the name and price views, initListener opens
 * the discount screen, and initData fetches the motorcycle by the intent's int "Id" and fills the
 * views. The reply writes to tvName and tvPrice, so initView must have run before it arrives.
 */
package com.pellalix.eju.order.newest;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.motor.newest.MyMotorDiscountActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.MotorRequest;
import app.util.ActivityUtils;

/**
 * 新车订单: the new motorcycle ("Id") the details screen orders, and the buyer's purchase discount.
 */
public class OrderActivity extends BaseActivity {

    public TextView tvName;
    public TextView tvPrice;

    @Override
    public int layoutResId() {
        return R.layout.activity_order_newest;
    }

    @Override
    public void initView() {
        tvName = findViewById(R.id.name);
        tvPrice = findViewById(R.id.price);
    }

    @Override
    public void initListener() {
        // Opens the discount screen with no extras.
        findViewById(R.id.tv_discount).setOnClickListener(v -> ActivityUtils.startActivity(thisActivity(), MyMotorDiscountActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("新车订单");
        showState(BaseView.State.DOING, R.string.loading);
        // A missing "Id" extra gives 0, which is still requested.
        new MotorRequest().getMotorEntity(getIntent().getIntExtra("Id", 0), new BaseObserver<MotorEntity>() {
            @Override
            public void onResponse(@Nullable MotorEntity motor) {
                hideState();
                if (motor != null) {
                    tvName.setText(motor.getName());
                    // The price goes in unformatted as Double.toString text, e.g. 1.5 becomes
                    // "1.5", inside the price_ten_thousand_1s string.
                    tvPrice.setText(getString(R.string.price_ten_thousand_1s, Double.toString(motor.price)));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Here the loading state is hidden before the base error handling runs.
                hideState();
                super.onError(e);
            }
        });
    }
}
