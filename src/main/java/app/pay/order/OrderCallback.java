package app.pay.order;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.OrderEntity;
import com.pellalix.eju.entity.ServiceFeeEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 订单回调
 */
public interface OrderCallback extends RequestCallback {
    /**
     * 订单结果
     */
    void orderResult(@Nullable Throwable error, @Nullable OrderEntity result);

    /**
     * 服务费用列表数据加载结果
     */
    void feeListResult(@Nullable Throwable error, @Nullable List<ServiceFeeEntity> result);
}
