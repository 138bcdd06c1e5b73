/*
 * An order request body serialized by Gson; amount, orderId and points are transient and never
 * serialized. The delivery target uses one of two ids chosen by receiveMode: STORE uses storeId,
 * and every other mode uses addressId.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.entity.CartEntity;

import java.util.ArrayList;

/**
 * 描述 订单信息
 */
public class OrderInfo {

    @SerializedName("UserAddressId")
    public int addressId;

    //总计
    public transient double amount;

    //订单id
    @Nullable
    public transient String orderId;

    @SerializedName("ModelLibraryId")
    public int modelId;

    public transient long points;

    @SerializedName("DeliveryArriveMode")
    public int receiveMode;

    @SerializedName("StoreId")
    public int storeId;

    @SerializedName("Type")
    public int type;

    //节气门清洗
    @SerializedName("IsThrottleValueCleaning")
    public boolean throttle = false;

    //喷油嘴清洗
    @SerializedName("IsNozzleCleaning")
    public boolean nozzle = false;

    @SerializedName("OrderDetails")
    @Nullable
    public ArrayList<CartEntity> goods = new ArrayList<>();

    public int getReceiveId() {
        return getReceiveMode() == ReceiveMode.STORE ? storeId : addressId;
    }

    @NonNull
    public ReceiveMode getReceiveMode() {
        // Maps the stored int back to a ReceiveMode through ReceiveMode.valueOf(int).
        return ReceiveMode.valueOf(receiveMode);
    }

    public void setReceiveId(int id) {
        // Writes to whichever id the current mode reads, so setReceiveMode must be called first.
        if (getReceiveMode() == ReceiveMode.STORE) {
            storeId = id;
        } else {
            addressId = id;
        }
    }

    public void setReceiveMode(@NonNull ReceiveMode mode) {
        this.receiveMode = mode.getMode();
        //重置ID
        storeId = 0;
        addressId = 0;
    }
}
