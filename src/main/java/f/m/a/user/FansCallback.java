/*
 * Carries the fans list result and a separate error hook whose message is an untyped Object, both
 * beside a nullable throwable.
 */
package f.m.a.user;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FansEntity;

import app.base.RequestCallback;

import java.util.List;

public interface FansCallback extends RequestCallback {
    void onFansError(@Nullable Throwable throwable, @Nullable Object msg);

    void onFansListResult(@Nullable Throwable throwable, @Nullable List<FansEntity> fansEntityList);
}
