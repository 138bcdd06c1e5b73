/*
 * Binds CollectActivity's refresh layout and swipe list after the base binding. unbind clears both
 * before handing over to the base unbind, and calling it twice throws because target is nulled on
 * the first call.
 */
package com.pellalix.eju.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 我的收藏
 */

public class CollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    // The list must be a SwipeRecyclerView; a view of any other type fails the cast at bind time.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;

    super.unbind();
  }
}
