package com.pellalix.eju.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;

/**
 * 输入对话框: one line of text and a send button. The listener gets the text and decides whether
 * to dismiss; without a listener the button only dismisses.
 */
public class InputDialog extends AlertDialog {

    public interface OnInputListener {
        void onInput(@NonNull InputDialog dialog, @NonNull String input);
    }

    @Nullable
    public OnInputListener onInputListener;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_my_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        EditText input = findViewById(android.R.id.input);
        findViewById(android.R.id.button1).setOnClickListener(v -> {
            if (onInputListener != null) {
                onInputListener.onInput(this, input.getText().toString().trim());
            } else {
                dismiss();
            }
        });
    }

    @NonNull
    public InputDialog setOnInputListener(@Nullable OnInputListener listener) {
        this.onInputListener = listener;
        return this;
    }

    /**
     * Shows the dialog with the hint and the starting text.
     */
    public void show(@Nullable CharSequence hint, @Nullable CharSequence text) {
        EditText input = findViewById(android.R.id.input);
        input.setHint(hint);
        input.setText(text);
        input.setSelection(input.length());
        show();
    }
}
