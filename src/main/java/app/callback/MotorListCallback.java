/*
 * Receives three independent list results: motor details, banners and shops. Each arrives in its
 * own call, and either the error or the list may be null.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.BannerEntity;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.entity.ShopEntity;

import java.util.List;

import app.base.RequestCallback;

public interface MotorListCallback extends RequestCallback {
    void onMotorList(@Nullable Throwable e, @Nullable List<MotorDetails> details);
    void onBanners(@Nullable Throwable e, @Nullable List<BannerEntity> files);
    void onShops(@Nullable Throwable e, @Nullable List<ShopEntity> apk);
}
