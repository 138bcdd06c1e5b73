/*
 * Fetches the banner, shop and motor lists for the motor home tab and hands each result back to
 * the MotorListCallback view. The three request objects are created in onCreate, so the load
 * methods can run only after it. Each load reports through its matching callback, with (null,
 * data) on success or (error, null) on failure, and drops the result when getView returns null.
 */
package com.pellalix.eju.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ModuleType;
import com.pellalix.eju.contract.MotorNewContract$Presenter;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.CommonRequest;
import app.network.api.ConfigApi;
import app.network.api.MotorRequest;
import app.network.api.MotorService;
import app.network.api.ShopApi;
import app.network.api.ShopRequest;
import app.callback.MotorListCallback;

import java.util.List;
import java.util.Map;

public class MotorPresenterImpl extends BasePresenter<MotorListCallback> implements MotorNewContract$Presenter {

    /**
     * Null until onCreate runs.
     */
    public ConfigApi bannerModel;
    public ShopApi shopModel;
    public MotorService motorModel;

    public MotorPresenterImpl(@Nullable MotorListCallback rootView) {
        super(rootView);
    }

    @Override
    public void onCreate() {
        bannerModel = new CommonRequest();
        shopModel = new ShopRequest();
        motorModel = new MotorRequest();
    }

    @Override
    public void loadBanners() {
        // Banners are always requested for ModuleType.PLAY.
        bannerModel.getBanners(ModuleType.PLAY, new BaseObserver<List<BannerEntity>>() {
            @Override
            public void onResponse(List<BannerEntity> data) {
                MotorListCallback view = getView();
                if (view != null) {
                    view.onBanners(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the view is told.
                super.onError(e);
                MotorListCallback view = getView();
                if (view != null) {
                    view.onBanners(e, null);
                }
            }
        });
    }

    /**
     * The caller's params map goes straight to searchShops; the fragment passes the same map to
     * loadMotors.
     */
    @Override
    public void loadShops(@NonNull Map<String, Object> params) {shopModel.searchShops(params, new BaseObserver<List<ShopEntity>>() {
            @Override
            public void onResponse(List<ShopEntity> data) {
                MotorListCallback view = getView();
                if (view != null) {
                    view.onShops(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorListCallback view = getView();
                if (view != null) {
                    view.onShops(e, null);
                }
            }
        });
    }

    @Override
    public void loadMotors(@NonNull Map<String, Object> params) {
        // Motor results report through onMotorList, which the fragment treats as the end of its
        // loading chain.
        motorModel.getMotors(params, new BaseObserver<List<MotorDetails>>() {
            @Override
            public void onResponse(List<MotorDetails> data) {
                MotorListCallback view = getView();
                if (view != null) {
                    view.onMotorList(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorListCallback view = getView();
                if (view != null) {
                    view.onMotorList(e, null);
                }
            }
        });
    }
}
