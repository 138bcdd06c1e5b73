/*
 * Mutable implementation of Address whose public fields are written directly or through setArea,
 * read through accessor methods, and passed between Android components as a Parcel. The text
 * accessors are declared non-null and hand StringUtils.defaultIfNull an empty-string default,
 * while location stays nullable. writeToParcel and the Parcel constructor walk the fields in the
 * same order, which CREATOR relies on to rebuild the object.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;

import app.util.StringUtils;

public class AddressBean implements Address {

    public String address;
    public String city;
    public String district;

    /**
     * The only accessor-backed member returned without a default, so callers of location() must
     * handle null.
     */
    @Nullable
    public LatLng location;

    public String name;
    public String province;

    public AddressBean() {
    }

    @NonNull
    @Override
    public String address() {
        return StringUtils.defaultIfNull(address, "");
    }

    @NonNull
    @Override
    public String city() {
        return StringUtils.defaultIfNull(city, "");
    }

    @NonNull
    @Override
    public String district() {
        return StringUtils.defaultIfNull(district, "");
    }

    @Nullable
    @Override
    public LatLng location() {
        return location;
    }

    @NonNull
    @Override
    public String name() {
        return StringUtils.defaultIfNull(name, "");
    }

    @NonNull
    @Override
    public String phone() {
        // Constant empty string: the class keeps no phone field, and no phone value is written to
        // or read from the Parcel.
        return "";
    }

    @NonNull
    @Override
    public String province() {
        return StringUtils.defaultIfNull(province, "");
    }

    /**
     * Replaces all three region levels at once; passing null for a level clears it, and its
     * accessor then gets the empty default.
     */
    public void setArea(@Nullable String province, @Nullable String city, @Nullable String district) {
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
        // Write order name, province, city, district, address, location must match the reads in
        // AddressBean(Parcel), or fields come back shifted into each other.
        dest.writeString(name);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeParcelable(location, flags);
    }

    public AddressBean(Parcel in) {
        this.name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        // LatLng's class loader lets the nested Parcelable be recreated; a null location written
        // by writeParcelable reads back as null.
        this.location = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
