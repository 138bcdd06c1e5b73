/*
 * Region record filled by Gson and shown in a picker wheel: getPickerViewText supplies name as the
 * wheel label, and compareTo sorts by the letters index. The Long id carries no JSON mapping
 * annotation and is set through the constructors or setId.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import com.contrarywind.interfaces.IPickerViewData;

public class AreaEntity implements Comparable<AreaEntity>, IPickerViewData {
    public Long id;

    /**
     * 区域编码
     */
    @SerializedName("Id")
    public int code;

    @SerializedName("Type")
    public int type;

    @SerializedName("RegionId")
    public int areaCode;

    @SerializedName("Name")
    public String name;

    /**
     * 名字索引
     */
    @SerializedName("OrderIndex")
    @Nullable
    public String letters;

    public AreaEntity(String name) {
        this.name = name;
    }

    public AreaEntity() {
    }

    @Override
    public int compareTo(@NonNull AreaEntity entity) {
        String alpha = getLetters();
        String otherAlpha = entity.getLetters();
        if (alpha != null && otherAlpha != null) {
            return alpha.compareTo(otherAlpha);
        } else {
            return 0;
        }
    }

    public int getAreaCode() {
        return areaCode;
    }

    public int getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    @Nullable
    public String getLetters() {
        return letters;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLetters(@Nullable String letters) {
        this.letters = letters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets every field, letters included, which may be null.
     */
    public AreaEntity(Long id, int code, int type, int areaCode, String name, String letters) {
        this.id = id;
        this.code = code;
        this.type = type;
        this.areaCode = areaCode;
        this.name = name;
        this.letters = letters;
    }
}
