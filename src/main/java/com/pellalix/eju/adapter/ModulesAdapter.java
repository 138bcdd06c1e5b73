/*
 * Shows a fixed grid of recommended modules, one row per ModuleRecommend constant, each with the
 * icon and name the constant supplies.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.R;

import com.pellalix.eju.bean.ModuleRecommend;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Arrays;

public class ModulesAdapter extends BaseAdapter<ModuleRecommend> {
    public ModulesAdapter() {
        setData(Arrays.asList(ModuleRecommend.values()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        ModuleRecommend item = getItem(position);
        // A null item leaves the row unbound, including its click listener.
        if (item != null) {
            ImageView ivIcon = viewHolder.findView(R.id.icon);
            TextView tvText = viewHolder.findView(R.id.text);
            tvText.setText(item.name(viewHolder.getContext()));
            // icon() gives a drawable resource id, and name takes a Context to build the text.
            ivIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.getContext(), item.icon()));
            viewHolder.itemView.setOnClickListener(viewHolder);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.pellalix.eju.R.layout.item_modules;
    }
}
