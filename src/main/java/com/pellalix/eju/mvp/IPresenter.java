/*
 * Presenter contract: a lifecycle observer with create and destroy hooks and a nullable Context
 * lookup.
 */
package com.pellalix.eju.mvp;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import app.base.RequestCallback;

public interface IPresenter<V extends RequestCallback> extends LifecycleObserver {
    void onCreate();

    void onDestroy();

    @Nullable
    Context getContext();
}
