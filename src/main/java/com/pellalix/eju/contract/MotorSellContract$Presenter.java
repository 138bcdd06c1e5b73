package com.pellalix.eju.contract;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.callback.MotorResultCallback;

import java.util.Map;

public interface MotorSellContract$Presenter extends IPresenter<MotorResultCallback> {
    /**
     * sellerMode is handed back with the total; the query itself uses the map. Maps and motors
     * passed here must be non-null.
     */
    void loadSellCount(@NonNull Map<String, Object> queryParams, boolean sellerMode);
    void loadSellList(@NonNull Map<String, Object> selectedItems);
    void loadMyShop();
    void sellMotor(@NonNull MotorEntity motor);
    void cancelSell(@NonNull MotorEntity motor);
}
