/*
 * Fills the four view fields of MyLocationActivity from the inflated layout after the base map
 * bindings run, using required lookups that throw when a view is missing or of the wrong type.
 * unbind nulls those fields and then lets the base class clear its own, and a second call to
 * unbind throws.
 */
package com.pellalix.eju.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.R;

public class MyLocationActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    public MyLocationActivity target;

    @UiThread
    public MyLocationActivity_ViewBinding(MyLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", ViewGroup.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the view fields can still be cleared after this.target is nulled.
        MyLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.action_bar = null;
        target.scrollView = null;
        target.list_view = null;
        target.edit_search = null;

        super.unbind();
    }
}
