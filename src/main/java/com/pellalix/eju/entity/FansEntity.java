/*
 * Holds a follower, extending the user data with whether the current user follows them back. It is
 * restored from a `Parcel` after the superclass fields.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

// 粉丝用户
public class FansEntity extends UserInfo {
    // 查询结果
    @SerializedName("IsAttention")
    public boolean focused;//是否关注

    /**
     * Reads the `UserInfo` data first, then one byte where any non-zero value means followed.
     */
    public FansEntity(Parcel in) {
        super(in);
        focused = in.readByte() != 0;
    }

    /**
     * Writes the flag as byte 1 or 0, after the superclass, to match the constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (focused ? 1 : 0));
    }

    /**
     * Rebuilds followers from a `Parcel` through the `Parcel` constructor.
     */
    public static final Creator<FansEntity> CREATOR = new Creator<FansEntity>() {
        @Override
        public FansEntity createFromParcel(Parcel in) {
            return new FansEntity(in);
        }

        @Override
        public FansEntity[] newArray(int size) {
            return new FansEntity[size];
        }
    };
}
