/*
 * Binds FansActivity's list and refresh layout from the inflated view, and unbind clears both
 * once, refusing a second call.
 */
package com.pellalix.eju.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class FansActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups fail at bind time if the layout lacks the id or holds a different view type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;

    super.unbind();
  }
}
