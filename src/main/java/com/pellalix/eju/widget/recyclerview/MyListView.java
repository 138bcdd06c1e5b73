/*
 * RecyclerView that reads one spacing value and a center flag from its MyListView styleable
 * attributes. For a positive spacing it adds a MiddleItemDecoration or an EquallyItemDecoration,
 * using that value for both axes.
 */
package com.pellalix.eju.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.R;

public class MyListView extends RecyclerView {
    public MyListView(@NonNull Context context) {
        this(context, null);
    }

    public MyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewStyle);
    }

    public MyListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attrsArray = context.obtainStyledAttributes(attrs, com.pellalix.eju.R.styleable.MyListView, defStyleAttr, 0);
        int verticalSpacing = attrsArray.getDimensionPixelSize(0, 0);
        boolean isCenter = attrsArray.getBoolean(1, false);
        attrsArray.recycle();

        if (verticalSpacing > 0) {
            if (isCenter) {
                // The one-argument constructors apply the value horizontally too. In a single-span
                // vertical list EquallyItemDecoration gives no left or right offset, while
                // MiddleItemDecoration adds half the value on each side.
                addItemDecoration(new MiddleItemDecoration(verticalSpacing));
            } else {
                addItemDecoration(new EquallyItemDecoration(verticalSpacing));
            }
        }
    }
}
