/*
 * Runs the brand and model requests for the brand screen through the ConfigApi created in
 * onCreate, reporting each outcome to one view callback. On success a request passes its result
 * with a null error. On failure it passes the error with a null list, after the base observer's
 * own error handling. The view is fetched inside each reply and skipped when null, so a reply that
 * arrives after the view is gone is dropped.
 */
package com.pellalix.eju.motor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ModelEntity;
import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;
import app.mvp.callback.ModelListCallback;

import java.util.List;

/**
 * 品牌选择界面逻辑实现类
 */
public class BrandPresenterImpl extends BasePresenter<ModelListCallback> implements BrandContract$Presenter {
    /**
     * Assigned only in onCreate; every load method dereferences it, so onCreate must run before
     * any request.
     */
    public ConfigApi model;

    public BrandPresenterImpl(@Nullable ModelListCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        this.model = new CommonRequest();
    }

    /**
     * 加载品牌旗下的车系
     *
     * @param brandId 品牌id
     */
    @Override
    public void loadModels(int brandId) {
        // A brand's models are reported through onModelSeriesLoaded.
        model.getModels(brandId, new BaseObserver<List<ModelEntity>>() {
            @Override
            public void onResponse(@Nullable List<ModelEntity> result) {
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onModelSeriesLoaded(null, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the view is told.
                super.onError(e);
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onModelSeriesLoaded(e, null);
                }
            }
        });
    }

    /**
     * 搜索车型
     *
     * @param name 模型名称
     */
    @Override
    public void searchModels(@NonNull String name) {
        // Name search results are reported through onVehicleModelsLoaded.
        model.getModelsByName(name, new BaseObserver<List<ModelEntity>>() {
            @Override
            public void onResponse(@Nullable List<ModelEntity> result) {
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onVehicleModelsLoaded(null, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onVehicleModelsLoaded(e, null);
                }
            }
        });
    }

    /**
     * 加载所有品牌数据
     */
    @Override
    public void loadBrands() {
        // The full brand list goes to onBrandsLoaded, where the activity stores it in the local
        // table.
        model.getBrands(new BaseObserver<List<BrandEntity>>() {
            @Override
            public void onResponse(@Nullable List<BrandEntity> result) {
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onBrandsLoaded(null, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onBrandsLoaded(e, null);
                }
            }
        });
    }

    /**
     * 加载热门品牌
     */
    @Override
    public void loadHotBrands() {
        // Recommended brands are reported through onBrandSeriesLoaded, which in the activity fills
        // the header and decides whether loadBrands is needed.
        model.getRecommendedBrands(new BaseObserver<List<BrandEntity>>() {
            @Override
            public void onResponse(@Nullable List<BrandEntity> result) {
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onBrandSeriesLoaded(null, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ModelListCallback callback = getView();
                if (null != callback) {
                    callback.onBrandSeriesLoaded(e, null);
                }
            }
        });
    }
}
