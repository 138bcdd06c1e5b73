/*
 * Binds ExpressActivity's five view fields from the layout with ButterKnife and sends taps on the
 * copy button to the activity's no-argument onClick. unbind clears the fields and the listener,
 * then runs the base unbind; it throws if called a second time.
 */
package com.pellalix.eju.order;

import com.pellalix.eju.R;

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
     * Kept so unbind can remove the click listener from the copy button.
     */
    public View btnCopyView;

    @UiThread
    public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
        target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
        // Looked up untyped first so the same view serves both as the typed btn_copy field and as
        // the holder of the listener.
        View view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onClick'");
        target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", TextView.class);
        btnCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // The list_view field is filled from the view with id recyclerView_2.
        target.list_view = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'list_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_express = null;
        target.tv_express_number = null;
        target.btn_copy = null;
        target.tv_tips = null;
        target.list_view = null;
        // Removing the listener drops the anonymous class, and with it the captured activity, from
        // the view.
        btnCopyView.setOnClickListener(null);
        btnCopyView = null;
        super.unbind();
    }
}
