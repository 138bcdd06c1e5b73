/*
 * Callback contract for home screen data: banners, goods, brands and attributes. Each list is
 * nullable and follows a nullable Throwable.
 */
package app.callback2;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * These signatures match GoodsListCallback and GoodsGroupCallback, so a class implementing several
 * of them shares one method per name.
 */
public interface HomeDataCallback extends RequestCallback {
    /**
     * banner列表
     */
    void onBannersLoaded(@Nullable Throwable error, @Nullable List<BannerEntity> data);

    /**
     * 商品列表
     */
    void onGoodsLoaded(@Nullable Throwable error, @Nullable List<GoodsEntity> data);

    /**
     * 品牌列表
     */
    void onBrandsLoaded(@Nullable Throwable error, @Nullable List<Brand> data);

    /**
     * 属性列表
     */
    void onAttributesLoaded(@Nullable Throwable error, @Nullable List<AttributesEntity> data);

}
