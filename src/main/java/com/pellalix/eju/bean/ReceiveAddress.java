/*
 * Holds a delivery address that Gson decodes from JSON keys such as UserName and Telephone, and
 * exposes it through the Address interface with non-null string accessors. The location is kept as
 * two strings and only becomes a map coordinate when location() parses it. The object can also
 * travel in a Parcel, where writeToParcel and the Parcel constructor must handle the same ten
 * values in the same order.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

/**
 * 收货地址
 */
public class ReceiveAddress implements Address {

    @SerializedName("UserName")
    @Nullable
    public String name;
    @SerializedName("Telephone")
    @Nullable
    public String phone;
    @SerializedName("Province")
    @Nullable
    public String province;
    @SerializedName("City")
    @Nullable
    public String city;
    @SerializedName("District")
    @Nullable
    public String district;
    @SerializedName("Address")
    @Nullable
    public String address;
    /**
     * Latitude and longitude arrive as text, not numbers, so location() has to parse them.
     */
    @SerializedName("Latitude")
    @Nullable
    public String latitude;
    @SerializedName("Longitude")
    @Nullable
    public String longitude;
    @SerializedName("Logo")
    @Nullable
    public String logo;
    @SerializedName("IsDefault")
    public boolean isDefault;

    public ReceiveAddress() {
    }

    @NonNull
    @Override
    public String address() {
        return StringUtils.orDefault(address, "");
    }

    @NonNull
    @Override
    public String city() {
        return StringUtils.orDefault(city, "");
    }

    @NonNull
    @Override
    public String district() {
        return StringUtils.orDefault(district, "");
    }

    /**
     * Joins the four parts with no separator. For example, province P, city C, an empty district
     * and address A give PCA.
     */
    @NonNull
    public String fullAddress() {
        return province() + city() + district() + address();
    }

    /**
     * Builds a space-separated region and skips empty parts. The space is written before each
     * later part, so with only city B and district C set the result is " B C", with a leading
     * space.
     */
    public String getArea() {
        StringBuilder area = new StringBuilder();
        if (!StringUtils.isEmpty(province)) {
            area.append(province);
        }
        if (!StringUtils.isEmpty(city)) {
            area.append(" ").append(city);
        }
        if (!StringUtils.isEmpty(district)) {
            area.append(" ").append(district);
        }
        return area.toString();
    }

    @Nullable
    @Override
    public LatLng location() {
        // Both strings are required, and if either is null there is no coordinate. A value that
        // fails to parse, such as "abc", throws inside the try, is logged, and also yields null.
        if (latitude != null && longitude != null) {
            try {
                return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @NonNull
    @Override
    public String name() {
        return StringUtils.orDefault(name, "");
    }

    @NonNull
    @Override
    public String phone() {
        return StringUtils.orDefault(phone, "");
    }

    @NonNull
    @Override
    public String province() {
        return StringUtils.orDefault(province, "");
    }

    /**
     * Replaces all three region fields at once and stores nulls as given.
     */
    public void setArea(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(logo);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    public ReceiveAddress(Parcel in) {
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        logo = in.readString();
        // Any non-zero byte reads back as true.
        isDefault = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only allocates, leaving every
     * slot null.
     */
    public static final Parcelable.Creator<ReceiveAddress> CREATOR = new Parcelable.Creator<ReceiveAddress>() {
        @Override
        public ReceiveAddress createFromParcel(Parcel source) {
            return new ReceiveAddress(source);
        }

        @Override
        public ReceiveAddress[] newArray(int size) {
            return new ReceiveAddress[size];
        }
    };
}
