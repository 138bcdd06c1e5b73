/*
 * Holds one shared set of new-motorcycle search conditions: a raw query map, a selected item index
 * and a numeric range per FilterGroup2, area name, keywords, a result total, and per-TagChanged
 * dirty flags. Callers reach it through getInstance and write conditions with put, setSelect,
 * setRange, setArea and setKeywords. They mark tags with changed, test them with isChanged and
 * clear them with completed once a refresh is done. clear restores everything to defaults, while
 * reset only restores the select and range choices. getFilterKeywords turns the current choices
 * into a short "/"-separated label.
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

/**
 * 描述 新车筛选
 */
public final class MotorNewFilter {

    /**
     * Query conditions; clear always leaves PageSize at 10, and setArea adds or removes
     * CurrentRegionId and Type. getQuery hands out this same map, so edits made through it change
     * the filter directly.
     */
    @NonNull
    public final Map<String, Object> mQuery;

    /**
     * 数据是否改变过
     */
    @NonNull
    public final SparseBooleanArray changed = new SparseBooleanArray();

    /**
     * 选中的数据Id
     */
    @NonNull
    public HashMap<FilterGroup2, Integer> select;

    /**
     * 选中的数据范围
     */
    @NonNull
    public HashMap<FilterGroup2, Float[]> range;

    /**
     * 数据总数
     */
    public int total = 0;

    /**
     * 搜索区域名
     */
    @Nullable
    public String area = null;

    /**
     * 搜索词
     */
    @Nullable
    public String keywords = null;

    /**
     * The three maps must exist before clear runs, because clear calls reset, which writes into
     * select and range.
     */
    private MotorNewFilter() {
        mQuery = new HashMap<>(8);
        select = new HashMap<>(2);
        range = new HashMap<>(2);
        clear();
    }

    /**
     * Holder class: the JVM creates INSTANCE when Instance is first used, which getInstance
     * triggers.
     */
    public static final class Instance {
        public static MotorNewFilter INSTANCE = new MotorNewFilter();
    }

    public static MotorNewFilter getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * 标记过滤器数据改变
     */
    public void changed(@NonNull TagChanged... values) {
        // Flags are keyed by the tag's ordinal, so repeating a tag just sets the same slot true
        // again.
        for (TagChanged tag : values) {
            changed.put(tag.ordinal(), true);
        }
    }

    /**
     * 还原过滤器
     */
    public void clear() {
        // Order matters: the query map is emptied first, so PageSize has to be put back at the end
        // or it would be lost.
        mQuery.clear();
        area = null;
        setKeywords(null);
        reset();
        setTotal(0);
        mQuery.put("PageSize", 10);
    }

    /**
     * 标记刷新已完成
     */
    public void completed(@NonNull TagChanged... values) {
        // Clears the flags set by changed; isChanged then reports false for these tags.
        for (TagChanged tag : values) {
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
        // The stored value is cast to int, which holds for values written by setArea; with no
        // region key the result falls back to 1.
        return containsKey("CurrentRegionId") ? (int) get("CurrentRegionId") : 1;
    }

    @NonNull
    public String getFilterKeywords() {
        // Builds the label from keywords, model, emission, origin and height, each followed by
        // "/", then drops the final "/". A range left at its reset default adds nothing: keywords
        // "abc" with only MODEL chosen gives "abc/" plus the model name, and no choices at all
        // give an empty string.
        StringBuilder filter = new StringBuilder();
        String keywords = getKeywords();
        if (!StringUtils.isEmpty(keywords)) {
            filter.append(keywords).append("/");
        }
        // 车型
        int model = getSelect(FilterGroup2.MODEL);
        if (model >= 0) {
            // The selected MODEL index is used as a position in BikeType.values(), so it must lie
            // within that array.
            filter.append(BikeType.values()[model].name(BaseApp.getContext())).append("/");
        }
        //排量
        float[] emission = MotorNewFilter.getInstance().getRange(FilterGroup2.EMISSIONS);
        // Range ends are whole steps times 50 CC, with 40 as the top: (3, 40) gives "150CC以上", (0,
        // 10) gives "500CC以下", (2, 6) gives "100-300CC", and the default (0, 40) adds nothing.
        int from = Math.round(emission[0]);
        int to = Math.round(emission[1]);
        if (to >= 40) {
            if (from > 0) {
                filter.append(from * 50).append("CC以上").append("/");
            }
        } else if (from <= 0) {
            filter.append(to * 50).append("CC以下").append("/");
        } else {
            filter.append(from * 50).append("-").append(to * 50).append("CC").append("/");
        }
        // 国产、合资、进口
        int origin = getSelect(FilterGroup2.ORIGIN);
        if (origin >= 0) {
            // The ORIGIN selection is a position in OriginType.values(), not an OriginType type
            // code.
            filter.append(OriginType.values()[origin].name(BaseApp.getContext())).append("/");
        }
        // 车高
        float[] height = MotorNewFilter.getInstance().getRange(FilterGroup2.HEIGHT);
        // Same scheme with 13 and 19 as the ends, each step times 50: (15, 19) gives "750CM以上",
        // (13, 17) gives "850CM以内", (14, 16) gives "700-800CM", and the default (13, 19) adds
        // nothing.
        int lo = Math.round(height[0]);
        int hi = Math.round(height[1]);
        if (hi >= 19) {
            if (lo > 13) {
                filter.append(lo * 50).append("CM以上").append("/");
            }
        } else if (lo <= 13) {
            filter.append(hi * 50).append("CM以内").append("/");
        } else {
            filter.append(lo * 50).append("-").append(hi * 50).append("CM").append("/");
        }

        // 去除尾部"/"
        return filter.toString().substring(0, filter.length() > 0 ? filter.length() - 1 : 0);
    }

    @Nullable
    public String getKeywords() {
        return keywords;
    }

    @NonNull
    public Map<String, Object> getQuery() {
        return mQuery;
    }

    /**
     * 获取数据范围
     */
    @NonNull
    public float[] getRange(@NonNull FilterGroup2 tag) {
        // Copies the stored pair into a new primitive array, so writing to the result leaves the
        // map unchanged.
        float[] result = new float[2];
        Float[] value = range.get(tag);
        if (value == null) {
            // A group with no range yet gets (0, 1), which is stored, so later calls see the same
            // pair.
            value = setRange(tag, 0, 1);
        }
        result[0] = value[0];
        result[1] = value[1];
        return result;
    }

    /**
     * @return 获取选中的ItemId
     */
    @IntRange(from = -1)
    public int getSelect(@NonNull FilterGroup2 tag) {
        // Returns -1 both when the group has no entry and when its value is null; setSelect
        // removes the entry for any negative index.
        if (select.containsKey(tag)) {
            final Integer value = select.get(tag);
            if (value != null) {
                return value;
            }
        }
        return -1;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        // Same fallback as getCode: without a Type key the area counts as country-wide.
        return containsKey("Type") ? (int) get("Type") : AreaType.COUNTRY.getType();
    }

    /**
     * @return 是否有标签数据改变了
     */
    public boolean isChanged(@NonNull TagChanged tag) {
        return changed.get(tag.ordinal(), false);
    }

    /**
     * 判断地区是否更换
     */
    public boolean isDifferentArea(@Nullable String value) {
        // Null and empty are treated alike, so null against an empty area gives false, while a
        // non-empty value always differs from an empty or null area.
        if (StringUtils.isEmpty(value)) {
            return !StringUtils.isEmpty(area);
        }
        return !value.equals(area);
    }

    /**
     * 判断输入框内容是否更换
     */
    public boolean isDifferentKeywords(@Nullable String value) {
        // Same comparison as isDifferentArea, made against the stored keywords.
        if (StringUtils.isEmpty(value)) {
            return !StringUtils.isEmpty(keywords);
        }
        return !value.equals(keywords);
    }

    /**
     * 合并搜索词
     */
    @NonNull
    public final String mergeKeywords(@Nullable List<String> list) {
        // Joins the list with "/" and stores the result as the keywords: ["a", "b"] gives "a/b". A
        // list that CollectionUtils reports as empty stores and returns "".
        String value = "";
        if (!CollectionUtils.isEmpty(list)) {
            StringBuilder keywords = new StringBuilder();
            for (String keyword : list) {
                keywords.append(keyword).append("/");
            }
            // Cuts the trailing "/" left by the loop; the list is non-empty here, so the length is
            // at least 1.
            value = keywords.toString().substring(0, keywords.length() - 1);
        }
        setKeywords(value);
        return value;
    }

    /**
     * 添加查询条件
     *
     * @param key   条件名
     * @param value 条件值
     */
    public void put(@NonNull String key, @Nullable Object value) {
        mQuery.put(key, value);
    }

    /**
     * 移除指定查询条件
     */
    public void remove(@NonNull String key) {
        mQuery.remove(key);
    }

    /**
     * 重置筛选条件
     */
    public void reset() {
        // Default choices: no MODEL or ORIGIN selection, emission (0, 40) and height (13, 19),
        // which are the values getFilterKeywords skips.
        setSelect(FilterGroup2.MODEL, -1);
        setRange(FilterGroup2.EMISSIONS, 0, 40);
        setSelect(FilterGroup2.ORIGIN, -1);
        setRange(FilterGroup2.HEIGHT, 13, 19);
    }

    public void setArea(@Nullable String area, int id, int type) {
        this.area = area;
        // Country-wide areas drop the region keys, so getCode falls back to 1 and getType to the
        // country type; other types store the id and type as ints.
        if (type == AreaType.COUNTRY.getType()) {
            remove("CurrentRegionId");
            remove("Type");
        } else {
            put("CurrentRegionId", id);
            put("Type", type);
        }
    }

    /**
     * 添加搜索词
     */
    public void setKeywords(@Nullable String keyword) {
        this.keywords = keyword;
    }

    /**
     * 设置数据范围
     */
    @NonNull
    public Float[] setRange(@NonNull FilterGroup2 tag, float lo, float hi) {
        // The same array placed in the map is returned, so changing it changes the stored range.
        Float[] value = new Float[2];
        value[0] = lo;
        value[1] = hi;
        range.put(tag, value);
        return value;
    }

    /**
     * 设置值
     */
    public void setSelect(@NonNull FilterGroup2 tag, @IntRange(from = -1) int index) {
        // A negative index clears the selection instead of storing it, matching the -1 that
        // getSelect returns for none.
        if (index < 0) {
            select.remove(tag);
        } else {
            select.put(tag, index);
        }
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 拆分搜索词
     */
    @NonNull
    public final List<String> splitKeywords() {
        // Reverses mergeKeywords: "a/b" gives ["a", "b"], a single word gives a one-element list,
        // and empty keywords give an empty list.
        List<String> keywords = new ArrayList<>();
        if (!StringUtils.isEmpty(this.keywords)) {
            // 如果是多标签约定以“/”分隔
            if (this.keywords.contains("/")) {
                // String.split drops trailing empty parts, so "a/" gives ["a"], while "a//b" keeps
                // an empty middle entry.
                keywords.addAll(Arrays.asList(this.keywords.split("/")));
            } else {
                keywords.add(this.keywords);
            }
        }
        return keywords;
    }
}
