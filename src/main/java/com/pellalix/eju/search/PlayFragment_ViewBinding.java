/*
 * Fills PlayFragment's refresh_layout and list_view from the source view on construction; unbind
 * nulls both fields and the target, and may run only once.
 */
package com.pellalix.eju.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class PlayFragment_ViewBinding implements Unbinder {
    public PlayFragment target;

    @UiThread
    public PlayFragment_ViewBinding(PlayFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent from source or has
        // another type.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayFragment target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.list_view = null;
    }
}
