/*
 * Binds CommentActivity's refresh layout and list to the views with matching ids in the given
 * source view, and fails if either view is absent or has the wrong type.
 */
package com.pellalix.eju.im;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class CommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;

    super.unbind();
  }
}
