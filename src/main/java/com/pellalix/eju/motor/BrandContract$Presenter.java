package com.pellalix.eju.motor;

import androidx.annotation.NonNull;

import com.pellalix.eju.mvp.IPresenter;
import app.mvp.callback.ModelListCallback;

/**
 * Each load method answers through its own ModelListCallback method.
 */
public interface BrandContract$Presenter extends IPresenter<ModelListCallback> {
    /**
     * 加载模型
     * @param brandId 品牌id
     */
    void loadModels(int brandId);

    /**
     * 搜索车型
     *
     * @param name 模型名称
     */
    void searchModels(@NonNull String name);

    /**
     * 加载所有品牌数据
     */
    void loadBrands();
    /**
     * 加载热门品牌
     */
    void loadHotBrands();
}
