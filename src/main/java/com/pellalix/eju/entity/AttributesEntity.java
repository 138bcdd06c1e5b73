/*
 * Groups attribute entries under one name; the constructor always starts attributes as a new empty
 * list, so it is non-null after construction.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AttributesEntity {
    @SerializedName("Name")
    @Nullable
    public String name;

    @NonNull
    public List<AttributeEntity> attributes;

    public AttributesEntity(@Nullable String name){
        this.name = name;
        attributes = new ArrayList<>();
    }
}
