/*
 * Payment-success notice using the order-pay dialog theme; both the positive button and the close
 * button just dismiss it, and no listener is told about either tap.
 */
package com.pellalix.eju.dialog;

import com.pellalix.eju.R;

import android.content.Context;

import androidx.annotation.NonNull;

public class VipPaySuccessDialog extends AlertDialog {

    public VipPaySuccessDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_order_pay_dialog);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(R.id.btnPositive).setOnClickListener(v -> dismiss());
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip_pay_success;
    }
}
