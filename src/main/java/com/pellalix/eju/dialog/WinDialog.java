/*
 * Win notice dialog whose positive button forwards to the listener, or dismisses when none is set,
 * and whose close button always dismisses. setListener, setCancelable and setOnDismissListener
 * delegate to AlertDialog and are overridden only to return WinDialog, so calls can be chained.
 */
package com.pellalix.eju.dialog;

import com.pellalix.eju.R;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.ViewDialog;

public class WinDialog extends AlertDialog {

    public WinDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_my_dialog);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(R.id.btnPositive).setOnClickListener(v -> {
            ViewDialog.ButtonClickListener listener = this.listener;
            if (listener != null) {
                listener.onButtonClick(WinDialog.this, R.id.btnPositive);
            } else {
                dismiss();
            }
        });
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    /**
     * Returning this typed as WinDialog lets further WinDialog calls follow in one chain.
     */
    @NonNull
    @Override
    public WinDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    @NonNull
    @Override
    public WinDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @NonNull
    @Override
    public WinDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_win;
    }
}
