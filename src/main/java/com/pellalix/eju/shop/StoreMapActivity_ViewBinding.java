/*
 * Binds StoreMapActivity's six views from the layout into its fields and routes taps on the submit
 * button to the activity's no-argument onClick; unbind clears both again. Lookups go through
 * Butter Knife's Utils, which throw IllegalStateException when a required id is missing or has the
 * wrong type. The base map binding is set up first by super and released last.
 */
package com.pellalix.eju.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.R;
import com.pellalix.eju.map.BaseMapActivity_ViewBinding;

public class StoreMapActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    public StoreMapActivity target;
    /**
     * Held separately so unbind can still detach the submit listener after target.btn_submit is
     * nulled.
     */
    public View btnSubmitView;

    @UiThread
    public StoreMapActivity_ViewBinding(StoreMapActivity target, View source) {
        super(target, source);
        this.target = target;
        target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", ViewGroup.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
        // One lookup serves both the typed field and the listener, since btn_submit is needed as
        // both.
        View viewById = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(viewById, R.id.btn_submit, "field 'btn_submit'", Button.class);
        this.btnSubmitView = viewById;
        // The debouncing listener lets only the first of several rapid taps reach onClick.
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.llBrand = Utils.findRequiredViewAsType(source, R.id.llBrand, "field 'llBrand'", ViewGroup.class);
        target.list_model = Utils.findRequiredViewAsType(source, R.id.list_model, "field 'list_model'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreMapActivity target = this.target;
        // unbind works once: this.target is nulled below, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.action_bar = null;
            target.scrollView = null;
            target.list_view = null;
            target.btn_submit = null;
            target.llBrand = null;
            target.list_model = null;
            // Removing the listener stops the button from reaching the activity through the
            // anonymous class after unbind.
            this.btnSubmitView.setOnClickListener(null);
            this.btnSubmitView = null;
            super.unbind();
        }
    }
}
