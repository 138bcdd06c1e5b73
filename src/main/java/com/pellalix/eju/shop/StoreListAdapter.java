/*
 * Adapter for the nearby-store list, built on SelectSingleAdapter, where each row can expand to
 * show its services and brands. Expansion follows a multi-select model kept here: while selectAll
 * is true every row counts as selected, and otherwise selectionStates holds one true entry per
 * selected position. The single selection inherited from SelectSingleAdapter is separate and only
 * drives the row's selected look. Each view holder carries its own nested BrandAgentAdapter,
 * created with the holder and refilled on every bind.
 */
package com.pellalix.eju.shop;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.adapter.SelectSingleAdapter;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.picture.GlideEngine;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.DecimalUtils;
import app.location.LocationService;

/**
 * 附近门店列表适配器
 */
public class StoreListAdapter extends SelectSingleAdapter<ShopEntity> {

    /**
     * Keyed by adapter position; a missing key reads as false, so only selected positions are
     * stored.
     */
    @NonNull
    public final SparseBooleanArray selectionStates = new SparseBooleanArray();
    /**
     * Overrides selectionStates while true; any single deselection turns it off.
     */
    public boolean selectAll = false;

    public StoreListAdapter(int selectIndex) {
        super(selectIndex);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // The nested list gets its adapter once per holder and keeps it across rebinds; tag 0 is
        // how onBindViewHolder finds it again.
        RecyclerView list = (RecyclerView) viewHolder.findView(R.id.recyclerView);
        BrandAgentAdapter adapter = new BrandAgentAdapter();
        list.setAdapter(adapter);
        viewHolder.setTag(0, adapter);
        return viewHolder;
    }

    /**
     * 门店选中状态是否全选了所有门店
     * @return 返回 {@code true} 已经全选了所有门店
     *         返回 {@code false} 未处于全选状态
     */
    public boolean isSelectAll() {
        return selectAll;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ShopEntity item = getItem(position);
        ImageView logo = (ImageView) holder.findView(android.R.id.icon);
        TextView tv_name = (TextView) holder.findView(android.R.id.title);
        RatingBar rating_bar = (RatingBar) holder.findView(R.id.rating_bar);
        TextView tv_score = (TextView) holder.findView(R.id.tv_score);
        TextView tv_address = (TextView) holder.findView(R.id.tv_address);
        TextView tv_distance = (TextView) holder.findView(R.id.tv_distance);
        View iv_expand = holder.findView(R.id.iv_expand);
        View split_line = holder.findView(R.id.split_line);
        FlexboxLayout functionGroup = (FlexboxLayout) holder.findView(R.id.id_details_activity_6);
        View title_brand = holder.findView(R.id.tv_title);
        RecyclerView list_model = (RecyclerView) holder.findView(R.id.recyclerView);

        GlideEngine.getInstance().loadImage(holder.getContext(), item.logo, logo, R.mipmap.ic_share_dialog);
        tv_name.setText(item.name());
        // Capped at 5 to match the rating bar; a score of 0 or less leaves the number text blank.
        float score = Math.min(item.score, 5.0F);
        rating_bar.setRating(score);
        tv_score.setText(score > 0F ? String.valueOf(score) : "");
        tv_address.setText(item.fullAddress());
        // Distances under 1000 are shown in metres, others in kilometres. For example, 850 is
        // shown with m_s, while 2500 is divided by 1000.0 through DecimalUtils and shown with
        // km_s.
        long distance = LocationService.getInstance().distanceTo(item.location());
        if (distance >= 1000L) {
            tv_distance.setText(holder.getContext().getString(R.string.km_s, String.valueOf(DecimalUtils.divide3(distance, 1000.0D, 2))));
        } else {
            tv_distance.setText(holder.getContext().getString(R.string.m_s, String.valueOf(distance)));
        }
        // Expansion uses the multi-select state, not the single selection applied to itemView
        // below.
        if (isItemSelected(position)) {
            iv_expand.setRotation(0F);
            split_line.setVisibility(View.VISIBLE);
            functionGroup.setVisibility(View.VISIBLE);
            title_brand.setVisibility(View.VISIBLE);
            list_model.setVisibility(View.VISIBLE);
            // The chips are cleared before being rebuilt, so a recycled holder never keeps cards
            // from a previous store.
            functionGroup.removeAllViews();
            for (String function : item.getServices()) {
                TextView card = (TextView) LayoutInflater.from(holder.getContext())
                        .inflate(R.layout.item_store_list, functionGroup, false);
                card.setText(function);
                functionGroup.addView(card);
            }
            Object bindView = holder.getTag(0);
            if (bindView instanceof BrandAgentAdapter) {
                BrandAgentAdapter adapter = (BrandAgentAdapter) bindView;
                adapter.setData(item.brands);
                adapter.notifyDataSetChanged();
            }
        } else {
            iv_expand.setRotation(180F);
            Object bindView = holder.getTag(0);
            if (bindView instanceof BrandAgentAdapter) {
                BrandAgentAdapter adapter = (BrandAgentAdapter) bindView;
                // Collapsed rows empty the nested adapter, so a recycled holder shows no stale
                // brands when it next expands.
                adapter.setData(null);
                adapter.notifyDataSetChanged();
            }
            list_model.setVisibility(View.GONE);
            title_brand.setVisibility(View.GONE);
            functionGroup.removeAllViews();
            functionGroup.setVisibility(View.GONE);
            split_line.setVisibility(View.GONE);
        }
        // The holder itself is the listener, so taps on the arrow and on the row both go through
        // the base adapter's click handling.
        iv_expand.setOnClickListener(holder);
        holder.itemView.setSelected(isSelected(position));
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_store_list_2;
    }


    /**
     * 全选所有门店
     */
    public void selectAll() {
        // Individual entries are cleared because the flag alone now decides; a full rebind redraws
        // every row.
        this.selectAll = true;
        this.selectionStates.clear();
        notifyDataSetChanged();
    }

    /**
     * 取消选中所有门店
     */
    public void clearSelection() {
        this.selectAll = false;
        this.selectionStates.clear();
        notifyDataSetChanged();
    }

    /**
     * 选中index指定的门店
     * @param index 指定门店所在列表数据的下标
     */
    public void selectItem(int index) {
        // Only this row is rebound. While selectAll is on, the put has no visible effect, since
        // the flag already selects the row.
        selectionStates.put(index, true);
        notifyItemChanged(index);
    }

    /**
     * 取消选中的index对应的门店
     * @param index 取消选中的门店所在列表数据的下标
     */
    public void deselectItem(int index) {
        // Deselecting any single item also ends select-all mode; the other items stay selected.
        if (this.selectAll) {
            // Example: with 4 rows in select-all mode, deselectItem(1) first stores 0 to 3 as
            // true, turns the flag off, then deletes 1, leaving 0, 2 and 3 selected.
            for (int i = 0; i < getItemCount(); i++) {
                selectionStates.put(i, true);
            }
        }
        this.selectAll = false;
        selectionStates.delete(index);
        // Only the changed row rebinds, which is enough because the others were already drawn as
        // selected.
        notifyItemChanged(index);
    }

    /**
     * 判断{@code index}对应的门店是否已经选中
     * @param index 指定门店所在列表数据中的下标
     * @return 如果门店已经选中返回{@code true}，否则返回{@code false}
     */
    public boolean isItemSelected(int index) {
        return selectAll || selectionStates.get(index);
    }
}
