/*
 * Presenter for the shop edit screen. It forwards create, load, update and image-upload requests
 * to a ShopApi and a FileApi, and reports each outcome to a ShopFileCallback as an (error, result)
 * pair. On success the error is null, and on failure the result is null. onCreate creates both
 * APIs, so it must run before any request method. Each response reads the view again and drops the
 * result if the view is already gone.
 */
package com.pellalix.eju.shop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ShopInfo;
import com.pellalix.eju.contract.ShopEditContract$Presenter;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.ShopFileCallback;
import app.network.api.FileApi;
import app.network.api.FileUploadRequest;
import app.network.api.ShopApi;
import app.network.api.ShopRequest;

import java.util.List;

public class ShopEditPresenterImpl extends BasePresenter<ShopFileCallback> implements
    ShopEditContract$Presenter {
  /**
   * Null until onCreate runs; any request made before then dereferences null.
   */
  public ShopApi shopRepository;

  public FileApi fileRepository;

  public ShopEditPresenterImpl(@Nullable ShopFileCallback view) {
    // The view may be null, which is why every response handler checks getView() before calling
    // it.
    super(view);
  }

  @Override
  public void createShop(@NonNull ShopInfo info) {
    shopRepository.createShop(info, new BaseObserver<String>() {
      @Override
      public void onResponse(String text) {
        ShopFileCallback view = getView();
        if (null != view) {
          view.onShopCreated(null, text);
        }
      }

      @Override
      public void onError(Throwable e) {
        // The base observer's error handling runs before the view is told, and the view then gets
        // the throwable with a null text.
        super.onError(e);
        ShopFileCallback view = getView();
        if (null != view) {
          view.onShopCreated(e, null);
        }
      }
    });
  }

  @Override
  public void loadMyShop() {
    shopRepository.getMyShop(new BaseObserver<ShopEntity>() {
      @Override
      public void onResponse(ShopEntity entity) {
        ShopFileCallback view = getView();
        if (null != view) {
          view.onMyShop(null, entity);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        ShopFileCallback view = getView();
        if (null != view) {
          view.onMyShop(e, null);
        }
      }
    });
  }

  @Override
  public void onCreate() {
    // Fresh API instances each time onCreate runs; this presenter is the only place that sets
    // them.
    this.shopRepository = new ShopRequest();

    this.fileRepository = new FileUploadRequest();
  }

  @Override
  public void saveShopImages(int position, @NonNull List<String> list) {
    // The position is captured by the observer and echoed back in onFiles, so the view can tell
    // which slot an upload belongs to. For example, saveShopImages(2, paths) later yields
    // onFiles(2, null, files) on success or onFiles(2, e, null) on failure.
    fileRepository.uploadFiles(list, false, new BaseObserver<List<FileEntity>>() {

      @Override
      public void onResponse(List<FileEntity> files) {
        ShopFileCallback view = getView();
        if (null != view) {
          view.onFiles(position, null, files);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        ShopFileCallback view = getView();
        if (null != view) {
          view.onFiles(position, e, null);
        }
      }
    });
  }

  @Override
  public void updateShop(@NonNull ShopEntity entity) {
    // Same pattern as createShop, but success and failure are reported through onShopUpdated.
    shopRepository.updateShop(entity, new BaseObserver<String>() {

      @Override
      public void onResponse(String text) {
        ShopFileCallback view = getView();
        if (null != view) {
          view.onShopUpdated(null, text);
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        ShopFileCallback view = getView();
        if (null != view) {
          view.onShopUpdated(e, null);
        }

      }
    });
  }
}
