/*
 * Declares the cart operations that CartActivity calls: load the cart, send a stock or count
 * update, and delete a row either by entity or by id along with its list position.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.CartUpdate;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.mvp.IPresenter;

import app.callback2.CartStockCallback;

public interface CartContract$Presenter extends IPresenter<CartStockCallback> {
    void loadCart();

    void updateCart(@NonNull CartUpdate update);

    void deleteItem(@NonNull CartEntity entity, int position);

    void deleteItemById(int id, int position);
}
