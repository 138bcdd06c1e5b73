/*
 * Binds GoodsSelectActivity's refresh layout and list view from the inflated layout, and clears
 * them again on unbind.
 */
package com.pellalix.eju.mall;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class GoodsSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  public GoodsSelectActivity target;

  @UiThread
  public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups: a missing or wrongly typed view fails here, and the message
    // names the field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsSelectActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;

    super.unbind();
  }
}
