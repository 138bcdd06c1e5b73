/*
 * Wraps an androidx AlertDialog whose content view comes from the subclass layout. getDialog
 * builds it on its first call: it creates the dialog with the stored theme, inflates the layout
 * with the dialog's context, sets it as the view and hands the dialog to initViews. Most accessors
 * and setters go through getDialog and so build the dialog, while isShowing, dismiss and cancel
 * act only on one that already exists. The show methods place and size the window after showing
 * it.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.contract.ViewDialog;

/**
 * The base of the app's dialogs: an androidx AlertDialog around the layout of getLayoutId().
 * The dialog and its views are made on first use, after the subclass is constructed; initViews runs once then.
 */
public abstract class AlertDialog implements ViewDialog {

    @NonNull
    private final Context context;
    @StyleRes
    private final int theme;
    /**
     * Null until the first getDialog call; after that it is never replaced.
     */
    @Nullable
    private androidx.appcompat.app.AlertDialog dialog;
    /**
     * Set together with dialog in getDialog, so it is non-null whenever dialog is.
     */
    @Nullable
    private View contentView;
    /**
     * Stored and returned for subclasses; this class never calls it.
     */
    @Nullable
    public ViewDialog.ButtonClickListener listener;

    public AlertDialog(@NonNull Context context, @StyleRes int theme) {
        this.context = context;
        this.theme = theme;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog);

    @NonNull
    public final androidx.appcompat.app.AlertDialog getDialog() {
        if (dialog == null) {
            dialog = new androidx.appcompat.app.AlertDialog.Builder(context, theme).create();
            // Inflating with the dialog's context applies the given theme to the layout.
            contentView = LayoutInflater.from(dialog.getContext()).inflate(getLayoutId(), null);
            dialog.setView(contentView);
            // initViews runs after setView, so subclasses can look up views through findViewById;
            // it receives the constructor's context, not the themed one.
            initViews(context, dialog);
        }
        return dialog;
    }

    @NonNull
    public AlertDialog getSelf() {
        return this;
    }

    @NonNull
    @Override
    public Context getContext() {
        // Returns the themed dialog context, building the dialog if it does not exist yet.
        return getDialog().getContext();
    }

    @Nullable
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        // Called for its side effect: it makes sure contentView has been inflated before the
        // lookup.
        getDialog();
        return contentView.findViewById(id);
    }

    @NonNull
    public AlertDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    public AlertDialog setCancelable(boolean cancelable) {
        getDialog().setCancelable(cancelable);
        return this;
    }

    @NonNull
    public AlertDialog setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        getDialog().setOnDismissListener(listener);
        return this;
    }

    @NonNull
    public AlertDialog setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
        return this;
    }

    public void show() {
        getDialog().show();
    }

    /**
     * Shows the dialog across the bottom of the screen.
     */
    public void showAtBottom() {
        androidx.appcompat.app.AlertDialog dialog = getDialog();
        // The window is adjusted after show: full width, with height fitting the content.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the dialog at the given edge, full height, with the given window animations.
     */
    public void showAt(int gravity, @StyleRes int animations) {
        androidx.appcompat.app.AlertDialog dialog = getDialog();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // Width fits the content and height fills the screen, the reverse of showAtBottom, so
            // Gravity.START gives a panel along the left edge.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(animations);
        }
    }

    @Nullable
    public Window getWindow() {
        return getDialog().getWindow();
    }

    public boolean isShowing() {
        // Reads the field directly so the check never builds the dialog; false before first use.
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void dismiss() {
        // Does nothing when the dialog was never built.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void cancel() {
        if (dialog != null) dialog.cancel();
    }
}
