/*
 * Declares the four loads the tyre screen requests; each answers asynchronously through the
 * matching FilterDataCallback method rather than a return value.
 */
package com.pellalix.eju.motor.tyre;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;

import app.mvp.callback.filter.FilterDataCallback;

import java.util.Map;

public interface TyreContract$Presenter extends IPresenter<FilterDataCallback> {
    void loadVehicles();

    void loadBrands(int goodsType);

    void loadAttributes(int goodsType);

    void loadGoods(@NonNull Map<String, Object> params);
}
