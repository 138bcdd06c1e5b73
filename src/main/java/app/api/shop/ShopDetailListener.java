package app.api.shop;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.ShopDetails;

import app.base.RequestCallback;

import java.util.List;

/**
 * 店铺详情监听
 */
public interface ShopDetailListener extends RequestCallback {

    /**
     * 店铺加载完成
     * @param throwable   错误信息
     * @param shopDetails 店铺详情
     */
    void onShopDetailsLoaded(@Nullable Throwable throwable, @Nullable ShopDetails shopDetails);

    /**
     * 评价加载完成
     * @param throwable   错误信息
     * @param evaluations 评价列表
     */
    void onEvaluationsLoaded(@Nullable Throwable throwable, @Nullable List<EvaluationEntity> evaluations);
}
