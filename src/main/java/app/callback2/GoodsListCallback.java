package app.callback2;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.entity.GoodsEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 商品列表页数据回调
 */
public interface GoodsListCallback extends RequestCallback {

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
