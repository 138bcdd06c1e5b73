/*
 * Item decoration that splits gaps between items so the outer edges of the list get no spacing and
 * each inner gap adds up to the configured spacing. getItemOffsets reads the span count,
 * orientation and adapter position of the item from the layout manager and passes them to
 * setOffsets. setOffsets finds the item's span and line and gives it a share of the spacing that
 * grows with its distance from the start edge and shrinks toward the end edge. Only grid, linear
 * and staggered grid managers are handled; with any other manager the offsets stay as the
 * superclass set them.
 */
package com.pellalix.eju.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 平均分配间隙
 *
 */
public class EquallyItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing;
    public int verticalSpacing;

    public EquallyItemDecoration(int horizontalSpacing) {
        this(horizontalSpacing, horizontalSpacing);
    }

    public EquallyItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public final void setOffsets(@NonNull Rect outRect, int orientation, int nbSpans, int nbLines, int position) {
        // With zero lines (an empty list) outRect is left as the caller set it.
        if (nbLines > 0) {
            // current is the item's index across the spans and first its line index; next and last
            // count the spans and lines that follow it.
            int current = position % nbSpans;
            int first = position / nbSpans;
            int next = nbSpans - 1 - current;
            int last = nbLines - 1 - first;
            int left;
            int right;
            int top;
            int bottom;
            if (orientation == RecyclerView.VERTICAL) {
                // Example with 3 spans and horizontalSpacing 30: spans 0, 1, 2 get left 0, 10, 20
                // and right 20, 10, 0, so each inner gap is 20 + 10 = 30 and both outer edges stay
                // 0; integer division can make a gap a pixel short.
                left = this.horizontalSpacing * current / nbSpans;
                right = this.horizontalSpacing * next / nbSpans;
                top = this.verticalSpacing * first / nbLines;
                bottom = this.verticalSpacing * last / nbLines;
            } else {
                // In a horizontal list, lines advance along x, so the line shares go to left and
                // right and the span shares to top and bottom.
                left = this.horizontalSpacing * first / nbLines;
                right = this.horizontalSpacing * last / nbLines;
                top = this.verticalSpacing * current / nbSpans;
                bottom = this.verticalSpacing * next / nbSpans;
            }

            outRect.left = left;
            outRect.right = right;
            outRect.top = top;
            outRect.bottom = bottom;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int nbSpans;
        int nbLines;
        int position;
        if (layoutManager instanceof GridLayoutManager) {
            // Here nbSpans holds the item count, position the orientation and nbLines the adapter
            // position. The line count is item count over span count, rounded up: 7 items over 3
            // spans gives 3 lines.
            nbSpans = layoutManager.getItemCount();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            position = gridLayoutManager.getOrientation();
            nbLines = parent.getChildAdapterPosition(view);
            this.setOffsets(outRect, position, spanCount, (nbSpans + spanCount - 1) / spanCount, nbLines);
        } else if (layoutManager instanceof LinearLayoutManager) {
            nbSpans = layoutManager.getItemCount();
            position = ((LinearLayoutManager) layoutManager).getOrientation();
            nbLines = parent.getChildAdapterPosition(view);
            // A linear list counts as one span with one line per item, so only the gaps between
            // items get spacing.
            this.setOffsets(outRect, position, 1, nbSpans, nbLines);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            nbSpans = layoutManager.getItemCount();
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // position holds the span count and nbLines the orientation here. Span and line are
            // derived from the adapter position as for a regular grid.
            position = staggeredGridLayoutManager.getSpanCount();
            nbLines = staggeredGridLayoutManager.getOrientation();
            int position1 = parent.getChildAdapterPosition(view);
            this.setOffsets(outRect, nbLines, position, (nbSpans + position - 1) / position, position1);
        }

    }
}
