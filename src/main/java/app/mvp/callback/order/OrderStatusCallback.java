package app.mvp.callback.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.OrderStatus;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.PaymentDetails;

import app.base.RequestCallback;

import java.util.List;

/**
 * 订单状态看客.
 */
public interface OrderStatusCallback extends RequestCallback {

    /**
     * 按订单状态加载的订单列表
     */
    void onOrderStatusLoaded(@Nullable Throwable e, @NonNull OrderStatus status,
                             @Nullable List<OrderEntity> data);

    /**
     * 刷新请求事件
     */
    void onRefreshRequested();

    /**
     * 订单操作
     */
    void onOrderAction(@Nullable Throwable e, @NonNull OrderEntity entity, int action);

    /**
     * 支付详情
     */
    void onPaymentDetails(@Nullable Throwable e, @Nullable PaymentDetails details,
                          @NonNull OrderEntity entity);

    /**
     * 取消订单结果
     */
    void onOrderCanceled(@Nullable Throwable e, @Nullable Boolean flag);

    /**
     * 确认收货结果
     */
    void onReceiptConfirmed(@Nullable Throwable e, @Nullable Boolean flag);

}
