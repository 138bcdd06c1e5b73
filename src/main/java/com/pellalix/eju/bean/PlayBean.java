/*
 * Holds one play as it is sent to and read from the server through Gson, with each field tied to
 * its JSON key, and as it passes between Android components as a Parcelable. Restriction fields
 * arrive as comma-separated id strings. The get…Values methods split and parse those strings, and
 * getModel, getOrigin and getBrand turn the ids into display names through the type enums or the
 * local greenDAO brand table. Transient fields hold client-only state that neither Gson nor the
 * Parcel carries. The time and fee helpers parse startTime, endTime and closeTime with
 * DateUtils.parse3, so those strings must be in the form it reads before the helpers are called.
 */
package com.pellalix.eju.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pellalix.eju.entity.BrandEntity;
import com.pellalix.eju.entity.ClubEntity;
import com.pellalix.eju.greendao.BrandEntityDao;
import com.pellalix.eju.greendao.GreenDaoManager;
import com.pellalix.eju.play.PlayObservable;

import app.util.DateUtils;
import app.util.DecimalUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PlayBean implements Parcelable {

    @SerializedName("Type")
    public int type;
    @SerializedName("ClubId")
    public int clubId;//俱乐部Id
    @SerializedName("Name")
    public String title;//活动名称
    @SerializedName("Title")
    public int theme;//主题,按位存储
    @SerializedName("CollectionTime")
    public String musterTime;//集合时间
    @SerializedName("CollectionPlace")
    public String musterPosition;//集合地点
    @SerializedName("CollectionLatitude")
    public double latitude;//集合纬度
    @SerializedName("CollectionLongitude")
    public double longitude;//集合经度
    @SerializedName("Province")
    @Nullable
    public String province;//所在省份
    @SerializedName("City")
    @Nullable
    public String city;//所在城市
    @SerializedName("BeginTime")
    public String startTime;//开始时间
    @SerializedName("EndTime")
    public String endTime;//结束时间
    @SerializedName("SignUpEndTime")
    public String closeTime;//报名截止时间
    @SerializedName("MinRoundTripDistance")
    public int distanceMin;//最小往返距离
    @SerializedName("MaxRoundTripDistance")
    public int distanceMax;//最大往返距离
    @SerializedName("LimitPersonNumber")
    public int people;//限制人数
    /**
     * getModels splits this on commas and getModelValues parses the parts. origin and brand below
     * use the same comma format.
     */
    @SerializedName("LimitModel")
    public String model;//限制车型,逗号分隔
    @SerializedName("LimitBrandType")
    public String origin;//限制品牌类型,逗号分隔
    @SerializedName("LimitBrand")
    public String brand;//限制品牌,1,2,3,4...
    @SerializedName("MinDisplacementLimit")
    public int emissionsMin;//最小排量
    @SerializedName("MaxDisplacementLimit")
    public int emissionsMax;//最大排量
    @SerializedName("RegistrationFee")
    public double entryFee;//报名费
    /**
     * getTotalFee overwrites this, setting it true exactly when the computed fee is above zero.
     * haveInsurance returns it unchanged.
     */
    @SerializedName("IsFreeInsurance")
    public boolean insuranceFree;//是否购买保险(true表示免费)
    @SerializedName("Introduction")
    @Nullable
    public String introduction;//活动简介
    @SerializedName("ThemePictureId")
    public int coverId;//主题图片ID
    @SerializedName("InsuranceInfo")
    @Nullable
    public String insuranceInfo;//保险简单说明

    @SerializedName("EMGroupId")
    @Nullable
    public String groupId;//环信群id

    /**
     * The transient fields from here down are left out by Gson and are not written to the Parcel,
     * so after unparceling they are back at their initial values.
     */
    public transient double entryFeeMin = 0;//最小报名费
    /**
     * This is the only input of getTotalFee. A value of zero or below yields a total of 0.
     */
    public transient double entryFeeDaily = 0;//每天报名费

    public transient boolean agree = false;//协议
    @Nullable
    public transient ClubEntity clubInfo;//俱乐部实体

    public transient int introductionIndex = -1;//简介索引
    @Nullable
    public transient String brandShow = null;//已展示的品牌名称

    /**
     * Leaves type at 0, which PlayType.valueOf reads as ACTIVITY.
     */
    public PlayBean() {
        brandShow = null;
    }

    public PlayBean(int type) {
        this.type = type;
        brandShow = null;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one place without the other shifts every later value.
     */
    public PlayBean(Parcel in) {
        type = in.readInt();
        clubId = in.readInt();
        title = in.readString();
        theme = in.readInt();
        musterTime = in.readString();
        musterPosition = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        province = in.readString();
        city = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        closeTime = in.readString();
        distanceMin = in.readInt();
        distanceMax = in.readInt();
        people = in.readInt();
        model = in.readString();
        origin = in.readString();
        brand = in.readString();
        emissionsMin = in.readInt();
        emissionsMax = in.readInt();
        entryFee = in.readDouble();
        insuranceFree = in.readByte() != 0;
        introduction = in.readString();
        coverId = in.readInt();
        insuranceInfo = in.readString();
        groupId = in.readString();
        // Reset so that getBrand rebuilds the names from the unparceled brand ids.
        brandShow = null;
    }

    /**
     * Parcelable requires this so the framework can rebuild PlayBean instances and arrays from a
     * Parcel.
     */
    public static final Creator<PlayBean> CREATOR = new Creator<PlayBean>() {
        @Override
        public PlayBean createFromParcel(Parcel in) {
            return new PlayBean(in);
        }

        @Override
        public PlayBean[] newArray(int size) {
            return new PlayBean[size];
        }
    };

    public boolean haveInsurance() {
        return insuranceFree;
    }

    /**
     * Returns false unless overridden, so needInsurance then depends on isToday alone.
     */
    public boolean isHighRisk() {
        return false;
    }

    /**
     * Returns false when startTime is empty. Otherwise it compares the parsed start with the
     * current time through DateUtils.isSameDay.
     */
    public boolean isToday() {
        return !StringUtils.isEmpty(startTime) && DateUtils.isSameDay(DateUtils.parse3(startTime), DateUtils.now());
    }

    /**
     * This method is final, so subclasses can change its result only through isHighRisk and
     * isToday. A play that starts today gives false.
     */
    public final boolean needInsurance() {
        return !isHighRisk() && !isToday();
    }

    /**
     * Returns false when either time is missing. Otherwise it builds a cutoff at 22:00 on the day
     * before the start day and returns true when closeTime is not after that cutoff. For example,
     * a play starting at 09:00 has its cutoff at 22:00 the evening before, so a sign-up closing at
     * 21:00 that evening gives true and one closing at 23:00 gives false.
     */
    public final boolean timeToBuyInsurance() {
        if (StringUtils.isEmpty(closeTime) || StringUtils.isEmpty(startTime)) {
            return false;
        }

        // 截止时间不晚于开始前一天22点
        Calendar calendar = DateUtils.getCalendar();
        // The calendar starts from the day start rather than from startTime itself, so once the
        // hour is set to 22 the minutes and seconds are those of the day start.
        calendar.setTime(DateUtils.getDayStart(DateUtils.parse3(startTime)));
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        return !DateUtils.isAfter(DateUtils.parse3(closeTime), calendar.getTime());
    }

    /**
     * Returns 0 when either time is missing. The millisecond gap is divided by one day in integer
     * arithmetic, which drops any part day, and 1 is added so a start and end on the same day
     * count as one day. A gap of 36 hours gives 36 / 24 = 1, plus 1 = 2.
     */
    public long getDays() {
        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
            return 0;
        }
        return 1 + DateUtils.diffMillis(DateUtils.parse3(startTime), DateUtils.parse3(endTime)) / (24 * 3600 * 1000);
    }

    /**
     * Recomputes entryFee as entryFeeDaily times getDays through DecimalUtils.multiply2, or as 0
     * when no daily fee is set, then sets insuranceFree to whether that fee is above zero. Both
     * fields are overwritten on every call, so call it once the times and the daily fee are final
     * and before the bean is sent or parceled. For example, 50 per day over 3 days gives 150 and
     * sets insuranceFree to true.
     */
    public double getTotalFee() {
        entryFee = entryFeeDaily > 0 ? DecimalUtils.multiply2(entryFeeDaily, getDays()) : 0;
        insuranceFree = entryFee > 0;
        return entryFee;
    }

    /**
     * ORs in the theme's value bits, so adding a theme twice leaves theme unchanged.
     */
    public void addTheme(@NonNull ThemeType theme) {
        this.theme |= theme.getValue();
    }

    /**
     * Clears only that theme's bits. Other themes stay set, and clearing an absent theme changes
     * nothing.
     */
    public void deleteTheme(@NonNull ThemeType theme) {
        this.theme &= ~theme.getValue();
    }

    /**
     * Shifts theme right by the enum's ordinal and tests the lowest bit, so the result reflects
     * the bit at that ordinal position.
     */
    public boolean containsTheme(ThemeType theme) {
        return (this.theme >> theme.ordinal() & 0x01) == 1;
    }

    /**
     * Returns null when neither bound is above zero, which getEmissionsShow treats as no limit. A
     * min of 0 and a max of 250 gives {0, 250}.
     */
    @Nullable
    public int[] getEmissions() {
        return emissionsMin > 0 || emissionsMax > 0 ? new int[]{emissionsMin, emissionsMax} : null;
    }

    @NonNull
    public String getEmissionsShow() {
        int[] arrays = getEmissions();
        if (arrays == null) {
            return "不限排量";
        }
        // The range text comes from PlayObservable.formatRange for the EMISSIONS filter group.
        return String.format("限排量%s", PlayObservable.formatRange(PlayFilterGroup.EMISSIONS, arrays));
    }

    /**
     * Joins the BikeType names of the parsed model ids with 、. Ids that BikeType.valueOf cannot
     * map, including the -1 left by an unparsable part, are skipped. Returns null when model holds
     * no ids, but an empty string when ids exist and none of them maps to a type.
     */
    @Nullable
    public String getModel(@NonNull Context context) {
        int[] value = getModelValues();
        if (value.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int v : value) {
                BikeType type = BikeType.valueOf(v);
                if (type != null) {
                    builder.append(type.name(context)).append("、");
                }
            }
            // Drops the trailing separator. When nothing was appended, the length check keeps the
            // end index at 0.
            return builder.substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
        }
        return null;
    }

    @NonNull
    public String getModelShow(@NonNull Context context) {
        String str = getModel(context);
        return StringUtils.isEmpty(str) ? "不限车型" : String.format("限%s", str);
    }

    /**
     * A null or empty model gives an empty array, and "2,5" gives {"2", "5"}. Parts are not
     * trimmed, so a space beside a comma makes that part unparsable.
     */
    @NonNull
    public String[] getModels() {
        return !StringUtils.isEmpty(model) ? (model.contains(",") ? model.split(",") : new String[]{model}) : new String[]{};
    }

    /**
     * An unparsable part becomes -1 in its slot instead of being dropped, so the result always has
     * one entry per part. For example, "2,x" gives {2, -1}.
     */
    @NonNull
    public int[] getModelValues() {
        String[] strs = getModels();
        if (strs.length > 0) {
            int[] values = new int[strs.length];
            for (int i = 0; i < strs.length; i++) {
                try {
                    values[i] = Integer.parseInt(strs[i]);
                } catch (NumberFormatException numberFormatException) {
                    values[i] = -1;
                }
            }
            return values;
        }
        return new int[]{};
    }

    /**
     * Works like getModel, but reads the origin field and maps its ids through OriginType.
     */
    @Nullable
    public String getOrigin(@NonNull Context context) {
        int[] value = getOriginValues();
        if (value.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int v : value) {
                OriginType type = OriginType.valueOf(v);
                if (type != null) {
                    builder.append(type.name(context)).append("、");
                }
            }
            return builder.substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
        }
        return null;
    }

    @NonNull
    public String[] getOrigins() {
        return !StringUtils.isEmpty(origin) ? (origin.contains(",") ? origin.split(",") : new String[]{origin}) : new String[]{};
    }

    /**
     * Uses the same parsing rule as getModelValues: an unparsable part becomes -1.
     */
    @NonNull
    public int[] getOriginValues() {
        String[] strs = getOrigins();
        if (strs.length > 0) {
            int[] values = new int[strs.length];
            for (int i = 0; i < strs.length; i++) {
                try {
                    values[i] = Integer.parseInt(strs[i]);
                } catch (NumberFormatException numberFormatException) {
                    values[i] = -1;
                }
            }
            return values;
        }
        return new int[]{};
    }

    /**
     * Builds the 、-joined brand names once and caches them in brandShow, and later calls return
     * the cache. A change to brand therefore shows only after brandShow is set back to null.
     * Brands missing from the local table are skipped, and when there are no ids the result is an
     * empty string.
     */
    @Nullable
    public String getBrand() {
        if (brandShow == null) {
            BrandEntity[] brands = getBrands();
            if (brands.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (BrandEntity brand : brands) {
                    if (brand != null) {
                        builder.append(brand.getName()).append("、");
                    }
                }
                brandShow = builder.substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
            } else {
                brandShow = "";
            }
        }
        return brandShow;
    }

    @NonNull
    public String[] getBrandIds() {
        return !StringUtils.isEmpty(brand) ? (brand.contains(",") ? brand.split(",") : new String[]{brand}) : new String[]{};
    }

    @NonNull
    public int[] getBrandValues() {
        String[] strs = getBrandIds();
        if (strs.length > 0) {
            int[] values = new int[strs.length];
            for (int i = 0; i < strs.length; i++) {
                try {
                    values[i] = Integer.parseInt(strs[i]);
                } catch (NumberFormatException numberFormatException) {
                    values[i] = -1;
                }
            }
            return values;
        }
        return new int[]{};
    }

    /**
     * Looks up each parsed id in the local greenDAO BrandEntity table, with one query per id, on
     * the calling thread. The result keeps the order of the ids, and a slot stays null when unique
     * finds no row, as it does for -1.
     */
    @NonNull
    public BrandEntity[] getBrands() {
        int[] brands = getBrandValues();
        if (brands.length > 0) {
            BrandEntity[] array = new BrandEntity[brands.length];
            for (int i = 0; i < brands.length; i++) {
                QueryBuilder<BrandEntity> builder = GreenDaoManager.getInstance().getSession().getBrandEntityDao().queryBuilder();
                builder.where(BrandEntityDao.Properties.BrandId.eq(brands[i]));
                array[i] = builder.unique();
            }
            return array;
        }
        return new BrandEntity[]{};
    }

    /**
     * Wraps the stored gathering coordinates in a Baidu map LatLng. Unset coordinates give 0, 0.
     */
    public LatLng location() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Parses introduction as a JSON array of ParagraphBean. A null introduction yields null, so
     * callers must handle that case.
     */
    @Nullable
    public final List<ParagraphBean> getIntroductions() {
        return new Gson().fromJson(introduction, new TypeToken<ArrayList<ParagraphBean>>() {
        }.getType());
    }

    /**
     * Replaces introduction with the JSON form of paragraphs, which is the form getIntroductions
     * reads back.
     */
    public final void setIntroductions(@NonNull List<ParagraphBean> paragraphs) {
        introduction = new Gson().toJson(paragraphs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. insuranceFree goes out as
     * byte 1 or 0 because the constructor reads it back as a byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(clubId);
        dest.writeString(title);
        dest.writeInt(theme);
        dest.writeString(musterTime);
        dest.writeString(musterPosition);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(closeTime);
        dest.writeInt(distanceMin);
        dest.writeInt(distanceMax);
        dest.writeInt(people);
        dest.writeString(model);
        dest.writeString(origin);
        dest.writeString(brand);
        dest.writeInt(emissionsMin);
        dest.writeInt(emissionsMax);
        dest.writeDouble(entryFee);
        dest.writeByte((byte) (insuranceFree ? 1 : 0));
        dest.writeString(introduction);
        dest.writeInt(coverId);
        dest.writeString(insuranceInfo);
        dest.writeString(groupId);
    }
}
