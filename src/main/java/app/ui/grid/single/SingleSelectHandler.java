/*
 * Turns clicks in a single-choice filter grid and range seek bar releases into two abstract events
 * for a subclass. A click toggles the tapped cell and reports the new state, with the adapter's
 * span count as the group. A seek bar reports its two values only when the touch ends.
 */
package app.ui.grid.single;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.adapter.SelectSingleGridAdapter;
import com.pellalix.eju.widget.recyclerview.BaseViewHolder;
import com.pellalix.eju.widget.seekbar.RangeSeekBar;

import foundation.mobile.app.general.listener.OnItemClickListener;
import com.pellalix.eju.widget.seekbar.OnRangeChangedListener;
import com.pellalix.eju.widget.seekbar.RangeSeekBarState;

/**
 * 筛选 - 单选监听.
 */
public abstract class SingleSelectHandler implements OnItemClickListener, OnRangeChangedListener {

    /**
     * Intermediate drag values are ignored; only the release in onStopTrackingTouch is reported.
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
        RangeSeekBarState[] rangeSeekBarState = rangeSeekBar.getRangeSeekBarState();
        // The bar's tag must be an Integer naming the group, and untagged bars are dropped. State
        // entries 0 and 1 are passed as leftValue and rightValue.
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
            // Tapping the selected cell again clears the selection to NO_POSITION and reports
            // false, while tapping any other cell moves the selection there and reports true.
            // Clicks from adapters of other types are ignored.
            singleGridAdapter.setSelectedPosition(selected ? RecyclerView.NO_POSITION : position);
            onGridItemSelected(spanGroup, position, !selected);
        }
    }

    public abstract void onRangeSeekChanged(int spanGroup, @NonNull RangeSeekBar rangeSeekBar,
                                            float leftValue, float rightValue);

    public abstract void onGridItemSelected(int spanGroup, int position, boolean selected);

}
