/*
 * Holds an activity read from JSON on top of PlayBean, with owner, club, review and run states,
 * views and signed-up users. Its status is computed from the stored status and the PlayBean times,
 * and member status is derived from that result. It moves through Android Parcels.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.PlayBean;
import com.pellalix.eju.bean.PlayMemberStatus;
import com.pellalix.eju.bean.PlayStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class PlayEntity extends PlayBean {

    @SerializedName(value = "Id")
    public int id;
    @SerializedName(value = "ThemePicture")
    public String cover;

    @SerializedName("UserId")
    public int ownerId;
    @SerializedName("UserInfo")
    @Nullable public UserInfo ownerInfo;
    @SerializedName("ClubInfo")
    @Nullable public ClubEntity clubInfo;

    /** 审核状态 */
    @SerializedName("AuditStatus")
    public int state;
    /**
     * Raw status code. Read it through getStatus, which also weighs closeTime, startTime and
     * endTime.
     */
    @SerializedName("Status")
    public int status;
    @SerializedName("ActivityStatus")
    public int memberStatus;

    @SerializedName("Pageviews")
    public int readTotal;

    @SerializedName("SignUpUserInfos")
    public List<UserInfo> peoples = new ArrayList<>();

    public PlayEntity() {
    }

    /**
     * Calls getStatus, so member state is derived from the activity state recomputed on each call.
     */
    @NonNull
    public PlayMemberStatus getMemberStatus() {
        return PlayMemberStatus.valueOf(memberStatus, getStatus());
    }

    @NonNull
    public PlayStatus getStatus() {
        return PlayStatus.valueOf(status, closeTime, startTime, endTime);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The nested UserInfo and ClubEntity go out with writeParcelable, which allows null, and
     * peoples goes out with writeTypedList. The order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.cover);
        dest.writeInt(this.ownerId);
        dest.writeParcelable(this.ownerInfo, flags);
        dest.writeParcelable(this.clubInfo, flags);
        dest.writeInt(this.state);
        dest.writeInt(this.status);
        dest.writeInt(this.memberStatus);
        dest.writeTypedList(this.peoples);
    }

    public PlayEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.cover = in.readString();
        this.ownerId = in.readInt();
        // The class loaders of the nested types let readParcelable find their creators.
        this.ownerInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.clubInfo = in.readParcelable(ClubEntity.class.getClassLoader());
        this.state = in.readInt();
        this.status = in.readInt();
        this.memberStatus = in.readInt();
        // Builds a fresh list from the parcel, which replaces the empty list set at construction.
        this.peoples = in.createTypedArrayList(UserInfo.CREATOR);
    }

    public static final Parcelable.Creator<PlayEntity> CREATOR = new Parcelable.Creator<PlayEntity>() {
        @Override
        public PlayEntity createFromParcel(Parcel source) {
            return new PlayEntity(source);
        }

        @Override
        public PlayEntity[] newArray(int size) {
            return new PlayEntity[size];
        }
    };
}
