/*
 * Assigns the three views PlayMemberActivity declares with @BindView, after the base activity
 * binding has bound its own. It clears them again on unbind, which may be called only once.
 */
package com.pellalix.eju.play;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class PlayMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PlayMemberActivity target;

  @UiThread
  public PlayMemberActivity_ViewBinding(PlayMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  public void unbind() {
    PlayMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;
    target.empty_view = null;

    super.unbind();
  }
}
