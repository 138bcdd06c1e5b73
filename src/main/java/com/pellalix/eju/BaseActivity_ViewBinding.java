/*
 * Looks up the toolbar and title views inside the given source view and stores them on the
 * activity, keeping null where a view is missing or of another type; unbind clears both fields
 * again.
 */
package com.pellalix.eju;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

/**
 * Binds the optional toolbar and its title; the screens' bindings extend it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
        View toolbar = source.findViewById(R.id.toolbar);
        target.mToolbar = toolbar instanceof Toolbar ? (Toolbar) toolbar : null;
        View title = source.findViewById(R.id.title);
        target.mTitle = title instanceof TextView ? (TextView) title : null;
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.mTitle = null;
    }
}
