/*
 * Binds ClubFragment's refresh layout and list from its root view; unbind nulls both fields once,
 * and a second unbind throws because target is already cleared.
 */
package com.pellalix.eju.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class ClubFragment_ViewBinding implements Unbinder {
  public ClubFragment target;

  @UiThread
  public ClubFragment_ViewBinding(ClubFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id makes the lookup throw rather than
    // leave the field null.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;
  }
}
