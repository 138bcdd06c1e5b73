package app.api.shop;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ShopEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 店铺列表加载监听
 */
public interface ShopListListener extends RequestCallback {

    /**
     * 店铺列表加载完成
     * @param throwable 错误信息
     * @param shops     店铺列表
     */
    void onShopsLoaded(@Nullable Throwable throwable, @Nullable List<ShopEntity> shops);
}
