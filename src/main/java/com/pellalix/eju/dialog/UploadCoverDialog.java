package com.pellalix.eju.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import app.contract.ViewDialog;

public class UploadCoverDialog extends AlertDialog {

    public UploadCoverDialog(@NonNull Context context) {
        super(context, 2131951622);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        // Without a listener the button only dismisses. With one, dismissing is the listener's
        // job.
        findViewById(2131362935).setOnClickListener(v -> {
            ViewDialog.ButtonClickListener listener = this.listener;
            if (listener != null) {
                listener.onButtonClick(UploadCoverDialog.this, 2131362935);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131558590;
    }
}
