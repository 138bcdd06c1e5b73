/*
 * Operations GoodsSelectActivity calls to page goods and to fetch filter brands and attributes,
 * answered through GoodsListCallback.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.GoodsQuery;
import com.pellalix.eju.mvp.IPresenter;

import app.callback2.GoodsListCallback;

public interface GoodsSelectContract$Presenter extends IPresenter<GoodsListCallback> {

    void loadGoods(@NonNull GoodsQuery query);

    void loadAttributes(int type);

    void loadBrands(int groupId, int type);
}
