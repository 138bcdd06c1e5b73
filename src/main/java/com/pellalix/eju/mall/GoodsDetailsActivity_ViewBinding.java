/*
 * Binds the views of a goods details layout to fields of GoodsDetailsActivity and sends clicks on
 * six buttons to the activity's single onClick method. unbind() undoes this. The constructor lets
 * the base binding run first, then looks up each view by id under source. unbind() clears the
 * activity's view fields, then detaches the click listeners, then calls the base unbind. It may
 * run only once, because a second call finds target already null and throws.
 */
package com.pellalix.eju.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.ProcessView;

public class GoodsDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind() can reach the activity's fields; unbind() sets it to null, and that null is
   * how a repeated unbind() is detected.
   */
  public GoodsDetailsActivity target;

  /**
   * These six views are kept only so unbind() can detach their click listeners. btn_vip,
   * btn_consult and btn_check have no field on the target, so these fields are the
   * only reference to them.
   */
  public View btnCollectView;

  public View btnAddView;

  public View btnSubmitView;

  public View btnActivateView;

  public View btnBuyDiamondView;

  public View btnMoreEvaluationsView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    // The base binding does its own lookups on the same source before this class binds anything.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType finds the id under source and casts the view to the given class;
    // if the id is absent or the class does not match, ButterKnife throws, and the quoted text
    // names the field in the message.
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", ViewGroup.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", HtmlTextView.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", HtmlTextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_open_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_price, "field 'tv_open_vip_price'", HtmlTextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", HtmlTextView.class);
    target.tv_vip_label = Utils.findRequiredViewAsType(source, R.id.tv_vip_label, "field 'tv_vip_label'", TextView.class);
    target.tv_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tv_subsidy'", HtmlTextView.class);
    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
    // ll_activate, ll_activated and the two dividers are bound as plain View with no cast, so any
    // view type passes for them.
    target.ll_activate = Utils.findRequiredView(source, R.id.ll_activate, "field 'll_activate'");
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", HtmlTextView.class);
    target.ll_activated = Utils.findRequiredView(source, R.id.ll_activated, "field 'll_activated'");
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_sold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tv_sold'", TextView.class);
    target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.list_pictures = Utils.findRequiredViewAsType(source, R.id.list_pictures, "field 'list_pictures'", RecyclerView.class);
    target.divider_delivery_store = Utils.findRequiredView(source, R.id.divider_delivery_store, "field 'divider_delivery_store'");
    target.ll_delivery_store = Utils.findRequiredViewAsType(source, R.id.ll_delivery_store, "field 'll_delivery_store'", ViewGroup.class);
    target.process_store = Utils.findRequiredViewAsType(source, R.id.process_store, "field 'process_store'", ProcessView.class);
    target.divider_delivery_home = Utils.findRequiredView(source, R.id.divider_delivery_home, "field 'divider_delivery_home'");
    target.ll_delivery_home = Utils.findRequiredViewAsType(source, R.id.ll_delivery_home, "field 'll_delivery_home'", ViewGroup.class);
    target.process_home = Utils.findRequiredViewAsType(source, R.id.process_home, "field 'process_home'", ProcessView.class);
    // One local is reused for every clickable view; each one is stored in its own field before the
    // local is reassigned.
    View view;
    // The lookup and the cast are split so the same View object becomes both the activity field
    // and the holder of the listener; the description mentions the method so a missing id names
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", TextView.class);
    btnCollectView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread re-enables it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so the activity must tell the buttons
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    // btn_vip is bound only for its click, so btnActivateView is the only place it is stored;
    // btn_consult and btn_check below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onClick'");
    btnActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consult, "method 'onClick'");
    btnBuyDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClick'");
    btnMoreEvaluationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Reading target into a local and clearing the field before any other work makes any later
    // call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the activity reads
    // null from them after unbind.
    target.rl_banner = null;
    target.view_pager = null;
    target.indicator = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_vip_price = null;
    target.tv_points = null;
    target.tv_open_vip_price = null;
    target.tv_original_price = null;
    target.tv_vip_label = null;
    target.tv_subsidy = null;
    target.tv_bonus = null;
    target.ll_activate = null;
    target.tv_tips = null;
    target.ll_activated = null;
    target.tv_limit = null;
    target.tv_sold = null;
    target.tv_evaluation = null;
    target.list_view = null;
    target.list_pictures = null;
    target.divider_delivery_store = null;
    target.ll_delivery_store = null;
    target.process_store = null;
    target.divider_delivery_home = null;
    target.ll_delivery_home = null;
    target.process_home = null;
    target.btn_collect = null;
    target.btn_add = null;
    target.btn_submit = null;
    target.empty_view = null;

    // Removing each listener drops the anonymous listener that captured target; the view field is
    // then cleared so this binding no longer holds the view.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnActivateView.setOnClickListener(null);
    btnActivateView = null;
    btnBuyDiamondView.setOnClickListener(null);
    btnBuyDiamondView = null;
    btnMoreEvaluationsView.setOnClickListener(null);
    btnMoreEvaluationsView = null;

    // The base unbind runs last, after this class has released everything it bound on top of the
    // base.
    super.unbind();
  }
}
