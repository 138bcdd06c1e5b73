/*
 * Serves the search screen in two modes. In history mode it shows at most two rows: the keyword
 * history as tags, when there is any, and a row hosting a nested SearchPopularAdapter. Outside
 * history mode it lists the adapter's own string items. Row count, view types and layouts all
 * derive from historyMode and the history list, and setHistory sends the notifications that keep
 * the row count in step with them.
 */
package com.pellalix.eju.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.pellalix.eju.R;
import com.pellalix.eju.bean.PopularSearch;
import com.pellalix.eju.entity.SearchEntity;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import app.util.CollectionUtils;

import java.util.List;

public class SearchAdapter extends BaseAdapter<String> {

    // 默认为展示历史数据
    public boolean historyMode = true;

    @Nullable
    public List<SearchEntity> history;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // View type 0 is the history tag row, type 1 is the popular row, and anything else is a
        // plain text result.
        switch (holder.getItemViewType()) {

            case 0:
                FlexboxLayout group = holder.findView(R.id.tag_group);
                group.removeAllViews();
                if (!CollectionUtils.isEmpty(history)) {
                    int size = history.size();
                    for (int i = 0; i < size; ++i) {
                        SearchEntity item = history.get(i);
                        TextView view = (TextView) LayoutInflater.from(holder.getContext()).inflate(
                                R.layout.search_tag_item_view, group, false);
                        view.setText(item.getKeywords());
                        group.addView(view);
                        // The tag holds the history index so the click handler can tell which
                        // keyword was tapped.
                        view.setTag(i);
                        view.setOnClickListener(holder);
                    }
                }

                View clear = holder.findView(R.id.clear);
                clear.setOnClickListener(holder);

                break;
            case 1:
                Object object = holder.getTag(1);
                // The listener is reapplied on every bind because onItemClickListener may have
                // changed since the nested adapter was created.
                if (object instanceof SearchPopularAdapter) {
                    ((SearchPopularAdapter) object).setOnItemClickListener(onItemClickListener);
                }

                break;
            default:

                TextView name = holder.findView(R.id.text);
                name.setText(getItem(position));
                holder.itemView.setOnClickListener(holder);
                break;
        }

    }


    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;

        // A full refresh is needed because both the row count and the view types change with the
        // mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // 若为历史搜索数据，则最多返回两条数据
        if (historyMode) {
            return CollectionUtils.isEmpty(history) ? 1 : 2;
        }

        return getRealCount();
    }

    @Override
    public int getItemViewType(int position) {

        if (historyMode) {
            // With empty history the single row is the popular row. Otherwise the position itself
            // is the type, so position 0 is history and position 1 is popular.
            return CollectionUtils.isEmpty(history) ? 1 : position;
        }

        return 2;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (1 == viewType) {
            RecyclerView rvPopular = holder.findView(R.id.list);
            BaseAdapter<PopularSearch> adapter = new SearchPopularAdapter();
            adapter.setOnItemClickListener(onItemClickListener);
            rvPopular.setAdapter(adapter);
            // The nested adapter is stored under tag key 1 so onBindViewHolder can find it again.
            holder.setTag(viewType, adapter);
        }

        return holder;
    }

    public void setHistory(@Nullable List<SearchEntity> history) {

        // Outside history mode the list is only stored, and it takes effect once history mode is
        // switched back on.
        if (!historyMode) {
            this.history = history;
            return;
        }

        // 无历史搜索数据
        if (CollectionUtils.isEmpty(this.history)) {
            // Going from empty to non-empty history raises the count from 1 to 2. The history row
            // is inserted at 0, and the popular row, now at 1, is rebound.
            if (!CollectionUtils.isEmpty(history)) {
                this.history = history;
                notifyItemInserted(0);
                notifyItemChanged(1);
            }

        } else {
            this.history = history;

            if (CollectionUtils.isEmpty(history)) {
                // Going from non-empty to empty history lowers the count from 2 to 1 by removing a
                // row. Position 0 is then rebound as the popular row.
                notifyItemRemoved(1);
            }

            notifyItemChanged(0);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.search_history_list_item_view;
        }
        if (viewType == 1) {
            return R.layout.search_hot_list_item_view;
        }

        return R.layout.recycler_view_list_item_view;
    }
}
