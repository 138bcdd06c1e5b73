/*
 * Holds one shopping-cart item parsed from JSON through Gson field names and passed between
 * Android components as a Parcelable. `copy` builds an item from a `GoodsEntity`, and `replace`
 * overwrites the price, stock and selection fields after a different stock option is chosen,
 * rebuilding the attribute text from the `StockDetails` attribute names. Price and point getters
 * choose between `price` and `vipPrice`, and the choice depends on the member flag and
 * `vipSetting`. The superclass `CartInfo` serializes its own fields first, and `writeToParcel` and
 * the `Parcel` constructor must keep the same field order after that.
 */
package com.pellalix.eju.entity;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.MyApp;
import com.pellalix.eju.bean.CartInfo;

import app.util.DecimalUtils;
import app.util.NumberUtils;

import java.util.List;

// 购物车商品
public class CartEntity extends CartInfo {
    @Nullable
    @SerializedName("ProductImageUrl")
    public String cover;
    @Nullable
    @SerializedName("Title")
    public String title;
    @Nullable
    @SerializedName("MerchandiseSpecificationDetailText")
    public String stockAttributes;
    @Nullable
    @SerializedName("SpecificationNameOne")
    public String attributes1;
    @Nullable
    @SerializedName("SpecificationNameTwo")
    public String attributes2;
    @Nullable
    @SerializedName("SpecificationNameThree")
    public String attributes3;
    /**
     * Regular price. It is used for non-members, and for members too when `vipSetting` is 2.
     */
    @SerializedName("Price")
    public double price;
    /**
     * Only the value 2 is tested: `getPrice(true)` then returns `price` instead of `vipPrice`.
     */
    @SerializedName("VIPSetting")
    public int vipSetting;//会员价格设置，2 时不使用会员价格
    @SerializedName("VIPPrice")
    public double vipPrice;
    @SerializedName("VIPBonusPoints")
    public int bonusPoints;
    @SerializedName("Status")
    public int status;
    @SerializedName("Stock")
    public int stock;

    @Nullable
    @SerializedName("MaintenanceProject")
    public String maintenanceProject;//维修配件名称

    /**
     * Cart record id. It is kept apart from `id`, and both are parcelled straight after the
     * superclass data.
     */
    @SerializedName("ShoppingCartId")
    public int cartId;
    @SerializedName("Id")
    public int id;

    public CartEntity() {
    }

    /**
     * Fills the goods id, type and count declared in `CartInfo`, plus the display and price
     * fields. The stock id, the attribute fields, `cartId` and `id` keep their defaults until
     * `replace` or parsing sets them.
     */
    @NonNull
    static public CartEntity copy(@NonNull GoodsEntity entity) {//类型转换
        CartEntity cartEntity = new CartEntity();
        cartEntity.goodsId = entity.id;
        cartEntity.type = entity.type;
        cartEntity.title = entity.title;
        cartEntity.cover = entity.cover;
        cartEntity.price = entity.price;
        cartEntity.vipSetting = entity.vipSetting;
        cartEntity.vipPrice = entity.vipPrice;
        cartEntity.bonusPoints = entity.bonusPoints;
        cartEntity.status = entity.status;
        cartEntity.stock = entity.stock;
        cartEntity.count = entity.count;
        return cartEntity;
    }

    /**
     * Converts only the regular `price` with `MyApp.toPoints`, whatever `vipSetting` is. Use
     * `getPoints(boolean)` for the member-aware value.
     */
    public long getPoints() {
        return MyApp.toPoints(price);
    }

    public String getPrice() {
        return NumberUtils.formatDecimal(price);
    }

    /**
     * Returns the raw difference `price - vipPrice` from `DecimalUtils.subtract2`, unformatted. It
     * does not check `vipSetting`.
     */
    public double getSubsidy() {
        return DecimalUtils.subtract2(price, vipPrice);
    }

    public long getVipPoints() {
        return MyApp.toPoints(vipPrice);
    }

    public String getVipPrice() {
        return NumberUtils.formatDecimal(vipPrice);
    }

    /**
     * Copies `stockId`, the prices, the cover, the stock, the count and the three attribute values
     * from `info`. It leaves `title`, `status`, `id` and `cartId` unchanged.
     */
    public CartEntity replace(@NonNull CartInfo info, @NonNull StockDetails details) {
        stockId = info.stockId;
        price = info.price;
        vipSetting = info.vipSetting;
        vipPrice = info.vipPrice;
        bonusPoints = info.bonusPoints;
        cover = info.cover;
        stock = info.stock;
        count = info.count;
        attributes1 = info.attributes1;
        attributes2 = info.attributes2;
        attributes3 = info.attributes3;
        StringBuilder builder = new StringBuilder();
        List<StockDetails.Attributes> attributes = details.attributes;
        // This local shadows the inherited `count` field set just above, so here it means the
        // number of attribute names, with 0 when the list is null.
        int count = attributes != null ? attributes.size() : 0;
        // Example: names 颜色 and 尺寸, with `info.attributes1` 红 and `info.attributes2` L, give
        // "颜色:红,尺寸:L". Names after the third are ignored, and no names gives an empty string.
        if (count >= 1) {
            builder.append(details.attributes.get(0).name).append(":").append(info.attributes1);
            if (count >= 2) {
                builder.append(",").append(details.attributes.get(1).name).append(":").append(info.attributes2);
                if (count >= 3) {
                    builder.append(",").append(details.attributes.get(2).name).append(":").append(info.attributes3);
                }
            }
        }
        stockAttributes = builder.toString();
        // Returns this same instance so callers can chain the call.
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first. The `Parcel` constructor reads them back by calling
        // `super(in)` before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeInt(cartId);//购物车Id
        dest.writeString(cover);//封面图片地址
        dest.writeString(title);//商品名称
        dest.writeString(stockAttributes);//库存细节属性
        dest.writeString(attributes1);//商品属性一
        dest.writeString(attributes2);//商品属性二
        dest.writeString(attributes3);//商品属性三
        dest.writeDouble(price);//商品价格
        dest.writeInt(vipSetting);//会员价格设置
        dest.writeDouble(vipPrice);//会员价格
        dest.writeInt(bonusPoints);//会员赠送积分
        dest.writeInt(status);//商品状态
        dest.writeInt(stock);//商品库存
        dest.writeString(maintenanceProject);//维修配件名称
    }

    /**
     * Reads in exactly the order `writeToParcel` writes. Any field added to one must be added at
     * the same position in the other.
     */
    public CartEntity(Parcel in) {
        super(in);
        id = in.readInt();
        cartId = in.readInt();
        cover = in.readString();
        title = in.readString();
        stockAttributes = in.readString();
        attributes1 = in.readString();
        attributes2 = in.readString();
        attributes3 = in.readString();
        price = in.readDouble();
        vipSetting = in.readInt();
        vipPrice = in.readDouble();
        bonusPoints = in.readInt();
        status = in.readInt();
        stock = in.readInt();
        maintenanceProject = in.readString();
    }

    /**
     * Android uses this to rebuild items and arrays from a `Parcel`. It delegates to the `Parcel`
     * constructor.
     */
    public static final Creator<CartEntity> CREATOR = new Creator<CartEntity>() {
        @Override
        public CartEntity createFromParcel(Parcel source) {
            return new CartEntity(source);
        }

        @Override
        public CartEntity[] newArray(int size) {
            return new CartEntity[size];
        }
    };

    /**
     * Points for whichever price `getPrice(member)` selects.
     */
    @Override
    public long getPoints(boolean member) {
        return MyApp.toPoints(getPrice(member));
    }

    /**
     * Example: `member` true with `vipSetting` 1 gives `vipPrice`. `member` true with `vipSetting`
     * 2, or `member` false, gives `price`.
     */
    @Override
    public double getPrice(boolean member) {
        return member && vipSetting != 2 ? vipPrice : price;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
