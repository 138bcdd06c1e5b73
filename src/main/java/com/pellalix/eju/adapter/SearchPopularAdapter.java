/*
 * Lists every PopularSearch constant, in declaration order, as rows showing its icon and localized
 * name; each row reports clicks through the holder.
 */
package com.pellalix.eju.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularSearch;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.Arrays;

public class SearchPopularAdapter extends BaseAdapter<PopularSearch> {

    public SearchPopularAdapter() {
        // The data is fixed at construction, so the list needs no external setData call.
        setData(Arrays.asList(PopularSearch.values()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PopularSearch item = getItem(position);
        ImageView icon = holder.findView(R.id.icon);
        TextView name = holder.findView(R.id.text);
        // The icon is a drawable resource taken from the enum constant, and the name is resolved
        // with the holder's context.
        icon.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), item.icon()));
        name.setText(item.name(holder.getContext()));
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.search_popular_list_item_view;
    }

}
