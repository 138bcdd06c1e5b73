/*
 * Binds MallFragment's views after the base class has bound its own fields. Each required view is
 * looked up by id and cast into the target's public fields. The empty view and the search view get
 * debounced click listeners that route to MallFragment.onClick. unbind reverses all of this and
 * can run only once.
 */
package com.pellalix.eju.mall;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellalix.eju.R;
import com.pellalix.eju.home.BaseTabFragment_ViewBinding;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.ModuleView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

public class MallFragment_ViewBinding
	extends BaseTabFragment_ViewBinding
{
	/**
	 * Held so that unbind can clear the fragment's fields; it becomes null after unbind.
	 */
	public MallFragment target;
	
	/**
	 * These are kept only so that unbind can detach their click listeners.
	 */
	public View emptyView;
	public View searchView;
	
	@UiThread
	public MallFragment_ViewBinding(final MallFragment target, View source)
	{
		super(target, source);
		
		this.target = target;
		
		View view;
		// findRequiredView fails with the given description if the layout lacks the id. The same
		// view serves both the field and the click binding.
		view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view' and method 'onClick'");
		target.empty_view = Utils.castView(view, R.id.empty_view, "field 'empty_view'", EmptyView.class);
		emptyView = view;
		// ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
		// rapid double tap triggers only one reload.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
		target.list_group = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'list_group'", RecyclerView.class);
		target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BaseIndicator.class);
		target.grid_type = Utils.findRequiredViewAsType(source, R.id.grid_type, "field 'grid_type'", RecyclerView.class);
		target.module = Utils.findRequiredViewAsType(source, R.id.module, "field 'module'", ModuleView.class);
		view = Utils.findRequiredView(source, R.id.search_view, "method 'onClick'");
		searchView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		final MallFragment target = this.target;
		// A second unbind call fails here instead of dereferencing fields that were already
		// cleared.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.empty_view = null;
		target.list_group = null;
		target.refresh_layout = null;
		target.banner = null;
		target.indicator = null;
		target.grid_type = null;
		target.module = null;
		
		emptyView.setOnClickListener(null);
		emptyView = null;
		searchView.setOnClickListener(null);
		searchView = null;
		
		// The base bindings are released last, after this class's own bindings.
		super.unbind();
	}
}
