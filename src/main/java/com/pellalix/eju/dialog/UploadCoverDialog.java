/*
 * Dialog built from the upload-cover layout with one positive button: it forwards the tap to the
 * inherited listener, tagged with btnPositive's id, or, with no listener set, just dismisses.
 */
package com.pellalix.eju.dialog;

import com.pellalix.eju.R;

import android.content.Context;

import androidx.annotation.NonNull;

import app.contract.ViewDialog;

public class UploadCoverDialog extends AlertDialog {

    public UploadCoverDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_upload_pictures_dialog);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(R.id.btnPositive).setOnClickListener(v -> {
            // Read once into a local, so the null check and the call use the same reference.
            ViewDialog.ButtonClickListener listener = this.listener;
            if (listener != null) {
                listener.onButtonClick(UploadCoverDialog.this, R.id.btnPositive);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upload_cover;
    }
}
