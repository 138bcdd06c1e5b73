/*
 * Fetches gift details and receiver addresses and posts a gift claim, each through a BaseObserver
 * whose callbacks forward to the AddressGiftCallback view. onCreate must run before any of the
 * request methods, because it creates both request objects they use. Each callback fetches the
 * view afresh and drops the result when it is null, so answers that arrive after the view is gone
 * are discarded.
 */
package com.pellalix.eju.apply;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalix.eju.bean.GiftsInfo;
import com.pellalix.eju.bean.ReceiveInfo;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.mvp.BasePresenter;
import com.pellalix.eju.okhttp.BaseObserver;

import app.network.api.GiftRequest;
import app.network.api.GiftService;
import app.network.api.UserApi;
import app.network.api.UserRequest;
import f.m.a.gift.AddressGiftCallback;

import java.util.List;

/**
 * 礼品：礼品信息、默认收货地址和领取。Results go to AddressGiftCallback while the view is alive.
 */
public class GiftsPresenterImpl extends BasePresenter<AddressGiftCallback> {
    public GiftService giftRepository;
    public UserApi userRepository;

    public GiftsPresenterImpl(@Nullable AddressGiftCallback view) {
        super(view);
    }

    @Override
    public void onCreate() {
        // The request objects are made here rather than in the constructor, so a request method
        // called before onCreate would meet a null field.
        giftRepository = new GiftRequest();
        userRepository = new UserRequest();
    }

    public void loadGift(int id) {
        giftRepository.getGiftInfo(id, new BaseObserver<GiftsInfo>() {
            @Override
            public void onResponse(@Nullable GiftsInfo result) {
                AddressGiftCallback view = getView();
                if (view != null) view.onGiftsResult(null, result);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the view gets the error with a null gift.
                super.onError(e);
                AddressGiftCallback view = getView();
                if (view != null) view.onGiftsResult(e, null);
            }
        });
    }

    /**
     * Reports the first address flagged default, or null with id 0.
     */
    public void loadDefaultAddress() {
        userRepository.getReceiveAddresses(new BaseObserver<List<ReceiveAddressEntity>>() {
            @Override
            public void onResponse(@Nullable List<ReceiveAddressEntity> result) {
                ReceiveAddressEntity address = null;
                if (result != null) {
                    // Takes the first entry with isDefault set, so for a, b (default), c (default)
                    // it reports b; a null list, or one with no default, reports null with id 0.
                    for (ReceiveAddressEntity entity : result) {
                        if (entity.isDefault) {
                            address = entity;
                            break;
                        }
                    }
                }
                AddressGiftCallback view = getView();
                if (view != null) view.onAddressResult(null, address == null ? 0 : address.id, address);
            }

            @Override
            public void onError(Throwable e) {
                // Goes straight to the view with id 0 and no address, without calling
                // super.onError.
                AddressGiftCallback view = getView();
                if (view != null) view.onAddressResult(e, 0, null);
            }
        });
    }

    public void receiveGift(@NonNull ReceiveInfo info) {
        giftRepository.receiveGift(info, new BaseObserver<Integer>() {
            @Override
            public void onResponse(@Nullable Integer result) {
                // Any response, including null, counts as success and is reported as a null
                // throwable.
                AddressGiftCallback view = getView();
                if (view != null) view.onGiftsError(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AddressGiftCallback view = getView();
                if (view != null) view.onGiftsError(e);
            }
        });
    }
}
