/*
 * Group-list flavour of SelectSingleAdapter. It keeps the inherited selectedPosition and
 * setSelectedPosition logic and changes only the layout and the binding. A selected row shows its
 * icon, 14sp fake-bold text and a background drawable. Other rows hide the icon and use 13sp
 * normal text with no background.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

public class SelectGroupAdapter<T extends IItem> extends SelectSingleAdapter<T> {

    public SelectGroupAdapter(int initSelectedPosition) {
        super(initSelectedPosition);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_select_group;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        T d = getItem(position);

        View iconView = holder.findView(android.R.id.icon);
        TextView textView = holder.findView(android.R.id.text1);
        // Unlike the sibling adapters, getItem's result is used here without a null check, so each
        // bound position must hold an item.
        textView.setText(d.name(holder.getContext()));
        // Both branches set every styled property, so a recycled view never keeps the previous
        // row's size, weight or background.
        if (isSelected(position)) {
            iconView.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.getPaint().setFakeBoldText(true);
            textView.setSelected(true);
            textView.setBackground(ContextCompat.getDrawable(holder.getContext(), R.mipmap.ic_select_group_adapter));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so text stays aligned between
            // selected and unselected rows.
            iconView.setVisibility(View.INVISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.getPaint().setFakeBoldText(false);
            textView.setSelected(false);
            textView.setBackground(null);

        }

        holder.itemView.setOnClickListener(holder);

    }

}
