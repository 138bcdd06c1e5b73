/*
 * Looks up the tab layout, the refresh layout and the list of MyEntryActivity in the source view
 * and assigns them to the activity's fields. unbind nulls those fields and then runs the base
 * unbinding.
 */
package com.pellalix.eju.play;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class MyEntryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyEntryActivity target;

  @UiThread
  public MyEntryActivity_ViewBinding(MyEntryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup names its field in the description, so a missing or mistyped view is reported by
    // that field name.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyEntryActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.refresh_layout = null;
    target.list_view = null;

    super.unbind();
  }
}
