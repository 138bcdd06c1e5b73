/*
 * Connects the annotated fields and click handler of MotorNewFragment to the inflated layout, in
 * the way Butter Knife does. The constructor looks up ten views by id and stores them in the
 * fragment. It then wires six clickable views to the fragment's onClick through debouncing
 * listeners and keeps those views so unbind can detach them. unbind nulls the fragment fields,
 * removes the click listeners and then clears the base bindings.
 */
package com.pellalix.eju.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

public class MotorNewFragment_ViewBinding extends BaseTabFragment_ViewBinding {

    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public MotorNewFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    public View titleView, searchView, brandView, shopView, storeMapView, clearView;

    @UiThread
    public MotorNewFragment_ViewBinding(MotorNewFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so the layout must contain each of these ids.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.fLayout = Utils.findRequiredViewAsType(source, R.id.fLayout, "field 'fLayout'", FlexboxLayout.class);
        // Banner is matched without its type arguments, and the generic field accepts it
        // unchecked.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", BaseIndicator.class);
        target.mListModel = Utils.findRequiredViewAsType(source, R.id.mListModel, "field 'mListModel'", RecyclerView.class);
        target.mShopPager = Utils.findRequiredViewAsType(source, R.id.mShopPager, "field 'mShopPager'", Banner.class);
        target.mIndicator2 = Utils.findRequiredViewAsType(source, R.id.mIndicator2, "field 'mIndicator2'", BaseIndicator.class);
        // emptyShop and emptyGoods are bound as plain View, so any view type is accepted.
        target.emptyShop = Utils.findRequiredView(source, R.id.emptyShop, "field 'emptyShop'");
        target.mGridGoods = Utils.findRequiredViewAsType(source, R.id.mGridGoods, "field 'mGridGoods'", RecyclerView.class);
        target.emptyGoods = Utils.findRequiredView(source, R.id.emptyGoods, "field 'emptyGoods'");

        View view;
        // The description string names the handler method in the error raised if this view is
        // absent.
        view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
        titleView = view;
        // All six views forward to the same onClick, which switches on the view id; the debouncing
        // wrapper drops repeat clicks fired in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.brandView, "method 'onClick'");
        brandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopView, "method 'onClick'");
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.storeMapView, "method 'onClick'");
        storeMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearView, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MotorNewFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refresh_layout = null;
        target.fLayout = null;
        target.mBanner = null;
        target.mIndicator = null;
        target.mListModel = null;
        target.mShopPager = null;
        target.mIndicator2 = null;
        target.emptyShop = null;
        target.mGridGoods = null;
        target.emptyGoods = null;
        // Listeners are removed before the references are dropped, so these views no longer call
        // into the fragment.
        titleView.setOnClickListener(null);
        titleView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        brandView.setOnClickListener(null);
        brandView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        storeMapView.setOnClickListener(null);
        storeMapView = null;
        clearView.setOnClickListener(null);
        clearView = null;

        // The base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
