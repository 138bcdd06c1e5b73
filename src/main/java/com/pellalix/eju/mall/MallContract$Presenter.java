/*
 * Mall screen presenter operations: paged or default goods refresh, banners and attributes by
 * type, reported to GoodsGroupCallback.
 */
package com.pellalix.eju.mall;

import com.pellalix.eju.mvp.IPresenter;

import app.callback2.GoodsGroupCallback;

public interface MallContract$Presenter extends IPresenter<GoodsGroupCallback> {

    void refreshGoods(int page);

    void refreshGoods();

    void loadBanners();

    void loadAttributes(int type);
}
