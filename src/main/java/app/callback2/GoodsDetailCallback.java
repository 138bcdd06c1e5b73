/*
 * Callback contract for the goods detail screen. Every method receives a nullable Throwable first,
 * then that request's result. onCartEntityLoaded and onCartInfoLoaded declare their data @NonNull,
 * so implementers may read it even when an error is passed.
 */
package app.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.StockDetails;

import app.base.RequestCallback;

import java.util.List;

/**
 * 商品详情页数据回调
 */
public interface GoodsDetailCallback extends RequestCallback {

    /**
     * Counterpart of onCollectResult for removing a collection entry; only the error is reported,
     * with no id.
     */
    void onCancelCollectResult(@Nullable Throwable error);

    /**
     * 收藏商品结果，collectId 为新收藏的 id
     */
    void onCollectResult(@Nullable Throwable error, int collectId);

    /**
     * 购物车中的商品
     */
    void onCartEntityLoaded(@Nullable Throwable error, @NonNull CartEntity entity);

    /**
     * 获取购物车商品数量
     */
    void onIntegerLoaded(@Nullable Throwable error, @Nullable Integer count);


    /**
     * 查询购物车数据
     */
    void onCartInfoLoaded(@Nullable Throwable error, @NonNull CartInfo cart);


    /**
     * 查询商品评价列表
     *
     * @param error 异常信息
     */
    void onEvaluationsLoaded(@Nullable Throwable error, @Nullable List<EvaluationEntity> entity);

    /**
     * 获取商品库存信息
     *
     * @param error 异常信息
     * @param data  商品库存信息
     */
    void onStockDetailsLoaded(@Nullable Throwable error, @Nullable StockDetails data);

    /**
     * 查询商品详情数据
     */
    void onGoodsDetailsLoaded(@Nullable Throwable error, @Nullable GoodsDetails data);

    /**
     * A separate entry from onGoodsDetailsLoaded, letting an implementer tell a refresh of details
     * apart from their first load.
     */
    void onGoodsDetailsUpdated(@Nullable Throwable error, @Nullable GoodsDetails details);


}
