package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.ShopEntity;

import java.util.List;

import app.base.RequestCallback;

/**
 * In onFiles, number comes before the error. Text has separate success and failure callbacks.
 */
public interface ShopFileCallback extends RequestCallback {
    void onFiles(int number,@Nullable Throwable e,@Nullable List<FileEntity> files);

    void onText(@Nullable Throwable e,@Nullable String text);

    void onShopDetail(@Nullable Throwable e, @Nullable ShopEntity shop);
    void onTextFailure(@Nullable Throwable e, @Nullable String text);

}
