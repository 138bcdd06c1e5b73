/*
 * A post with title, content, club id and pictures, mapped by Gson from capitalized JSON names and
 * passed between Android components as a Parcelable. Pictures travel as one comma-joined string:
 * getPictures and getPhotos split it, and setPhotos joins a list back. type is transient and is
 * not written to the parcel, so neither Gson nor the parcel carries it, and a rebuilt object has 2
 * again.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsInfo implements Parcelable {

    @SerializedName("Title")
    @Nullable
    public String title;

    @SerializedName("Content")
    @Nullable
    public String content;

    @SerializedName("Pictures")
    @Nullable
    public String photo;

    public transient int type = 2;

    @SerializedName("ClubId")
    public int clubId;

    public NewsInfo() {
    }

    @Nullable
    public String getContent() {
        return content;
    }

    @NonNull
    public List<String> getPhotos() {
        // Wraps the array in a new ArrayList, so the result can be grown or changed without
        // touching photo.
        return new ArrayList<>(Arrays.asList(getPictures()));
    }

    @NonNull
    public String[] getPictures() {
        // A value that StringUtils judges empty or blank yields no pictures; otherwise
        // "a.jpg,b.jpg" gives two entries and a value without a comma gives one.
        if (StringUtils.isEmpty(photo) || StringUtils.isBlank(photo)) {
            return new String[0];
        }
        return photo.contains(",") ? photo.split(",") : new String[]{photo};
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setPhotos(@NonNull List<String> list) {
        StringBuilder buffer = new StringBuilder();
        for (String value : list) {
            buffer.append(value).append(",");
        }
        // Drops the trailing comma, so [a, b] becomes "a,b"; an empty list stores null.
        int length = buffer.length();
        if (length > 0) {
            photo = buffer.toString().substring(0, length - 1);
        } else {
            photo = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(photo);
        dest.writeInt(clubId);
    }

    public NewsInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.photo = in.readString();
        this.clubId = in.readInt();
    }

    public static final Creator<NewsInfo> CREATOR = new Creator<NewsInfo>() {
        @Override
        public NewsInfo createFromParcel(Parcel source) {
            return new NewsInfo(source);
        }

        @Override
        public NewsInfo[] newArray(int size) {
            return new NewsInfo[size];
        }
    };
}
