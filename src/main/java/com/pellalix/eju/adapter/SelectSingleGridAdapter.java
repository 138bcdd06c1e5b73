/*
 * Grid form of SelectSingleAdapter. It keeps the inherited selection and binding, uses the grid
 * item layout, and exposes a fixed span count through getSpanCount.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import androidx.annotation.Nullable;

import com.pellalix.eju.bean.IItem;

import java.util.List;

public class SelectSingleGridAdapter<T extends IItem> extends SelectSingleAdapter<T> {

    public final int spanCount;

    public SelectSingleGridAdapter(int spanCount, List<T> list, int initSelectedPosition) {
        // The selection is set by super before the data is assigned. spanCount is final and cannot
        // be changed later.
        super(initSelectedPosition);
        this.spanCount = spanCount;
        setData(list);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_single_grid;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    /**
     * Only delegates; it keeps the Nullable contract on the typed subclass.
     */
    @Nullable
    @Override
    public T getSelectedItem() {
        return super.getSelectedItem();
    }
}
