/*
 * Turns clicks in filter grids, range seek bar releases and clicks on a clear control into three
 * abstract events that a subclass implements. A grid click toggles the tapped cell in a single- or
 * multiple-choice adapter and reports the new state. A seek bar drag is reported only when the
 * finger lifts, and any click delivered to onClick clears the filter.
 */
package app.ui.grid.select;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.adapter.SelectMultipleGridAdapter;
import com.pellalix.eju.adapter.SelectSingleGridAdapter;
import com.pellalix.eju.bean.FilterGroup;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import foundation.mobile.app.general.listener.OnItemClickListener;
import com.pellalix.eju.widget.seekbar.OnRangeChangedListener;
import com.pellalix.eju.widget.seekbar.RangeSeekBarState;

/**
 * 筛选 - 数据过滤监听.
 */
public abstract class GridSelectHandler implements OnItemClickListener, OnRangeChangedListener,
        View.OnClickListener {

    /**
     * Left empty so that moving the thumbs reports nothing; the values are reported once, in
     * onStopTrackingTouch.
     */
    @Override
    public void onRangeChanged(@NonNull RangeSeekBar seekBar, float leftValue, float rightValue,
                               boolean isFromUser) {
    }

    @Override
    public void onStartTrackingTouch(@NonNull RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(@NonNull RangeSeekBar rangeSeekBar, boolean isLeft) {
        // State entries 0 and 1 are passed as leftValue and rightValue. The bar's Integer tag is
        // passed as the span group, and a bar whose tag is not an Integer is ignored.
        RangeSeekBarState[] rangeSeekBarState = rangeSeekBar.getRangeSeekBarState();
        Object tag = rangeSeekBar.getTag();
        if (tag instanceof Integer) {
            onRangeSeekChanged(((Integer) tag), rangeSeekBar, rangeSeekBarState[0].value,
                    rangeSeekBarState[1].value);
        }
    }

    @Override
    public void onItemClick(@NonNull RecyclerView.Adapter adapter,
                            @NonNull BaseViewHolder viewHolder, View view) {
        if (adapter instanceof SelectSingleGridAdapter) {
            SelectSingleGridAdapter singleGridAdapter = ((SelectSingleGridAdapter) adapter);
            int spanGroup = singleGridAdapter.getSpanCount();
            final int position = viewHolder.getAdapterPosition();
            boolean selected = singleGridAdapter.isSelected(position);
            // Tapping the selected cell clears the selection. For example, with position 2
            // selected, tapping it sets NO_POSITION and reports (spanGroup, 2, false), while
            // tapping another cell selects that cell alone and reports true.
            singleGridAdapter.setSelectedPosition(selected ? RecyclerView.NO_POSITION : position);
            onGridItemSelected(spanGroup, position, !selected);
        } else if (adapter instanceof SelectMultipleGridAdapter) {
            SelectMultipleGridAdapter multipleGridAdapter = ((SelectMultipleGridAdapter) adapter);
            final int position = viewHolder.getAdapterPosition();
            boolean selected = multipleGridAdapter.isItemSelected(position);
            multipleGridAdapter.setItemSelected(position, !selected);
            // Multiple-choice grids all report under FilterGroup.OTHER's ordinal rather than a
            // span count, and clicks from any other adapter type are ignored.
            onGridItemSelected(FilterGroup.OTHER.ordinal(), position, !selected);
        }
    }

    @Override
    public void onClick(View v) {
        onFilterCleared();
    }

    public abstract void onFilterCleared();

    public abstract void onGridItemSelected(int spanGroup, int position, boolean selected);

    public abstract void onRangeSeekChanged(int spanGroup, @NonNull RangeSeekBar rangeSeekBar,
                                            float leftValue, float rightValue);
}
