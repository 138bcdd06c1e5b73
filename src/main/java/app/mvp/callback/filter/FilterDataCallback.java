/*
 * Receives the results of the four loads behind the filter screen: brands, attributes, vehicles
 * and goods. Each method pairs a nullable Throwable with a nullable list, so an implementation
 * should check the error before it uses the list.
 */
package app.mvp.callback.filter;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.VehicleEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 筛选 - 回调.
 */
public interface FilterDataCallback extends RequestCallback {

    void onBrandsLoaded(@Nullable Throwable e, @Nullable List<Brand> data);

    void onAttributesLoaded(@Nullable Throwable e, @Nullable List<AttributesEntity> data);

    void onVehiclesLoaded(@Nullable Throwable e, @Nullable List<VehicleEntity> data);

    void onGoodsLoaded(@Nullable Throwable e, @Nullable List<GoodsEntity> data);

}
