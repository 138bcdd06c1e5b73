/*
 * Binds CartActivity's list, select-all checkbox, total and points views to their ids in the
 * source view, and wires the tv_ok view to CartActivity.onClick. unbind reverses this by clearing
 * the fields and the click listener, and it may be called only once.
 */
package com.pellalix.eju.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.HtmlTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CartActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CartActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View okView;

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", SwipeRecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, android.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", HtmlTextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    // ButterKnife's debouncing listener ignores a tap that comes too soon after one it has already
    // handled, so quick repeat taps do not each start checkout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.checkbox = null;
    target.tv_total = null;
    target.tv_points = null;

    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
