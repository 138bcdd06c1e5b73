/*
 * Callback contract for cart and stock requests: every method receives a nullable Throwable first,
 * then either the loaded cart or stock data, or a tag and group id on failure.
 */
package app.callback2;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.CartDetails;
import com.pellalix.eju.entity.StockDetails;

import app.base.RequestCallback;

public interface CartStockCallback extends RequestCallback {
    void onStockFailed(@Nullable Throwable error, int groupId, @Nullable Object tag);

    /**
     * 获取库存
     */
    void onStockLoaded(@Nullable Throwable error, @Nullable StockDetails stockDetails, int index);

    void onCartFailed(@Nullable Throwable error, @Nullable Object tag);

    /**
     * 获取购物车
     */
    void onCartLoaded(@Nullable Throwable error, @Nullable CartDetails cart);
}
