/*
 * Loads mall banners, searched goods, attribute groups and brands from two repositories and hands
 * each result or error to a HomeDataCallback view. The repositories are assigned only in onCreate,
 * so the load methods rely on onCreate having run first. Each request gets its own BaseObserver.
 * On success it passes (null, data) to the matching view method, and on failure it passes (error,
 * null). getView() can return null, so every callback checks it first, and a result that arrives
 * with no view is dropped.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.entity.AttributeDetails;
import com.pellalix.eju.entity.AttributeEntity;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.util.StringUtils;
import app.callback2.HomeDataCallback;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.ShopService;
import app.network.api.GoodsRequest;

import java.util.ArrayList;
import java.util.List;

public class GoodsListPresenterImpl extends BasePresenter<HomeDataCallback> implements GoodsListContract$Presenter {
    /**
     * Supplies banners. It is assigned a CommonRequest in onCreate and is null until then within
     * this class.
     */
    public ConfigApi bannerRepository;
    /**
     * Serves goods searches, attribute details and brands. It is assigned a GoodsRequest in
     * onCreate.
     */
    public ShopService goodsRepository;

    public GoodsListPresenterImpl(@Nullable HomeDataCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        bannerRepository = new CommonRequest();
        goodsRepository = new GoodsRequest();
    }

    @Override
    public void loadBanners() {
        // Requests banners for the MALL module, and the answer arrives later through the observer
        // below.
        bannerRepository.getBanners(
                ModuleType.MALL,
                new BaseObserver<List<BannerEntity>>() {

                    @Override
                    public void onResponse(List<BannerEntity> list) {
                        HomeDataCallback view = getView();
                        if (view != null) view.onBannersLoaded(null, list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        HomeDataCallback view = getView();
                        if (view != null) view.onBannersLoaded(t, null);
                    }
                }
        );
    }

    @Override
    public void loadGoods(@NonNull GoodsQuery goodsQuery) {
        // Hands the whole GoodsQuery to searchGoods rather than picking out single fields.
        goodsRepository.searchGoods(
                goodsQuery,
                new BaseObserver<List<GoodsEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<GoodsEntity> list) {
                        HomeDataCallback view = getView();
                        if (view != null) view.onGoodsLoaded(null, list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        HomeDataCallback view = getView();
                        if (view != null) view.onGoodsLoaded(t, null);
                    }
                }
        );
    }

    @Override
    public void loadAttributes(int type) {
        goodsRepository.getAttributeDetails(
                type,
                new BaseObserver<AttributeDetails>() {
                    @Override
                    public void onResponse(@Nullable AttributeDetails attributeDetails) {
                        HomeDataCallback view = getView();
                        if (view != null) {
                            // Builds a fresh list even when the response or its attributes are
                            // null, so on success the view gets an empty list, not null.
                            List<AttributesEntity> entities = new ArrayList<>();
                            if (attributeDetails != null && attributeDetails.attributes != null) {
                                AttributesEntity entity = null;
                                // Groups runs of consecutive attributes that share a name, and a
                                // name that comes back after a different one starts a new group.
                                // For the names Color, Color, Size, Color the result is three
                                // groups holding two, one and one attributes.
                                for (AttributeEntity attribute : attributeDetails.attributes) {
                                    if (entity == null || !StringUtils.equals(entity.name, attribute.name)) {
                                        entity = new AttributesEntity(attribute.name);
                                        entities.add(entity);
                                    }
                                    // Adds the attribute to the group just opened, or to the
                                    // current group when the name matched.
                                    entity.attributes.add(attribute);
                                }
                            }
                            view.onAttributesLoaded(null, entities);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failure sends a null list, whereas success always sends a list.
                        HomeDataCallback view = getView();
                        if (view != null) view.onAttributesLoaded(t, null);
                    }
                }
        );
    }

    @Override
    public void loadBrands(int groupId, int type) {
        // Brand lookups take both a group id and a type, and the list reaches the view as
        // returned, possibly null.
        goodsRepository.getBrands(
                groupId,
                type,
                new BaseObserver<List<Brand>>() {
                    @Override
                    public void onResponse(@Nullable List<Brand> list) {
                        HomeDataCallback dataCallback = getView();
                        if (dataCallback != null) dataCallback.onBrandsLoaded(null, list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        HomeDataCallback dataCallback = getView();
                        if (dataCallback != null) dataCallback.onBrandsLoaded(t, null);
                    }
                }
        );
    }
}
