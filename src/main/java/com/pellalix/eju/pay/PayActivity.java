/*
 * Pays one order from intent extras. initData reads them, shows the amount and points, and
 * registers with PayObservable; release unregisters. pay picks a presenter request by amount and
 * channel. The presenter answers through stringResult (Alipay), paramsResult (WeChat) or
 * objectResult (points). Payment results arrive through update and onPayResult, and every success
 * ends in onPaid.
 */
package com.pellalix.eju.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.PayResult;
import com.pellalix.eju.bean.Result;
import com.pellalix.eju.entity.WechatPayParams;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.widget.HtmlTextView;

import app.observer.PayObservable;
import app.observer.PayObserver;
import app.observer.PayObserverAdapter;
import app.pay.task.AlipayTask;
import app.pay.task.WechatPayCallback;
import app.pay.task.WechatPayTask;
import app.util.NumberUtils;
import app.util.StringUtils;

import java.util.Observable;

/**
 * Pays an order: "data" is the order number, "points" the points used and "amount" the cash part.
 * Cash goes through Alipay or WeChat and their result arrives through PayObservable; an order paid
 * wholly with points goes to the points endpoint. A paid order finishes with RESULT_OK.
 */
public class PayActivity extends BaseActivity<PayContract$Presenter> implements WechatPayCallback, PayObserver {

    public HtmlTextView tv_amount;
    public TextView tv_points;
    public RadioGroup pay_mode;

    /**
     * Set once in initData and read unchanged by pay.
     */
    public String orderNumber;
    public long points;
    public double amount;

    @Override
    public int layoutResId() {
        return R.layout.activity_pay;
    }

    @NonNull
    @Override
    public PayActivity thisActivity() {
        return this;
    }

    @Nullable
    @Override
    public PayContract$Presenter createPresenter() {
        // The activity itself is the callback the presenter answers to.
        return new PayPresenterImpl(thisActivity());
    }

    @Override
    public void initView() {
        setTitle(R.string.pay_title);
        tv_amount = findViewById(R.id.tv_amount);
        tv_points = findViewById(R.id.tv_points);
        pay_mode = findViewById(R.id.pay_mode);
        findViewById(R.id.btn_pay).setOnClickListener(v -> pay());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderNumber = getIntent().getStringExtra("data");
        points = getIntent().getLongExtra("points", 0);
        amount = getIntent().getDoubleExtra("amount", 0);
        tv_amount.setHtml(getString(R.string.price_format, NumberUtils.formatDecimal(amount)));
        tv_points.setText(String.valueOf(points));
        // Nothing to pay in cash: no payment channel to choose.
        pay_mode.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
        // Must be undone in release, since the singleton observable would otherwise keep this
        // activity registered.
        PayObservable.getInstance().addObserver(thisActivity());
    }

    @Override
    public void release() {
        super.release();
        PayObservable.getInstance().deleteObserver(thisActivity());
    }

    public final void pay() {
        showState(BaseView.State.DOING, R.string.loading);
        // Zero or negative cash means points cover the order, e.g. amount 0 with 500 points calls
        // payByPoints.
        if (amount <= 0) {
            presenter.payByPoints(orderNumber, points);
        } else if (pay_mode.getCheckedRadioButtonId() == R.id.pay_wechat) {
            presenter.loadWechatPayParams(orderNumber, points);
        } else {
            presenter.loadPaymentUrl(orderNumber, points);
        }
    }

    @Override
    public void stringResult(@Nullable Throwable error, @Nullable String result) {
        hideState();
        // An error or an empty order string only drops the loading state; no payment starts.
        if (error == null && !StringUtils.isEmpty(result)) {
            AlipayTask.start(thisActivity(), result);
        }
    }

    @Override
    public void paramsResult(@Nullable Throwable error, @Nullable WechatPayParams result) {
        hideState();
        if (error == null && result != null) {
            WechatPayTask.start(thisActivity(), result);
        }
    }

    @Override
    public void objectResult(@Nullable Throwable error, @Nullable Object result) {
        hideState();
        // Any reply without an error counts as paid, whatever result holds.
        if (error == null) {
            onPaid();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        PayObserverAdapter.dispatchPayUpdate(this, o, arg);
    }

    @Override
    public void onPayResult(@NonNull Observable observable, @NonNull PayResult payResult) {
        // Alipay reports from its worker thread.
        runOnUiThread(() -> {
            if (payResult.result == Result.SUCCESS) {
                onPaid();
            } else {
                // The message gets a full-width colon in front only when it is not empty.
                showToast(getString(R.string.pay_result, payResult.result.result,
                        StringUtils.isEmpty(payResult.message) ? "" : "：" + payResult.message));
            }
        });
    }

    public final void onPaid() {
        showToast(getString(R.string.pay_result, Result.SUCCESS.result, ""));
        // RESULT_OK is set only here; leaving any other way keeps the default result.
        setResult(RESULT_OK);
        thisActivity().finish();
    }
}
