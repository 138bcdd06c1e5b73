/*
 * Carries a listing's id, source, audit state, sold flag, times and view counts from JSON on top
 * of MotorInfo. It derives the down payment, the monthly instalment and formatted dates from these
 * fields, and it moves through Android Parcels. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, after the parent's block.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.util.DateTimeType;
import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.MotorInfo;
import com.pellalix.eju.bean.Source;

import app.util.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 网络请求数据
 */
public class MotorEntity extends MotorInfo implements Cloneable {

    @SerializedName("Id")
    public int id;
    @SerializedName("Source")
    public int source;
    @SerializedName("AuditStatus")
    public int status;
    @SerializedName("IsSeller")
    public boolean sold;

    @SerializedName("PublishTime")
    @Nullable public String publishTime;
    @SerializedName("TakeOffTime")
    @Nullable public String takeOffTime;

    @SerializedName("TotalPageviews")
    public int readTotal;
    @SerializedName("TodayPageviews")
    public int readToday;
    /** 浏览时间 */
    @SerializedName("BrowseTime")
    @Nullable public String browseTime;

    public MotorEntity() {
    }

    @NonNull
    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the method returns this same instance
        // instead of a copy.
        MotorEntity entity;
        try {
            entity = (MotorEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            entity = this;
        }
        return entity;
    }

    /**
     * Takes 20% of price, rounded half-up to one decimal. Price 13 gives 2.6, because the rounding
     * drops the tiny excess of the float ratio.
     */
    public double getDownPayment() {
        BigDecimal ratio = new BigDecimal(0.2f);
        return new BigDecimal(price).multiply(ratio).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Spreads price minus the down payment over 36 months, scaled by 10000 and 1.0077 and rounded
     * up. Price 10 gives (10 - 2.0) x 10000 x 1.0077 / 36 = 2239.33, so the result is 2240.
     */
    public int getMonthly() {
        return (int) Math.ceil((price - getDownPayment()) * 10000 * 1.0077 / 36);
    }

    public String getPublishTime() {
        return DateUtils.parseAndFormat(publishTime, DateTimeType.ALL.getPattern(), DateTimeType.YEAR_MONTH_DAY.getPattern());
    }

    /**
     * Parses the full-pattern publish time into a Date and passes it to formatRelativeTime, where
     * getPublishTime reformats the text as year-month-day.
     */
    public String getPublishTime2() {
        return DateUtils.formatRelativeTime(DateUtils.parse2(publishTime, DateTimeType.ALL.getPattern()));
    }

    public String getTakeOffTime() {
        return DateUtils.parseAndFormat(takeOffTime, DateTimeType.ALL.getPattern(), DateTimeType.YEAR_MONTH_DAY.getPattern());
    }

    /**
     * Calls isShop virtually, so a subclass that narrows isShop, as MotorDetails does, narrows
     * this check too. A price of 4 qualifies and a price of 3 does not.
     */
    public boolean instalment() {
        return isShop() && price >= 4;
    }

    public boolean isShop() {
        return source == Source.SHOP.getSource();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The boolean goes out as one byte. sold comes before status here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.source);
        dest.writeByte(this.sold ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.readTotal);
        dest.writeInt(this.readToday);
        dest.writeString(this.publishTime);
        dest.writeString(this.takeOffTime);
        dest.writeString(this.browseTime);
    }

    public MotorEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.source = in.readInt();
        this.sold = in.readByte() != 0;
        this.status = in.readInt();
        this.readTotal = in.readInt();
        this.readToday = in.readInt();
        this.publishTime = in.readString();
        this.takeOffTime = in.readString();
        this.browseTime = in.readString();
    }

    public static final Parcelable.Creator<MotorEntity> CREATOR = new Parcelable.Creator<MotorEntity>() {
        @Override
        public MotorEntity createFromParcel(Parcel source) {
            return new MotorEntity(source);
        }

        @Override
        public MotorEntity[] newArray(int size) {
            return new MotorEntity[size];
        }
    };
}
