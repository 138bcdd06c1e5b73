/*
 * Receives the vehicle list and the results of delete, commit and update requests. Each method
 * pairs a nullable error with nullable data, and the last three pass that data as a plain Object.
 */
package app.mvp.callback;

import androidx.annotation.Nullable;

import com.pellalix.eju.entity.VehicleEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 车辆列表回调.
 */
public interface VehicleCallback extends RequestCallback {

    void onVehiclesLoaded(@Nullable Throwable e, @Nullable List<VehicleEntity> data);

    void onDeleted(@Nullable Throwable e, @Nullable Object data);

    void onCommitted(@Nullable Throwable e, @Nullable Object data);

    void onUpdated(@Nullable Throwable e, @Nullable Object data);
}
