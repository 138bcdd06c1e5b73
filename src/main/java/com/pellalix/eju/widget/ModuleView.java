/*
 * A titled section around a RecyclerView, with a background, title, subtitle and a "more" button.
 * The constructor reads styled attributes for colours, texts, span count and item spacing. It
 * applies the spacing to the list twice: as an item decoration and as reduced outer padding.
 * Callers then supply the adapter through setAdapter and the button's click handler through
 * setOnMoreClickListener.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalix.eju.R;
import com.pellalix.eju.widget.recyclerview.MiddleItemDecoration;

import app.util.ScreenUtils;

public class ModuleView extends RelativeLayout {
    @NonNull
    public View moreButton;
    @NonNull
    public RecyclerView recyclerView;

    public ModuleView(Context context) {
        this(context, null);
    }

    @NonNull
    public RecyclerView getContent() {
        return recyclerView;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnMoreClickListener(@Nullable OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    public ModuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.widget_module_view, this);

        // These android.R ids must all exist in widget_module_view for the lookups to succeed.
        View background = findViewById(android.R.id.background);
        TextView title = findViewById(android.R.id.text1);
        TextView subtitle = findViewById(android.R.id.text2);
        moreButton = findViewById(android.R.id.button1);
        recyclerView = findViewById(android.R.id.content);

        // styleable indices of ModuleView
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ModuleView, defStyleAttr, defStyleRes);
        // A background is applied only when a resource is given; 0 keeps the layout's own.
        final int bg = array.getResourceId(4, 0);
        if (bg != 0) {
            background.setBackground(ContextCompat.getDrawable(context, bg));
        }
        // Title and subtitle colours default to opaque white.
        title.setTextColor(array.getColor(6, 0xffffffff));
        subtitle.setTextColor(array.getColor(8, 0xffffffff));
        // Text is replaced only when the attribute exists, so otherwise the layout's text stays.
        if (array.hasValue(5)) {
            title.setText(array.getString(5));
        }
        if (array.hasValue(7)) {
            subtitle.setText(array.getString(7));
        }
        // Span defaults to 2. The horizontal and vertical gaps each fall back to the shared
        // padding value, which itself defaults to 0.
        final int span = array.getInt(3, 2);
        final int padding = array.getDimensionPixelSize(0, 0);
        final int paddingHorizontal = array.getDimensionPixelSize(1, padding);
        final int paddingVertical = array.getDimensionPixelSize(2, padding);
        array.recycle();

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span count is applied only when the layout gives the list a GridLayoutManager; any
        // other manager keeps its own arrangement.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanCount(span);
        }
        // No decoration is added when both gaps are 0.
        if (paddingHorizontal > 0 || paddingVertical > 0) {
            recyclerView.addItemDecoration(new MiddleItemDecoration(paddingHorizontal, paddingVertical));
        }

        // Half of each gap is taken off base paddings of toPX(15) across and toPX(10) down. For
        // example, a paddingHorizontal of 20 px makes the left and right padding toPX(15) - 10.
        recyclerView.setPadding(
                ScreenUtils.toPX(context, 15f) - paddingHorizontal / 2,
                ScreenUtils.toPX(context, 10f) - paddingVertical / 2,
                ScreenUtils.toPX(context, 15f) - paddingHorizontal / 2,
                ScreenUtils.toPX(context, 10f) - paddingVertical / 2
        );
    }
}
