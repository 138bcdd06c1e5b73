/*
 * Binds OrderListActivity's three view fields from the source view after the base bindings run,
 * and unbind clears them before the base unbind.
 */
package com.pellalix.eju.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held from construction until unbind, then null.
     */
    public OrderListActivity target;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.tab_layout = null;
        target.refresh_layout = null;
        target.list_view = null;

        super.unbind();
    }
}
