/*
 * Binds DailyFragment's two view fields to views looked up by id in the inflated layout, and nulls
 * them again on unbind so the fragment drops its view references.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class DailyFragment_ViewBinding implements Unbinder {
  public DailyFragment target;

  @UiThread
  public DailyFragment_ViewBinding(DailyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.id_daily_fragment, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'list_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // target is nulled just below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;
  }
}
