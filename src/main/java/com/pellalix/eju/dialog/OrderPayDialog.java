/*
 * A bottom payment sheet that lets the user split an order between points and cash through a
 * PaymentMixedView. bindPaymentDetails shows the sheet and fills the view with the goods, express
 * and service amounts. Each change in the mixed view is copied into usedPoints and cashAmount. The
 * caller reads those through the getters when the confirm button reaches its listener. The close
 * button only dismisses.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;
import com.pellalix.eju.entity.PaymentDetails;
import com.pellalix.eju.observer.CountObservable;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.widget.PaymentMixedView;

import app.contract.ViewDialog;
import app.util.DecimalUtils;

public class OrderPayDialog extends AlertDialog {
    /**
     * Holds the last points/cash split reported by the mixed view; it stays 0 until the view
     * reports its first change.
     */
    public long usedPoints;
    public double cashAmount;

    public OrderPayDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_order_pay_dialog);
    }

    @NonNull
    @Override
    public OrderPayDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_pay;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull final androidx.appcompat.app.AlertDialog dialog) {
        PaymentMixedView mixedView = findViewById(R.id.payment_mixed_view);
        // The mode is ignored and only points and amount are kept, so the fields reflect the most
        // recent change.
        mixedView.setOnChangeListener((mode, points, amount) -> {
            this.usedPoints = points;
            this.cashAmount = amount;
        });
        findViewById(android.R.id.button1).setOnClickListener(v -> {
            if (listener != null) {
                // The listener is told android.R.id.button1; with no listener, confirming just
                // dismisses.
                listener.onButtonClick(getSelf(), android.R.id.button1);
            } else {
                dismiss();
            }
        });
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    public final void bindPaymentDetails(@NonNull PaymentDetails paymentDetails, double expressAmount, double serviceAmount) {
        // Shows the sheet at the bottom first, then fills its views.
        super.showAtBottom();
        boolean isVip = UserHelper.getInstance().getUser().isVip();
        TextView tipsView = findViewById(R.id.txt_message);
        PaymentMixedView mixedView = findViewById(R.id.payment_mixed_view);
        // The tip shows the current POINTS count from CountObservable, not a value from
        // paymentDetails.
        tipsView.setText(String.format("你有%s积分可用", CountObservable.getInstance().getCount(CountObservable.CountTag.POINTS)));
        // VIP users see the goods total minus discounts; for example, a total of 100 with
        // discounts of 15 gives 85. Other users see the full 100.
        double goodsAmount = paymentDetails.total;
        // 商品金额
        mixedView.setGoods(isVip ? DecimalUtils.subtract2(goodsAmount, paymentDetails.discounts) : goodsAmount,
                paymentDetails.count);
        // 快递费
        mixedView.setExpress(expressAmount);
        // The service fee is passed with a fixed count of 1.
        mixedView.setService(serviceAmount, 1);
        // Breakdown labels appear only when there is a discount or there are bonus points;
        // otherwise the detail row is hidden.
        if (paymentDetails.discounts > 0 || paymentDetails.bonusPoints > 0) {
            mixedView.updateLabels(isVip, DecimalUtils.subtract2(paymentDetails.total, paymentDetails.discounts),
                    paymentDetails.discounts, paymentDetails.bonusPoints);
        } else {
            mixedView.hideDetail(); // 隐藏明细
        }
        // Mode 0 is selected last, after all the amounts are in place.
        mixedView.selectMode(0);
    }

    public final double getCashAmount() {
        return cashAmount;
    }

    public final long getUsedPoints() {
        return usedPoints;
    }
}
