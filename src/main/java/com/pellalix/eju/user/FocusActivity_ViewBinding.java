/*
 * Binds FocusActivity's refresh layout and swipe list from the inflated view and clears them again
 * on unbind. The base class binds its own views first. Each lookup throws if the id is absent or
 * the view has another type.
 */
package com.pellalix.eju.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FocusActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FocusActivity target;

    @UiThread
    public FocusActivity_ViewBinding(FocusActivity target, View source) {
        super(target, source);
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        FocusActivity target = this.target;
        // target is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.list_view = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
