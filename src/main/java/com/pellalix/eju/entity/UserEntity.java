/*
 * Extends UserInfo with account balance, points and a followed flag. Its getters clamp negative
 * values to zero. The parcel format appends these three fields after the UserInfo fields, in the
 * same order for writing and reading.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户实体。
 */
public class UserEntity extends UserInfo {
    /** 会员账户余额。 */
    @SerializedName("Amount")
    public double amount;

    /** 积分。 */
    @SerializedName("Integral")
    public int points;

    /** 是否被关注。 */
    @SerializedName("IsAttention")
    public boolean focused;

    /**
     * Negative balances are reported as 0, so -5.2 reads as 0. The field itself keeps the raw
     * value.
     */
    public double getAmount() {
        return amount < 0 ? 0 : amount;
    }

    /**
     * The same clamp applies to points: -3 reads as 0.
     */
    public int getPoints() {
        return points < 0 ? 0 : points;
    }

    public UserEntity() {
    }

    public UserEntity(Parcel in) {
        // Must come before the three reads below, because writeToParcel writes the UserInfo part
        // first.
        super(in);
        this.amount = in.readDouble();
        this.points = in.readInt();
        this.focused = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.amount);
        dest.writeInt(this.points);
        // Written as a byte 1 or 0, which the constructor turns back into a boolean with
        // readByte() != 0.
        dest.writeByte(this.focused ? (byte) 1 : (byte) 0);
    }
}
