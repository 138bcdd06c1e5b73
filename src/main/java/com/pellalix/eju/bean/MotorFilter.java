/*
 * Holds one shared set of search criteria for motorcycle listings: a key/value query map (page
 * size, region id, area type) plus typed filter state made of single choices per group, two-ended
 * slider ranges, a shop, keywords and six on/off flags. Callers change it through the setters,
 * mark affected areas with changed and clear those marks with completed once handled. clear resets
 * everything including the query map, while reset restores only the filter groups to their
 * defaults. getFilterKeywords reads the current state back into one slash-joined summary string.
 */
package com.pellalix.eju.bean;

import android.util.SparseBooleanArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.BaseApp;

import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MotorFilter {

    /**
     * Holder class; INSTANCE is created when Instance is first loaded, which happens on the first
     * getInstance call.
     */
    public static final class Instance {
        public static MotorFilter INSTANCE = new MotorFilter();
    }

    public static MotorFilter getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Keyed by TagChanged ordinal; a tag never marked reads as false in isChanged.
     */
    @NonNull
    public final SparseBooleanArray changed = new SparseBooleanArray();

    @NonNull
    public final Map<String, Object> mQuery = new HashMap<>(8);

    public int total = 0;

    @Nullable
    public String area = null;

    @Nullable
    public String keywords = null;

    /**
     * A group with no choice has no entry, because setSelect removes the key for negative indexes;
     * getSelect then reports -1.
     */
    @NonNull
    public HashMap<FilterGroup, Integer> select   = new HashMap<>(3);

    /**
     * Each value is a two-element {min, max} array in slider units, not in display units.
     */
    @NonNull
    public HashMap<FilterGroup, Float[]> range = new HashMap<>(4);

    @Nullable
    public String shop;

    /**
     * Flag i matches the OtherFilter constant with ordinal i, as getFilterKeywords indexes
     * OtherFilter.values() by position.
     */
    @NonNull
    public boolean[] other = new boolean[6];

    private MotorFilter() {
        // Running clear here makes a new instance identical to a cleared one, including the
        // PageSize entry of 10.
        clear();
    }

    public void changed(@NonNull TagChanged... tags) {
        for (TagChanged tag : tags) {
            changed.put(tag.ordinal(), true);
        }
    }

    /**
     * The map is emptied first and PageSize re-added last, so after clear it is the only query
     * entry; region id and type are dropped with the rest.
     */
    public void clear() {
        mQuery.clear();
        area = null;
        setKeywords(null);
        reset();
        setTotal(0);
        mQuery.put("PageSize", 10);
    }

    public void completed(@NonNull TagChanged... tags) {
        for (TagChanged tag :  tags) {
            changed.put(tag.ordinal(), false);
        }
    }

    public boolean containsKey(@NonNull String key) {
        return mQuery.keySet().contains(key);
    }

    @Nullable
    public Object get(@NonNull String key) {
        return mQuery.get(key);
    }

    @Nullable
    public String getArea() {
        return area;
    }

    public int getCode() {
        // Falls back to 1 when no region is stored, which is the state setArea leaves for the
        // country type.
        return containsKey("CurrentRegionId") ? ((Integer) get("CurrentRegionId")).intValue() : 1;
    }

    /**
     * Appends one part per active filter, each followed by "/", and strips the final slash at the
     * end. A range whose max sits at its reset ceiling counts as open-ended, so the default
     * 0..ceiling adds nothing.
     */
    public String getFilterKeywords()
    {
        StringBuilder builder = new StringBuilder();

        //关键字
        String keywords = getKeywords();
        if (!StringUtils.isEmpty(keywords))
        {
            builder.append(keywords).append("/");
        }


        //车型
        int select = getSelect(FilterGroup.MODEL);
        if (select >= 0)
        {
            BikeType[] types = BikeType.values();
            builder.append(types[select].name(BaseApp.getContext())).append("/");
        }

        //车龄
        float[] range = getInstance().getRange(FilterGroup.AGE);
        // Slider values are rounded, so 2.4 gives 2. Worked AGE cases: 2..6 gives "2" plus the
        // first suffix; 0..3 gives "3" plus the second suffix; 2..4 gives "2-4" plus the third
        // suffix.
        int min = Math.round(range[0]);
        int max = Math.round(range[1]);
        if (max >= 6)
        {
            if (min > 0) {
                builder.append(min).append("\u5e74\u4ee5\u4e0a").append("/");
            }
        }else
        {
            if (min <= 0) {
                builder.append(max).append("\u5e74\u4ee5\u5185").append("/");
            } else {
                builder.append(min).append("-").append(max).append("\u5e74").append("/");
            }
        }

        //里程
        range = getInstance().getRange(FilterGroup.MILEAGE);
        min = Math.round(range[0]);
        max = Math.round(range[1]);
        // Same three cases as the age block, with a ceiling of 15 instead of 6.
        if (max >= 15)
        {
            if (min > 0) {
                builder.append(min).append("\u4e07\u516c\u91cc\u4ee5\u4e0a").append("/");
            }
        }else
        {
            if (min <= 0) {
                builder.append(max).append("\u4e07\u516c\u91cc\u4ee5\u5185").append("/");
            } else {
                builder.append(min).append("-").append(max).append("\u4e07\u516c\u91cc").append("/");
            }
        }

        //排量
        range = getInstance().getRange(FilterGroup.EMISSIONS);
        min = Math.round(range[0]);
        max = Math.round(range[1]);
        // Each slider step is 50 CC: a range of 2..5 gives "100-250CC", and 0..40 adds nothing.
        if (max >= 40)
        {
            if (min > 0) {
                builder.append(min * 50).append("CC\u4ee5\u4e0a").append("/");
            }
        }else
        {
            if (min <= 0) {
                builder.append(max * 50).append("CC\u4ee5\u4e0b").append("/");
            } else {
                builder.append(min * 50).append("-").append(max * 50).append("CC").append("/");
            }
        }

        //过户
        range = getInstance().getRange(FilterGroup.TRANSFER);
        min = Math.round(range[0]);
        max = Math.round(range[1]);
        // Same pattern as the age block, with a ceiling of 6.
        if (max >= 6)
        {
            if (min > 0) {
                builder.append(min).append("\u6b21\u4ee5\u4e0a").append("/");
            }
        }else
        {
            if (min <= 0) {
                builder.append(max).append("\u6b21\u4ee5\u5185").append("/");
            } else {
                builder.append(min).append("-").append(max).append("\u6b21").append("/");
            }
        }

        //产地
        select = getSelect(FilterGroup.ORIGIN);
        if (select >= 0)
        {
            OriginType[] types = OriginType.values();
            builder.append(types[select].name(BaseApp.getContext())).append("/");
        }

        //来源
        select = getSelect(FilterGroup.SOURCE);
        if (select >= 0)
        {
            MotorSource[] types = MotorSource.values();
            builder.append(types[select].name(BaseApp.getContext())).append("/");
        }

        //店铺
        keywords = getShop();
        if (!StringUtils.isEmpty(keywords))
        {
            builder.append(keywords).append("/");
        }
        
        //其他
        boolean[] flags = getOther();
        for (int i = 0;i < flags.length;i++)
        {
            if (flags[i])
            {
                OtherFilter[] types = OtherFilter.values();
                builder.append(types[i].name(BaseApp.getContext())).append("/");
            }
        }
        
        String result = builder.toString();
        // Drops the trailing slash; with no active filter the builder is empty and the result is
        // "".
        return result.substring(0, builder.length() > 0 ? builder.length() - 1 : 0);
    }

    @Nullable
    public String getKeywords() {
        return keywords;
    }

    @NonNull
    public boolean[] getOther() {
        return other;
    }
    
    @NonNull
    public Map<String, Object> getQuery() {
        return mQuery;
    }

    /**
     * Copies into a new primitive array, so editing the result does not change stored state. A
     * group with no range is first stored as 0..1, so reading has this side effect.
     */
    public float[] getRange(@NonNull FilterGroup key)
    {
        float[] range = new float[2];
        Float[] values = this.range.get(key);
        if (values == null) values = setRange(key, 0, 1);
        range[0] = values[0].floatValue();
        range[1] = values[1].floatValue();
        return range;
    }

    @IntRange(from = -1)
    public int getSelect(@NonNull FilterGroup key) {
        if (select.containsKey(key)) {
            Integer value = select.get(key);
            if (value != null) {
                return value;
            }
        }
        return -1;
    }

    @Nullable
    public String getShop() {
        return shop;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        // Falls back to the country type when setArea has removed the Type key.
        return containsKey("Type") ? ((Integer) get("Type")).intValue() : AreaType.COUNTRY.getType();
    }

    public boolean isChanged(@NonNull TagChanged tag) {
        return changed.get(tag.ordinal(), false);
    }

    public boolean isDifferentArea(@Nullable String area) {
        // Null and empty count as the same value: a stored null compared with "" returns false.
        return StringUtils.isEmpty(area) ? !StringUtils.isEmpty(this.area) : !area.equals(this.area);
    }

    public boolean isDifferentKeywords(@Nullable String keywords) {
        return StringUtils.isEmpty(keywords) ? !StringUtils.isEmpty(this.keywords) : !keywords.equals(this.keywords);
    }

    @NonNull
    public final String mergeKeywords(@Nullable List<String> keywords) {
        String result = "";
        if (!CollectionUtils.isEmpty(keywords)) {
            StringBuilder builder = new StringBuilder();
            for (String key : keywords) {
                builder.append(key).append("/");
            }
            String string = builder.toString();
            result = string.substring(0, builder.length() - 1);
        }
        setKeywords(result);
        return result;
    }

    public void put(@NonNull String key, @Nullable Object value) {
        mQuery.put(key, value);
    }

    public void remove(@NonNull String key) {
        mQuery.remove(key);
    }

    /**
     * Each range gets min 0 and max equal to the ceiling getFilterKeywords tests, so the reset
     * state adds no range text to the summary.
     */
    public void reset() {
        setSelect(FilterGroup.MODEL, -1);
        setRange(FilterGroup.AGE, 0, 6);
        setRange(FilterGroup.MILEAGE, 0, 15);
        setRange(FilterGroup.EMISSIONS, 0, 40);
        setRange(FilterGroup.TRANSFER, 0, 6);
        setSelect(FilterGroup.ORIGIN, -1);
        setSelect(FilterGroup.SOURCE, -1);
        setShop(null);
        clearOther();
    }

    /**
     * The country type removes both region keys, so getCode returns 1 and getType returns the
     * country type. Any other type stores both code and type in the query map.
     */
    public void setArea(@Nullable String area, int code, int type) {
        this.area = area;
        if (type == AreaType.COUNTRY.getType()) {
            remove("CurrentRegionId");
            remove("Type");
        } else {
            put("CurrentRegionId", code);
            put("Type", type);
        }
    }

    public void setKeywords(@Nullable String keywords) {
        this.keywords = keywords;
    }

    public void setOther(@IntRange(from = 0, to = 5) int index, boolean other) {
        // Indexes outside 0..5 throw ArrayIndexOutOfBoundsException, since the array has six
        // slots.
        this.other[index] = other;
    }
    
    @NonNull
    public Float[] setRange(@NonNull FilterGroup key, float min, float max) {
        Float[] values = {min, max};
        range.put(key, values);
        return values;
    }

    public void setSelect(@NonNull FilterGroup key, @IntRange(from = -1) int index) {
        if (index < 0) {
            select.remove(key);
        } else {
            select.put(key, index);
        }
    }

    public void setShop(@Nullable String shop) {
        this.shop = shop;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @NonNull
    public final List<String> splitKeywords() {
        List<String> keywords = new ArrayList<>();
        if (!StringUtils.isEmpty(this.keywords)) {
            if (this.keywords.contains("/")) {
                keywords.addAll(Arrays.asList(this.keywords.split("/")));
            } else {
                keywords.add(this.keywords);
            }
        }
        return keywords;
    }
    
    private void clearOther() 
    {
        for (int i = 0;i < other.length;i++)
        {
            other[i] = false;
        }
    }
}
