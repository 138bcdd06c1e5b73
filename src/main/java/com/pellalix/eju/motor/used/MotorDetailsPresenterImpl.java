/*
 * Presenter for the used-motor details screen: it sends detail, comment and collect requests
 * through three API objects and reports each outcome to the view callback. The APIs are created in
 * onCreate, so onCreate must run before any other method, or the fields are null. Every request
 * follows the same pattern. On success the callback gets a null error and the value; on failure it
 * gets the throwable and a null or zero value, after BaseObserver's own onError has run. If
 * getView() returns null when a response arrives, the result is dropped silently.
 */
package com.pellalix.eju.motor.used;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.CollectType;
import com.pellalix.eju.bean.CommentInfo;
import com.pellalix.eju.contract.MotorDetailsContract$Presenter;
import com.pellalix.eju.entity.CommentDetails;
import com.pellalix.eju.entity.MotorDetails;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.callback.MotorDetailsCallback;
import app.network.api.CommentApi;
import app.network.api.CommentRequest;
import app.network.api.MotorRequest;
import app.network.api.MotorService;
import app.network.api.UserApi;
import app.network.api.UserRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotorDetailsPresenterImpl extends BasePresenter<MotorDetailsCallback> implements MotorDetailsContract$Presenter {

    public MotorService motorApi;

    public UserApi collectApi;

    public CommentApi commentApi;

    public MotorDetailsPresenterImpl(@Nullable MotorDetailsCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // Each API is a fresh instance per presenter, and nothing else in this class assigns these
        // fields.
        this.collectApi = new UserRequest();
        this.motorApi = new MotorRequest();
        this.commentApi = new CommentRequest();
    }

    @Override
    public void postDetailComment(@NonNull CommentInfo commentInfo) {
        // The Integer result of addComment is ignored. The view learns only whether posting
        // succeeded, through a null or non-null throwable.
        commentApi.addComment(commentInfo, new BaseObserver<Integer>() {
            @Override
            public void onResponse(Integer value) {
                // Reads the view when the response arrives, not when the request was sent, because
                // the view may have been detached while the request was in flight.
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onCommentPosted(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view is notified.
                super.onError(e);
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onCommentPosted(e);
                }
            }
        });
    }

    @Override
    public void loadDetails(int itemId) {
        motorApi.getMotorDetails(itemId, new BaseObserver<MotorDetails>() {
            @Override
            public void onResponse(MotorDetails value) {
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onDetailsLoaded(null, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onDetailsLoaded(e, null);
                }
            }
        });
    }

    @Override
    public void collectMotor(int itemId) {
        // Request body for addCollect, sized for its two entries: the collect type for used motors
        // and the item id. For item 42 it holds Type set to the MOTOR_USED type and MerchandiseId
        // set to 42.
        Map<String, Object> params = new HashMap<>(2);
        params.put("Type", CollectType.MOTOR_USED.getType());
        params.put("MerchandiseId", itemId);

        collectApi.addCollect(params, new BaseObserver<Integer>() {
            @Override
            public void onResponse(Integer value) {
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    // onCollectResult receives addCollect's integer result. cancelCollectMotor
                    // takes a collect id rather than an item id, so the two must not be mixed up.
                    callback.onCollectResult(null, value.intValue());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    // 0 is passed as the collect id on failure, so the view has to check the
                    // throwable rather than the number.
                    callback.onCollectResult(e, 0);
                }
            }
        });
    }

    @Override
    public void cancelCollectMotor(int collectId) {
        // The response body is ignored, so only success or failure reaches the view.
        collectApi.cancelCollect(collectId, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object value) {
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onCancelCollectResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onCancelCollectResult(e);
                }
            }
        });
    }

    @Override
    public void reloadCollectState(int itemId) {
        // Fetches the same details as loadDetails but reports them through onCollectStateLoaded.
        // This lets the view tell a collect-state refresh apart from the initial details load.
        motorApi.getMotorDetails(itemId, new BaseObserver<MotorDetails>() {
            @Override
            public void onResponse(MotorDetails details) {
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onCollectStateLoaded(null, details);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onCollectStateLoaded(e, null);
                }
            }
        });
    }

    @Override
    public void loadComments(int itemId) {
        // value may be null on success and is forwarded unchanged, so the view has to handle a
        // null list as well as an empty one.
        commentApi.getLatestComments(itemId, new BaseObserver<List<CommentDetails>>() {
            @Override
            public void onResponse(@Nullable List<CommentDetails> value) {
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onComments(null, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MotorDetailsCallback callback = getView();
                if (callback != null){
                    callback.onComments(e, null);
                }
            }
        });
    }
}
