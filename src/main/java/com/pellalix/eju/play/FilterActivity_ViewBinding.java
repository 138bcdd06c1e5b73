/*
 * Binds FilterActivity to its views: it looks up two RecyclerViews and the find TextView from the
 * source view and assigns them to the activity's fields. It also attaches a debounced click
 * listener to both the find and reset views, and each listener forwards to target.onClick. unbind
 * nulls those fields, detaches both listeners and then runs the base unbinding.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilterActivity target;

  /**
   * Keeps the find view so unbind can remove the listener it was given.
   */
  private View view2131362899;

  /**
   * Keeps the reset view only for unbinding, because the activity has no field for it.
   */
  private View view2131362948;

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.list_group = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'list_group'", RecyclerView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_find, "field 'btn_find' and method 'onClick'");
    target.btn_find = Utils.castView(view, R.id.btn_find, "field 'btn_find'", TextView.class);
    view2131362899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The reset view is looked up for its click handler alone, so nothing is assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131362948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_group = null;
    target.list_view = null;
    target.btn_find = null;

    view2131362899.setOnClickListener(null);
    view2131362899 = null;
    view2131362948.setOnClickListener(null);
    view2131362948 = null;

    super.unbind();
  }
}
