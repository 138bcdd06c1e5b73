/*
 * Groups a province's shops for an expandable list, with the shops as that group's children. Child
 * count and child lookup both read the same list.
 */
package com.pellalix.eju.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.span.expandable.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份实体类。
 */
public class ShopProvince implements ExpandableGroup<ShopEntity> {
    /**
     * 省名称
     */
    public String province;
    /**
     * 该省份店铺.
     */
    @NonNull
    public final List<ShopEntity> list = new ArrayList<>();

    public ShopProvince(){
    }

    public ShopProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    @NonNull
    public List<ShopEntity> getList() {
        return list;
    }

    @Override
    public boolean isExpandable() {
        // Returns true even when the list is empty, so a province with no shops is still shown as
        // an expandable group.
        return true;
    }

    @Override
    public int getChildCount() {
        return list.size();
    }

    @Nullable
    @Override
    public ShopEntity getChildAt(int position) {
        // An out-of-range position returns null after logging, instead of throwing. For example,
        // position 3 on a list of 3 shops returns null.
        try {
            return list.get(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }
}
