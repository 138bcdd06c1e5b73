/*
 * Wires the activity's view fields and click handlers from a layout root, and undoes this in
 * unbind. The constructor looks up each view by id and casts it to the field's type. For the sort,
 * sales, price, filter and title views it also keeps the view and sets a debouncing listener that
 * forwards to the activity's onClick. unbind must run once, after the constructor: it clears the
 * activity's fields, removes the kept listeners and then calls the base unbind.
 */
package com.pellalix.eju.motor.tyre;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.widget.FilterView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;

public class TyreChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * unbind sets this to null, and a null here means the bindings were already released.
     */
    public TyreChangeActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners. titleView has no
     * matching field on the activity.
     */
    public View sortView;
    public View soldView;
    public View priceView;
    public View filterView;
    public View titleView;

    @UiThread
    public TyreChangeActivity_ViewBinding(TyreChangeActivity target, View source) {
        // The base class binds its own views first.
        super(target, source);

        this.target = target;

        // If an id is missing or a view has another type, findRequiredViewAsType throws an
        // exception that names the quoted field.
        target.switch_position = Utils.findRequiredViewAsType(source, R.id.switch_position, "field 'switch_position'", RadioGroup.class);
        target.picture = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'picture'", ImageView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, android.R.id.message, "field 'tv_position'", TextView.class);
        target.tv_tyre_front = Utils.findRequiredViewAsType(source, R.id.tv_tyre_front, "field 'tv_tyre_front'", TextView.class);
        target.tv_tyre_rear = Utils.findRequiredViewAsType(source, R.id.tv_tyre_rear, "field 'tv_tyre_rear'", TextView.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", ViewGroup.class);

        View view;
        // Each button is both a field and a click source. It is looked up once, cast for the
        // field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btn_sort' and method 'onClick'");
        target.btn_sort = Utils.castView(view, R.id.btn_sort, "field 'btn_sort'", FilterView.class);
        sortView = view;
        // The debouncing listener passes only one tap in quick succession to onClick, so a double
        // tap cannot open two popups or start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_sold, "field 'btn_sold' and method 'onClick'");
        target.btn_sold = Utils.castView(view, R.id.btn_sold, "field 'btn_sold'", FilterView.class);
        soldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_price, "field 'btn_price' and method 'onClick'");
        target.btn_price = Utils.castView(view, R.id.btn_price, "field 'btn_price'", FilterView.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btn_filter' and method 'onClick'");
        target.btn_filter = Utils.castView(view, R.id.btn_filter, "field 'btn_filter'", FilterView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // These two views take no clicks, so they are only assigned.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);

        // The title has no field, only a click handler; onClick treats it as the vehicle picker.
        view = Utils.findRequiredView(source, butterknife.R.id.title, "method 'onClick'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        TyreChangeActivity target = this.target;
        // A second unbind throws rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_position = null;
        target.picture = null;
        target.tv_position = null;
        target.tv_tyre_front = null;
        target.tv_tyre_rear = null;
        target.ll_layout = null;
        target.btn_sort = null;
        target.btn_sold = null;
        target.btn_price = null;
        target.btn_filter = null;
        target.refresh_layout = null;
        target.list_view = null;

        // Removing the listeners stops the kept views from calling into the released activity.
        sortView.setOnClickListener(null);
        sortView = null;
        soldView.setOnClickListener(null);
        soldView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        titleView.setOnClickListener(null);
        titleView = null;

        // The base unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
