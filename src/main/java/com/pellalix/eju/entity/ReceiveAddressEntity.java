/*
 * Holds a saved receiving address. It adds the server id to ReceiveAddress and moves through
 * Android Parcels, writing the parent's fields first and the id last.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.ReceiveAddress;

/**
 * 收货地址
 */
public class ReceiveAddressEntity extends ReceiveAddress {

    @SerializedName("Id")
    public int id;

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id goes last, and the Parcel constructor reads it after super(in), so both orders
        // must change together.
        dest.writeInt(this.id);
    }

    /**
     * This is the only constructor declared here, and it rebuilds the object from a Parcel.
     */
    public ReceiveAddressEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<ReceiveAddressEntity> CREATOR = new Parcelable.Creator<ReceiveAddressEntity>() {
        @Override
        public ReceiveAddressEntity createFromParcel(Parcel source) {
            return new ReceiveAddressEntity(source);
        }

        @Override
        public ReceiveAddressEntity[] newArray(int size) {
            return new ReceiveAddressEntity[size];
        }
    };
}
