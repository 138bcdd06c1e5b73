/*
 * Extends the user data with one image URL string, parcelled after the superclass fields.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class MemberEntity extends UserInfo {
    @SerializedName("ModelImageUrl")
    public String motor;

    /**
     * The superclass data is read first, then the extra URL string.
     */
    public MemberEntity(Parcel in) {
        super(in);
        motor = in.readString();
    }

    /**
     * Writes the string last, to match the constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(motor);
    }

    /**
     * Rebuilds members from a `Parcel` through the `Parcel` constructor.
     */
    public static final Creator<MemberEntity> CREATOR = new Creator<MemberEntity>() {
        @Override
        public MemberEntity createFromParcel(Parcel in) {
            return new MemberEntity(in);
        }

        @Override
        public MemberEntity[] newArray(int size) {
            return new MemberEntity[size];
        }
    };
}
