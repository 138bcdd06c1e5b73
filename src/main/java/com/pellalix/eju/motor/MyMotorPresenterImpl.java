/*
 * Sends the vehicle list, add, set-default and delete requests through a UserApi and reports each
 * answer to the view. Every request wraps its result in a BaseObserver whose two paths call the
 * same callback, once with the data and no error, once with the error and no data. The callback is
 * fetched with getView() when the answer arrives, so an answer that comes after the view has gone
 * is dropped.
 */
package com.pellalix.eju.motor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.entity.ModelEntity;
import com.pellalix.eju.entity.VehicleEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.mvp.callback.VehicleCallback;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的车辆 (UserModelLibrary). Results go to VehicleCallback as (error, data) while the view is alive.
 */
public class MyMotorPresenterImpl extends BasePresenter<VehicleCallback> implements MyMotorContract$Presenter {
    /**
     * Created in onCreate and used by every request, so onCreate has to run before the first
     * request.
     */
    public UserApi userRepository;

    public MyMotorPresenterImpl(@Nullable VehicleCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        userRepository = new UserRequest();
    }

    @Override
    public void loadVehicles(int userId) {
        // Success and failure both end in onVehiclesLoaded; a null list with a null error is
        // passed on as it is.
        userRepository.getVehicles(userId, new BaseObserver<List<VehicleEntity>>() {
            @Override
            public void onResponse(@Nullable List<VehicleEntity> result) {
                VehicleCallback view = getView();
                if (view != null) view.onVehiclesLoaded(null, result);
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's own error handling runs before the view is told, and still runs
                // when there is no view.
                super.onError(e);
                VehicleCallback view = getView();
                if (view != null) view.onVehiclesLoaded(e, null);
            }
        });
    }

    @Override
    public void addVehicle(int userId, @NonNull ModelEntity model) {
        // Keys are the server's field names, four entries, hence the initial capacity; the model's
        // id, brand name and model text all go up with the user id.
        Map<String, Object> map = new HashMap<>(4);
        map.put("UserId", userId);
        map.put("ModelLibraryId", model.modelId);
        map.put("BrandName", model.brandName);
        map.put("Model", model.model);
        // addVehicle is the facade call that posts UserModelLibrary/Add.
        userRepository.addVehicle(map, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object result) {
                VehicleCallback view = getView();
                if (view != null) view.onCommitted(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                VehicleCallback view = getView();
                if (view != null) view.onCommitted(e, null);
            }
        });
    }

    @Override
    public void setDefault(@NonNull VehicleEntity vehicle) {
        // Only the chosen vehicle's Id with IsDefault true is sent; the activity then reloads the
        // list to see the new default.
        Map<String, Object> map = new HashMap<>(2);
        map.put("Id", vehicle.id);
        map.put("IsDefault", true);
        userRepository.updateVehicle(map, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object result) {
                VehicleCallback view = getView();
                if (view != null) view.onUpdated(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                VehicleCallback view = getView();
                if (view != null) view.onUpdated(e, null);
            }
        });
    }

    @Override
    public void deleteVehicle(@NonNull VehicleEntity vehicle) {
        // deleteVehicle is the facade call that posts UserModelLibrary/DeleteUserModelLibrary; IsDefault
        // tells the server to hand the default on.
        userRepository.deleteVehicle(vehicle.id, vehicle.isDefault, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object result) {
                VehicleCallback view = getView();
                if (view != null) view.onDeleted(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                VehicleCallback view = getView();
                if (view != null) view.onDeleted(e, null);
            }
        });
    }
}
