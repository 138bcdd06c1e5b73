package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.ShopEntity;

import java.util.List;

import app.base.RequestCallback;

/**
 * In onFiles, number comes before the error. Creating and updating a shop have separate callbacks.
 */
public interface ShopFileCallback extends RequestCallback {
    void onFiles(int number,@Nullable Throwable e,@Nullable List<FileEntity> files);

    void onShopUpdated(@Nullable Throwable e,@Nullable String text);

    void onMyShop(@Nullable Throwable e, @Nullable ShopEntity shop);
    void onShopCreated(@Nullable Throwable e, @Nullable String text);

}
