/*
 * Single-choice list adapter. The selected row gets a dark text colour and a highlight background;
 * other rows get a gray colour and no background. The colours come from the imported R class of
 * another library package, while the layout and drawable are read from the app's own R class,
 * written out in full. Selection is a position index, moved by setSelectedPosition, which rebinds
 * only the affected rows.
 */
package com.pellalix.eju.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.pellalix.eju.bean.IItem;
import com.pellalix.eju.widget.recyclerview.BaseAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectListAdapter2<T extends IItem> extends BaseAdapter<T> {

    /**
     * -1 (NO_POSITION) means no row is highlighted until setSelectedPosition is called; the
     * constructor does not set it.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public SelectListAdapter2(List<T> list) {
        setData(list);
    }

    @Override
    public int getLayoutId(int position) {
        return com.pellalix.eju.R.layout.layout_select_list_adapter2;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        T data = getItem(position);
        TextView titleView = holder.findView(android.R.id.text1);
        if (data != null) {
            titleView.setText(data.name(holder.getContext()));
        } else {
            titleView.setText(null);
        }

        // Both the colour and the background are reset in each branch, so recycled rows do not
        // keep the highlight.
        if (isSelected(position)) {
            titleView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorDark));
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.getContext(), com.pellalix.eju.R.drawable.ic_select_list_adapter2));
        } else {
            titleView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.colorGray3));
            holder.itemView.setBackground(null);
        }

        holder.itemView.setOnClickListener(holder);

    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }

    /**
     * 设置选中下标
     */
    public void setSelectedPosition(int position) {

        // A call with the same position is ignored. Otherwise the old row (if it is 0 or above)
        // and the new row (if it is 0 or above) are rebound. For example, 1 to -1 clears the
        // highlight by rebinding row 1 only.
        if (position != selectedPosition) {
            int lastSelectedPosition = selectedPosition;

            // 刷新选择状态
            selectedPosition = position;
            if (lastSelectedPosition >= 0)
                notifyItemChanged(lastSelectedPosition);
            if (position >= 0)
                notifyItemChanged(position);

        }

    }

}
