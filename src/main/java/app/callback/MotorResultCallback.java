package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.entity.ShopEntity;

import app.base.RequestCallback;

/**
 * Delete and refresh report only a possibly null error; a sell count also carries sellerMode and
 * total.
 */
public interface MotorResultCallback extends RequestCallback {
    void onMotorResult(@Nullable Throwable e, @Nullable MotorResult result);
    void onMyShop(@Nullable Throwable e, @Nullable ShopEntity shopEntity);
    void onSellCount(@Nullable Throwable e,boolean sellerMode,int total);
    void onDelete(@Nullable Throwable e);
    void onRefresh(@Nullable Throwable e);
}
