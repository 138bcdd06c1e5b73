/*
 * Shows a confirm-style dialog with the publish layout. Each of the two action buttons reports its
 * id to a registered listener or, when none is set, just closes the dialog; the close button
 * always closes it. setMessage both fills the message text and displays the dialog, so callers set
 * the listener first and then call setMessage in place of show.
 */
package com.pellalix.eju.forum;

import com.pellalix.eju.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.dialog.AlertDialog;

import app.util.StringUtils;
import app.contract.ViewDialog;

/**
 * 发布对话框
 *
 */

public class PublishDialog extends AlertDialog {

    public PublishDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_publish_dialog);
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        // With a listener set, the listener decides whether to dismiss; the dialog only closes
        // itself when nothing is listening.
        findViewById(android.R.id.button1).setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(getSelf(), android.R.id.button1);
            } else {
                dismiss();
            }
        });

        findViewById(android.R.id.button2).setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(getSelf(), android.R.id.button2);
            } else {
                dismiss();
            }
        });

        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    public void setMessage(String msg) {
        TextView tv_message = findViewById(android.R.id.message);
        // An empty or null message hides the text view, so no blank line is left.
        if (StringUtils.isEmpty(msg)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(msg);
        }
        super.show();
    }

    @NonNull
    @Override
    public PublishDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_publish;
    }

}
