/*
 * Item decoration that reserves a strip of dividerHeight pixels after each item and paints it with
 * a drawable, a paint, or both. getItemOffsets and onDraw branch on the same orientation field, so
 * the strip is reserved and drawn on the same side: below items in a vertical list and to their
 * right otherwise. The public fields are read on every call, and with both divider and paint null
 * the reserved space stays empty.
 */
package com.pellalix.eju.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Paint paint;
    public Drawable divider;
    public int dividerHeight;
    public int orientation;

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Horizontal strips span the full inner width of the RecyclerView between its paddings,
        // not just the child's width.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // Starts after the child's bottom margin: a child ending at y 200 with a 4 px margin
            // and dividerHeight 2 gets a strip from 204 to 206.
            int top = childView.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            // The drawable is drawn first and the paint over it, so an opaque paint hides the
            // drawable.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // Vertical strips run the full inner height between the top and bottom padding.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int left = childView.getRight() + params.rightMargin;
            // dividerHeight also sets the width of vertical strips.
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves dividerHeight where onDraw paints it: below every item of a vertical list,
        // right of every item otherwise, including the last.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list gets horizontal strips; any other value, including the default 0
        // (HORIZONTAL), takes the drawVertical path.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }
}
