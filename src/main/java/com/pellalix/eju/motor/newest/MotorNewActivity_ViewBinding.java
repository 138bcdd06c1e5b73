/*
 * Connects MotorNewActivity's view fields and click handling to its layout. The constructor looks
 * up each required view and casts it into the matching field of the activity. The search view, the
 * sort, price, filter and brand buttons and the title each get a debouncing listener that forwards
 * to the single onClick method. The clickable views are also kept here so unbind can detach their
 * listeners. unbind clears the activity's fields, then this object's references, and calls the
 * base class last.
 */
package com.pellalix.eju.motor.newest;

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

public class MotorNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    public MotorNewActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are set
     * separately.
     */
    public View searchViewClickTarget;
    public View sortButtonClickTarget;
    public View priceButtonClickTarget;
    public View filterButtonClickTarget;
    public View titleClickTarget;
    public View brandButtonClickTarget;

    @UiThread
    public MotorNewActivity_ViewBinding(MotorNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method from this
        // description when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'onClick'");
        target.mSearchView = Utils.castView(view, R.id.search_view, "field 'mSearchView'", SearchView.class);
        searchViewClickTarget = view;
        // The debouncing listener drops extra clicks until the main thread's next pass, so a
        // double tap does not open two screens or popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onClick'");
        target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", FilterView.class);
        sortButtonClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_price, "field 'btnPrice' and method 'onClick'");
        target.btnPrice = Utils.castView(view, R.id.btn_price, "field 'btnPrice'", FilterView.class);
        priceButtonClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onClick'");
        target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", FilterView.class);
        filterButtonClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        target.emptyGoods = Utils.findRequiredView(source, R.id.emptyGoods, "field 'emptyGoods'");

        // The title and the brand button get only a listener, since the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
        titleClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_brand, "method 'onClick'");
        brandButtonClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MotorNewActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of calling into click targets that are already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSearchView = null;
        target.llLayout = null;
        target.btnSort = null;
        target.btnPrice = null;
        target.btnFilter = null;
        target.refresh_layout = null;
        target.list_view = null;
        target.emptyGoods = null;

        searchViewClickTarget.setOnClickListener(null);
        searchViewClickTarget = null;
        sortButtonClickTarget.setOnClickListener(null);
        sortButtonClickTarget = null;
        priceButtonClickTarget.setOnClickListener(null);
        priceButtonClickTarget = null;
        filterButtonClickTarget.setOnClickListener(null);
        filterButtonClickTarget = null;
        titleClickTarget.setOnClickListener(null);
        titleClickTarget = null;
        brandButtonClickTarget.setOnClickListener(null);
        brandButtonClickTarget = null;

        // The base class is unbound last, after this class has released its own references.
        super.unbind();
    }

}
