/*
 * Receives a list of shops, or the error raised while fetching it.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ShopEntity;

import java.util.List;

import app.base.RequestCallback;

public interface ShopListCallback extends RequestCallback {
    void onShopList(@Nullable Throwable e, @Nullable List<ShopEntity> urls);
}
