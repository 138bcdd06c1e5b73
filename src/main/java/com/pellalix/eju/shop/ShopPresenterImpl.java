/*
 * Presenter that loads the shop list through a ShopApi created in onCreate. It passes either the
 * list or the error to the ShopListCallback view, as an (error, list) pair with the other value
 * null. A response that arrives after the view is gone is dropped.
 */
package com.pellalix.eju.shop;

import androidx.annotation.Nullable;

import com.pellalix.eju.contract.ShopContract$Presenter;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.ShopListCallback;
import app.network.api.ShopApi;
import app.network.api.ShopRequest;

import java.util.List;

public class ShopPresenterImpl extends BasePresenter<ShopListCallback> implements
    ShopContract$Presenter {

  public ShopApi shopRepository;

  public ShopPresenterImpl(@Nullable ShopListCallback view) {
    super(view);
  }

  @Override
  public void onCreate() {
    // Must run before loadShop, otherwise shopRepository is still null.
    this.shopRepository = new ShopRequest();
  }

  @Override
  public void loadShop() {
    shopRepository.getShopList(new BaseObserver<List<ShopEntity>>() {

      @Override
      public void onResponse(List<ShopEntity> list) {
        ShopListCallback view = getView();
        if (null != view) {
          view.onShopList(null, list);
        }
      }

      @Override
      public void onError(Throwable e) {
        // The base observer handles the error first, and then the view receives it with a null
        // list.
        super.onError(e);
        ShopListCallback view = getView();
        if (null != view) {
          view.onShopList(e, null);
        }
      }
    });
  }
}
