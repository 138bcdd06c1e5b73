/*
 * Receives the vehicle list and the maintenance project list for the maintenance screen. Each
 * arrives as a Throwable paired with a nullable list.
 */
package app.mvp.callback.maintain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.MaintainProjectInfo;
import com.pellalix.eju.entity.VehicleEntity;

import app.base.RequestCallback;

import java.util.List;

/**
 * 保养 - 回调.
 */
public interface MaintainCallback extends RequestCallback {

    void onVehiclesLoaded(@Nullable Throwable e, @Nullable List<VehicleEntity> data);

    void onMaintainProjectsLoaded(@NonNull Throwable e, @Nullable List<MaintainProjectInfo> data);

}
