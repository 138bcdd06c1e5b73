/*
 * Adds author, counters, time, pin state and like state to NewsInfo for a news item read from
 * JSON. It derives date parts and same-day or same-year checks from the time text. It moves
 * through Android Parcels, with the parent's fields written first.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.NewsInfo;

import app.util.DateUtils;
import app.util.StringUtils;

public class NewsEntity extends NewsInfo {

    @SerializedName("Id")
    public int id;
    @SerializedName("UserId")
    public int userId;

    @SerializedName("NickName")
    @Nullable public String nick;
    @SerializedName("NickImage")
    @Nullable public String head;

    @SerializedName("LikeNumber")
    public long likes;
    @SerializedName("CommentNumber")
    public long comment;

    @SerializedName("CreateTime")
    @Nullable public String time;

    @SerializedName("IsTop")
    public boolean top;

    /**
     * Like id from the server; zero or less means not liked.
     */
    @SerializedName("FormLikeId")
    public int likeId;

    public NewsEntity() {
    }

    /**
     * Each date part reformats the same time text with its own pattern: dd here, M in getMonth and
     * yyyy in getYear.
     */
    public String getDay() {
        return DateUtils.reformat(time, "dd");
    }

    public String getMonth() {
        return DateUtils.reformat(time, "M");
    }

    @NonNull
    public String getNick() {
        return StringUtils.defaultIfEmpty(nick, "");
    }

    public String getYear() {
        return DateUtils.reformat(time, "yyyy");
    }

    /**
     * Any positive likeId counts as liked. setLiked stores 1 or 0, which replaces whatever id the
     * server sent.
     */
    public boolean isLiked() {
        return likeId > 0;
    }

    /**
     * Returns false for a null other. Otherwise both time strings go through parse3 before the day
     * comparison.
     */
    public boolean sameDay(@Nullable NewsEntity other) {
        return other != null && DateUtils.isSameDay(DateUtils.parse3(other.time), DateUtils.parse3(time));
    }

    /**
     * Compares the yyyy text of both items, so items from different months of one year still
     * match.
     */
    public boolean sameYear(@Nullable NewsEntity other) {
        return other != null && other.getYear().equals(getYear());
    }

    public void setLiked(boolean liked) {
        this.likeId = liked? 1 : 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. top is written as a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.nick);
        dest.writeString(this.head);
        dest.writeLong(this.likes);
        dest.writeLong(this.comment);
        dest.writeString(this.time);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeId);
    }

    public NewsEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.userId = in.readInt();
        this.nick = in.readString();
        this.head = in.readString();
        this.likes = in.readLong();
        this.comment = in.readLong();
        this.time = in.readString();
        this.top = in.readByte() != 0;
        this.likeId = in.readInt();
    }

    public static final Parcelable.Creator<NewsEntity> CREATOR = new Parcelable.Creator<NewsEntity>() {
        @Override
        public NewsEntity createFromParcel(Parcel source) {
            return new NewsEntity(source);
        }

        @Override
        public NewsEntity[] newArray(int size) {
            return new NewsEntity[size];
        }
    };
}
