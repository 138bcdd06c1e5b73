/*
 * Delivers vehicle results: a file entity, the vehicle entity, an error hook with an untyped
 * message, and a String message hook.
 */
package f.m.a.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.VehicleEntity;

import app.base.RequestCallback;

public interface VehicleCallback extends RequestCallback {
    void onVehicleFileResult(@Nullable Throwable throwable, @Nullable FileEntity fileEntity);

    void onVehicleResult(@Nullable Throwable throwable, @Nullable VehicleEntity vehicleEntity);

    void onVehicleError(@Nullable Throwable throwable, @Nullable Object msg);

    /**
     * The message here is marked non-null, unlike the untyped message of the error hook.
     */
    void onVehicleMessage(@Nullable Throwable throwable, @NonNull String msg);
}
