/*
 * Binds the views of an order screen from a source view into fields of an OrderActivity and routes
 * clicks on five of those views to the activity's single onClick method. The constructor first
 * lets the base binding run, then looks up each view by id, stores it on the target, and attaches
 * a debouncing click listener where one is needed. The five clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. unbind undoes the
 * constructor: it clears every target field, removes the listeners, and then calls the base
 * unbind; it can run only once per binding.
 */
package com.pellalix.eju.order.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.R;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.widget.HtmlTextView;
import com.pellalix.eju.widget.PaymentMixedView;
import com.pellalix.eju.widget.ProcessView;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared and makes a
   * second unbind throw.
   */
  public OrderActivity target;

  /**
   * Kept only so unbind can remove the listener set on the expand view.
   */
  public View viewExpand;

  public View viewExpandCost;

  public View viewSelect;

  public View viewOffer;

  /**
   * The submit view; like the other kept clickable views, it is referenced here only for listener
   * removal.
   */
  public View viewPay;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    // The base binding fills its own fields first, so this constructor only handles the views
    // specific to the order screen.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout has no view with this id,
    // so every id bound here must exist in the inflated layout.
    target.switch_mode = Utils.findRequiredViewAsType(source, R.id.switch_mode, "field 'switch_mode'", RadioGroup.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The local view variable is reused for each clickable view so that one reference can be
    // stored on the target, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'onClick'");
    target.expand = view;
    viewExpand = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps a quick double tap from
    // running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so the activity must
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
    target.divider_cost = Utils.findRequiredView(source, R.id.divider_cost, "field 'divider_cost'");
    target.ll_cost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'll_cost'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.expand_cost, "field 'expand_cost' and method 'onClick'");
    target.expand_cost = view;
    viewExpandCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_cost = Utils.findRequiredViewAsType(source, R.id.list_cost, "field 'list_cost'", RecyclerView.class);
    target.tv_total_cost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tv_total_cost'", TextView.class);
    target.tv_steps_title = Utils.findRequiredViewAsType(source, R.id.tv_steps_title, "field 'tv_steps_title'", TextView.class);
    target.tv_steps_tips = Utils.findRequiredViewAsType(source, R.id.tv_steps_tips, "field 'tv_steps_tips'", TextView.class);
    target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProcessView.class);
    target.tv_points_surplus = Utils.findRequiredViewAsType(source, R.id.tv_points_surplus, "field 'tv_points_surplus'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", PaymentMixedView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", ViewGroup.class);
    target.tv_vip_tips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tv_vip_tips'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.view_add = Utils.findRequiredView(source, R.id.view_add, "field 'view_add'");
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", HtmlTextView.class);
    // This view gets a listener but no target field; viewSelect is the only reference that lets
    // unbind clear it.
    view = Utils.findRequiredView(source, R.id.tv_ship, "method 'onClick'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
    viewOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear fields that have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding reads as unbound even though the rest of the
    // method is still running.
    this.target = null;

    target.switch_mode = null;
    target.tv_contact_name = null;
    target.tv_contact_phone = null;
    target.tv_address = null;
    target.expand = null;
    target.list_view = null;
    target.tv_total_count = null;
    target.tv_express = null;
    target.divider_cost = null;
    target.ll_cost = null;
    target.expand_cost = null;
    target.list_cost = null;
    target.tv_total_cost = null;
    target.tv_steps_title = null;
    target.tv_steps_tips = null;
    target.process = null;
    target.tv_points_surplus = null;
    target.payment = null;
    target.rl_bottom = null;
    target.tv_vip_tips = null;
    target.tv_points = null;
    target.view_add = null;
    target.tv_amount = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable after unbind.
    viewExpand.setOnClickListener(null);
    viewExpand = null;
    viewExpandCost.setOnClickListener(null);
    viewExpandCost = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewOffer.setOnClickListener(null);
    viewOffer = null;
    viewPay.setOnClickListener(null);
    viewPay = null;

    // The base class unbinds last, after every field this class owns has been released.
    super.unbind();
  }
}
