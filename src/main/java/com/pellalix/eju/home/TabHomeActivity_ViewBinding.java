/*
 * Connects TabHomeActivity's two view fields to the views with matching ids under the given root,
 * and clears them again on unbind. Butter Knife's findRequiredViewAsType throws if either view is
 * missing or has another type, so the activity layout has to contain both.
 */
package com.pellalix.eju.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class TabHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TabHomeActivity activity;

    @UiThread
    public TabHomeActivity_ViewBinding(TabHomeActivity activity, View view) {
        super(activity, view);
        this.activity = activity;

        activity.rl_container = Utils.findRequiredViewAsType(view, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        activity.tab_layout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        TabHomeActivity activity = this.activity;
        // A second unbind throws instead of clearing the fields twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.rl_container = null;
        activity.tab_layout = null;

        // The base class clears its own bindings after this one.
        super.unbind();
    }
}
