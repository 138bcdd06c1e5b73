/*
 * Connects DetailsActivity's view fields to views in the inflated layout and routes clicks on
 * three of them to the activity's onClick, using ButterKnife helpers. The constructor runs on the
 * UI thread after the base binding has done its own lookups, and each required lookup fails if its
 * id is absent or the view has the wrong type. unbind undoes the work in order: it clears each
 * field, detaches the three listeners and then hands off to the base unbind. A second unbind call
 * throws.
 */
package com.pellalix.eju.order;

import com.pellalix.eju.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.widget.HtmlTextView;

// Binding wrapper class for DetailsActivity.
public class DetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public DetailsActivity target;
    /**
     * Raw views that received click listeners, kept so unbind can detach them; btnExpressView,
     * button1View and button2View match btn_express, button1 and button2.
     */
    public View btnExpressView;
    public View button1View;
    public View button2View;

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        // The base binding runs first, so its bindings exist before this class fills the
        // activity's fields.
        super(target, source);
        this.target = target;
        target.list_goods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'list_goods'", RecyclerView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.ll_express = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", ViewGroup.class);
        target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
        // findRequiredView plus castView is used here instead of findRequiredViewAsType because
        // the same view is needed both as the typed field and as the holder of the listener.
        View view = Utils.findRequiredView(source, R.id.btn_express, "field 'btn_express' and method 'onClick'");
        target.btn_express = Utils.castView(view, R.id.btn_express, "field 'btn_express'", TextView.class);
        btnExpressView = view;
        // The debouncing listener drops repeat taps that come in quick succession, so one press
        // reaches the activity once; the clicked view is passed so onClick can tell the three
        // buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", HtmlTextView.class);
        target.ll_vip_discounts = Utils.findRequiredViewAsType(source, R.id.ll_vip_discounts, "field 'll_vip_discounts'", ViewGroup.class);
        target.tv_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tv_subsidy'", HtmlTextView.class);
        target.ll_vip_bonus_points = Utils.findRequiredViewAsType(source, R.id.ll_vip_bonus_points, "field 'll_vip_bonus_points'", ViewGroup.class);
        target.tv_bonus_points = Utils.findRequiredViewAsType(source, R.id.tv_bonus_points, "field 'tv_bonus_points'", TextView.class);
        target.ll_pay_points = Utils.findRequiredViewAsType(source, R.id.ll_pay_points, "field 'll_pay_points'", ViewGroup.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        target.ll_pay_amount = Utils.findRequiredViewAsType(source, R.id.ll_pay_amount, "field 'll_pay_amount'", ViewGroup.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", HtmlTextView.class);
        target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        // These two lookups use fixed numeric ids as written rather than R.id constants, and both
        // buttons share the activity's single onClick.
        view = Utils.findRequiredView(source, 16908313, "field 'button1' and method 'onClick'");
        target.button1 = Utils.castView(view, 16908313, "field 'button1'", Button.class);
        button1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 16908314, "field 'button2' and method 'onClick'");
        target.button2 = Utils.castView(view, 16908314, "field 'button2'", Button.class);
        button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind call fails the check above.
        this.target = null;
        target.list_goods = null;
        target.tv_order_number = null;
        target.tv_create_time = null;
        target.ll_express = null;
        target.tv_express = null;
        target.btn_express = null;
        target.tv_status = null;
        target.tv_total = null;
        target.ll_vip_discounts = null;
        target.tv_subsidy = null;
        target.ll_vip_bonus_points = null;
        target.tv_bonus_points = null;
        target.ll_pay_points = null;
        target.tv_points = null;
        target.ll_pay_amount = null;
        target.tv_amount = null;
        target.tv_count_down = null;
        target.button1 = null;
        target.button2 = null;
        // Removing the listeners drops the anonymous classes, which capture target, from the
        // views.
        btnExpressView.setOnClickListener(null);
        btnExpressView = null;
        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;
        // The base unbind runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
