/*
 * Loads the current shop's earnings with one request started in initData and shows them. A loading
 * state is raised before the call. onEarningsLoaded is reached from both the success path and the
 * error path. It always clears that state first, then fills the three amounts and the order list
 * only when there was no error and a body came back. After a failure the fields keep what the
 * layout gave them.
 */
package com.pellalix.eju.shop;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.entity.EarningsDetails;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.mvp.IPresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.api.shop.EarningsListener;
import app.network.api.ShopRequest;
import app.util.NumberUtils;

/**
 * 门店收益：上月结算、本月预计、累计结算及结算订单
 */
public class EarningsActivity extends BaseActivity<IPresenter<EarningsListener>> implements EarningsListener {
    public TextView tv_settlement_last_month;
    public TextView tv_forecast_month;
    public TextView tv_total;
    /**
     * The adapter is built with the activity, so initView can attach it before any data arrives.
     */
    public final OrderListAdapter adapter = new OrderListAdapter();

    @Override
    public int layoutResId() {
        return R.layout.activity_earnings;
    }

    @Override
    public void initView() {
        tv_settlement_last_month = findViewById(R.id.tv_settlement_last_month);
        tv_forecast_month = findViewById(R.id.tv_forecast_month);
        tv_total = findViewById(R.id.tv_total);
        RecyclerView list_view = findViewById(R.id.list_view);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的收益");
        showState(BaseView.State.DOING, R.string.common_tip_loading);
        // No presenter is involved; the observer calls this activity's own listener method
        // directly.
        new ShopRequest().getShopEarnings(new BaseObserver<EarningsDetails>() {
            @Override
            public void onResponse(@Nullable EarningsDetails result) {
                onEarningsLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onEarningsLoaded(e, null);
            }
        });
    }

    @Override
    public void onEarningsLoaded(@Nullable Throwable throwable, @Nullable EarningsDetails earnings) {
        // The state is cleared before the outcome is checked, so an error cannot leave it shown.
        hideState();
        if (throwable == null && earnings != null) {
            // Each amount is shown through NumberUtils.formatDecimal.
            tv_settlement_last_month.setText(NumberUtils.formatDecimal(earnings.settlementLastMonth));
            tv_forecast_month.setText(NumberUtils.formatDecimal(earnings.forecastMonth));
            tv_total.setText(NumberUtils.formatDecimal(earnings.total));
            // The orders replace the adapter's data, followed by a full refresh of the list.
            adapter.setData(earnings.orders);
            adapter.notifyDataSetChanged();
        }
    }
}
