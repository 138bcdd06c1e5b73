/*
 * Extends RequestCallback with one callback delivering loaded EarningsDetails or the Throwable
 * that stopped loading; either may be null.
 */
package app.api.shop;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.EarningsDetails;

import app.base.RequestCallback;

public interface EarningsListener extends RequestCallback {

    /**
     * 收益加载完成
     * @param throwable 错误信息
     * @param earnings  收益明细
     */
    void onEarningsLoaded(@Nullable Throwable throwable, @Nullable EarningsDetails earnings);
}
