package com.pellalix.eju.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.BaseActivity_ViewBinding;

// Binding wrapper class for ExpressActivity.
public class ExpressActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ExpressActivity target;
    /**
     * Kept so unbind can remove the click listener, which holds the activity.
     */
    public View btnCopyView;

    @UiThread
    public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tv_express = Utils.findRequiredViewAsType(source, 2131365525, "field 'tv_express'", TextView.class);
        target.tv_express_number = Utils.findRequiredViewAsType(source, 2131365526, "field 'tv_express_number'", TextView.class);
        // Throws if the layout lacks this id or the view is not a TextView. The text only names
        // the field in the error.
        View view = Utils.findRequiredView(source, 2131362889, "field 'btn_copy' and method 'onClick'");
        target.btn_copy = Utils.castView(view, 2131362889, "field 'btn_copy'", TextView.class);
        btnCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The no-argument onClick ignores which view was tapped. Debouncing drops rapid
                // repeat taps.
                target.onClick();
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, 2131365656, "field 'tv_tips'", TextView.class);
        target.list_view = Utils.findRequiredViewAsType(source, 2131363957, "field 'list_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpressActivity target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_express = null;
        target.tv_express_number = null;
        target.btn_copy = null;
        target.tv_tips = null;
        target.list_view = null;
        // Detaching the listener stops the view from reaching the activity.
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
        super.unbind();
    }
}
