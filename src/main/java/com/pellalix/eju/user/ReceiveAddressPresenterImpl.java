/*
 * Presenter for the receive-address screen that turns each UserApi call into a single callback on
 * the attached ReceiveAddressCallback. onCreate must create the UserRequest before any other
 * method runs, because every method calls through userRepository. Each observer passes (null,
 * result) on success and (e, null) on failure, after the base observer's own onError has run. If
 * getView() returns null the result is dropped. The list goes to onReceiveAddressListResult,
 * delete and save results go to onReceiveAddressError, and setting the default goes to
 * onPagedResult together with the row position.
 */
package com.pellalix.eju.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.user.ReceiveAddressCallback;

import java.util.List;

/**
 * 收货地址。Results go to ReceiveAddressCallback as (error, data) while the view is alive.
 */
public class ReceiveAddressPresenterImpl extends BasePresenter<ReceiveAddressCallback> implements ReceiveAddressContract$Presenter {
    /**
     * Null until onCreate runs, and shared by all four requests.
     */
    public UserApi userRepository;

    public ReceiveAddressPresenterImpl(@Nullable ReceiveAddressCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        userRepository = new UserRequest();
    }

    @Override
    public void loadAddresses() {
        userRepository.getReceiveAddresses(new BaseObserver<List<ReceiveAddressEntity>>() {
            @Override
            public void onResponse(@Nullable List<ReceiveAddressEntity> result) {
                // The view is read again when the answer arrives, because it may have been
                // detached while the request was in flight.
                ReceiveAddressCallback view = getView();
                if (view != null) view.onReceiveAddressListResult(null, result);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, and only then does the view hear of the failure.
                super.onError(e);
                ReceiveAddressCallback view = getView();
                if (view != null) view.onReceiveAddressListResult(e, null);
            }
        });
    }

    @Override
    public void deleteAddress(int id) {
        // deleteAddress is the facade call that posts UserAddress/DeleteUserAddress.
        userRepository.deleteAddress(id, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object result) {
                ReceiveAddressCallback view = getView();
                // A successful delete also reports through onReceiveAddressError, with a null
                // error and the server's result.
                if (view != null) view.onReceiveAddressError(null, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ReceiveAddressCallback view = getView();
                if (view != null) view.onReceiveAddressError(e, null);
            }
        });
    }

    @Override
    public void setDefaultAddress(@NonNull ReceiveAddressEntity address, int position) {
        // Making an address the default sends the whole entity as an update. The position is
        // captured by the observer so the view can tell which row the answer belongs to.
        userRepository.updateReceiveAddress(address, new BaseObserver<Object>() {
            @Override
            public void onResponse(@Nullable Object result) {
                ReceiveAddressCallback view = getView();
                if (view != null) view.onPagedResult(null, result, position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ReceiveAddressCallback view = getView();
                if (view != null) view.onPagedResult(e, null, position);
            }
        });
    }

    @Override
    public void saveAddress(@NonNull ReceiveAddress address) {
        // An entity already carries a server id, so it is updated. Any other ReceiveAddress is
        // treated as new and created.
        if (address instanceof ReceiveAddressEntity) {
            // The id is copied into a final local so the observer can report it back, because the
            // update's response body is not used.
            final int id = ((ReceiveAddressEntity) address).id;
            userRepository.updateReceiveAddress((ReceiveAddressEntity) address, new BaseObserver<Object>() {
                @Override
                public void onResponse(@Nullable Object result) {
                    ReceiveAddressCallback view = getView();
                    if (view != null) view.onReceiveAddressError(null, id);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ReceiveAddressCallback view = getView();
                    if (view != null) view.onReceiveAddressError(e, null);
                }
            });
        } else {
            // Create path: the server answers with the new id (for example 42), which goes to the
            // view unchanged.
            userRepository.saveReceiveAddress(address, new BaseObserver<Integer>() {
                @Override
                public void onResponse(@Nullable Integer id) {
                    ReceiveAddressCallback view = getView();
                    if (view != null) view.onReceiveAddressError(null, id);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ReceiveAddressCallback view = getView();
                    if (view != null) view.onReceiveAddressError(e, null);
                }
            });
        }
    }
}
