/*
 * Gathers the hooks for editing a user's profile: results for the address, sex, avatar file, full
 * user info, vehicle and head. String error hooks cover the nickname, signature and email. Apart
 * from sex, every payload may be null beside its nullable throwable.
 */
package f.m.a.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.Address;
import com.pellalix.eju.bean.Sex;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.UserInfo;
import com.pellalix.eju.entity.VehicleEntity;

import app.base.RequestCallback;

public interface UserInfoCallback extends RequestCallback {
    void onAddressResult(@Nullable Throwable throwable, @Nullable Address address);

    /**
     * The sex value is marked non-null, so an implementer may read it even when a throwable is
     * present.
     */
    void onSexResult(@Nullable Throwable throwable, @NonNull Sex sex);

    void onAvatarResult(@Nullable Throwable throwable, @Nullable FileEntity fileEntity);

    void onUserInfoResult(@Nullable Throwable throwable, @Nullable UserInfo userInfo);

    void onVehicleResult(@Nullable Throwable throwable, @Nullable VehicleEntity vehicleEntity);

    void onNicknameError(@Nullable Throwable throwable, @Nullable String msg);

    void onSignatureError(@Nullable Throwable throwable, @Nullable String msg);

    void onHeadResult(@Nullable Throwable throwable, @Nullable String head);

    void onEmailError(@Nullable Throwable throwable, @Nullable String msg);
}
