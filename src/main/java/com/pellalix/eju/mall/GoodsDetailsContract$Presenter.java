/*
 * Declares the requests a goods details screen can make of its presenter, such as cart updates,
 * collecting and loading data; the methods return nothing, and in the implementation shown every
 * result arrives later through GoodsDetailCallback.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.callback2.GoodsDetailCallback;

public interface GoodsDetailsContract$Presenter extends IPresenter<GoodsDetailCallback> {
    void addGoodsToCart(@NonNull CartInfo cartInfo);

    void addToCart(@NonNull CartEntity cartEntity);

    void cancelCollectGoods(int id);

    void collectGoods(int goodsId);

    void loadEvaluations(int goodsId, int page);

    void loadGoodsDetails(int goodsId);

    void loadGoodsInfo(int goodsId);

    void loadStockDetails(int goodsId);

    void saveCartInfo(@NonNull CartInfo cartInfo);
}
