/*
 * Shows the mall tab: a banner carousel, a list of goods groups, a grid of the selected group's
 * types and a module of that group's goods, each filled by callbacks from MallPresenterImpl. At
 * startup and on retry, the banners and the group list are requested. When the groups arrive, the
 * first group becomes current and its types and goods are requested. The goods callback ends both
 * the loading state and the pull-to-refresh spinner. Group clicks, pull-to-refresh and user status
 * changes repeat parts of this chain, and currentGroupId is the state they share.
 */
package com.pellalix.eju.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellalix.eju.R;
import com.pellalix.eju.adapter.BannerAdapter;
import com.pellalix.eju.adapter.GroupTypeAdapter;
import com.pellalix.eju.adapter.SelectGroupAdapter;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.GoodsGroupEntity;
import com.pellalix.eju.entity.GoodsGroupType;
import com.pellalix.eju.home.BaseTabFragment;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.search.GlobalSearchActivity;
import com.pellalix.eju.web.WebActivity;
import com.pellalix.eju.widget.EmptyView;
import com.pellalix.eju.widget.ModuleView;
import com.pellalix.eju.widget.recyclerview.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

import app.util.CollectionUtils;
import app.util.ActivityUtils;
import app.util.StringUtils;
import app.callback2.GoodsGroupCallback;
import app.observer.UserStatusObserverAdapter;

import java.util.List;
import java.util.Observable;

/**
 * Acts both as the presenter's view (GoodsGroupCallback) and as a listener for user status
 * changes.
 */
public class MallFragment
	extends BaseTabFragment<MallContract$Presenter>
	implements GoodsGroupCallback, UserHelper.UserObserver
{
	/**
	 * The view fields are public because MallFragment_ViewBinding assigns them directly. It sets
	 * them back to null on unbind, which is why the lifecycle methods below check banner for null.
	 */
	@BindView(R.id.banner)
	public Banner<BannerEntity, BannerAdapter> banner;
	@BindView(R.id.indicator)
	public BaseIndicator indicator;
	
	@BindView(R.id.list_group)
	public RecyclerView list_group;
	@BindView(R.id.grid_type)
	public RecyclerView grid_type;
	@BindView(R.id.module)
	public ModuleView module;
	
	@BindView(R.id.refresh_layout)
	public RefreshLayout refresh_layout;
	
	@BindView(R.id.empty_view)
	public EmptyView empty_view;
	
	/**
	 * The adapters are created in initView and attached in initData, and initListeners
	 * dereferences them, so initView must run before either of those.
	 */
	public SelectSingleAdapter<GoodsGroupEntity> groupAdapter;
	public GroupTypeAdapter groupTypeAdapter;
	public GoodsGridAdapter goodsAdapter;
	
	@Override
	public int contentLayoutId()
	{
		return R.layout.mall_fragment;
	}
	
	@Override
	public void initView()
	{
		super.initView();
		// The banner starts empty; onBannersLoaded supplies its items.
		banner.setAdapter(new BannerAdapter(null));
		banner.setIndicator(indicator, false);
		
		groupAdapter = new SelectGroupAdapter<>(0);
		groupTypeAdapter = new GroupTypeAdapter();
		goodsAdapter = new GoodsGridAdapter();
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		list_group.setAdapter(groupAdapter);
		grid_type.setAdapter(groupTypeAdapter);
		module.setAdapter(goodsAdapter);
		
		// This loading state is cleared either by onGroupGoodsLoaded or by the empty branch of
		// onGroupsLoaded.
		showState(BaseView.State.DOING, R.string.app_loading_hint);
		presenter.loadBanners();
		// The no-argument overload fetches only the group list; onGroupsLoaded then chains the
		// per-group requests.
		presenter.refreshGoods();
		
		// Stays registered until onRelease removes it.
		UserHelper.getInstance().addObserver(thisFragment());
	}
	
	@Override
	public void initListeners()
	{
		banner.setOnBannerListener((data, position) -> {
			// A banner without a URL does nothing when tapped.
			if (data != null && !StringUtils.isEmpty(data.url))
			{
				Intent intent = new Intent(getContext(), WebActivity.class);
				intent.putExtra("url", data.url);
				ActivityUtils.startActivity(thisFragment(), intent);
			}
		});
		
		groupAdapter.setOnItemClickListener((adapter, holder, view) -> {
			// setSelectedPosition returns the group at the tapped position, which becomes the
			// current group used by later refreshes.
			GoodsGroupEntity group = groupAdapter.setSelectedPosition(holder.getAdapterPosition());
			showState(BaseView.State.DOING, R.string.app_loading_hint);
			currentGroupId = group.id;
			// refreshGoods(id) fetches this group's types and loadAttributes(id) fetches its
			// goods; only the goods callback hides the loading state.
			presenter.refreshGoods(currentGroupId);
			presenter.loadAttributes(currentGroupId);
		});
		groupTypeAdapter.setOnItemClickListener((adapter, holder, view) -> {
			GoodsGroupType group = groupTypeAdapter.getItem(holder.getAdapterPosition());
			Intent intent = new Intent(holder.getContext(), GoodsListActivity.class);
			intent.putExtra("id", group.groupId);
			intent.putExtra("type", group.id);
			intent.putExtra("data", group.name);
			ActivityUtils.startActivity(thisFragment(), intent);
		});
		
		goodsAdapter.setOnItemClickListener((adapter, holder, view) -> {
			GoodsEntity goods = goodsAdapter.getItem(holder.getAdapterPosition());
			Intent intent = new Intent(holder.getContext(), GoodsDetailsActivity.class);
			intent.putExtra("id", goods.id);
			intent.putExtra("data", goods);
			ActivityUtils.startActivity(thisFragment(), intent);
		});
		
		module.setOnMoreClickListener(view -> {
			// This is null when no group is selected, and then the tap is ignored.
			GoodsGroupEntity entity = groupAdapter.getSelectedItem();
			if (entity != null)
			{
				Intent intent = new Intent(view.getContext(), GoodsListActivity.class);
				intent.putExtra("id", entity.id);
				ActivityUtils.startActivity(thisFragment(), intent);
			}
		});
		
		// Pull-to-refresh does not reload the group list; it reuses currentGroupId, which is 0
		// until a group list has loaded or a group was tapped.
		refresh_layout.setOnRefreshListener(() -> {
			presenter.loadBanners();
			presenter.refreshGoods(currentGroupId);
			presenter.loadAttributes(currentGroupId);
		});
	}
	
	@Override
	public void onRelease()
	{
		super.onRelease();
		UserHelper.getInstance().deleteObserver(thisFragment());
	}
	
	@Override
	public void update(Observable o, Object arg)
	{
		// Hands the raw Observable notification, together with this fragment, to the shared status
		// dispatcher.
		UserStatusObserverAdapter.dispatchStatusUpdate(this, o, arg);
	}
	
	/**
	 * Shared by the group click, pull-to-refresh and onGroupsLoaded handlers.
	 */
	public int currentGroupId;
	
	@OnClick({R.id.search_view, R.id.empty_view})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.search_view:
				Intent intent = new Intent(getContext(), GlobalSearchActivity.class);
				intent.putExtra("type", ModuleType.MALL.getModule());
				ActivityUtils.startActivity(thisFragment(), intent);
				break;
			// The empty view doubles as a retry button and repeats the startup sequence from
			// initData.
			case R.id.empty_view:
				showState(BaseView.State.DOING, R.string.app_loading_hint);
				presenter.loadBanners();
				presenter.refreshGoods();
				break;
		}
	}
	
	@Override
	public void onBannersLoaded(@Nullable Throwable e, @Nullable List<BannerEntity> data)
	{
		// A failed or null banner load leaves the current banner items unchanged.
		if (e == null && data != null)
		{
			banner.setDatas(data);
		}
	}
	
	@Override
	public void onGroupsLoaded(@Nullable Throwable e, @Nullable List<GoodsGroupEntity> data)
	{
		// A null list, an empty list or an error all go to the empty branch.
		if (e == null && !CollectionUtils.isEmpty(data))
		{
			empty_view.setVisibility(View.GONE);
			groupAdapter.setData(data);
			groupAdapter.notifyDataSetChanged();
			
			// The first group becomes current: for groups with ids [5, 9], currentGroupId becomes
			// 5 and group 5's types and goods are requested.
			currentGroupId = data.get(0).id;
			presenter.refreshGoods(currentGroupId);
			presenter.loadAttributes(currentGroupId);
		}
		else
		{
			empty_view.setText("暂无数据，点击刷新");
			empty_view.setVisibility(View.VISIBLE);
			// No goods request follows in this branch, so the loading state has to be hidden here.
			hideLoading();
		}
	}
	
	@Override
	public void onGroupTypesLoaded(@Nullable Throwable e, @Nullable List<GoodsGroupType> data)
	{
		// On error the type grid keeps its previous items.
		if (e == null)
		{
			groupTypeAdapter.setData(data);
			groupTypeAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onGroupGoodsLoaded(@Nullable Throwable e, @Nullable List<GoodsEntity> data)
	{
		if (e == null)
		{
			goodsAdapter.setData(data);
			goodsAdapter.notifyDataSetChanged();
		}
		// This runs whether the load succeeded or failed, so a failed request still clears the
		// loading state and stops the refresh spinner.
		hideLoading();
		if (refresh_layout.isRefreshing())
		{
			refresh_layout.setRefreshing(false);
		}
	}
	
	@Override
	@Nullable
	public MallContract$Presenter createPresenter()
	{
		return new MallPresenterImpl(thisFragment());
	}
	
	@Override
	public void onStatusChanged(@NonNull UserHelper.Status status)
	{
		switch (status)
		{
			case LOGIN:
			case LOGOUT:
			case UPDATE:
				// Reloads the whole group list, which makes the first group current again through
				// onGroupsLoaded.
				presenter.refreshGoods();
				break;
			default:
				break;
		}
	}
	
	@NonNull
	@Override
	public MallFragment thisFragment()
	{
		return this;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			// Autoplay is started only when the banner has items, so an empty carousel is never
			// started.
			if (banner != null && banner.getRealCount() > 0)
			{
				banner.start();
			}
		}
		else
		{
			if (banner != null)
			{
				banner.stop();
			}
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Stops autoplay while the fragment is not in the foreground; onResume restarts it under
		// the same non-empty check.
		if (banner != null)
		{
			banner.stop();
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if (banner != null && banner.getRealCount() > 0)
		{
			banner.start();
		}
	}
}
