/*
 * Holds the details of a sports or culture activity, parsed from JSON and passed as a Parcelable.
 * It adds an id, a manager user id, an audit status and a score to `ClubInfo`. `writeToParcel`
 * writes after the superclass, and the `Parcel` constructor reads back in the same order.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.ClubInfo;

/**
 * 文体活动详情
 */
public class ClubEntity extends ClubInfo {
    @SerializedName("Id")
    public int id;
    @SerializedName("UserId")
    public int managerId;
    @SerializedName("AuditStatus")
    public int status;
    /**
     * Parsed and parcelled, but `getScore` does not read it.
     */
    @SerializedName("Score")
    public float score;

    public ClubEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the constant 5.0 whatever value `score` holds.
     */
    public float getScore() {
        return 5.0f;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // `ClubInfo` data comes first, matching `super(in)` in the constructor below.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.managerId);
        dest.writeInt(this.status);
        dest.writeFloat(this.score);
    }

    /**
     * Reads id, manager id, status and score in the order `writeToParcel` wrote them.
     */
    public ClubEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.managerId = in.readInt();
        this.status = in.readInt();
        this.score = in.readFloat();
    }

    public static final Parcelable.Creator<ClubEntity> CREATOR = new Parcelable.Creator<ClubEntity>() {
        @Override
        public ClubEntity createFromParcel(Parcel source) {
            return new ClubEntity(source);
        }

        @Override
        public ClubEntity[] newArray(int size) {
            return new ClubEntity[size];
        }
    };
}
