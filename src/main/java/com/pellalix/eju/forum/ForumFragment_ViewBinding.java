/*
 * Connects ForumFragment to its layout. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the fragment. It also hooks the search box and the publish
 * button to the fragment's onClick through debouncing listeners. unbind reverses this: it nulls
 * the fragment's view fields and both click listeners before running the base binding's unbind,
 * and a second call throws IllegalStateException. The fragment's null checks on banner guard
 * against these cleared fields.
 */
package com.pellalix.eju.forum;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.home.BaseTabFragment_ViewBinding;
import com.pellalix.eju.widget.SearchView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

public class ForumFragment_ViewBinding extends BaseTabFragment_ViewBinding {

    public ForumFragment target;

    public View searchView;

    public View btn_publishView;

    @UiThread
    public ForumFragment_ViewBinding(final ForumFragment target, View view) {
        super(target, view);

        this.target = target;

        // The search box is both a bound field and a click target, so the same view is also kept
        // in searchView for clearing its listener later.
        View view2 = Utils.findRequiredView(view, R.id.search, "field 'search' and method 'onClick'");

        target.search = Utils.castView(view2, R.id.search, "field 'search'", SearchView.class);
        searchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_banner = Utils.findRequiredViewAsType(view, R.id.rl_banner, "field 'rl_banner'", ViewGroup.class);
        target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", BaseIndicator.class);
        target.tab_layout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'list_view'", RecyclerView.class);

        // The publish button has no field on the fragment; only its listener is wired, and
        // btn_publishView keeps the reference that unbind needs.
        View view3 = Utils.findRequiredView(view, R.id.btn_publish, "method 'onClick'");

        btn_publishView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

        ForumFragment target = this.target;

        // A null target means unbind already ran; it throws instead of clearing twice.
        if(target != null) {

            this.target = null;

            target.search = null;
            target.rl_banner = null;
            target.banner = null;
            target.indicator = null;
            target.tab_layout = null;
            target.refresh_layout = null;
            target.list_view = null;
            searchView.setOnClickListener(null);
            searchView = null;
            btn_publishView.setOnClickListener(null);
            btn_publishView = null;

            super.unbind();

        } else throw new IllegalStateException("Bindings already cleared.");
    }
}
