package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.entity.ShopEntity;

import app.base.RequestCallback;

/**
 * Put-on-sale and taken-off-sale report only a possibly null error; a sell count also carries
 * sellerMode and total.
 */
public interface MotorResultCallback extends RequestCallback {
    void onMotorResult(@Nullable Throwable e, @Nullable MotorResult result);
    void onMyShop(@Nullable Throwable e, @Nullable ShopEntity shopEntity);
    void onSellCount(@Nullable Throwable e,boolean sellerMode,int total);
    void onTakenOffSale(@Nullable Throwable e);
    void onPutOnSale(@Nullable Throwable e);
}
