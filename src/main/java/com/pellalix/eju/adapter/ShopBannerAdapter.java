/*
 * Banner adapter where each page is a list of shops. Every page view is a RecyclerView with its
 * own ShopGridAdapter, created once per holder and stored as tag 0 on it. When a page is bound,
 * that inner adapter gets the shared click listener and the page's list, then refreshes. Clicks on
 * the inner cells go to whatever listener is set here.
 */
package com.pellalix.eju.adapter;

import com.pellalix.eju.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import foundation.mobile.app.general.listener.OnItemClickListener;

import java.util.List;

public class ShopBannerAdapter extends BannerAdapter<List<ShopEntity>, BaseViewHolder> {

    /**
     * The listener is pushed into each inner grid only at bind time, so changing it affects pages
     * as they are next bound.
     */
    public @Nullable
    OnItemClickListener onItemClickListener = null;

    public ShopBannerAdapter(@Nullable List<List<ShopEntity>> list) {
        super(list);
    }

    @Override
    public void onBindView(BaseViewHolder holder, List<ShopEntity> list, int position, int size) {
        Object tag = holder.getTag(0);
        // The instanceof check skips binding if the holder has no ShopGridAdapter under tag 0.
        if (tag instanceof ShopGridAdapter) {
            ShopGridAdapter adapter = (ShopGridAdapter) tag;
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.setData(list);
            // An explicit notify follows setData so the inner grid redraws with the new page's
            // shops.
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_banner, parent, false);
        // The cast requires the root of item_shop_banner to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) view;
        ShopGridAdapter adapter = new ShopGridAdapter();
        recyclerView.setAdapter(adapter);
        BaseViewHolder viewHolder = new BaseViewHolder(this, view);
        // Tag key 0 must match the getTag(0) lookup in onBindView.
        viewHolder.setTag(0, adapter);

        return viewHolder;
    }

}
