/*
 * Shows one row per attribute group, with its values as chips in a flex layout, and strikes
 * through values that no stock offers alongside the other groups' current choices. The caller sets
 * the stock list, calls updateAvailable with the cart's choices to rebuild the per-group lists,
 * and calls setSelected to mark a chip. Binding reads both maps. Groups are matched to rows by
 * adapter position, so rows 0, 1 and 2 line up with the three attribute fields of each stock.
 */
package com.pellalix.eju.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.CartInfo;
import com.pellalix.eju.entity.StockDetails;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseAdapter extends BaseAdapter<StockDetails.Attributes> {
    /**
     * Stock combinations checked by updateAvailable; while this is null, no group gets a list.
     */
    @Nullable
    public List<StockDetails.Stock> stocks = null;
    /**
     * Maps group index (0 to 2) to the values some stock offers given the other two groups'
     * choices; filled only by updateAvailable.
     */
    @NonNull
    public final Map<Integer, List<String>> availableValues = new LinkedHashMap<>();
    /**
     * Maps group index to the index of its selected chip, so each group holds at most one
     * selection.
     */
    @NonNull
    public final Map<Integer, Integer> selectedValues = new LinkedHashMap<>();

    public void setStocks(@Nullable List<StockDetails.Stock> stocks) {
        this.stocks = stocks;
    }

    @Nullable
    public List<StockDetails.Stock> getStocks() {
        return stocks;
    }

    /**
     * A value counts as available when its stock matches the cart's choices in the two other
     * groups. The group's own choice is left out so the user can still switch it. For example,
     * with a cart of (red, M, X), a stock (blue, M, X) matches groups 1 and 2, so "blue" joins
     * group 0's list. Stock.contains decides what counts as a match.
     */
    public void updateAvailable(@NonNull CartInfo cartInfo) {
        // Cleared first, so with no stocks every value renders struck through instead of keeping
        // old results.
        availableValues.clear();
        if (stocks != null) {
            List<String> availableValues1 = new ArrayList<>();
            List<String> availableValues2 = new ArrayList<>();
            List<String> availableValues3 = new ArrayList<>();
            for (StockDetails.Stock stock : stocks) {
                boolean contains1 = stock.contains(0, cartInfo.attributes1);
                boolean contains2 = stock.contains(1, cartInfo.attributes2);
                boolean contains3 = stock.contains(2, cartInfo.attributes3);
                if (contains2 && contains3) {
                    availableValues1.add(stock.attributes1);
                }
                if (contains3 && contains1) {
                    availableValues2.add(stock.attributes2);
                }
                if (contains1 && contains2) {
                    availableValues3.add(stock.attributes3);
                }
            }
            // Only keys 0 to 2 are filled; a row at position 3 or later finds no list and shows
            // all its values as unavailable.
            availableValues.put(0, availableValues1);
            availableValues.put(1, availableValues2);
            availableValues.put(2, availableValues3);
        }
    }

    public boolean isAvailable(int group, @NonNull String value) {
        List<String> availableValue = availableValues.get(group);
        return availableValue != null && availableValue.contains(value);
    }

    public boolean isSelected(int group, int child) {
        Integer selectedValue = selectedValues.get(group);
        return selectedValue != null && selectedValue == child;
    }

    /**
     * Returns false and skips the redraw when the chip is already selected. Otherwise it replaces
     * the group's choice and redraws only that row; availability is not recomputed here.
     */
    public boolean setSelected(int group, int child) {
        Integer selectedValue = selectedValues.get(group);
        if (selectedValue != null && selectedValue == child) {
            return false;
        }
        selectedValues.put(group, child);
        notifyItemChanged(group);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        StockDetails.Attributes attributes = getItem(position);
        TextView name = holder.findView(R.id.name);
        FlexboxLayout attributesView = holder.findView(R.id.attributes);
        name.setText(attributes.name);
        // A recycled holder still carries the chips of the row it showed before, so those chips
        // are removed before new ones are added.
        attributesView.removeAllViews();

        if (!CollectionUtils.isEmpty(attributes.attributes)) {
            // One params object, with the same dp_5 margin on each side, is passed to every chip
            // in this row.
            ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            int margin = holder.getContext().getResources()
                    .getDimensionPixelSize(com.hyphenate.easeui.R.dimen.dp_5);
            params.setMargins(margin, margin, margin, margin);
            for (int i = 0, size = attributes.attributes.size(); i < size; i++) {
                StockDetails.Attribute attribute = attributes.attributes.get(i);
                View itemView = LayoutInflater.from(holder.getContext())
                        .inflate(R.layout.simple_spinner_item, attributesView, false);
                ImageView icon = itemView.findViewById(android.R.id.icon);
                TextView attributeName = itemView.findViewById(android.R.id.text1);
                // An empty or blank URL hides the icon and clears any image left from an earlier
                // binding.
                if (StringUtils.isEmpty(attribute.iconUrl) || StringUtils.isBlank(attribute.iconUrl)) {
                    icon.setImageDrawable(null);
                    icon.setVisibility(View.GONE);
                } else {
                    icon.setVisibility(View.VISIBLE);
                    GlideEngine.getInstance().loadImage(holder.getContext(), attribute.iconUrl, icon);
                }
                // The row position doubles as the group index into availableValues.
                if (isAvailable(position, attribute.name)) {
                    attributeName.setText(attribute.name);
                    attributeName.setEnabled(true);
                    itemView.setEnabled(true);
                } else {
                    // An unavailable value stays visible, with its whole name struck through and
                    // its chip disabled.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    stringBuilder.append(attribute.name);
                    stringBuilder.setSpan(
                            new StrikethroughSpan(),
                            0,
                            stringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    attributeName.setText(stringBuilder);
                    attributeName.setEnabled(false);
                    itemView.setEnabled(false);
                }
                itemView.setSelected(isSelected(position, i));
                attributesView.addView(itemView, params);
                // The chip's index within its group is stored as the tag, matching the child index
                // that isSelected and setSelected use.
                itemView.setTag(i);
                itemView.setOnClickListener(holder);
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.cart_item;
    }
}
