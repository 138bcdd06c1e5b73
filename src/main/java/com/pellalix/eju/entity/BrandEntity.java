/*
 * Brand record that Gson fills from JSON and that can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order
 * (id, brandId, name, logo, type, letters, origin), or values land in the wrong fields. compareTo
 * sorts brands by their letters index.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

import java.io.File;

public class BrandEntity implements Comparable<BrandEntity>, Parcelable {
    public Long id;

    /**
     * 品牌
     */
    @SerializedName("Id")
    public int brandId;

    /**
     * 名字
     */
    @SerializedName("Name")
    public String name;

    /**
     * 标志
     */
    @SerializedName("ImageUrl")
    public String logo;

    @SerializedName("Type")
    public int type;

    /**
     * 名字索引
     */
    @SerializedName("OrderIndex")
    public String letters;

    /**
     * 产地
     */
    @SerializedName("ProductionPlace")
    public int origin;

    public BrandEntity() {
    }

    public int getBrandId() {
        return brandId;
    }

    public Long getId() {
        return id;
    }

    public String getLetters() {
        return letters;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoPath() {
        // Prefixes the file separator to a non-empty logo, e.g. "img/a.png" becomes "/img/a.png";
        // when StringUtils.isEmpty reports the logo empty, the result is null.
        return !StringUtils.isEmpty((CharSequence) logo) ? (File.separator + logo) : null;
    }

    public String getName() {
        return name;
    }

    public int getOrigin() {
        return origin;
    }

    public int getType() {
        return type;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BrandEntity(Long id, int brandId, String name, String logo, int type, String letters, int origin) {
        this.id = id;
        this.brandId = brandId;
        this.name = name;
        this.logo = logo;
        this.type = type;
        this.letters = letters;
        this.origin = origin;
    }

    @Override
    public int compareTo(@NonNull BrandEntity entity) {
        // The letters of this entity and of the argument must both be non-null, because
        // String.compareTo is called directly with no null handling.
        return letters.compareTo(entity.getLetters());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue also records the value's type, so a null id survives the round trip.
        parcel.writeValue(this.id);
        parcel.writeInt(this.brandId);
        parcel.writeString(this.name);
        parcel.writeString(this.logo);
        parcel.writeInt(this.type);
        parcel.writeString(this.letters);
        parcel.writeInt(this.origin);
    }

    public BrandEntity(Parcel parcel) {
        // Reads back in exactly the order written above.
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.brandId = parcel.readInt();
        this.name = parcel.readString();
        this.logo = parcel.readString();
        this.type = parcel.readInt();
        this.letters = parcel.readString();
        this.origin = parcel.readInt();
    }

    /**
     * Creator the Android framework uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BrandEntity> CREATOR = new Parcelable.Creator<BrandEntity>() {
        @Override
        public BrandEntity createFromParcel(Parcel parcel) {
            return new BrandEntity(parcel);
        }

        @Override
        public BrandEntity[] newArray(int i) {
            return new BrandEntity[i];
        }
    };
}
