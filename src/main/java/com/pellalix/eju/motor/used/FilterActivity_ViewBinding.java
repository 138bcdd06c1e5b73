/*
 * Butter Knife binding for FilterActivity: the constructor looks up the two RecyclerViews and the
 * find TextView by id, stores them in the activity's fields, and attaches debouncing click
 * listeners to tv_find and btn_reset that both call activity.onClick. unbind may run only once; it
 * clears those fields and listeners.
 */
package com.pellalix.eju.motor.used;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FilterActivity activity;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View tvFindView;

  public View resetView;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mListGroup = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'mListGroup'", RecyclerView.class);
    activity.mListFilter = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'mListFilter'", RecyclerView.class);
    View view;
    // tv_find is both a bound field and a click target, so it is fetched once as a View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onClick'");
    activity.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity activity = this.activity;
    // A second unbind fails here because the first one set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mListGroup = null;
    activity.mListFilter = null;
    activity.tvFind = null;

    tvFindView.setOnClickListener(null);
    tvFindView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    // The parent bindings are released last.
    super.unbind();
  }
}
