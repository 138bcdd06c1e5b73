/*
 * Base RecyclerView adapter that holds a nullable item list, a small sparse map of integer-keyed
 * tags and one item click listener, and builds each row from a layout id the subclass supplies.
 * onCreateViewHolder inflates that layout through createItemView and gives the new BaseViewHolder
 * this adapter and the listener it holds at that moment. The item count follows the list size and
 * is 0 while the list is null. getData creates an empty list on demand, so addAll, clear and
 * setItem never see null. None of the data methods here notify RecyclerView of changes.
 */
package com.pellalix.eju.widget.recyclerview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import foundation.mobile.app.general.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类，子类继承此类后需要实现getLayoutId方法提供itemView的布局
 * 默认情况下getItemCount返回data的数量
 *
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Stores whatever reference setData receives, so the caller's list and the adapter share the
     * same items.
     */
    @Nullable
    public List<T> data = null;
    @Nullable
    public SparseArray<Object> tags;
    @Nullable
    public OnItemClickListener onItemClickListener = null;

    public BaseAdapter() {
    }

    /**
     * 单个item时使用，此时会重置data里面的数据为其中的一条
     *
     * @param object item数据
     */
    public void setSingleItem(@NonNull T object) {
        // Swaps in a new one-element list instead of clearing the old one, so a list passed to
        // setData earlier is left unchanged.
        this.data = new ArrayList<>(1);
        this.data.add(object);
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

    public void addAll(@NonNull List<T> items) {
        getData().addAll(items);
    }

    public void clear() {
        getData().clear();
    }

    /**
     * 获取子view布局文件
     *
     * @param viewType 界面类型
     * @return 子view布局文件
     */
    @LayoutRes
    public abstract int getLayoutId(int viewType);

    @NonNull
    public List<T> getData() {
        if (this.data == null) {
            // Created only on first need, so an adapter that was never given data can still be
            // filled through addAll; a later setData replaces this list.
            this.data = new ArrayList<>(0);
        }
        return this.data;
    }

    @Nullable
    public T getItem(int location) {
        T item = null;
        // An out-of-range location is logged and gives null, just as when no list is set, so null
        // here can mean a missing item or a null element.
        try {
            item = this.data != null ? this.data.get(location) : null;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public int getItemCount() {
        // Goes through the final getRealCount, so an override of getItemCount can still reach the
        // raw list size.
        return this.getRealCount();
    }

    public final int getRealCount() {
        return this.data != null ? this.data.size() : 0;
    }

    public void setData(@Nullable List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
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
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.createItemView(parent, viewType);
        BaseViewHolder holder = new BaseViewHolder(this, view);
        // Holders built before a later setOnItemClickListener call keep the listener they were
        // created with.
        holder.setOnItemClickListener(this.onItemClickListener);
        return holder;
    }

    /**
     * 替换指定位置数据
     *
     * @param position 下标
     * @param item     数据
     */
    public void setItem(int position, @Nullable T item) {
        // Throws IndexOutOfBoundsException unless position is in 0..size-1; a list created on
        // demand starts empty, so every position is out of range until items are added.
        getData().set(position, item);
    }

    @NonNull
    public View createItemView(@NonNull ViewGroup parent, int viewType) {
        int resId = this.getLayoutId(viewType);
        // Passing false for attachToRoot applies the parent's layout params but leaves adding the
        // view to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }
}
