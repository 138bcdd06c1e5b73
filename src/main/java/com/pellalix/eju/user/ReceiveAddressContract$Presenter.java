package com.pellalix.eju.user;

import androidx.annotation.NonNull;

import com.pellalix.eju.bean.ReceiveAddress;
import com.pellalix.eju.entity.ReceiveAddressEntity;
import com.pellalix.eju.mvp.IPresenter;

import f.m.a.user.ReceiveAddressCallback;

/**
 * Presenter for the address screen; results are reported through ReceiveAddressCallback, which the
 * activity implements.
 */
public interface ReceiveAddressContract$Presenter extends IPresenter<ReceiveAddressCallback> {

    /**
     * 收货地址列表
     */
    void loadAddresses();

    /**
     * 删除地址
     *
     * @param id 地址id
     */
    void deleteAddress(int id);

    /**
     * 修改默认收货地址
     *
     * @param address  address
     * @param position 位置
     */
    void setDefaultAddress(@NonNull ReceiveAddressEntity address, int position);

    /**
     * 新增或修改地址：ReceiveAddressEntity 修改，其它新增；结果 onReceiveAddressError(e, 地址id)
     */
    void saveAddress(@NonNull ReceiveAddress address);
}
