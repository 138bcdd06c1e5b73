/*
 * Binds MotorNewDetailsActivity's list view and sends clicks on the id_setting_activity_2 view to
 * its no-argument onClick, with debouncing against repeated taps. unbind clears the list field,
 * detaches the click listener and then unbinds the base class. A second call throws because target
 * is already null.
 */
package com.pellalix.eju.motor.newest;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class MotorNewDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MotorNewDetailsActivity target;

    public View orderButtonClickTarget;

    @UiThread
    public MotorNewDetailsActivity_ViewBinding(MotorNewDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);

        // This view has no field in the activity, so only the view is kept, for unbind to remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.id_setting_activity_2, "method 'onClick'");
        orderButtonClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MotorNewDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.list_view = null;

        orderButtonClickTarget.setOnClickListener(null);
        orderButtonClickTarget = null;

        super.unbind();
    }
}
