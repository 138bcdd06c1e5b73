/*
 * Binds the confirm button into a LocationActivity and routes its clicks to onClick, on top of the
 * base map bindings. The button is a required view, so a layout without it fails at bind time. The
 * raw view is kept so that unbind can detach the listener, and calling unbind twice throws.
 */
package com.pellalix.eju.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.R;

public class LocationActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    public LocationActivity target;

    public View btnPositiveView;

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnPositive, "field 'btnPositive' and method 'onClick'");
        target.btnPositive = Utils.castView(view, R.id.btnPositive, "field 'btnPositive'", TextView.class);
        btnPositiveView = view;
        // The debouncing listener drops closely repeated clicks before they reach onClick, which
        // coalesces taps further.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnPositive = null;

        btnPositiveView.setOnClickListener(null);
        btnPositiveView = null;
        super.unbind();
    }
}
