/*
 * Loads the express entries for an order through the shop service and hands the list or the error
 * to the ExpressCallback view, if it is still attached. onCreate must run first because it creates
 * the service the request uses.
 */
package com.pellalix.eju.order;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ExpressEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.mvp.callback.order.ExpressCallback;

import java.util.List;

public class ExpressPresenterImpl extends BasePresenter<ExpressCallback> implements ExpressContract$Presenter {
    public ShopService expressService;

    public ExpressPresenterImpl(@Nullable ExpressCallback callback) {
        super(callback);
    }

    @Override
    public void onCreate() {
        expressService = new GoodsRequest();
    }

    @Override
    public void loadExpress(String orderNumber) {
        expressService.getExpressInfo(orderNumber, new BaseObserver<List<ExpressEntity>>() {
            @Override
            public void onResponse(@Nullable List<ExpressEntity> response) {
                // The view is looked up when the reply arrives and skipped if it is gone.
                ExpressCallback callback = getView();
                if (null != callback)
                    callback.onExpressesLoaded(null, response);
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs before the view receives the error along
                // with a null list.
                super.onError(throwable);
                ExpressCallback callback = getView();
                if (null != callback)
                    callback.onExpressesLoaded(throwable, null);
            }
        });
    }

}
