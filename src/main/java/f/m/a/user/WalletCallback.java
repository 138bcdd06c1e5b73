/*
 * Receives the wallet's user entity and its record list, plus an error hook with an untyped
 * message; each hook pairs its payload with a nullable throwable.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.UserEntity;
import com.pellalix.eju.entity.WalletRecord;

import app.base.RequestCallback;

import java.util.List;

public interface WalletCallback extends RequestCallback {
    void onWalletUserResult(@Nullable Throwable throwable, @Nullable UserEntity userEntity);

    void onWalletRecordsResult(@Nullable Throwable throwable, @Nullable List<WalletRecord> records);

    void onWalletError(@Nullable Throwable throwable, @Nullable Object msg);
}
