/*
 * Looks up the used-motor list's views in source, stores them in MotorActivity's fields, and hangs
 * a debounced click listener on seven of them that forwards to target.onClick. The views that
 * carry listeners are also kept in this object's own fields, so unbind can detach them. unbind
 * reverses the constructor: it nulls the target's fields, removes each listener, then hands over
 * to the base class. It may run only once.
 */
package com.pellalix.eju.motor.used;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

/**
 * Binds the used-motor list's views into MotorActivity and forwards the brand, search, sort, source,
 * title, price and filter clicks to onClick.
 */
public class MotorActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first thing in unbind; null afterwards marks the binding as
   * cleared.
   */
  public MotorActivity target;

  /**
   * Kept only so unbind can remove the click listener; the brand and title views live only here,
   * with no field in the target.
   */
  public View viewBtnFilter;

  public View viewBtnPrice;

  public View viewBtnSort;

  public View viewBtnSource;

  public View viewTitleSearch;

  public View viewBtnBrand;

  public View viewTitle;

  @UiThread
  public MotorActivity_ViewBinding(final MotorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is missing from source, and castView throws when
    // the view has another type, so a layout lacking any of these ids fails here rather than
    // later.
    target.emptyGoods = Utils.findRequiredView(source, R.id.emptyGoods, "field 'emptyGoods'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onClick'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", FilterView.class);
    viewBtnFilter = view;
    // All seven listeners call the same target.onClick with the clicked view, so that method must
    // tell the buttons apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'btnPrice' and method 'onClick'");
    target.btnPrice = Utils.castView(view, R.id.btn_price, "field 'btnPrice'", FilterView.class);
    viewBtnPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onClick'");
    target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", FilterView.class);
    viewBtnSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_source, "field 'btnSource' and method 'onClick'");
    target.btnSource = Utils.castView(view, R.id.btn_source, "field 'btnSource'", FilterView.class);
    viewBtnSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_search, "field 'mSearchView' and method 'onClick'");
    target.mSearchView = Utils.castView(view, R.id.title_search, "field 'mSearchView'", SearchView.class);
    viewTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Brand and title are click-only: no target field is set for them.
    view = Utils.findRequiredView(source, R.id.btn_brand, "method 'onClick'");
    viewBtnBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotorActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyGoods = null;
    target.llLayout = null;
    target.refresh_layout = null;
    target.list_view = null;
    target.btnFilter = null;
    target.btnPrice = null;
    target.btnSort = null;
    target.btnSource = null;
    target.mSearchView = null;

    // Listeners are removed before the stored views are dropped, so the views keep no reference
    // back to the target.
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
    viewBtnPrice.setOnClickListener(null);
    viewBtnPrice = null;
    viewBtnSort.setOnClickListener(null);
    viewBtnSort = null;
    viewBtnSource.setOnClickListener(null);
    viewBtnSource = null;
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
    viewBtnBrand.setOnClickListener(null);
    viewBtnBrand = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
