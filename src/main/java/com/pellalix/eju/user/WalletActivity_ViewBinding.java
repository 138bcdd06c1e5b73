/*
 * Binds WalletActivity. It looks up the balance text, the refresh layout and the record list as
 * required views, and wires a debouncing click on id_wallet_activity to the activity's no-argument
 * onClick. unbind clears those fields and the listener, and throws IllegalStateException if called
 * a second time.
 */
package com.pellalix.eju.user;

import com.pellalix.eju.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WalletActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View buttonView;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.id_wallet_activity_2, "field 'tv_surplus'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.id_daily_fragment, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'list_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_wallet_activity, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_surplus = null;
    target.refresh_layout = null;
    target.list_view = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    super.unbind();
  }
}
