/*
 * Upload-pictures dialog that lists MotorView entries and shows an image that cycles through the
 * MotorView icons every three seconds while the dialog is showing. show() arms MessageHandler with
 * this dialog as callback. Each handleMessage advances motorIndex, wrapping to 0 past the last
 * value, updates the image and schedules the next message. dismiss() releases the handler before
 * closing, ending the cycle, and the positive button forwards to the listener or dismisses.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.adapter.MotorViewAdapter;
import com.pellalix.eju.bean.MotorView;
import com.yalantis.ucrop.R;

import app.contract.ViewDialog;
import app.util.MessageHandler;

public class UploadPicturesDialog extends AlertDialog implements MessageHandler.MessageCallback {
    @NonNull
    public final MessageHandler handler = new MessageHandler();

    /**
     * Index into MotorView.values(); the first icon shown is the one at index 2.
     */
    @IntRange(from = 0, to = 8)
    public int motorIndex = 2;

    public UploadPicturesDialog(@NonNull Context context) {
        super(context, com.pellalix.eju.R.style.Theme_Eju_upload_pictures_dialog);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(MotorView.values()[motorIndex].getIcon());
        RecyclerView recyclerView = findViewById(com.pellalix.eju.R.id.recyclerView);
        recyclerView.setAdapter(new MotorViewAdapter());
        findViewById(com.pellalix.eju.R.id.btnPositive).setOnClickListener(v -> {
            ViewDialog.ButtonClickListener listener = this.listener;
            if (listener != null) {
                listener.onButtonClick(UploadPicturesDialog.this, com.pellalix.eju.R.id.btnPositive);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.pellalix.eju.R.layout.dialog_upload_pictures;
    }

    @Override
    public void show() {
        super.show();
        handler.setCallback(this);
        // The first tick comes after 3000 ms; handleMessage does not inspect the 1001 code.
        handler.sendEmptyMessageDelayed(1001, 3000L);
    }

    @Override
    public void dismiss() {
        // Released before closing, so the cycle started in show() ends with the dialog.
        handler.release();
        super.dismiss();
    }

    @Override
    public void handleMessage(int what, Message msg) {
        // Once the dialog is no longer showing, nothing is rescheduled and the loop stops by
        // itself.
        if (isShowing()) {
            motorIndex++;
            // Wraps around: after the last MotorView value, the next tick shows index 0.
            if (motorIndex >= MotorView.values().length) motorIndex = 0;
            ImageView imageView = findViewById(R.id.image);
            imageView.setImageResource(MotorView.values()[motorIndex].getIcon());
            handler.sendEmptyMessageDelayed(1001, 3000L);
        }
    }
}
