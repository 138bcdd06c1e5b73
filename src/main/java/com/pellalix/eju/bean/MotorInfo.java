/*
 * Describes one motorcycle listing, filled from JSON through the Gson SerializedName mappings and
 * passed between Android components as a Parcelable. The license date is stored as a string in the
 * ALL pattern, and the getters reparse it into year-month-day or year form for display. The
 * getTips methods build display lines from string resources and fields. writeToParcel and the
 * Parcel constructor must handle fields in exactly the same order.
 */
package com.pellalix.eju.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import app.util.StringUtils;

import com.android.lib.app.util.DateTimeType;
import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.R;

import java.util.Date;

public class MotorInfo implements Parcelable
{
    @SerializedName("MainImage")
    @Nullable
    public String cover;

    @SerializedName("BrandName")
    @Nullable
    public String brandName;

    @SerializedName("Model")
    @Nullable
    public String model;

    @SerializedName("City")
    @Nullable
    public String city;

    @SerializedName("Province")
    @Nullable
    public String province;

    @SerializedName("Price")
    public double price;

    @SerializedName("LicenseDate")
    @Nullable
    public String licenseDate;

    @SerializedName("Mileage")
    public double mileage;

    @SerializedName("Address")
    @Nullable
    public String location;

    @SerializedName("Type")
    public int type = 0;

    @SerializedName("Phones")
    @Nullable
    public String pictures;

    @SerializedName("IncludeTransfer")
    public boolean includeTransfer = false;

    /**
     * Gson builds objects through the no-arg constructor, so a response without Negotiable leaves
     * this true and type, tag, gifts and standard at 0.
     */
    @SerializedName("Negotiable")
    public boolean negotiable = true;

    @SerializedName("Name")
    @Nullable
    public String seller;

    @SerializedName("Remark")
    @Nullable
    public String remark;

    @SerializedName("ProductionPlace")
    public int origin;

    @SerializedName("Latitude")
    public double latitude;

    @SerializedName("Longitude")
    public double longitude;

    @SerializedName("TransferCount")
    public int transferCount;

    @SerializedName("OwnerSellerId")
    public int userId;

    @SerializedName("Displacement")
    public int displacement;

    @SerializedName("Tag")
    public int tag = 0;

    @SerializedName("ModifiedAllGift")
    public int gifts = 0;

    @SerializedName("EmissionStandards")
    public int standard = 0;

    @SerializedName("IsHasVideo")
    public boolean hadVideo;

    @SerializedName("VideoUrl")
    @Nullable
    public String video;

    public MotorInfo() {
    }

    @Nullable
    public String getLicenseDate() {
        if (StringUtils.isEmpty(licenseDate)) return licenseDate;
        return DateUtils.parseAndFormat(licenseDate, DateTimeType.ALL.getPattern(), DateTimeType.YEAR_MONTH_DAY.getPattern());
    }

    @Nullable
    public String getName() {
        String name = "";
        if (!StringUtils.isEmpty(brandName)) {
            if (!StringUtils.isEmpty(model)) {
                name = brandName + "-" + model;
            } else {
                name = brandName;
            }
        } else {
            if (!StringUtils.isEmpty(model)) {
                name = model;
            }
        }
        return name;
    }

    @NonNull
    public String getTips(@NonNull Context context) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(licenseDate))
        {
            builder.append(context.getString(R.string.format_time, DateUtils.parseAndFormat(licenseDate, DateTimeType.ALL.getPattern(), DateTimeType.YEAR.getPattern())));
            builder.append(" | ");
        }
        builder.append(context.getString(R.string.format_mileage2, Double.toString(mileage)));
        return builder.toString();
    }

    public String getUserIdStr() {
        return String.valueOf(userId);
    }

    @NonNull
    public String getTips2(@NonNull Context context) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(licenseDate))
        {
            builder.append(DateUtils.parseAndFormat(licenseDate, DateTimeType.ALL.getPattern(), DateTimeType.YEAR.getPattern()));
            builder.append(" | ");
        }
        builder.append(context.getString(R.string.format_mileage2, Double.toString(mileage)));
        if (!StringUtils.isEmpty(location))
        {
            builder.append(" | ");
            builder.append(location);
        }
        return builder.toString();
    }

    @NonNull
    public String getTips3(@NonNull Context context) {
    
        StringBuilder builder = new StringBuilder();
        builder.append(context.getString(R.string.format_price2, Double.toString(price)));
        builder.append(" ");
        builder.append(brandName != null ? brandName : "");
        builder.append(" ");
        builder.append(model != null ? model : "");
        builder.append(" ");
        builder.append(context.getString(R.string.format_mileage2, Double.toString(mileage)));
        if (!StringUtils.isEmpty(licenseDate))
        {
            builder.append(" ");
            builder.append(DateUtils.parseAndFormat(licenseDate, DateTimeType.ALL.getPattern(), DateTimeType.YEAR.getPattern()));
        }
        if (!StringUtils.isEmpty(location))
        {
            builder.append(" ");
            builder.append(location);
        }
        
        return builder.toString();
    }
    
    
    public void setLicenseDate(@NonNull Date date) {
        // Stores the date in the ALL pattern so the getters can parse it back.
        licenseDate = DateUtils.format2(date, DateTimeType.ALL.getPattern());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(brandName);
        dest.writeInt(origin);
        dest.writeString(model);
        dest.writeDouble(price);
        dest.writeByte(negotiable ? (byte) 1 : (byte) 0);
        dest.writeByte(includeTransfer ? (byte) 1 : (byte) 0);
        dest.writeString(licenseDate);
        dest.writeDouble(mileage);
        dest.writeInt(type);
        dest.writeInt(displacement);
        dest.writeInt(transferCount);
        dest.writeInt(gifts);
        dest.writeInt(standard);
        dest.writeString(location);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(seller);
        dest.writeInt(tag);
        dest.writeString(cover);
        dest.writeString(pictures);
        dest.writeString(video);
        dest.writeByte(hadVideo ? (byte) 1 : (byte) 0);
        dest.writeString(remark);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Any change to one order must be
     * mirrored in the other, or later fields get the wrong values.
     */
    public MotorInfo(Parcel in) {
        userId = in.readInt();
        brandName = in.readString();
        origin = in.readInt();
        model = in.readString();
        price = in.readDouble();
        negotiable = in.readByte() != 0;
        includeTransfer = in.readByte() != 0;
        licenseDate = in.readString();
        mileage = in.readDouble();
        type = in.readInt();
        displacement = in.readInt();
        transferCount = in.readInt();
        gifts = in.readInt();
        standard = in.readInt();
        location = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        province = in.readString();
        city = in.readString();
        seller = in.readString();
        tag = in.readInt();
        cover = in.readString();
        pictures = in.readString();
        video = in.readString();
        hadVideo = in.readByte() !=0 ;
        remark = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<MotorInfo> CREATOR = new Creator<MotorInfo>() {
        @Override
        public MotorInfo createFromParcel(Parcel in) {
            return new MotorInfo(in);
        }

        @Override
        public MotorInfo[] newArray(int size) {
            return new MotorInfo[size];
        }
    };
}
