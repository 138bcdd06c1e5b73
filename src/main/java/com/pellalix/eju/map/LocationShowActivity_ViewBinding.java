/*
 * Connects the btn_navi view to LocationShowActivity.onClick through a debouncing click listener,
 * on top of the base map bindings. unbind detaches that listener and drops both references before
 * the base class unbinds.
 */
package com.pellalix.eju.map;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.R;

public class LocationShowActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    public LocationShowActivity target;

    public View viewNavi;

    @UiThread
    public LocationShowActivity_ViewBinding(final LocationShowActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_navi, "method 'onClick'");
        viewNavi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewNavi.setOnClickListener(null);
        viewNavi = null;

        super.unbind();
    }
}
