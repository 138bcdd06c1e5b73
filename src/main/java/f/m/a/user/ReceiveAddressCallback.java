/*
 * Receives the receive-address list, a paged result carrying an untyped message and an int type,
 * and an error hook with an untyped message. Only the type can never be null.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ReceiveAddressEntity;

import app.base.RequestCallback;

import java.util.List;

public interface ReceiveAddressCallback extends RequestCallback {
    void onReceiveAddressListResult(@Nullable Throwable throwable, @Nullable List<ReceiveAddressEntity> receiveAddressEntityList);

    void onPagedResult(@Nullable Throwable throwable, @Nullable Object msg, int type);

    void onReceiveAddressError(@Nullable Throwable throwable, @Nullable Object msg);
}
