/*
 * Serves the sell screen: fetches counts and paged car lists, saves a car's sale state and loads
 * the user's shop, then passes each outcome to the MotorResultCallback view. Every reply goes
 * through a BaseObserver that reads the view with getView at reply time and drops the result when
 * it is null. Errors run through the base onError first, then reach the view with an empty or zero
 * result. Both models are built in onCreate and every method dereferences them without a check, so
 * onCreate must run before any request.
 */
package com.pellalix.eju.motor.used;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.contract.MotorSellContract$Presenter;
import com.pellalix.eju.entity.MotorEntity;
import com.pellalix.eju.entity.MotorResult;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.MotorResultCallback;
import app.network.api.MotorRequest;
import app.network.api.MotorService;
import app.network.api.ShopApi;
import app.network.api.ShopRequest;

import java.util.Map;

public class MotorSellPresenterImpl extends BasePresenter<MotorResultCallback> implements MotorSellContract$Presenter {

    /**
     * Used for counts, lists and sale updates; shopModel serves only loadMyShop.
     */
    public MotorService motorModel;
    public ShopApi shopModel;

    public MotorSellPresenterImpl(@Nullable MotorResultCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        motorModel = new MotorRequest();
        shopModel = new ShopRequest();
    }

    @Override
    public void loadSellCount(@NonNull Map<String, Object> params, boolean sellerMode) {
        // This call is used only for the total. The response list is ignored, and onSellCount gets
        // the sellerMode argument, not the value in params.
        motorModel.getMotorResult(params, new BaseObserver<MotorResult>() {
            @Override
            public void onResponse(@Nullable MotorResult response) {
                MotorResultCallback view = getView();
                if (view != null) {
                    // A null response counts as 0, so the view always gets a number.
                    view.onSellCount(null, sellerMode, response != null ? response.total : 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorResultCallback view = getView();
                if (view != null) {
                    // On failure the total is 0. onSellCount ignores the total when the error is
                    // set, and it still reloads the list.
                    view.onSellCount(e, sellerMode, 0);
                }
            }
        });
    }

    @Override
    public void loadSellList(@NonNull Map<String, Object> params) {
        // Makes the same service call as loadSellCount, but the whole result, possibly null, goes
        // to onMotorResult.
        motorModel.getMotorResult(params, new BaseObserver<MotorResult>() {
            @Override
            public void onResponse(MotorResult response) {
                MotorResultCallback view = getView();
                if (view != null) {
                    view.onMotorResult(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorResultCallback view = getView();
                if (view != null) {
                    // A failed page reports a null result; onMotorResult then does nothing except
                    // clear its wait state.
                    view.onMotorResult(e, null);
                }
            }
        });
    }

    @Override
    public void sellMotor(@NonNull MotorEntity entity) {
        // sellMotor and cancelSell send the same update. They differ only in the callback:
        // onPutOnSale here, onTakenOffSale in cancelSell.
        motorModel.updateMotor(entity, new BaseObserver<String>() {
            @Override
            public void onResponse(String response) {
                MotorResultCallback view = getView();
                if (view != null) {
                    // The response string is never read; any success counts as put on sale.
                    view.onPutOnSale(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorResultCallback view = getView();
                if (view != null) {
                    view.onPutOnSale(e);
                }
            }
        });
    }

    @Override
    public void cancelSell(@NonNull MotorEntity entity) {
        // The new sold state is already set by the caller; this method only chooses onTakenOffSale
        // for the reply.
        motorModel.updateMotor(entity, new BaseObserver<String>() {
            @Override
            public void onResponse(String response) {
                MotorResultCallback view = getView();
                if (view != null) {
                    // Success and failure both go to onTakenOffSale, with a null error on success.
                    view.onTakenOffSale(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorResultCallback view = getView();
                if (view != null) {
                    view.onTakenOffSale(e);
                }
            }
        });
    }

    @Override
    public void loadMyShop() {
        // The shop, possibly null, goes to onMyShop, which decides on the toolbar menu and the
        // store status.
        shopModel.getMyShop(new BaseObserver<ShopEntity>() {
            @Override
            public void onResponse(ShopEntity response) {
                MotorResultCallback view = getView();
                if (view != null) {
                    view.onMyShop(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorResultCallback view = getView();
                if (view != null) {
                    // On failure the view gets a null shop, which replaces the one it had stored.
                    view.onMyShop(e, null);
                }
            }
        });
    }
}
