/*
 * Concrete Location whose accessors return the stored fields unchanged, so any of the four strings
 * may be null. It is filled from a Baidu BDLocation fix, from a Parcel, or field by field after
 * the no-argument constructor. Parceling writes the four strings and then the two doubles, and the
 * Parcel constructor must read them in that same order.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

public class LocationBean implements Location {
    @Nullable
    public String province;
    @Nullable
    public String city;
    @Nullable
    public String district;
    @Nullable
    public String address;
    public double latitude;
    public double longitude;

    @Nullable
    @Override
    public String province() {
        return province;
    }

    @Nullable
    @Override
    public String city() {
        return city;
    }

    @Nullable
    @Override
    public String district() {
        return district;
    }

    @Nullable
    @Override
    public String address() {
        return address;
    }

    @Nullable
    @Override
    public LatLng location() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public LocationBean() {
    }

    /**
     * Copies the fix's province, city, district, address string and coordinates; any value the fix
     * leaves unset is copied as it is.
     */
    public LocationBean(@NonNull BDLocation location) {
        this.province = location.getProvince();
        this.city = location.getCity();
        this.district = location.getDistrict();
        this.address = location.getAddrStr();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public LocationBean(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; a mismatch would read a string slot as a
        // double.
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild LocationBean instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
