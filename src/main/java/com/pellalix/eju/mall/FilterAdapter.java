/*
 * Backs a filter panel list in which row 0 edits a price range, row 1 is the brand group, and
 * every later row is one attribute group from the data list. A group row is expanded when its
 * position is in selectedPositions. An expanded row shows a nested FilterSelectAdapter, whose item
 * checks are stored in childSelections under the outer position so they survive rebinding. Clicks
 * inside every nested list go through itemClickListener, which flips the item and adds it to or
 * removes it from selectedBrands or selectedAttributes. The price text watchers write into
 * priceRange.
 */
package com.pellalix.eju.mall;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.pellalix.eju.bean.Brand;
import com.pellalix.eju.entity.AttributeEntity;
import com.pellalix.eju.entity.AttributesEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import foundation.mobile.app.general.listener.OnItemClickListener;
import app.util.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseAdapter<AttributesEntity> {
    @NonNull
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    @NonNull
    public final SparseArray<SparseBooleanArray> childSelections = new SparseArray<>();
    /**
     * Index 0 is the minimum and index 1 the maximum. A value of 0 means no bound and is shown as
     * an empty field.
     */
    public float[] priceRange = new float[2];
    public final TextWatcherAdapter minPriceWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(@NonNull String s) {
            try {
                // parseInt accepts only whole numbers, so text such as "9.5", an empty field or
                // non-numeric input throws and resets the bound to 0.
                priceRange[0] = Integer.parseInt(s);
            } catch (Exception e) {
                priceRange[0] = 0;
            }
        }
    };
    public final TextWatcherAdapter maxPriceWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(@NonNull String s) {
            try {
                priceRange[1] = Integer.parseInt(s);
            } catch (Exception e) {
                priceRange[1] = 0;
            }
        }
    };

    @NonNull
    public final List<Brand> selectedBrands = new ArrayList<>();
    @NonNull
    public final List<AttributeEntity> selectedAttributes = new ArrayList<>();
    @Nullable
    public List<Brand> brands;
    /**
     * The brand list and every attribute list share this one listener. The runtime type of the
     * clicked item decides which selected list changes.
     */
    public final OnItemClickListener itemClickListener = (adapter, viewHolder, view) -> {
        int position = viewHolder.getAdapterPosition();
        @SuppressWarnings("rawtypes") FilterSelectAdapter<?> selectAdapter = (FilterSelectAdapter) adapter;
        Object object = selectAdapter.getItem(position);
        if (selectAdapter.isItemSelected(position)) {
            selectAdapter.setItemSelected(position, false);
            if (object instanceof Brand) {
                // List.remove removes the first element that equals the clicked item, using the
                // item's equals method.
                selectedBrands.remove((Brand) object);
            } else if (object instanceof AttributeEntity) {
                selectedAttributes.remove((AttributeEntity) object);
            }
        } else {
            selectAdapter.setItemSelected(position, true);
            if (object instanceof Brand) {
                selectedBrands.add((Brand) object);
            } else if (object instanceof AttributeEntity) {
                selectedAttributes.add((AttributeEntity) object);
            }
        }
    };

    public void setBrands(@Nullable List<Brand> brands) {
        this.brands = brands;
    }

    @NonNull
    public List<AttributeEntity> getSelectedAttributes() {
        return selectedAttributes;
    }

    @NonNull
    public List<Brand> getSelectedBrands() {
        return selectedBrands;
    }

    @NonNull
    public float[] getPriceRange() {
        return priceRange;
    }

    @Override
    public int getItemCount() {
        // The two fixed rows are counted on top of the data, so an empty or null attribute list
        // still shows the price and brand rows.
        return super.getItemCount() + 2;
    }

    // The first two rows are the price range and the brands
    @Nullable
    @Override
    public AttributesEntity getItem(int index) {
        // Shifts the index by two, so getItem(2) returns the first attribute group. Only rows at
        // position 2 and above, the attribute rows, call it while binding.
        return super.getItem(index - 2);
    }

    public void resetFilter() {
        // Resets the price, the nested checks and both selected lists. selectedPositions is kept,
        // so expanded groups stay open.
        priceRange[0] = 0;
        priceRange[1] = 0;
        // Expanded rows get fresh empty selection arrays the next time they are bound, because
        // childSelections no longer holds them.
        childSelections.clear();
        selectedBrands.clear();
        selectedAttributes.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        // View type 1 is the price row. The brand row (2) and the attribute rows (0) share one
        // layout.
        if (viewType == 1) {
            return R.layout.rv_filter_price;
        } else {
            return R.layout.rv_filter_item;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        @SuppressWarnings("rawtypes") BaseViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        // The nested adapter is created once per holder and kept in tag 0, so later binds reuse it
        // and only swap its data and selection array.
        if (viewType == 2) { // Brand
            RecyclerView recyclerView = (RecyclerView) holder.findView(android.R.id.list);
            BaseAdapter<Brand> adapter = new FilterSelectAdapter<>();
            adapter.setOnItemClickListener(itemClickListener);
            recyclerView.setAdapter(adapter);
            // The brand and attribute branches differ only in the element type of the nested
            // adapter.
            holder.setTag(0, adapter);
        } else if (viewType == 0) {
            RecyclerView recyclerView = (RecyclerView) holder.findView(android.R.id.list);
            BaseAdapter<AttributeEntity> adapter = new FilterSelectAdapter<>();
            adapter.setOnItemClickListener(itemClickListener);
            recyclerView.setAdapter(adapter);
            holder.setTag(0, adapter);
        }
        return holder;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) { // Price
            EditText minPrice = (EditText) holder.findView(R.id.min_price);
            EditText maxPrice = (EditText) holder.findView(R.id.max_price);
            // The watchers are detached while the stored values are written back, so only the
            // user's own edits go through them into priceRange.
            minPrice.removeTextChangedListener(minPriceWatcher);
            maxPrice.removeTextChangedListener(maxPriceWatcher);
            // The float is cast to int for display. A value of 0 or below shows as empty, so the
            // hint stays visible.
            minPrice.setText(priceRange[0] > 0 ? String.valueOf((int) priceRange[0]) : "");
            maxPrice.setText(priceRange[1] > 0 ? String.valueOf((int) priceRange[1]) : "");
            minPrice.addTextChangedListener(minPriceWatcher);
            maxPrice.addTextChangedListener(maxPriceWatcher);
        } else if (holder.getItemViewType() == 2) { // Brand
            TextView title = (TextView) holder.findView(android.R.id.title);
            View arrow = holder.findView(R.id.arrow);
            ViewGroup filterItems = (RecyclerView) holder.findView(android.R.id.list);
            title.setText("品牌");
            // An expanded group turns its arrow to -90 and shows the list. A collapsed group turns
            // it to 90 and hides the list.
            if (isItemSelected(position)) {
                arrow.setRotation(-90f);
                filterItems.setVisibility(View.VISIBLE);
                Object object = holder.getTag(0);
                if (object instanceof FilterSelectAdapter) {
                    FilterSelectAdapter selectAdapter = (FilterSelectAdapter) object;
                    // Looked up by the holder's adapter position; an array is created and stored
                    // the first time the group is expanded.
                    SparseBooleanArray selectedItems = childSelections.get(holder.getAdapterPosition());
                    if (null == selectedItems) {
                        selectedItems = new SparseBooleanArray();
                        childSelections.put(holder.getAdapterPosition(), selectedItems);
                    }
                    selectAdapter.setData(brands);
                    // setData runs before setSelectedItems, whose own notifyDataSetChanged then
                    // redraws the nested list with the new items and checks together.
                    selectAdapter.setSelectedItems(selectedItems);
                }
            } else {
                arrow.setRotation(90);
                filterItems.setVisibility(View.GONE);
            }
            // The holder itself receives arrow clicks, as with other row clicks in the BaseAdapter
            // family.
            arrow.setOnClickListener(holder);
        } else {
            // Only attribute rows reach this branch, so getItem's shift of two lands inside the
            // data.
            AttributesEntity attributes = getItem(position);
            TextView title = (TextView) holder.findView(android.R.id.title);
            View arrow = holder.findView(R.id.arrow);
            ViewGroup filterItems = (RecyclerView) holder.findView(android.R.id.list);
            title.setText(attributes.name);
            if (isItemSelected(position)) {
                arrow.setRotation(-90);
                filterItems.setVisibility(View.VISIBLE);
                Object object = holder.getTag(0);
                if (object instanceof FilterSelectAdapter) {
                    FilterSelectAdapter selectAdapter = (FilterSelectAdapter) object;
                    SparseBooleanArray selectedItems = childSelections.get(holder.getAdapterPosition());
                    if (null == selectedItems) {
                        selectedItems = new SparseBooleanArray();
                        childSelections.put(holder.getAdapterPosition(), selectedItems);
                    }
                    // The nested list shows this group's own attribute values.
                    selectAdapter.setData(attributes.attributes);
                    selectAdapter.setSelectedItems(selectedItems);
                }
            } else {
                arrow.setRotation(90);
                filterItems.setVisibility(View.GONE);
            }
            arrow.setOnClickListener(holder);
        }
    }

    public void deselectItem(int position) {
        // Selection here means expansion, tracked by outer position.
        selectedPositions.delete(position);
        notifyItemChanged(position);
    }

    public void selectItem(int position) {
        selectedPositions.put(position, true);
        notifyItemChanged(position);
    }

    public boolean isItemSelected(int position) {
        return selectedPositions.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        }
        return 0;
    }
}
