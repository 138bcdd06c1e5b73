/*
 * Butter Knife binding that looks up the refresh layout, list and empty view for NoticeActivity
 * and nulls them on unbind. Each lookup throws if its id is missing or the view has the wrong
 * type. Unbinding twice throws because target is cleared by the first call.
 */
package com.pellalix.eju.system;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class NoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public NoticeActivity target;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        super(target, source);
        this.target = target;

        // The quoted text names the field in the exception raised when the view cannot be found or
        // cast.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.refresh_layout = null;
        target.list_view = null;
        target.empty_view = null;

        super.unbind();
    }
}
