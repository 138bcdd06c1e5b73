/*
 * Lists the requests the home screen's presenter serves; HomeFragment calls them from its handler
 * message chain and gets the results back through its HomeView callbacks.
 */
package com.pellalix.eju.home;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.api.HomeView;

import java.util.Map;

public interface HomeContract$Presenter extends IPresenter<HomeView> {
    void loadBanner();

    void loadNavigate();

    void loadMarquee();

    void loadMotorList(@NonNull Map<String, Object> params);

    void loadMotorGrid(@NonNull Map<String, Object> params);

    void loadNewMotors(@NonNull Map<String, Object> params);

    void loadGifts();

    void loadRecommend();

    void loadRentalMotors(@NonNull Map<String, Object> params);

    /**
     * pageIndex is the one-based goods page to fetch.
     */
    void loadGoods(int pageIndex);

    void loadUserVehicle();
}
