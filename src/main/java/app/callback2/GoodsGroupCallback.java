/*
 * Callback contract for goods group screens: group types, groups, the goods in a group and
 * banners. Each result arrives after a nullable Throwable.
 */
package app.callback2;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.entity.GoodsGroupEntity;
import com.pellalix.eju.entity.GoodsGroupType;

import app.base.RequestCallback;

import java.util.List;

/**
 * onBannersLoaded has the same signature as in HomeDataCallback, so a class implementing both gets
 * one method for both.
 */
public interface GoodsGroupCallback extends RequestCallback {
    /**
     * 商品分组类型列表
     */
    void onGroupTypesLoaded(@Nullable Throwable error, @Nullable List<GoodsGroupType> data);

    /**
     * 商品分组列表
     */
    void onGroupsLoaded(@Nullable Throwable error, @Nullable List<GoodsGroupEntity> data);

    /**
     * 商品分组下的商品列表
     */
    void onGroupGoodsLoaded(@Nullable Throwable error, @Nullable List<GoodsEntity> data);

    /**
     * banner列表
     */
    void onBannersLoaded(@Nullable Throwable error, @Nullable List<BannerEntity> data);
}
