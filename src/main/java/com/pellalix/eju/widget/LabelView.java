/*
 * Shows a row of small text labels in a LinearLayout. setLabels rebuilds every child from a list
 * of LabelItem values: it inflates one TextView per item and applies that item's text colour,
 * background level and text.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.hyphenate.easeui.R;

import java.util.List;

public class LabelView extends LinearLayout {
    public LabelView(Context context) {
        this(context, null);
    }

    /**
     * Replaces any earlier labels, and an empty list leaves the view empty. Every label after the
     * first gets the same params with a dp_4 left margin, so the labels are spaced apart while the
     * first sits flush at the start.
     */
    public void setLabels(@NonNull List<LabelItem> labels) {
        removeAllViews();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int offset = getContext().getResources().getDimensionPixelSize(R.dimen.dp_4);
        params.setMargins(offset, 0, 0, 0);
        for (int i = 0, len = labels.size(); i < len; i++) {
            LabelItem item = labels.get(i);
            // The inflated layout must have a TextView at its root and must carry a background
            // drawable, because the cast and getBackground().setLevel both rely on them.
            TextView tv = (TextView) View.inflate(getContext(), com.pellalix.eju.R.layout.item_view_label, null);
            tv.setTextColor(item.color);
            // The level picks what a level-aware background, such as a LevelListDrawable, draws
            // for this label.
            tv.getBackground().setLevel(item.level);
            tv.setText(item.text);
            if (i == 0) {
                addView(tv);
            } else {
                addView(tv, params);
            }
        }
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plain holder for one label: its text, an ARGB colour int and the background drawable level.
     */
    public static class LabelItem {
        public CharSequence text;
        @ColorInt
        public int color;
        public int level;

        public LabelItem(CharSequence text, @ColorInt int color, int level) {
            this.text = text;
            this.color = color;
            this.level = level;
        }
    }
}
