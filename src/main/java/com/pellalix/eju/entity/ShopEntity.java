/*
 * Holds a shop record that Gson fills through its SerializedName keys, adding an id, audit status,
 * score and agent-brand list to the fields inherited from ShopInfo. It is Parcelable.
 * writeToParcel writes the ShopInfo part first and then id, status and score. The Parcel
 * constructor reads them back in exactly that order after super(in), so the two methods must
 * change together.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.ShopInfo;

import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺实体。
 */
public class ShopEntity extends ShopInfo {
    /**
     * Id
     */
    @SerializedName("Id")
    public int id;

    /** 审核状态 */
    @SerializedName("AuditStatus")
    public int status;

    /** 得分 */
    @SerializedName("Score")
    public float score;

    /** 代理车辆品牌列表。 */
    @SerializedName("StoreAgentBrands")
    @Nullable
    public List<BrandAgent> brands = new ArrayList<>();

    /** 代理品牌实体类。 */
    public static class BrandAgent {
        /** 品牌Id。 */
        @SerializedName("BrandId")
        public int brandId;

        /** 品牌名称。 */
        @SerializedName("Name")
        @Nullable
        public String name;

        /** 店铺Id。 */
        @SerializedName("StoreId")
        public int storeId;

        /** 品牌logo。 */
        @SerializedName("ImageUrl")
        @Nullable
        public String logo;

        /**
         * logo路径，logo为空时返回null。
         */
        @Nullable
        public String getLogoPath() {
            // A blank or null logo gives null rather than a bare separator; otherwise
            // File.separator is put in front of the stored value, so "a.png" becomes separator +
            // "a.png".
            return StringUtils.isEmpty(logo) ? null : File.separator + logo;
        }
    }

    public ShopEntity() {
    }

    /**
     * Always builds a plain ShopEntity. A subclass sent through this creator comes back without
     * its extra fields.
     */
    public static final Parcelable.Creator<ShopEntity> CREATOR = new Parcelable.Creator<ShopEntity>() {
        @Override
        public ShopEntity createFromParcel(Parcel in) {
            return new ShopEntity(in);
        }

        @Override
        public ShopEntity[] newArray(int size) {
            return new ShopEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ShopInfo fields go first because the Parcel constructor calls super(in) before
        // reading id. The brands list is not written, so a copy read back holds the initial empty
        // list.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeFloat(this.score);
    }

    public ShopEntity(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.status = in.readInt();
        this.score = in.readFloat();
    }
}
