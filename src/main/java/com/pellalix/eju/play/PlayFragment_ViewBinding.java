/*
 * Binds the views of PlayFragment's layout to the fragment and routes clicks on eight views to the
 * fragment's single onClick(View) method. The constructor looks each view up by id in the source
 * view and assigns the fourteen views that have fragment fields. It also keeps the eight clickable
 * views in its own fields so unbind can later detach their listeners. unbind may be called at most
 * once: it clears the fragment's fields, removes the listeners and then lets
 * BaseTabFragment_ViewBinding release what it bound.
 */
package com.pellalix.eju.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pellalix.eju.R;
import com.pellalix.eju.home.BaseTabFragment_ViewBinding;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

public class PlayFragment_ViewBinding extends BaseTabFragment_ViewBinding {
  /**
   * A null value here marks the bindings as already released, which unbind checks before doing
   * anything else.
   */
  public PlayFragment target12;

  /**
   * Each of these eight fields holds a view whose click listener this binding installed, so unbind
   * can remove it: daysCountClickView holds btn_today, beforeWeekClickView holds btn_signIn,
   * afterWeekClickView holds btn_add, beforeMonthClickView holds btn_pre and afterMonthClickView
   * holds btn_next.
   */
  public View searchClickView;

  public View titleClickView;

  public View daysCountClickView;

  public View expandButton;

  public View beforeWeekClickView;

  public View afterWeekClickView;

  public View beforeMonthClickView;

  public View afterMonthClickView;

  @UiThread
  public PlayFragment_ViewBinding(final PlayFragment fragment, View source) {
    super(fragment, source);

    this.target12 = fragment;

    View view;
    // findRequiredView throws an IllegalStateException carrying the description string when the id
    // is missing from the layout, so a layout that drops an id fails here rather than later with a
    // null.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    // The cast is checked separately because the same view is also kept untyped in searchClickView
    // for listener removal.
    fragment.search = Utils.castView(view, R.id.search, "field 'search'", SearchView.class);
    searchClickView = view;
    // The debouncing listener ignores clicks that arrive before its pending re-enable has run on
    // the main thread, then forwards the clicked view to onClick, which has to tell the eight
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and throws if the id is missing or
    // the view has a different class.
    fragment.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    fragment.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BaseIndicator.class);
    fragment.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    fragment.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", RecyclerView.class);
    fragment.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", ViewGroup.class);
    fragment.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    fragment.ll_week = Utils.findRequiredViewAsType(source, R.id.ll_week, "field 'll_week'", ViewGroup.class);
    fragment.calendar_layout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendar_layout'", CalendarLayout.class);
    fragment.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
    // btn_expand is stored as a plain View, both in the fragment and in this binding.
    view = Utils.findRequiredView(source, R.id.btn_expand, "field 'btn_expand' and method 'onClick'");
    fragment.btn_expand = view;
    expandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
    fragment.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    fragment.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    // title and the sign-in, add, month and today buttons only get click handlers and no fragment
    // field, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today, "method 'onClick'");
    daysCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signIn, "method 'onClick'");
    beforeWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    afterWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre, "method 'onClick'");
    beforeMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    afterMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewClick) {
        fragment.onClick(viewClick);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target12 first makes a second unbind call throw instead of touching
    // fields that are already cleared.
    PlayFragment target = this.target12;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target12 = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // object itself lives on.
    target.search = null;
    target.tab_layout = null;
    target.banner = null;
    target.indicator = null;
    target.refresh_layout = null;
    target.weather = null;
    target.ll_bar = null;
    target.tv_month = null;
    target.ll_week = null;
    target.calendar_layout = null;
    target.calendar_view = null;
    target.btn_expand = null;
    target.list_view = null;
    target.empty_view = null;

    // Each anonymous listener holds the fragment, so removing them keeps a view that is still
    // referenced elsewhere from keeping the fragment reachable.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    expandButton.setOnClickListener(null);
    expandButton = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    daysCountClickView.setOnClickListener(null);
    daysCountClickView = null;
    beforeWeekClickView.setOnClickListener(null);
    beforeWeekClickView = null;
    afterWeekClickView.setOnClickListener(null);
    afterWeekClickView = null;
    beforeMonthClickView.setOnClickListener(null);
    beforeMonthClickView = null;
    afterMonthClickView.setOnClickListener(null);
    afterMonthClickView = null;

    // The base binding is unbound last, after this subclass has released its own views.
    super.unbind();
  }
}
