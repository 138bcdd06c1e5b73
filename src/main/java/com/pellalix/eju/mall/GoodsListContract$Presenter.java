/*
 * Four load requests, for banners, goods matching a GoodsQuery, attributes of a type and brands of
 * a group and type; none returns anything, so answers reach only the view.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.mvp.IPresenter;

import app.callback2.HomeDataCallback;

/**
 * Operations that GoodsListActivity needs. Results arrive through HomeDataCallback.
 */
public interface GoodsListContract$Presenter extends IPresenter<HomeDataCallback> {

    void loadBanners();

    void loadGoods(@NonNull GoodsQuery query);

    void loadAttributes(int type);

    void loadBrands(int groupId, int type);
}
