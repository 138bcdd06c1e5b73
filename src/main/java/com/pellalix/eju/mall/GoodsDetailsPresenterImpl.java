/*
 * Presenter for the goods details screen. Each method starts one asynchronous request through
 * ShopService or UserApi with a BaseObserver, and forwards the outcome to the view from getView()
 * only while that view is non-null. The view callbacks take a throwable first, null on success,
 * and a payload that is null on failure. onCreate creates both service objects, so it must run
 * before any request method; until then the fields are null and a request would throw
 * NullPointerException. Most error handlers call super.onError before telling the view; the two
 * cart methods do not.
 */
package com.pellalix.eju.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.bean.CollectType;
import com.pellalix.eju.entity.CartEntity;
import com.pellalix.eju.entity.EvaluationEntity;
import com.pellalix.eju.entity.GoodsDetails;
import com.pellalix.eju.entity.StockDetails;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;
import com.pellalix.eju.okhttp.ResponseException;

import app.callback2.GoodsDetailCallback;
import app.network.api.GoodsRequest;
import app.network.api.ShopService;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsPresenterImpl extends BasePresenter<GoodsDetailCallback> implements GoodsDetailsContract$Presenter {

    /**
     * Assigned a GoodsRequest in onCreate and null before that.
     */
    public ShopService shopService;

    public UserApi userApi;

    /**
     * The callback may be null; each response handler reads the view again with getView() and
     * skips delivery when it gets null.
     */
    public GoodsDetailsPresenterImpl(@Nullable GoodsDetailCallback callback) {
        super(callback);
    }

    @Override
    public void addGoodsToCart(@NonNull final CartInfo cartInfo) {
        // Only goodsId and count are sent; the same cartInfo instance is handed back to the view
        // unchanged on every outcome.
        this.shopService.updateOrderState(cartInfo.goodsId, cartInfo.count, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object obj) {
                // The view is read when the response arrives rather than when the request starts,
                // so a view that has gone away by then gets nothing.
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onCartInfoLoaded((Throwable) null, cartInfo);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Only a ResponseException whose code is "-1" reaches the view as an error. For
                // example, code "-1" gives onCartInfoLoaded(throwable, cartInfo), while code "0"
                // or any other exception type gives onCartInfoLoaded(null, cartInfo), which is the
                // same as success. Writing "-1".equals(...) also handles a null code.
                if ((throwable instanceof ResponseException) && "-1".equals(((ResponseException) throwable).code())) {
                    GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                    if (callback != null) {
                        callback.onCartInfoLoaded(throwable, cartInfo);
                    }
                } else {
                    GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                    if (callback != null) {
                        callback.onCartInfoLoaded((Throwable) null, cartInfo);
                    }
                }
            }
        });
    }

    @Override
    public void addToCart(@NonNull final CartEntity cartEntity) {
        // This mirrors addGoodsToCart for a CartEntity, with the same request and the same "-1"
        // rule, but it reports through onCartEntityLoaded.
        this.shopService.updateOrderState(cartEntity.goodsId, cartEntity.count, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object obj) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onCartEntityLoaded((Throwable) null, cartEntity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if ((throwable instanceof ResponseException) && "-1".equals(((ResponseException) throwable).code())) {
                    GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                    if (callback != null) {
                        callback.onCartEntityLoaded(throwable, cartEntity);
                    }
                } else {
                    GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                    if (callback != null) {
                        callback.onCartEntityLoaded((Throwable) null, cartEntity);
                    }
                }
            }
        });
    }

    @Override
    public void cancelCollectGoods(int id) {
        // The id is passed to cancelCollect as given; nothing is checked locally.
        this.userApi.cancelCollect(id, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object obj) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    // A null throwable passed to onCancelCollectResult is how success is signalled
                    // for this request.
                    callback.onCancelCollectResult(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs first, and then the view receives the
                // same throwable.
                super.onError(throwable);
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onCancelCollectResult(throwable);
                }
            }
        });
    }

    @Override
    public void collectGoods(int goodsId) {
        // The map holds exactly these two entries, so the initial capacity is 2; "Type" is the
        // numeric type from CollectType.GOODS.
        Map<String, Object> hashMap = new HashMap<>(2);
        hashMap.put("Type", Integer.valueOf(CollectType.GOODS.getType()));
        hashMap.put("MerchandiseId", Integer.valueOf(goodsId));
        this.userApi.addCollect(hashMap, new BaseObserver<Integer>() {
            @Override
            public void onResponse(Integer num) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    // num.intValue() requires a non-null Integer; a null response body would throw
                    // NullPointerException here, before the view is called.
                    callback.onCollectResult(null, num.intValue());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    // On failure the collect id is reported as 0, together with the throwable.
                    callback.onCollectResult(throwable, 0);
                }
            }
        });
    }

    @Override
    public void loadEvaluations(int goodsId, int page) {
        // page is passed through unchanged, and the list given to the view may be null on success,
        // as the @Nullable parameter allows.
        this.shopService.getEvaluations(goodsId, page, new BaseObserver<List<EvaluationEntity>>() {
            @Override
            public void onResponse(@Nullable List<EvaluationEntity> list) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onEvaluationsLoaded(null, list);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onEvaluationsLoaded(throwable, null);
                }
            }
        });
    }

    @Override
    public void loadGoodsDetails(int goodsId) {
        // This makes the same getGoodsDetails request as loadGoodsInfo; only the callback differs,
        // onGoodsDetailsLoaded here and onGoodsDetailsUpdated there, so the view can handle the
        // two separately.
        this.shopService.getGoodsDetails(goodsId, new BaseObserver<GoodsDetails>() {
            @Override
            public void onResponse(@Nullable GoodsDetails goodsDetails) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onGoodsDetailsLoaded(null, goodsDetails);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onGoodsDetailsLoaded(throwable, null);
                }
            }
        });
    }

    @Override
    public void loadGoodsInfo(int goodsId) {
        // The request is the same as in loadGoodsDetails, but the result goes to
        // onGoodsDetailsUpdated.
        this.shopService.getGoodsDetails(goodsId, new BaseObserver<GoodsDetails>() {
            @Override
            public void onResponse(@Nullable GoodsDetails goodsDetails) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onGoodsDetailsUpdated(null, goodsDetails);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onGoodsDetailsUpdated(throwable, null);
                }
            }
        });
    }

    @Override
    public void loadStockDetails(int goodsId) {
        // The StockDetails can be null on success, and it is always null on error.
        this.shopService.getStockDetails(goodsId, new BaseObserver<StockDetails>() {
            @Override
            public void onResponse(@Nullable StockDetails stockDetails) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onStockDetailsLoaded(null, stockDetails);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onStockDetailsLoaded(throwable, null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        this.shopService = new GoodsRequest();
        this.userApi = new UserRequest();
    }

    @Override
    public void saveCartInfo(@NonNull CartInfo cartInfo) {
        // Unlike the two cart methods, this sends the whole CartInfo through shopService.addToCart
        // and reports the returned Integer, possibly null, through onIntegerLoaded; errors are not
        // filtered by code.
        this.shopService.addToCart(cartInfo, new BaseObserver<Integer>() {
            @Override
            public void onResponse(@Nullable Integer num) {
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onIntegerLoaded(null, num);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                GoodsDetailCallback callback = GoodsDetailsPresenterImpl.this.getView();
                if (callback != null) {
                    callback.onIntegerLoaded(throwable, null);
                }
            }
        });
    }
}
