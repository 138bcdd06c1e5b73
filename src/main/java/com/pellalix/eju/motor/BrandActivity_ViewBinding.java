/*
 * Binds BrandActivity's list and side bar views by id on top of the bindings made by
 * BaseActivity_ViewBinding, and clears them on unbind.
 */
package com.pellalix.eju.motor;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.scroller.SideBar;

public class BrandActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BrandActivity target;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target, View source) {
    super(target, source);

    this.target = target;

    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    // Calling unbind twice throws; this class's fields are cleared before super.unbind clears the
    // base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.mSideBar = null;

    super.unbind();
  }
}
