/*
 * Receives the results of four model and brand list requests. Each method gets a nullable
 * Throwable and a nullable list, so an implementation should check the error before using the
 * data.
 */
package app.mvp.callback;

import androidx.annotation.Nullable;

import app.base.RequestCallback;

import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ModelEntity;

import java.util.List;

/**
 * 车型列表回调.
 */
public interface ModelListCallback extends RequestCallback {

    void onVehicleModelsLoaded(@Nullable Throwable e, @Nullable List<ModelEntity> data);

    void onModelSeriesLoaded(@Nullable Throwable e, @Nullable List<ModelEntity> data);

    void onBrandsLoaded(@Nullable Throwable e, @Nullable List<BrandEntity> data);

    void onBrandSeriesLoaded(@Nullable Throwable e, @Nullable List<BrandEntity> data);
}
