/*
 * Store record that Gson decodes and that is exposed through the Address interface. Up to three
 * contact names and three phone numbers are kept in numbered fields, and getContacts pairs them
 * into ContactInfo objects. Ten boolean service flags are turned into a list of labels by
 * getServices. Coordinates are plain doubles, so location() always builds a LatLng, and the Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.entity.ContactInfo;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店数据类
 */
public class ShopInfo implements Address {

    @SerializedName("UserId")
    public int userId;
    @SerializedName("Name")
    @Nullable
    public String name;
    @SerializedName("CompanyName")
    @Nullable
    public String company;
    /**
     * The phone and contact fields are matched by number, so in getContacts phone N belongs to
     * contact N.
     */
    @SerializedName("Telephone1")
    @Nullable
    public String phone1;
    @SerializedName("Telephone2")
    @Nullable
    public String phone2;
    @SerializedName("Telephone3")
    @Nullable
    public String phone3;
    @SerializedName("ContactName1")
    @Nullable
    public String contact1;
    @SerializedName("ContactName2")
    @Nullable
    public String contact2;
    @SerializedName("ContactName3")
    @Nullable
    public String contact3;
    @SerializedName("Address")
    @Nullable
    public String address;
    /**
     * Primitive doubles stay 0.0 when the JSON omits them, and location() then returns the point
     * 0,0.
     */
    @SerializedName("Latitude")
    public double latitude;
    @SerializedName("Longitude")
    public double longitude;
    @SerializedName("Province")
    @Nullable
    public String province;
    @SerializedName("City")
    @Nullable
    public String city;
    @SerializedName("Logo")
    @Nullable
    public String logo;
    @SerializedName("BusinessLicense")
    @Nullable
    public String license;
    @SerializedName("FacadePhoto")
    @Nullable
    public String photo;
    @SerializedName("Description")
    @Nullable
    public String desc;
    /**
     * The ten service flags from here down feed getServices. Their order in that method differs
     * from both the order declared here and the order written to the parcel.
     */
    @SerializedName("IsNewCarAgency")
    public boolean sale_newest;
    @SerializedName("IsUsedCarSales")
    public boolean sale_used;
    @SerializedName("IsLocomotiveRental")
    public boolean rental;
    @SerializedName("IsChangeTire")
    public boolean tyre_change;
    @SerializedName("IsVehicleMaintenance")
    public boolean maintain;
    @SerializedName("IsCallHome")
    public boolean home_boost;
    @SerializedName("IsFreeWashCar")
    public boolean wash_self;
    @SerializedName("IsHomeRepair")
    public boolean home_repair;
    @SerializedName("IsChargeRoadRescue")
    public boolean road_rescue;
    @SerializedName("IsSimpleRepairTire")
    public boolean tyre_repair;

    public ShopInfo() {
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

    /**
     * The store has no district field, so this is always empty and adds nothing to fullAddress.
     */
    @NonNull
    @Override
    public String district() {
        return "";
    }

    /**
     * Because district is always empty, this is province, city and address joined with no
     * separator.
     */
    @NonNull
    public String fullAddress() {
        return province() + city() + district() + address();
    }

    /**
     * Adds a pair only when both the name and the phone of the same slot are non-empty, in slot
     * order 1 to 3. For example, contact2 with an empty phone2 is skipped, so a store with only
     * slots 1 and 3 complete returns two entries. The list is never null but may be empty.
     */
    @NonNull
    public List<ContactInfo> getContacts() {
        List<ContactInfo> contactInfos = new ArrayList<>(3);
        if (!StringUtils.isEmpty(contact1) && !StringUtils.isEmpty(phone1)) {
            contactInfos.add(new ContactInfo(contact1, phone1));
        }
        if (!StringUtils.isEmpty(contact2) && !StringUtils.isEmpty(phone2)) {
            contactInfos.add(new ContactInfo(contact2, phone2));
        }
        if (!StringUtils.isEmpty(contact3) && !StringUtils.isEmpty(phone3)) {
            contactInfos.add(new ContactInfo(contact3, phone3));
        }
        return contactInfos;
    }

    /**
     * supports and services are parallel arrays: index i of one pairs with index i of the other,
     * so both must keep the same length and order. For example, with only maintain and rental
     * true, indexes 2 and 4 match, and the result holds those two labels in that order. With no
     * flags set the list is empty.
     */
    @NonNull
    public List<String> getServices() {
        boolean[] supports = {sale_newest, tyre_change, maintain, sale_used, rental, home_boost, wash_self, home_repair, road_rescue, tyre_repair};
        String[] services = {"新车销售", "轮胎更换", "机车保养", "二手车销售", "机车租赁", "上门搭电", "自助洗车", "上门补胎", "道路救援", "专业补胎"};
        List<String> result = new ArrayList<>(0);
        for (int i = 0; i < supports.length; i++) {
            if (supports[i]) {
                result.add(services[i]);
            }
        }
        return result;
    }

    /**
     * Never null, because both coordinates are primitives.
     */
    @NonNull
    @Override
    public LatLng location() {
        return new LatLng(latitude, longitude);
    }

    @NonNull
    @Override
    public String name() {
        return StringUtils.orDefault(name, "");
    }

    /**
     * Chains orDefault so that phone1 is tried first, then phone2, then phone3, with an empty
     * string as the last fallback.
     */
    @NonNull
    @Override
    public String phone() {
        return StringUtils.orDefault(phone1, StringUtils.orDefault(phone2, StringUtils.orDefault(phone3, "")));
    }

    @NonNull
    @Override
    public String province() {
        return StringUtils.orDefault(province, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel layout: userId, nine strings, the two doubles, six more
     * strings, then the ten flags as bytes of 1 or 0. The constructor below reads this exact
     * sequence, and a mismatch would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.company);
        dest.writeString(this.phone1);
        dest.writeString(this.phone2);
        dest.writeString(this.phone3);
        dest.writeString(this.contact1);
        dest.writeString(this.contact2);
        dest.writeString(this.contact3);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.logo);
        dest.writeString(this.license);
        dest.writeString(this.photo);
        dest.writeString(this.desc);
        dest.writeByte(this.sale_newest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sale_used ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rental ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tyre_change ? (byte) 1 : (byte) 0);
        dest.writeByte(this.maintain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.home_boost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wash_self ? (byte) 1 : (byte) 0);
        dest.writeByte(this.home_repair ? (byte) 1 : (byte) 0);
        dest.writeByte(this.road_rescue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tyre_repair ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step, and any non-zero flag byte reads back as true.
     */
    public ShopInfo(Parcel in) {
        this.userId = in.readInt();
        this.name = in.readString();
        this.company = in.readString();
        this.phone1 = in.readString();
        this.phone2 = in.readString();
        this.phone3 = in.readString();
        this.contact1 = in.readString();
        this.contact2 = in.readString();
        this.contact3 = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.province = in.readString();
        this.city = in.readString();
        this.logo = in.readString();
        this.license = in.readString();
        this.photo = in.readString();
        this.desc = in.readString();
        this.sale_newest = in.readByte() != 0;
        this.sale_used = in.readByte() != 0;
        this.rental = in.readByte() != 0;
        this.tyre_change = in.readByte() != 0;
        this.maintain = in.readByte() != 0;
        this.home_boost = in.readByte() != 0;
        this.wash_self = in.readByte() != 0;
        this.home_repair = in.readByte() != 0;
        this.road_rescue = in.readByte() != 0;
        this.tyre_repair = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<ShopInfo> CREATOR = new Parcelable.Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel source) {
            return new ShopInfo(source);
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
}
