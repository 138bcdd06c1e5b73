/*
 * Stores the refresh layout, list and empty view of ReceiveAddressActivity on the activity and
 * sends empty-view clicks to its no-argument onClick. unbind clears the fields once, detaches that
 * listener and then releases the base binding.
 */
package com.pellalix.eju.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class ReceiveAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ReceiveAddressActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  public View viewEmpty;

  @UiThread
  public ReceiveAddressActivity_ViewBinding(final ReceiveAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    // The empty view is looked up once and serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view' and method 'onClick'");
    target.empty_view = Utils.castView(view, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is debounced, so a quick double tap opens the editor only once.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveAddressActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.list_view = null;
    target.empty_view = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;

    super.unbind();
  }
}
