/*
 * Binds the RecyclerView and SideBar of SelectAreaActivity from the layout into its fields, and
 * clears them again on unbind.
 */
package com.pellalix.eju.system;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.scroller.SideBar;

public class SelectAreaActivity_ViewBinding extends BaseActivity_ViewBinding {

    public SelectAreaActivity target;

    @UiThread
    public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
        super(target, source);
        this.target = target;
        // A missing id or a view of another type makes findRequiredViewAsType fail, naming the
        // field in its message.
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.mSideBar, "field 'mSideBar'", SideBar.class);
    }

    @Override
    public void unbind() {
        SelectAreaActivity target = this.target;
        // Unbinding may happen only once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list_view = null;
        target.mSideBar = null;
        super.unbind();
    }

}
