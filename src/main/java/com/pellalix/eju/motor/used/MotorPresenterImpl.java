/*
 * Sends motor search, collect and uncollect requests through the network APIs and passes each
 * outcome to the attached MotorQueryCallback view. Every request is given a BaseObserver whose
 * onResponse and onError fetch the view with getView at reply time. They drop the result when
 * getView returns null, so a detached view hears nothing. Failures run through the base onError
 * before the view is told, and each view callback takes the error first, with null on success.
 */
package com.pellalix.eju.motor.used;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CollectType;
import com.pellalix.eju.contract.MotorContract$Presenter;
import com.pellalix.eju.entity.MotorQuery;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.MotorQueryCallback;
import app.network.api.MotorRequest;
import app.network.api.MotorService;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.HashMap;
import java.util.Map;

public class MotorPresenterImpl extends BasePresenter<MotorQueryCallback> implements MotorContract$Presenter {

    public MotorService motorService;
    /**
     * Assigned only in onCreate, like motorService; collectMotor and cancelCollectMotor use it
     * with no null check.
     */
    public UserApi userApi;

    public MotorPresenterImpl(@Nullable MotorQueryCallback view) {
        super(view);
    }

    @Override
    public void queryMotors(@NonNull Map<String, Object> params) {
        // motorService is null until onCreate has run, so onCreate must come before any request.
        motorService.getMotorQuery(params, new BaseObserver<MotorQuery>() {
            @Override
            public void onResponse(MotorQuery response) {
                MotorQueryCallback view = getView();
                if (view != null) {
                    // Success passes a null error, and the response goes on as received, with no
                    // null check here.
                    view.onMotorQuery(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first; only then is the view told, with a
                // null query result.
                super.onError(e);
                MotorQueryCallback view = getView();
                if (view != null) {
                    view.onMotorQuery(e, null);
                }
            }
        });
    }

    @Override
    public void collectMotor(int merchandiseId) {
        // Two keys go in the request: Type, the collect type for used motors from CollectType, and
        // MerchandiseId, the item to collect.
        Map<String, Object> params = new HashMap<>(2);
        params.put("Type", CollectType.MOTOR_USED.getType());
        params.put("MerchandiseId", merchandiseId);
        userApi.addCollect(params, new BaseObserver<Integer>() {
            @Override
            public void onResponse(Integer response) {
                MotorQueryCallback view = getView();
                if (view != null) {
                    // A null first argument means success, and response carries the new collect id.
                    view.onCollectResult(null, response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorQueryCallback view = getView();
                if (view != null) {
                    // On failure the collect id is reported as 0, so the view never gets a stale
                    // value.
                    view.onCollectResult(e, 0);
                }
            }
        });
    }

    @Override
    public void cancelCollectMotor(int collectId) {
        // Only the collect id is sent, and the response body is never read.
        userApi.cancelCollect(collectId, new BaseObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorQueryCallback view = getView();
                if (view != null) {
                    view.onCancelCollectResult(e);
                }
            }

            @Override
            public void onResponse(@Nullable Object response) {
                MotorQueryCallback view = getView();
                if (view != null) {
                    // Success is also reported through onCancelCollectResult, with a null
                    // argument. The view must treat null as success.
                    view.onCancelCollectResult(null);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // Each call builds new API objects and replaces any left by an earlier call.
        motorService = new MotorRequest();
        userApi = new UserRequest();
    }
}
