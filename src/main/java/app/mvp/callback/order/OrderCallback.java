package app.mvp.callback.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ExpressEntity;
import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.PaymentDetails;

import app.base.RequestCallback;

import java.util.List;

/**
 * 订单看客.
 */
public interface OrderCallback extends RequestCallback {

    /**
     * 物流列表信息
     */
    void onExpressesLoaded(@Nullable Throwable e, @Nullable List<ExpressEntity> data);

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

    /**
     * 订单更新事件
     */
    void onOrderUpdated(@Nullable Throwable e, @Nullable OrderEntity entity);

}
