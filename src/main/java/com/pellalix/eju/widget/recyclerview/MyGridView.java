/*
 * RecyclerView that reads spacing settings from its MyGridView styleable attributes. When either
 * spacing is positive it adds one decoration: MiddleItemDecoration if the center flag is true,
 * EquallyItemDecoration otherwise. The two-argument constructor uses the recyclerViewStyle
 * attribute as the default style.
 */
package com.pellalix.eju.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.R;

public class MyGridView extends RecyclerView {
    public MyGridView(@NonNull Context context) {
        this(context, null);
    }

    public MyGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewStyle);
    }

    public MyGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attrsArray = context.obtainStyledAttributes(attrs, com.pellalix.eju.R.styleable.MyGridView, defStyleAttr, 0);
        // Index 2 is a shared spacing that serves as the fallback for the horizontal (index 0) and
        // vertical (index 1) values, so setting it alone sets both.
        int spacing = attrsArray.getDimensionPixelSize(2, 0);
        int horizontalSpacing = attrsArray.getDimensionPixelSize(0, spacing);
        int verticalSpacing = attrsArray.getDimensionPixelSize(1, spacing);
        boolean isCenter = attrsArray.getBoolean(3, false);
        attrsArray.recycle();

        // Nothing is added when both values are 0, which is the default when no attributes are
        // set.
        if (horizontalSpacing > 0 || verticalSpacing > 0) {
            if (isCenter) {
                addItemDecoration(new MiddleItemDecoration(horizontalSpacing, verticalSpacing));
            } else {
                addItemDecoration(new EquallyItemDecoration(horizontalSpacing, verticalSpacing));
            }
        }
    }
}
