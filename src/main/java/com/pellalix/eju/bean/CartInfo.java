/*
 * Represents one shopping-cart line. Gson serializes only the product id, specification ids and
 * quantity under their server keys, while transient fields hold cover, pricing, stock and up to
 * three chosen attribute values for local use. getPrice picks the member or regular price, and
 * getPoints hands that price to MyApp.toPoints. Attribute slots are addressed by index 0 to 2, and
 * the value1Equals to value3Equals methods compare a slot only once the selection index reaches
 * it. A Parcel carries only goodsId, stockId, count and type.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.MyApp;

public class CartInfo implements Parcelable {

    /**
     * transient keeps these out of Gson input and output; the Parcel does not carry them either,
     * so they are null again after a Parcel round trip.
     */
    @Nullable
    public transient String attributes1 = null;

    @Nullable
    public transient String attributes2 = null;

    @Nullable
    public transient String attributes3 = null;

    @Nullable
    @SerializedName("MerchandiseSpecificationDetailIds")
    public String stockId;

    @SerializedName("MerchandiseId")
    public int goodsId;

    /**
     * Starts at 1 for a newly built line; the Quantity key replaces it when present.
     */
    @SerializedName("Quantity")
    public int count = 1;

    public transient String cover;
    public transient int type;
    public transient int bonusPoints;
    public transient double price;
    public transient int vipSetting;
    public transient double vipPrice;
    public transient int stock;

    public long getPoints(boolean hasVip) {
        return MyApp.toPoints(getPrice(hasVip));
    }

    /**
     * Member price applies only when hasVip is true and vipSetting is not 2; with price 100 and
     * vipPrice 90, hasVip with vipSetting 1 gives 90, vipSetting 2 or hasVip false gives 100.
     */
    public double getPrice(boolean hasVip) {
        if (hasVip && vipSetting != 2) return vipPrice;
        return price;
    }

    /**
     * Indexes 0, 1 and 2 select the three slots; any other index returns null, as does an unset
     * slot.
     */
    @Nullable
    public String getAttributes(int index) {
        switch (index) {
            case 0:
                return attributes1;
            case 1:
                return attributes2;
            case 2:
                return attributes3;
        }
        return null;
    }

    /**
     * Out-of-range indexes are ignored and leave all three slots unchanged.
     */
    public void setAttributes(int index, @Nullable String value) {
        switch (index) {
            case 0:
                attributes1 = value;
                break;
            case 1:
                attributes2 = value;
                break;
            case 2:
                attributes3 = value;
                break;
        }
    }


    /**
     * While index is below 1 this passes without comparing; from 1 on, slot one must be non-null
     * and equal the argument, so value1Equals(0, x) is true and value1Equals(1, null) is false.
     */
    public boolean value1Equals(int index, @Nullable String attributes) {
        if (index < 1) return true;
        if (attributes1 == null || !attributes1.equals(attributes)) return false;

        return true;
    }

    /**
     * Same rule shifted by one: index below 2 passes, otherwise slot two must equal the argument;
     * value3Equals applies it from index 3.
     */
    public boolean value2Equals(int index, @Nullable String attributes) {
        if (index < 2) return true;
        if (attributes2 == null || !attributes2.equals(attributes)) return false;
        return true;
    }

    public boolean value3Equals(int index, @Nullable String attributes) {
        if (index < 3) return true;
        if (attributes3 == null || !attributes3.equals(attributes)) return false;
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order goodsId, stockId, count, type must match CartInfo(Parcel); prices, cover, stock
        // and attributes are not written.
        dest.writeInt(this.goodsId);
        dest.writeString(this.stockId);
        dest.writeInt(this.count);
        dest.writeInt(this.type);
    }

    public CartInfo() {
    }

    public CartInfo(Parcel in) {
        this.goodsId = in.readInt();
        this.stockId = in.readString();
        this.count = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<CartInfo> CREATOR = new Creator<CartInfo>() {
        @Override
        public CartInfo createFromParcel(Parcel source) {
            return new CartInfo(source);
        }

        @Override
        public CartInfo[] newArray(int size) {
            return new CartInfo[size];
        }
    };
}
