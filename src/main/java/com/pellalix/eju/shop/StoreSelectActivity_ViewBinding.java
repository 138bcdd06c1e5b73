/*
 * Looks up StoreSelectActivity's views by id when constructed and stores them in the activity's
 * fields. It also sends clicks on the area, sort, expand and confirm buttons to the activity's
 * onClick. The clickable views are kept here so unbind can later remove their listeners and clear
 * every reference. unbind works only once.
 */
package com.pellalix.eju.shop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class StoreSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  public StoreSelectActivity target;

  public View btnAreaView;

  public View btnSortView;

  public View btnExpandView;

  public View confirmView;

  @UiThread
  public StoreSelectActivity_ViewBinding(final StoreSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id. The description string names the missing
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnArea, "field 'btnArea' and method 'onClick'");
    target.btnArea = Utils.castView(view, R.id.btnArea, "field 'btnArea'", FilterView.class);
    btnAreaView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onClick'");
    target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", FilterView.class);
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExpand, "field 'btnExpand' and method 'onClick'");
    target.btnExpand = Utils.castView(view, R.id.btnExpand, "field 'btnExpand'", FilterView.class);
    btnExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    // Confirm has no field in the activity; the view is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSelectActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds views after it is unbound.
    target.btnArea = null;
    target.btnSort = null;
    target.btnExpand = null;
    target.refresh_layout = null;
    target.list_view = null;

    btnAreaView.setOnClickListener(null);
    btnAreaView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
    btnExpandView.setOnClickListener(null);
    btnExpandView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base bindings are released only after this class's own views and listeners.
    super.unbind();
  }
}
