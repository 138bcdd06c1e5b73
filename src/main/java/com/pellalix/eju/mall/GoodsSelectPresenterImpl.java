/*
 * Loads goods pages, attribute groups and brands for the goods selection screen and reports each
 * outcome to a GoodsListCallback. Results arrive through BaseObserver callbacks: (null, data) on
 * success and (error, null) on failure. Nothing is delivered when getView() returns null.
 * goodsRepository is assigned only in onCreate, so the loads rely on onCreate having run first.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.entity.AttributeDetails;
import com.pellalix.eju.entity.AttributeEntity;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.util.StringUtils;
import app.callback2.GoodsListCallback;
import app.network.api.ShopService;
import app.network.api.GoodsRequest;

import java.util.ArrayList;
import java.util.List;

public class GoodsSelectPresenterImpl extends BasePresenter<GoodsListCallback> implements GoodsSelectContract$Presenter {

    public ShopService goodsRepository;

    public GoodsSelectPresenterImpl(@Nullable GoodsListCallback callback) {
        super(callback);
    }

    @Override
    public void onCreate() {
        goodsRepository = new GoodsRequest();
    }

    @Override
    public void loadGoods(@NonNull GoodsQuery query) {
        // Sends just the query's type and page number to getGoodsPage.
        goodsRepository.getGoodsPage(
                query.type,
                query.page,
                new BaseObserver<List<GoodsEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<GoodsEntity> list) {
                        GoodsListCallback view = getView();
                        if (view != null) view.onGoodsLoaded(null, list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        GoodsListCallback view = getView();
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
                        GoodsListCallback view = getView();
                        if (view != null) {
                            // A successful response yields a non-null list, which is empty when
                            // the details or their attributes are null.
                            List<AttributesEntity> entities = new ArrayList<>();
                            if (attributeDetails != null && attributeDetails.attributes != null) {
                                AttributesEntity entity = null;
                                // Consecutive attributes with the same name share one group. For
                                // the names Size, Size, Color, Size this gives groups of two, one
                                // and one.
                                for (AttributeEntity attribute : attributeDetails.attributes) {
                                    if (entity == null || !StringUtils.equals(entity.name, attribute.name)) {
                                        entity = new AttributesEntity(attribute.name);
                                        entities.add(entity);
                                    }
                                    // Adds to the group just opened, or to the current run when
                                    // the name matched.
                                    entity.attributes.add(attribute);
                                }
                            }
                            view.onAttributesLoaded(null, entities);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failure sends a null list, unlike success.
                        GoodsListCallback view = getView();
                        if (view != null) view.onAttributesLoaded(t, null);
                    }
                }
        );
    }

    @Override
    public void loadBrands(int groupId, int type) {
        goodsRepository.getBrands(
                groupId,
                type,
                new BaseObserver<List<Brand>>() {
                    @Override
                    public void onResponse(@Nullable List<Brand> list) {
                        GoodsListCallback dataCallback = getView();
                        if (dataCallback != null) dataCallback.onBrandsLoaded(null, list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        GoodsListCallback dataCallback = getView();
                        if (dataCallback != null) dataCallback.onBrandsLoaded(t, null);
                    }
                }
        );
    }
}
