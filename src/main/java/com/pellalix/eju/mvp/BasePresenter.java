/*
 * Base presenter that holds its view only through a weak reference and owns a MessageHandler that
 * onDestroy clears. The constructor calls onCreate before any subclass constructor body runs, so
 * subclass fields are still unset there. getContext derives a Context from whichever Android type
 * the view turns out to be.
 */
package com.pellalix.eju.mvp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.RequestCallback;
import app.util.MessageHandler;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends RequestCallback> implements IPresenter<V> {

    @NonNull
    public final MessageHandler disposables;

    @Nullable
    public WeakReference<V> viewRef;

    public BasePresenter(@Nullable V view) {
        this.disposables = new MessageHandler();
        if (view != null) this.viewRef = new WeakReference<>(view);
        onCreate();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        this.viewRef = null;
    }

    @Nullable
    public V getView() {
        // The field is copied to a local so a concurrent onDestroy that nulls it cannot strike
        // between the check and get.
        WeakReference<V> viewRef = this.viewRef;
        return viewRef == null ? null : viewRef.get();
    }

    @Nullable
    @Override
    public Context getContext() {
        V view = getView();
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        }
        if (view instanceof View) {
            return ((View) view).getContext();
        }
        if (view instanceof Dialog) {
            return ((Dialog) view).getContext();
        }
        if (view instanceof Window) {
            return ((Window) view).getContext();
        }
        // A view that is itself a presenter is asked in turn, so the lookup can go through nested
        // presenters.
        if (view instanceof IPresenter) {
            return ((IPresenter) view).getContext();
        }
        return null;
    }
}
