/*
 * Binds the store-center screen's views into StoreCenterActivity's fields, routes its clicks to
 * target.onClick(View), and undoes both in unbind. The constructor finds each id in the source
 * view through Butter Knife's Utils. Utils throws IllegalStateException naming the field or method
 * when a required id is missing or, for the cast calls, when the view has the wrong type. Views
 * that take clicks are also kept in this object's own fields, because unbind needs them to detach
 * the listeners after the activity's fields are cleared. unbind works once per binding; a second
 * call throws.
 */
package com.pellalix.eju.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.HtmlTextView;

public class StoreCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public StoreCenterActivity target;

    /**
     * The activity also holds logo and tv_name, but unbind nulls those first; these copies are
     * what it then uses to remove the listeners.
     */
    public View logoView;
    public View tvNameView;
    /**
     * Click-only views (the settle button and five more ids). No activity field points at them, so
     * these are unbind's only handles on them.
     */
    public View clickView1;
    public View clickView2;
    public View clickView3;
    public View clickView4;
    public View clickView5;
    public View clickView6;

    @UiThread
    public StoreCenterActivity_ViewBinding(StoreCenterActivity target, View source) {
        // Runs first so the base class binds its own views before this class fills in the
        // store-center ones.
        super(target, source);
        this.target = target;

        View view;
        // The assignment inside the call keeps the raw view in view, so one lookup serves both the
        // typed field and the listener below.
        target.logo = Utils.castView(view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'"), R.id.logo, "field 'logo'", ImageView.class);
        logoView = view;
        // The debouncing listener drops clicks that arrive before the main thread has re-enabled
        // it after the previous click, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_name = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'"), R.id.tv_name, "field 'tv_name'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Display-only fields are bound by type with no listener, so unbind only has to null them.
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", HtmlTextView.class);
        target.tv_forecast_month = Utils.findRequiredViewAsType(source, R.id.tv_forecast_month, "field 'tv_forecast_month'", HtmlTextView.class);
        target.tv_earnings_today = Utils.findRequiredViewAsType(source, R.id.tv_earnings_today, "field 'tv_earnings_today'", HtmlTextView.class);
        target.tv_settlement_last_month = Utils.findRequiredViewAsType(source, R.id.tv_settlement_last_month, "field 'tv_settlement_last_month'", HtmlTextView.class);
        target.tv_forecast_last_month = Utils.findRequiredViewAsType(source, R.id.tv_forecast_last_month, "field 'tv_forecast_last_month'", HtmlTextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_evaluation_all = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_all, "field 'tv_evaluation_all'", TextView.class);
        target.tv_evaluation_good = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_good, "field 'tv_evaluation_good'", TextView.class);
        target.tv_evaluation_medium = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_medium, "field 'tv_evaluation_medium'", TextView.class);
        target.tv_evaluation_low = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_low, "field 'tv_evaluation_low'", TextView.class);
        target.tv_count_install = Utils.findRequiredViewAsType(source, R.id.tv_count_install, "field 'tv_count_install'", TextView.class);
        target.tv_count_done = Utils.findRequiredViewAsType(source, R.id.tv_count_done, "field 'tv_count_done'", TextView.class);
        target.tv_selling = Utils.findRequiredViewAsType(source, R.id.tv_selling, "field 'tv_selling'", HtmlTextView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        // From here one listener instance is shared by all six click-only views; onClick tells
        // them apart by the View it receives.
        View viewById = Utils.findRequiredView(source, R.id.btn_settled, "method 'onClick'");
        clickView1 = viewById;
        View.OnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        clickView1.setOnClickListener(clickListener);
        viewById = Utils.findRequiredView(source, R.id.id_store_center_activity_3, "method 'onClick'");
        clickView2 = viewById;
        clickView2.setOnClickListener(clickListener);
        viewById = Utils.findRequiredView(source, R.id.id_store_center_activity_2, "method 'onClick'");
        clickView3 = viewById;
        clickView3.setOnClickListener(clickListener);
        viewById = Utils.findRequiredView(source, R.id.id_store_center_activity_6, "method 'onClick'");
        clickView4 = viewById;
        clickView4.setOnClickListener(clickListener);
        viewById = Utils.findRequiredView(source, R.id.id_store_center_activity_5, "method 'onClick'");
        clickView5 = viewById;
        clickView5.setOnClickListener(clickListener);
        viewById = Utils.findRequiredView(source, R.id.id_store_center_activity_4, "method 'onClick'");
        clickView6 = viewById;
        clickView6.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        // Read into a local so the activity's fields can still be cleared after this.target is set
        // to null.
        StoreCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes any later unbind call hit the exception above.
            this.target = null;
            target.logo = null;
            target.tv_name = null;
            target.tv_balance = null;
            target.tv_forecast_month = null;
            target.tv_earnings_today = null;
            target.tv_settlement_last_month = null;
            target.tv_forecast_last_month = null;
            target.rating_bar = null;
            target.tv_score = null;
            target.tv_evaluation_all = null;
            target.tv_evaluation_good = null;
            target.tv_evaluation_medium = null;
            target.tv_evaluation_low = null;
            target.tv_count_install = null;
            target.tv_count_done = null;
            target.tv_selling = null;
            target.list_view = null;
            // Listeners are removed before the references are dropped, so the views no longer
            // reach the activity through the anonymous listeners.
            logoView.setOnClickListener(null);
            logoView = null;
            tvNameView.setOnClickListener(null);
            tvNameView = null;
            clickView1.setOnClickListener(null);
            clickView1 = null;
            clickView2.setOnClickListener(null);
            clickView2 = null;
            clickView3.setOnClickListener(null);
            clickView3 = null;
            clickView4.setOnClickListener(null);
            clickView4 = null;
            clickView5.setOnClickListener(null);
            clickView5 = null;
            clickView6.setOnClickListener(null);
            clickView6 = null;
            // The base class's views are released after this class's own.
            super.unbind();
        }
    }
}
