/*
 * Builds a dialog from dialog_edit with a title, an editable field and two buttons. Every setter
 * returns the dialog, so calls can be chained before one of the show methods. Both buttons go
 * through onButtonClick with their own view id. showWithLimit sets the field's limits and then
 * delegates to showWithText, which fills the field, moves the cursor to the end and shows the
 * dialog.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pellalix.eju.R;

import app.contract.ViewDialog;

/**
 * A title, one text field and two buttons. The first (cancel) reports R.id.btnNegative, the second
 * (confirm) R.id.btnPositive; with a listener set, the listener decides whether to dismiss.
 */
public class EditDialog extends AlertDialog {
    public EditDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_my_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(R.id.btnNegative).setOnClickListener(v -> onButtonClick(R.id.btnNegative));
        findViewById(R.id.btnPositive).setOnClickListener(v -> onButtonClick(R.id.btnPositive));
    }

    /**
     * Final, so both buttons keep one dispatch path; a listener that wants the dialog closed must
     * call dismiss itself.
     */
    public final void onButtonClick(int id) {
        if (listener != null) {
            listener.onButtonClick(this, id);
        } else {
            dismiss();
        }
    }

    /**
     * setTitleText and setTitleRes both end here; the text goes into the layout's own title view.
     */
    public EditDialog setTitle(@Nullable CharSequence text) {
        ((TextView) findViewById(R.id.title)).setText(text);
        return this;
    }

    public EditDialog setTitleText(@Nullable CharSequence text) {
        return setTitle(text);
    }

    public EditDialog setTitleRes(@StringRes int resId) {
        return setTitle(getContext().getText(resId));
    }

    /**
     * Sets the cancel button's label; setNegativeText is an alias.
     */
    public EditDialog setFirstButtonRes(@StringRes int resId) {
        ((TextView) findViewById(R.id.btnNegative)).setText(resId);
        return this;
    }

    public EditDialog setNegativeText(@StringRes int resId) {
        return setFirstButtonRes(resId);
    }

    /**
     * Sets the confirm button's label; setPositiveText is an alias.
     */
    public EditDialog setSecondButtonRes(@StringRes int resId) {
        ((TextView) findViewById(R.id.btnPositive)).setText(resId);
        return this;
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

    /**
     * Narrows the return type so the call can sit in a setter chain.
     */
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

    /**
     * The text is not trimmed, so leading and trailing spaces reach the caller; getInputText
     * returns the same string.
     */
    @NonNull
    public String getText2() {
        return ((EditText) findViewById(R.id.edit_input)).getText().toString();
    }

    @NonNull
    public String getInputText() {
        return getText2();
    }

    public void showWithText(@Nullable CharSequence text) {
        EditText editText = findViewById(R.id.edit_input);
        editText.setText(text);
        // Moves the cursor after the last character; for "abc" the selection is 3.
        editText.setSelection(editText.length());
        show();
    }

    /**
     * Shows the text in a field that takes at most maxLength characters over maxLines lines.
     */
    public void showWithLimit(@Nullable CharSequence text, int maxLength, int maxLines) {
        EditText editText = findViewById(R.id.edit_input);
        // setFilters replaces any filters already on the field. Because it runs before
        // showWithText, the starting text is cut too: 30 characters with maxLength 20 show as the
        // first 20, and the cursor lands at 20.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setMaxLines(maxLines);
        showWithText(text);
    }
}
