/*
 * Shows the data items followed by one add cell until the item count reaches maxCount, and pads
 * the list to at least minCount positions. Positions for which getItem returns null get view type
 * 1, which selects getAddLayoutId and bindAddView; all other positions use the item layout and
 * bindItemView. addItem and removeItem keep the add cell's insert and remove notifications in step
 * with getItemCount.
 */
package com.pellalix.eju.adapter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

/**
 * 带添加按钮的Adapter
 *
 * @param <T> List中的元素类型
 */
public abstract class AddAdapter<T> extends BaseAdapter<T> {

    @IntRange(from = 1)
    public final int maxCount;
    @IntRange(from = 1)
    public final int minCount;

    /**
     * Both bounds are fixed here, and a minCount above maxCount throws IllegalArgumentException.
     */
    public AddAdapter(@IntRange(from = 1) final int maxCount, @IntRange(from = 1) final int minCount) {
        if (minCount > maxCount) {
            throw new IllegalArgumentException("max must >= min !");
        }
        this.maxCount = maxCount;
        this.minCount = minCount;
    }

    public AddAdapter(@IntRange(from = 1) final int maxCount) {
        this(maxCount, 1);
    }

    @Override
    public final void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            bindAddView(holder, position);
            return;
        }
        bindItemView(holder, position);
    }

    public abstract void bindItemView(@NonNull final BaseViewHolder holder, final int position);

    public abstract void bindAddView(@NonNull final BaseViewHolder holder, final int position);

    @Override
    public final int getLayoutId(final int viewType) {
        if (viewType == 1) {
            return getAddLayoutId();
        }
        return getItemLayoutId();
    }

    public abstract int getItemLayoutId();

    public abstract int getAddLayoutId();

    @Override
    public final int getItemViewType(final int position) {
        if (getItem(position) == null) {
            return 1;
        }
        return 0;
    }

    /**
     * 添加元素
     *
     * @return 添加之后的个数
     */
    public final int addItem(@NonNull final T t) {
        getData().add(t);
        int realCount = getRealCount();
        // Reaching maxCount drops the add cell: with maxCount 3, the third item removes position 2
        // (the add cell) and then inserts position 2 (the new item).
        if (realCount == maxCount) {
            notifyItemRemoved(maxCount - 1);
        }
        notifyItemInserted(realCount - 1);
        return realCount;
    }

    /**
     * 移除元素
     *
     * @return 移除之后的个数
     */
    public final int removeItem(int index) {
        getData().remove(index);
        int realCount = getRealCount();
        notifyItemRemoved(index);
        // The list was full before this removal, so the add cell reappears at maxCount - 1; with
        // maxCount 3, removing one of 3 items leaves 2 and inserts position 2.
        if (realCount + 1 == maxCount) {
            notifyItemInserted(maxCount - 1);
        }
        return realCount;
    }

    @Override
    public final int getItemCount() {
        int realCount = getRealCount();
        // With maxCount 3 and minCount 1, 0 items give 1 position (the add cell only), 2 items
        // give 3, and 3 items give 3 with no add cell.
        return Math.max(minCount, Math.min(realCount + 1, maxCount));
    }
}
