/*
 * Butter Knife binding for MoreActivity, layered on the BaseActivity binding. The parent
 * constructor runs first; this one then looks up the refresh layout and list and writes them into
 * the activity's fields, failing on a missing or mistyped view. unbind clears these two fields and
 * then hands over to the parent's unbind. A second call throws IllegalStateException.
 */
package com.pellalix.eju.club;

import com.pellalix.eju.R;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class MoreActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MoreActivity target;

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        super(target, source);
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.id_daily_fragment, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'list_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.list_view = null;

        // The parent's unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
