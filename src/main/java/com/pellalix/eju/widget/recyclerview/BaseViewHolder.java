/*
 * ViewHolder that keeps a reference to its adapter, caches child views by id and carries optional
 * integer-keyed tags. findView checks the cache before searching the item view, so a found id is
 * looked up only once per holder. onClick runs for every view this holder is set on as click
 * listener and passes the adapter, this holder and the clicked view on to the item click listener,
 * if one is set.
 */
package com.pellalix.eju.widget.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import foundation.mobile.app.general.listener.OnItemClickListener;

/**
 * 自定义viewHolder的基本类，缓存子view并分发点击事件
 *
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @NonNull
    public final RecyclerView.Adapter adapter;
    /**
     * Lives as long as the holder, which RecyclerView reuses for different positions, so the same
     * child views come back after each rebind.
     */
    @NonNull
    public final SparseArray<View> views = new SparseArray<>();
    @Nullable
    public SparseArray<Object> tags;
    @Nullable
    public OnItemClickListener onItemClickListener = null;

    public BaseViewHolder(@NonNull RecyclerView.Adapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * 设置标志
     *
     * @param key    索引
     * @param object 标志对象
     */
    public void setTag(int key, @Nullable Object object) {
        if (this.tags == null) {
            this.tags = new SparseArray<>(2);
        }

        this.tags.put(key, object);
    }

    @NonNull
    public final Context getContext() {
        return this.itemView.getContext();
    }

    /**
     * 根据id查找子view，找到后缓存
     *
     * @param id view的id
     * @return 目标view
     */
    public final <T extends View> T findView(@IdRes int id) {
        View view = this.views.get(id);
        if (view == null) {
            // 缓存中没有时才去查找
            view = this.itemView.findViewById(id);
            // An id that is not found is not cached and is searched again on every call. The
            // unchecked cast means a view of the wrong type fails with ClassCastException where
            // the caller assigns the result.
            if (view != null) {
                this.views.put(id, view);
            }
        }
        return (T) view;
    }

    /**
     * 获取标志
     *
     * @param key 标志索引
     * @return 标志对象
     */
    @Nullable
    public Object getTag(int key) {
        return this.tags != null ? this.tags.get(key) : null;
    }

    @Override
    public void onClick(View v) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(this.adapter, this, v);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
