package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.entity.ShopEntity;

import app.base.RequestCallback;

/**
 * Delete and refresh report only a possibly null error; a toggle also carries isOn and position.
 */
public interface MotorResultCallback extends RequestCallback {
    void onMotorResult(@Nullable Throwable e, @Nullable MotorResult result);
    void onMyShop(@Nullable Throwable e, @Nullable ShopEntity shopEntity);
    void onToggle(@Nullable Throwable e,boolean isOn,int position);
    void onDelete(@Nullable Throwable e);
    void onRefresh(@Nullable Throwable e);
}
