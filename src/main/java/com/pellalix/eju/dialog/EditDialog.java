package com.pellalix.eju.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

import app.contract.ViewDialog;

/**
 * Dialog with a title, one input field and two buttons. The listener gets R.id.positive for the
 * first button and 2131362935 for the second (confirm) button, like the other confirm dialogs.
 */
public class EditDialog extends AlertDialog {
    public EditDialog(@NonNull Context context) {
        super(context, 2131951616);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(R.id.positive).setOnClickListener(v -> onButton(R.id.positive));
        findViewById(2131362935).setOnClickListener(v -> onButton(2131362935));
    }

    public final void onButton(int id) {
        if (listener != null) {
            listener.onButtonClick(this, id);
        } else {
            dismiss();
        }
    }

    public EditDialog setTitleRes(@StringRes int resId) {
        return setTitle(getContext().getText(resId));
    }

    public EditDialog setTitle(@Nullable CharSequence text) {
        ((TextView) findViewById(R.id.title)).setText(text);
        return this;
    }

    public EditDialog setFirstButtonRes(@StringRes int resId) {
        ((Button) findViewById(R.id.positive)).setText(resId);
        return this;
    }

    public EditDialog setSecondButtonRes(@StringRes int resId) {
        ((Button) findViewById(2131362935)).setText(resId);
        return this;
    }

    public EditDialog setNegativeText(@StringRes int resId) {
        return setFirstButtonRes(resId);
    }

    public EditDialog setPositiveText(@StringRes int resId) {
        return setSecondButtonRes(resId);
    }

    @NonNull
    @Override
    public EditDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        super.setListener(listener);
        return this;
    }

    @NonNull
    @Override
    public EditDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public EditDialog setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    @NonNull
    public String getInputText() {
        return ((EditText) findViewById(android.R.id.input)).getText().toString().trim();
    }

    public void showWithText(@Nullable String text) {
        EditText input = findViewById(android.R.id.input);
        input.setText(text);
        input.setSelection(input.length());
        show();
    }

    /**
     * Shows the dialog with text in the input, which takes at most maxLength characters and shows
     * at most maxLines lines.
     */
    public void showWithLimit(@Nullable String text, int maxLength, int maxLines) {
        EditText input = findViewById(android.R.id.input);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        input.setMaxLines(maxLines);
        showWithText(text);
    }
}
