/*
 * Binds GlobalSearchActivity's search box, clear button and tab layout to views of the given root,
 * and sends clicks on the clear and back buttons to the activity's onClick. The clicked views are
 * kept in fields so that unbind can detach their listeners after clearing the activity's fields.
 * The base binding is unbound last.
 */
package com.pellalix.eju.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.BaseActivity_ViewBinding;
import com.pellalix.eju.R;

public class GlobalSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    public GlobalSearchActivity target;

    public View btnCloseView;
    public View backButtonView;

    @UiThread
    public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target, View source) {
        super(target, source);
        this.target = target;

        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);

        // The clear button is both a field and a click target, so it is found once and then cast
        // to ImageView.
        View btnClose = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
        target.btn_close = Utils.castView(btnClose, R.id.btn_close, "field 'btn_close'", ImageView.class);
        btnCloseView = btnClose;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // passing one on to onClick.
        btnClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);

        // The back button has no field on the activity; only its view is kept here, for unbind.
        View backButton = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        backButtonView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GlobalSearchActivity target = this.target;
        // Unbinding twice throws; target is nulled first so that later calls see the cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_search = null;
        target.btn_close = null;

        target.tab_layout = null;

        // The listeners are removed so the views no longer hold the anonymous listeners that
        // capture the activity.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;

        super.unbind();
    }
}
