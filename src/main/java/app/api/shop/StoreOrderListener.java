/*
 * Extends RequestCallback with one callback for loaded store orders; the StoreOrderStatus is
 * declared non-null so the receiver can tell which status a result list or error belongs to.
 */
package app.api.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.StoreOrderStatus;
import com.pellalix.eju.entity.OrderEntity;

import app.base.RequestCallback;

import java.util.List;

public interface StoreOrderListener extends RequestCallback {

    /**
     * 店铺订单加载完成
     * @param throwable   错误信息
     * @param status      订单状态
     * @param storeOrders 店铺订单列表
     */
    void onOrdersLoaded(@Nullable Throwable throwable, @NonNull StoreOrderStatus status, @Nullable List<OrderEntity> storeOrders);
}
