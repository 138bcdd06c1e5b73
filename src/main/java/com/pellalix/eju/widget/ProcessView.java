/*
 * A vertical step indicator with four fixed slots inflated from a layout, each made of a line, a
 * dot and a label. Step texts come from a text-array attribute at construction or later through
 * setSteps. The first N slots show those texts and the rest are made invisible. The draw, layout
 * and measure overrides only pass through to LinearLayout.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pellalix.eju.R;

public class ProcessView extends LinearLayout {

    /**
     * Parallel arrays indexed by step, so the same index refers to one slot's line, dot and label.
     */
    public View[] lines = new View[4];
    public View[] dots = new View[4];
    public TextView[] labels = new TextView[4];

    public ProcessView(Context context) {
        this(context, null);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.layout_flow, this);

        lines[0] = findViewById(R.id.line1);
        dots[0] = findViewById(R.id.view_dot0);
        labels[0] = findViewById(R.id.text_step0);

        lines[1] = findViewById(R.id.line2);
        dots[1] = findViewById(R.id.view_dot1);
        labels[1] = findViewById(R.id.text_step1);

        lines[2] = findViewById(R.id.line3);
        dots[2] = findViewById(R.id.view_dot2);
        labels[2] = findViewById(R.id.text_step2);

        lines[3] = findViewById(R.id.line4);
        dots[3] = findViewById(R.id.view_dot3);
        labels[3] = findViewById(R.id.text_step3);

        // Stays null when the attribute is absent, and setSteps then hides all four slots.
        CharSequence[] list = null;
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ProcessView, defStyleAttr, defStyleRes);
        if (arr.hasValue(0)) {
            list = arr.getTextArray(0);
        }
        arr.recycle();

        setSteps(list);
    }

    public void setSteps(@Nullable CharSequence[] list) {
        // Always walks four slots. Entries in the list beyond the fourth are ignored, and slots
        // past the list's end are hidden.
        for (int i = 0; i < dots.length; i++) {
            CharSequence data = null;
            boolean has = true;
            if (list == null || i >= list.length) {
                has = false;
            } else {
                data = list[i];
            }
            if (has) {
                String s = data.toString();

                lines[i].setVisibility(View.VISIBLE);
                dots[i].setVisibility(View.VISIBLE);
                labels[i].setVisibility(View.VISIBLE);
                labels[i].setText(s);
            } else {
                // INVISIBLE rather than GONE keeps each hidden slot's space, so shown steps keep
                // their positions. The label text is cleared as well.
                labels[i].setText(null);
                lines[i].setVisibility(View.INVISIBLE);
                dots[i].setVisibility(View.INVISIBLE);
                labels[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Adds no drawing of its own.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Adds no layout logic of its own.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Measures exactly as LinearLayout does.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
