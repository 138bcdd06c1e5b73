package com.pellalix.eju.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Both buttons only dismiss. No listener is ever notified.
 */
public class VipPaySuccessDialog extends AlertDialog {

    public VipPaySuccessDialog(@NonNull Context context) {
        super(context, 2131951620);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(2131362935).setOnClickListener(v -> dismiss());
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return 2131558593;
    }
}
