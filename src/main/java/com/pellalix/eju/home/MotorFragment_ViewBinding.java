/*
 * Connects MotorFragment's view fields and click handler to the inflated layout and detaches them
 * again. The constructor looks up each field's view by id and fails when a required view is
 * missing or of the wrong type. It hooks the four clickable views to onClick through ButterKnife's
 * debouncing listener, which drops rapid repeat taps. unbind removes those listeners, nulls every
 * field it set and hands over to the base binding.
 */
package com.pellalix.eju.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

public class MotorFragment_ViewBinding extends BaseTabFragment_ViewBinding {
	/**
	 * Cleared in unbind, and a null value marks the binding as already released.
	 */
	public MotorFragment target;

	/**
	 * Held only so unbind can remove the click listeners.
	 */
	public View viewTitle;
	public View viewSearch;
	public View viewAllMotors;
	public View viewSell;

	@UiThread
	public MotorFragment_ViewBinding(final MotorFragment target, View source) {
		// The base binding runs first with the same target and view.
		super(target, source);
		this.target = target;

		target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
		target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FlexboxLayout.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BaseIndicator.class);
		target.grid_module = Utils.findRequiredViewAsType(source, R.id.grid_module, "field 'grid_module'", RecyclerView.class);
		target.grid_model = Utils.findRequiredViewAsType(source, R.id.grid_model, "field 'grid_model'", RecyclerView.class);
		target.pager_shop = Utils.findRequiredViewAsType(source, R.id.pager_shop, "field 'pager_shop'", Banner.class);
		target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", BaseIndicator.class);
		target.empty_shop = Utils.findRequiredView(source, R.id.empty_shop, "field 'empty_shop'");
		target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
		target.grid_goods = Utils.findRequiredViewAsType(source, R.id.grid_goods, "field 'grid_goods'", RecyclerView.class);
		target.empty_goods = Utils.findRequiredView(source, R.id.empty_goods, "field 'empty_goods'");
		// One local is reused for each clickable view, and all four share target.onClick, which
		// switches on the view id.
		View view;
		view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
		viewTitle = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
		viewSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.all_motors, "method 'onClick'");
		viewAllMotors = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.sell, "method 'onClick'");
		viewSell = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		MotorFragment target = this.target;
		// A second unbind throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the fragment's view fields are null, which is why onPause and onResume check
		// banner for null.
		target.refresh_layout = null;
		target.fl_history = null;
		target.banner = null;
		target.indicator = null;
		target.grid_module = null;
		target.grid_model = null;
		target.pager_shop = null;
		target.indicator2 = null;
		target.empty_shop = null;
		target.tab_layout = null;
		target.grid_goods = null;
		target.empty_goods = null;

		viewTitle.setOnClickListener(null);
		viewTitle = null;
		viewSearch.setOnClickListener(null);
		viewSearch = null;
		viewAllMotors.setOnClickListener(null);
		viewAllMotors = null;
		viewSell.setOnClickListener(null);
		viewSell = null;

		// The base binding is released last, after this class's fields and listeners.
		super.unbind();
	}
}
