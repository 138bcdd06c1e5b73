/*
 * Single hook that delivers the VIP entity; either of its arguments may be null.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.VIPEntity;

import app.base.RequestCallback;

public interface VipCallback extends RequestCallback {
    void onVipResult(@Nullable Throwable throwable, @Nullable VIPEntity vipEntity);
}
