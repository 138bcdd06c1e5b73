/*
 * Holds a followed user: the user data plus the followed user's id and a follow flag. Parcelling
 * appends these two fields after the superclass data, and reading must follow the same order.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

// 关注用户
public class FocusEntity extends UserInfo {
    // 查询结果
    @SerializedName("AttentionUserId")
    public int focusUserId;//关注用户Id
    @SerializedName("IsAttention")
    public boolean focused;//是否关注

    /**
     * Reads the superclass data, then the followed user id, then one byte where non-zero means
     * followed.
     */
    public FocusEntity(Parcel in) {
        super(in);
        focusUserId = in.readInt();
        focused = in.readByte() != 0;
    }

    /**
     * Writes the id before the flag byte (1 or 0). The constructor depends on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(focusUserId);
        dest.writeByte((byte) (focused ? 1 : 0));
    }

    /**
     * Rebuilds followed users from a `Parcel` through the `Parcel` constructor.
     */
    public static final Creator<FocusEntity> CREATOR = new Creator<FocusEntity>() {
        @Override
        public FocusEntity createFromParcel(Parcel in) {
            return new FocusEntity(in);
        }

        @Override
        public FocusEntity[] newArray(int size) {
            return new FocusEntity[size];
        }
    };
}
