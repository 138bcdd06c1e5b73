/*
 * Sends the cart's network requests through a ShopService and passes each result or error to the
 * attached CartStockCallback view. Each request method builds a BaseObserver whose success and
 * error paths call the same view method. The data argument is set on success and the error
 * argument on failure, with the other one null. The view is looked up again when the response
 * arrives and is skipped if it is gone. onCreate must run before any request, since cartApi is
 * assigned only there.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CartUpdate;
import com.pellalix.eju.entity.CartDetails;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.StockDetails;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback2.CartStockCallback;
import app.network.api.GoodsRequest;
import app.network.api.ShopService;

public class CartPresenterImpl extends BasePresenter<CartStockCallback>
        implements CartContract$Presenter {
    public ShopService cartApi;

    public CartPresenterImpl(@Nullable CartStockCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // Until this runs, cartApi is null and every request method would fail on it.
        cartApi = new GoodsRequest();
    }

    @Override
    public void loadCart() {
        BaseObserver<CartDetails> observer = new BaseObserver<CartDetails>() {
            @Override
            public void onResponse(@Nullable CartDetails data) {
                CartStockCallback callback = getView();
                if (null != callback) {
                    // Success is reported with a null error; the view tells the two outcomes apart
                    // by which argument is null.
                    callback.onCartLoaded(null, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, then the view is told.
                super.onError(e);
                CartStockCallback callback = getView();
                if (null != callback) {
                    callback.onCartLoaded(e, null);
                }
            }
        };
        cartApi.getCart(observer);
    }

    @Override
    public void updateCart(@NonNull CartUpdate update) {
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CartStockCallback callback = getView();
                if (null != callback) {
                    callback.onCartFailed(e, null);
                }
            }

            @Override
            public void onResponse(@Nullable Object data) {
                CartStockCallback callback = getView();
                if (null != callback) {
                    callback.onCartFailed(null, data);
                }
            }
        };
        cartApi.updateCart(update, observer);
    }

    @Override
    public void deleteItemById(int id, int position) {
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CartStockCallback callback = getView();
                if (null != callback) {
                    callback.onStockFailed(e, position, null);
                }
            }

            @Override
            public void onResponse(@Nullable Object data) {
                CartStockCallback callback = getView();
                if (null != callback) {
                    callback.onStockFailed(null, position, data);
                }
            }
        };
        cartApi.deleteOrder(id, observer);
    }


    @Override
    public void deleteItem(@NonNull CartEntity goods, int position) {
        BaseObserver<StockDetails> observer = new BaseObserver<StockDetails>() {
            @Override
            public void onResponse(@Nullable StockDetails data) {
                CartStockCallback callback = getView();
                if (null != callback) {
                    callback.onStockLoaded(null, data, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CartStockCallback callback = getView();
                if (null != callback) {
                    callback.onStockLoaded(e, null, position);
                }
            }
        };
        cartApi.getStockDetails(goods.goodsId, observer);
    }
}
