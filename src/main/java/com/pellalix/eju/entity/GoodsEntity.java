/*
 * Holds a product parsed from JSON, sortable by sales and passed as a Parcelable. Price getters
 * format `price` and `vipPrice`. `getPrice(boolean)` picks the member price unless `vipSetting` is
 * 2, and the point getters convert prices with `MyApp.toPoints`. `count` is the quantity ordered.
 * It is transient, so Gson skips it and it starts at 1, but it is still parcelled last, and
 * `CartEntity.copy` reads it.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.MyApp;
import com.pellalix.eju.bean.GoodsType;

import app.util.DecimalUtils;
import app.util.NumberUtils;

// 商品
public class GoodsEntity implements Parcelable, Comparable<GoodsEntity> {
    @SerializedName("Id")
    public int id;
    @SerializedName("Type")
    public int type;// 商品类型
    @Nullable
    @SerializedName("Title")
    public String title;
    @Nullable
    @SerializedName("ProductImageUrl")
    public String cover;//封面图片
    @SerializedName("Price")
    public double price;
    /**
     * Units sold. `compareTo` sorts on this value.
     */
    @SerializedName("SoldNumber")
    public int sold;
    /**
     * Only the value 2 is tested: `getPrice(true)` then falls back to `price`.
     */
    @SerializedName("VIPSetting")
    public int vipSetting;//会员价格设置，2 时不使用会员价格
    /**
     * Parsed from the key `VipPrice`, while `CartEntity` uses `VIPPrice`.
     */
    @SerializedName("VipPrice")
    public double vipPrice;
    @SerializedName("VIPBonusPoints")
    public int bonusPoints;
    @SerializedName("Status")
    public int status;
    @SerializedName("Stock")
    public int stock;

    /**
     * Three display tags parsed from the top-tag JSON keys. They are parcelled in order after
     * `sold`.
     */
    @Nullable
    @SerializedName("TopTagContent")
    public String tag1;
    @Nullable
    @SerializedName("TopPriceTag")
    public String tag2;
    @Nullable
    @SerializedName("TopPrice")
    public String tag3;

    //下单商品数量
    public transient int count = 1;

    public GoodsEntity() {
    }

    /**
     * Points for the regular price only. It ignores membership and `vipSetting`.
     */
    public long getPoints() {
        return MyApp.toPoints(price);
    }

    public String getPrice() {
        return NumberUtils.formatDecimal(price);
    }

    /**
     * Formats the difference `price - vipPrice` for display. It is computed even when `vipSetting`
     * is 2.
     */
    public String getSubsidy() {
        return NumberUtils.formatDecimal(DecimalUtils.subtract2(price, vipPrice));
    }

    /**
     * Maps the integer `type` through `GoodsType.valueOf`. It is marked nullable, so check the
     * result before use.
     */
    @Nullable
    public GoodsType getType() {
        return GoodsType.valueOf(type);
    }

    public long getVipPoints() {
        return MyApp.toPoints(vipPrice);
    }

    public String getVipPrice() {
        return NumberUtils.formatDecimal(vipPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the only contract with the `Parcel` constructor and with subclasses,
     * which append their own fields after `count`.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeDouble(this.price);
        dest.writeInt(this.vipSetting);
        dest.writeDouble(this.vipPrice);
        dest.writeInt(this.bonusPoints);
        dest.writeInt(this.status);
        dest.writeInt(this.stock);
        dest.writeInt(this.sold);
        dest.writeString(this.tag1);
        dest.writeString(this.tag2);
        dest.writeString(this.tag3);
        dest.writeInt(this.count);
    }

    /**
     * Reads each field in the order `writeToParcel` wrote it, ending with `count`.
     */
    public GoodsEntity(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
        this.price = in.readDouble();
        this.vipSetting = in.readInt();
        this.vipPrice = in.readDouble();
        this.bonusPoints = in.readInt();
        this.status = in.readInt();
        this.stock = in.readInt();
        this.sold = in.readInt();
        this.tag1 = in.readString();
        this.tag2 = in.readString();
        this.tag3 = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel source) {
            return new GoodsEntity(source);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };

    /**
     * Sorts by `sold`, highest first. Example: an item with 10 sold compared with one with 30 sold
     * returns 20, so it sorts after.
     */
    @Override
    public int compareTo(GoodsEntity entity) {// 按销量降序排序
        return entity.sold - sold;
    }
    /**
     * Points for the price `getPrice(member)` selects.
     */
    public long getPoints(boolean member) {
        return MyApp.toPoints(getPrice(member));
    }

    /**
     * Example: `member` true with `vipSetting` 1 gives `vipPrice`. `member` true with `vipSetting`
     * 2, or `member` false, gives `price`.
     */
    public double getPrice(boolean member) {
        return member && vipSetting != 2 ? vipPrice : price;
    }
}
