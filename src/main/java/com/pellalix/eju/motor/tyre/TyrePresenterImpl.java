/*
 * Runs the tyre screen's network loads and passes each result or error to the matching callback on
 * the attached view. onCreate builds the vehicle and goods request objects that the load methods
 * use, so it must run before any load. Each response looks up the view when it is delivered and
 * drops the result if no view is attached. Attribute details are regrouped into named lists before
 * delivery.
 */
package com.pellalix.eju.motor.tyre;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.entity.AttributeDetails;
import com.pellalix.eju.entity.AttributeEntity;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.okhttp.BaseObserver;

import app.util.StringUtils;
import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.network.api.UserApi;
import app.network.api.UserRequest;
import app.mvp.callback.filter.FilterDataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TyrePresenterImpl extends BasePresenter<FilterDataCallback> implements TyreContract$Presenter {
    /**
     * Both models stay null until onCreate runs.
     */
    public UserApi vehicleModel;
    public ShopService goodsModel;

    public TyrePresenterImpl(@Nullable FilterDataCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        vehicleModel = new UserRequest();
        goodsModel = new GoodsRequest();
    }


    @Override
    public void loadBrands(int goodsType) {
        // Passes the response list to the view unchanged, including a null.
        goodsModel.getBrands(0, goodsType, new BaseObserver<List<Brand>>() {
            @Override
            public void onResponse(@Nullable List<Brand> response) {
                FilterDataCallback view = getView();
                if (view != null) {
                    view.onBrandsLoaded(null, response);
                }
            }

            @Override
            public void onError(Throwable t) {
                FilterDataCallback view = getView();
                if (view != null) {
                    view.onBrandsLoaded(t, null);
                }
            }
        });
    }

    @Override
    public void loadAttributes(int goodsType) {
        goodsModel.getAttributeDetails(goodsType, new BaseObserver<AttributeDetails>() {
            @Override
            public void onResponse(@Nullable AttributeDetails response) {
                FilterDataCallback view = getView();
                if (view != null) {
                    List<AttributesEntity> data = new ArrayList<>();
                    // A null response or a null attribute list produces an empty list, never null.
                    if (response != null && response.attributes != null) {
                        // group consecutive attributes that share a name
                        AttributesEntity entity = null;
                        // Only adjacent entries merge. For example, names A, A, B, A give three
                        // groups: A with two entries, B with one and A with one.
                        for (AttributeEntity attribute : response.attributes) {
                            if (entity == null || !StringUtils.equals(entity.name, attribute.name)) {
                                entity = new AttributesEntity(attribute.name);
                                data.add(entity);
                            }
                            entity.attributes.add(attribute);
                        }
                    }
                    view.onAttributesLoaded(null, data);
                }
            }

            @Override
            public void onError(Throwable t) {
                FilterDataCallback view = getView();
                if (view != null) {
                    view.onAttributesLoaded(t, null);
                }
            }
        });
    }

    @Override
    public void loadGoods(@NonNull Map<String, Object> params) {
        goodsModel.searchGoodsByFilter(params, new BaseObserver<List<GoodsEntity>>() {
            @Override
            public void onResponse(@Nullable List<GoodsEntity> response) {
                FilterDataCallback view = getView();
                if (view != null) {
                    view.onGoodsLoaded(null, response);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Unlike the brand and attribute loads, goods and vehicle errors first go through
                // BaseObserver's own onError before the view is told.
                super.onError(t);
                FilterDataCallback view = getView();
                if (view != null) {
                    view.onGoodsLoaded(t, null);
                }
            }
        });
    }

    @Override
    public void loadVehicles() {
        // Requests the vehicles for the current user's id from UserHelper; the activity then
        // applies the default vehicle from the result.
        vehicleModel.getVehicles(UserHelper.getInstance().getUser().getUserId(), new BaseObserver<List<VehicleEntity>>() {
            @Override
            public void onResponse(@Nullable List<VehicleEntity> vehicles) {
                FilterDataCallback view = TyrePresenterImpl.this.getView();
                if (view != null) {
                    view.onVehiclesLoaded(null, vehicles);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                FilterDataCallback view = TyrePresenterImpl.this.getView();
                if (view != null) {
                    view.onVehiclesLoaded(t, null);
                }
            }
        });
    }
}
