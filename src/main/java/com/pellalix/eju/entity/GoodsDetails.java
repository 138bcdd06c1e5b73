/*
 * Extends a goods item with the detail-page fields: a gallery, a description image, a favourite
 * id, and the limited-offer time and quantity. These fields are parcelled after `GoodsEntity`'s
 * own data. `isCollected` derives the favourite state from the favourite id.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

// 商品详情
public class GoodsDetails extends GoodsEntity {
    @Nullable
    @SerializedName("ImageUrl")
    public String pictures;//组图
    @Nullable
    @SerializedName("DescriptionImageUrl")
    public String desc;//描述数据（长图）
    /**
     * A positive value marks the item as favourited. 0 means not favourited.
     */
    @SerializedName("CollectId")
    public int collectId = 0;//收藏Id，用于取消收藏

    /**
     * Remaining activity time.
     */
    @SerializedName("LimitTime")
    public int limitTime = 0;//活动剩余时间
    @SerializedName("LimitNumber")
    public int limitCount = 0;//活动限购数量

    public GoodsDetails() {
    }

    /**
     * Example: `collectId` 15 gives true, and 0 or a negative value gives false.
     */
    public boolean isCollected() {
        return collectId > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * `GoodsEntity` fields, including `count`, come first. The five detail fields follow in the
     * order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pictures);
        dest.writeString(this.desc);
        dest.writeInt(this.collectId);
        dest.writeInt(this.limitTime);
        dest.writeInt(this.limitCount);
    }

    /**
     * `super(in)` must consume the base fields before the detail fields are read.
     */
    public GoodsDetails(Parcel in) {
        super(in);
        this.pictures = in.readString();
        this.desc = in.readString();
        this.collectId = in.readInt();
        this.limitTime = in.readInt();
        this.limitCount = in.readInt();
    }

    /**
     * Rebuilds detail items from a `Parcel` through the `Parcel` constructor.
     */
    public static final Creator<GoodsDetails> CREATOR = new Creator<GoodsDetails>() {
        @Override
        public GoodsDetails createFromParcel(Parcel source) {
            return new GoodsDetails(source);
        }

        @Override
        public GoodsDetails[] newArray(int size) {
            return new GoodsDetails[size];
        }
    };
}
