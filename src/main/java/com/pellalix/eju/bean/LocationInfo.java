/*
 * Holds a position as latitude and longitude plus province, city and street text, and is passed
 * between Android components as a Parcelable. The two code lookups strip a trailing 市 or 省 from
 * the stored name and query the local greenDAO area table by area type and name. Each lookup
 * returns the stored code, or -1 when the name is null or no row matches. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: latitude, longitude, province,
 * city, location. The coordinate getters round to six decimals, while the public fields and
 * getLatLng keep full precision.
 */
package com.pellalix.eju.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.pellalix.eju.entity.AreaEntity;
import com.pellalix.eju.greendao.AreaEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 位置信息
 */
public class LocationInfo implements Parcelable {
    public double latitude; // 纬度
    public double longitude; // 经度
    public String province; // 省
    public String city; // 市
    public String location; // 街道

    public LocationInfo() {}

    public String getCity() {
        return city;
    }

    /**获取城市码*/
    public int getCityCode() {
        // 获取城市名称
        String name = getCity();
        if (name != null) {
            // Cutting at the last 市 drops it and anything after it, so "杭州市" is queried as "杭州"; a
            // name without 市 is queried unchanged.
            if (name.contains("市"))
                name = name.substring(0, name.lastIndexOf("市"));
        } else {
            // A null city returns the same -1 as a failed match, without touching the database.
            return -1;
        }
        // 查询数据库获取城市
        AreaEntityDao dao = GreenDaoManager.getInstance().getSession().getAreaEntityDao();
        QueryBuilder<AreaEntity> builder = dao.queryBuilder().where(AreaEntityDao.Properties.Type.eq(AreaType.CITY.getType()), AreaEntityDao.Properties.Name.eq(name));
        // greenDAO's unique() gives null when no row matches and throws when more than one row
        // matches, so each name must appear only once per area type.
        AreaEntity entity = builder.unique();
        // 存在时返回
        if (entity != null)
            return entity.getCode();

        return -1;
    }

    @NonNull
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public double getLatitude() {
        // BigDecimal.valueOf goes through the double's decimal string, so HALF_UP rounding works
        // on the digits as printed: 120.12345678 becomes 120.123457.
        return BigDecimal.valueOf(latitude).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return BigDecimal.valueOf(longitude).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    public String getProvince() {
        return province;
    }

    /**获取省码*/
    public int getProvinceCode() {
        // 获取省份名称
        String name = getProvince();
        if (name != null) {
            // This mirrors the city lookup: "浙江省" is queried as "浙江", and names without 省 are sent
            // as they are.
            if (name.contains("省"))
                name = name.substring(0, name.lastIndexOf("省"));
        } else {
            return -1;
        }
        // 查询数据库获取省份
        AreaEntityDao dao = GreenDaoManager.getInstance().getSession().getAreaEntityDao();
        QueryBuilder<AreaEntity> builder = dao.queryBuilder().where(AreaEntityDao.Properties.Type.eq(AreaType.PROVINCE.getType()), AreaEntityDao.Properties.Name.eq(name));
        AreaEntity entity = builder.unique();
        // 存在时返回
        if (entity != null)
            return entity.getCode();

        return -1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, or the fields
        // shift into one another on the receiving side.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(location);
    }

    public LocationInfo(Parcel in) {
        // 读取纬度
        latitude = in.readDouble();
        // 读取经度
        longitude = in.readDouble();
        // 读取省份
        province = in.readString();
        // 读取城市
        city = in.readString();
        // 读取街道
        location = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
