/*
 * Fetches the mall's banners, goods groups, group types and group goods through two request
 * objects and reports each result to the attached GoodsGroupCallback. Each call passes either
 * (null, data) or (error, null) to its matching callback. The repositories are created in
 * onCreate, so it must run before any load call. Every response first checks that a view is still
 * attached, and the result is dropped if none is.
 */
package com.pellalix.eju.mall;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.GoodsGroupEntity;
import com.pellalix.eju.entity.GoodsGroupType;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback2.GoodsGroupCallback;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.GoodsRequest;
import app.network.api.ShopService;

import java.util.List;

public class MallPresenterImpl
	extends BasePresenter<GoodsGroupCallback>
	implements MallContract$Presenter
{
	/**
	 * Both repositories are null until onCreate runs.
	 */
	public ConfigApi bannerRepository;
	
	public ShopService goodsRepository;
	
	public MallPresenterImpl(@Nullable GoodsGroupCallback view)
	{
		super(view);
	}
	
	@Override
	public void onCreate()
	{
		bannerRepository = new CommonRequest();
		goodsRepository = new GoodsRequest();
	}
	
	@Override
	public void loadBanners()
	{
		bannerRepository.getBanners(ModuleType.MALL, new BaseObserver<List<BannerEntity>>()
		{
			@Override
			public void onResponse(List<BannerEntity> data)
			{
				// getView() can return null once the view has detached, so each callback checks it
				// before delivering.
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onBannersLoaded(null, data);
				}
			}
			
			@Override
			public void onError(Throwable e)
			{
				// Keeps the base observer's error handling before reporting the error to the view.
				super.onError(e);
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onBannersLoaded(e, null);
				}
			}
		});
	}
	
	@Override
	public void refreshGoods()
	{
		// Fetches the group list and reports it through onGroupsLoaded; the fragment chains the
		// per-group requests from there.
		goodsRepository.getGoodsGroups(new BaseObserver<List<GoodsGroupEntity>>()
		{
			@Override
			public void onResponse(@Nullable List<GoodsGroupEntity> data)
			{
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onGroupsLoaded(null, data);
				}
			}
			
			@Override
			public void onError(Throwable e)
			{
				super.onError(e);
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onGroupsLoaded(e, null);
				}
			}
		});
	}
	
	/**
	 * Despite the name, this overload fetches the group's types and reports them through
	 * onGroupTypesLoaded.
	 */
	@Override
	public void refreshGoods(int groupId)
	{
		goodsRepository.getGoodsGroupTypes(groupId, new BaseObserver<List<GoodsGroupType>>()
		{
			@Override
			public void onResponse(@Nullable List<GoodsGroupType> data)
			{
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onGroupTypesLoaded(null, data);
				}
			}
			
			@Override
			public void onError(Throwable e)
			{
				super.onError(e);
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onGroupTypesLoaded(e, null);
				}
			}
		});
	}
	
	/**
	 * Fetches the goods of the given group and reports them through onGroupGoodsLoaded, which is
	 * where the fragment ends its loading state.
	 */
	@Override
	public void loadAttributes(int groupId)
	{
		goodsRepository.getGoodsByGroup(groupId, new BaseObserver<List<GoodsEntity>>()
		{
			@Override
			public void onResponse(@Nullable List<GoodsEntity> data)
			{
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onGroupGoodsLoaded(null, data);
				}
			}
			
			@Override
			public void onError(Throwable e)
			{
				super.onError(e);
				GoodsGroupCallback callback = MallPresenterImpl.this.getView();
				if (callback != null)
				{
					callback.onGroupGoodsLoaded(e, null);
				}
			}
		});
	}
}
