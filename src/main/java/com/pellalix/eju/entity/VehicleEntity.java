/*
 * Models a user's vehicle, parsed by Gson, and adapts it to IItem so it can be shown as an item
 * with a name, color, icon and image URL. The URL comes from the local greenDAO brand table,
 * looked up by brandId. Every call runs a database query. The Parcelable methods write and read
 * the ten fields in the same order.
 */
package com.pellalix.eju.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.greendao.BrandEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 爱车实体。
 */
public class VehicleEntity implements IItem, Parcelable {
    /**
     * id。
     */
    @SerializedName("Id")
    public int id;

    /**
     * 品牌Id。
     */
    @SerializedName("BrandId")
    public int brandId;

    /**
     * 品牌名称。
     */
    @SerializedName("BrandName")
    @Nullable
    public String brandName;

    /**
     * 车型Id。
     */
    @SerializedName("ModelLibraryId")
    public int modelId;

    /**
     * 车型。
     */
    @SerializedName("Model")
    @Nullable
    public String model;

    /**
     * 车辆图片地址。
     */
    @SerializedName("ImageUrl")
    @Nullable
    public String picture;

    /**
     * 百公里 L。
     */
    @SerializedName("OilConsumption")
    @Nullable
    public String consumption;

    /**
     * 前轮。
     */
    @SerializedName("FrontTireSize")
    @Nullable
    public String frontTyre;

    /**
     * 后轮。
     */
    @SerializedName("RearTireSize")
    @Nullable
    public String rearTyre;

    /** 是否默认车辆。 */
    @SerializedName("IsDefault")
    public boolean isDefault;

    @Override
    public CharSequence name(@Nullable Context context) {
        // Joins brand and model with no separator, so "A" and "B" become "AB". The context is not
        // used.
        return brandName + model;
    }

    @Override
    public int color(Context context) {
        // Returns 0 for every vehicle, as icon() does; neither depends on any field.
        return 0;
    }

    @Override
    public int icon() {
        return 0;
    }

    /** 按品牌Id从本地数据库查询品牌logo路径。 */
    @Nullable
    @Override
    public String url() {
        // Runs a greenDAO query on the calling thread each time it is called. The result is not
        // cached.
        final QueryBuilder<BrandEntity> builder = GreenDaoManager.getInstance().getSession().getBrandEntityDao().queryBuilder();
        builder.where(BrandEntityDao.Properties.BrandId.eq(brandId));
        // unique() returns null when no brand matches and throws a DaoException if more than one
        // row has this brandId.
        final BrandEntity entity = builder.unique();

        // With no local brand row, the result is null; otherwise the logo path comes from
        // BrandEntity.getLogoPath().
        return entity != null ? entity.getLogoPath() : null;
    }

    public VehicleEntity() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. isDefault is restored from a
     * byte that is not 0.
     */
    public VehicleEntity(Parcel in) {
        this.id = in.readInt();
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.modelId = in.readInt();
        this.model = in.readString();
        this.picture = in.readString();
        this.consumption = in.readString();
        this.frontTyre = in.readString();
        this.rearTyre = in.readString();
        this.isDefault = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VehicleEntity> CREATOR = new Parcelable.Creator<VehicleEntity>() {
        @Override
        public VehicleEntity createFromParcel(Parcel in) {
            return new VehicleEntity(in);
        }

        @Override
        public VehicleEntity[] newArray(int size) {
            return new VehicleEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeInt(this.modelId);
        dest.writeString(this.model);
        dest.writeString(this.picture);
        dest.writeString(this.consumption);
        dest.writeString(this.frontTyre);
        dest.writeString(this.rearTyre);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }
}
