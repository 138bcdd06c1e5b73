/*
 * Club profile that Gson fills from server fields and that callers read through the Address
 * accessors, which pass each string through StringUtils.defaultIfEmpty with "" as the fallback and
 * leave province and district blank. Photos are kept as one comma-joined string: getPictures
 * splits it, getPhotos copies the pieces into a mutable list, and setPhotos joins a list back into
 * it. writeToParcel and the Parcel constructor handle the same fourteen fields in the same order,
 * because a Parcel is read back by position.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClubInfo implements Address {
    @SerializedName("Name")
    public String name;
    @SerializedName("Location")
    public String address;
    @SerializedName("City")
    public String city;
    @SerializedName("Latitude")
    public double latitude;
    @SerializedName("Longitude")
    public double longitude;
    @SerializedName("PrincipalName")
    public String principal;
    @SerializedName("PrincipalTelephone")
    public String principalPhone;
    @SerializedName("ManagerName")
    public String manager;
    @SerializedName("ManagerTelephone")
    public String managerPhone;
    @SerializedName("Logo")
    public String logo;
    @SerializedName("Photo")
    @Nullable
    public String photo;
    @SerializedName("Introduction")
    public String desc;
    @SerializedName("Bylaws")
    public String bylaws;

    @SerializedName("Signature")
    @Nullable
    public String autograph;

    @NonNull
    @Override
    public String name() {
        return StringUtils.defaultIfEmpty(name, "");
    }

    @NonNull
    @Override
    public String province() {
        // This type has no province or district data, so province() and district() both return a
        // fixed empty string.
        return "";
    }

    @NonNull
    @Override
    public String city() {
        return StringUtils.defaultIfEmpty(city, "");
    }

    @NonNull
    @Override
    public String district() {
        return "";
    }

    @NonNull
    @Override
    public String address() {
        return StringUtils.defaultIfEmpty(address, "");
    }

    @Nullable
    @Override
    public LatLng location() {
        // Always builds a LatLng, even when the coordinates were never set and are still 0.0, 0.0,
        // so this method never returns null.
        return new LatLng(latitude, longitude);
    }

    @NonNull
    @Override
    public String phone() {
        // Prefers the manager's number, then the principal's, then "": with managerPhone empty and
        // principalPhone set, the principal's number is returned.
        return StringUtils.defaultIfEmpty(managerPhone, StringUtils.defaultIfEmpty(principalPhone, ""));
    }

    @NonNull
    public List<String> getPhotos() {
        // Arrays.asList gives a fixed-size list, so copying it into an ArrayList lets callers add
        // or remove entries without changing photo.
        return new ArrayList<>(Arrays.asList(getPictures()));
    }

    /**
     * Joins with commas and then cuts the last one: ["a", "b"] builds "a,b," (length 4), which
     * becomes "a,b". An empty list stores null; a list holding only "" stores "" because the
     * builder holds just ",".
     */
    public void setPhotos(@NonNull List<String> pictures) {
        StringBuilder builder = new StringBuilder();
        for (String pic : pictures) {
            builder.append(pic).append(",");
        }
        int len = builder.length();
        if (len > 0) {
            photo = builder.toString().substring(0, len - 1);
        } else {
            photo = null;
        }
    }

    /**
     * An empty or blank photo gives a zero-length array. String.split drops trailing empty pieces,
     * so "a,b," yields two entries.
     */
    @NonNull
    public String[] getPictures() {
        if (StringUtils.isEmpty(photo) || StringUtils.isBlank(photo)) {
            return new String[0];
        } else if (photo.contains(",")) {
            return photo.split(",");
        } else {
            // No comma means one picture, returned as a one-element array.
            return new String[]{photo};
        }
    }

    @NonNull
    public String getAutograph() {
        return StringUtils.defaultIfEmpty(autograph, "");
    }

    public void setAutograph(@Nullable String autograph) {
        this.autograph = autograph;
    }

    public ClubInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.principal);
        dest.writeString(this.principalPhone);
        dest.writeString(this.manager);
        dest.writeString(this.managerPhone);
        dest.writeString(this.logo);
        dest.writeString(this.photo);
        dest.writeString(this.desc);
        dest.writeString(this.bylaws);
        dest.writeString(this.autograph);
    }

    public ClubInfo(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.principal = in.readString();
        this.principalPhone = in.readString();
        this.manager = in.readString();
        this.managerPhone = in.readString();
        this.logo = in.readString();
        this.photo = in.readString();
        this.desc = in.readString();
        this.bylaws = in.readString();
        this.autograph = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild ClubInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ClubInfo> CREATOR = new Parcelable.Creator<ClubInfo>() {
        @Override
        public ClubInfo createFromParcel(Parcel source) {
            return new ClubInfo(source);
        }

        @Override
        public ClubInfo[] newArray(int size) {
            return new ClubInfo[size];
        }
    };
}
