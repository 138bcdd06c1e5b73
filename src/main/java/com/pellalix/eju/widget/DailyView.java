/*
 * Shows a seven-slot sign-in progress strip. The constructor inflates a vertical layout and
 * collects each slot's line, icon, label and mark views into four parallel seven-element arrays.
 * It then reads an initial day count from the DailyView styleable and passes it to setDays. With
 * up to seven days, setDays labels the slots 1 to 7 and selects the first `days` of them. Beyond
 * seven days the labels shift so the last slot shows the current day, and every slot is selected.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.pellalix.eju.R;

/** 七天连续进度视图 */
@SuppressWarnings("unused")
public class DailyView extends LinearLayout {
    /**
     * The four arrays are parallel: index i in each belongs to the same slot and is filled from
     * the ids ending in i+1.
     */
    public final View[] lineViews = new View[7];
    public final ImageView[] iconViews = new ImageView[7];
    public final TextView[] labelViews = new TextView[7];
    public final TextView[] markViews = new TextView[7];
    
    public DailyView (Context context) {
        this(context, null);
    }
    
    public DailyView (Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public DailyView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    
    public DailyView (Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_daily_view, this);
        lineViews[0] = findViewById(R.id.line1);
        iconViews[0] = findViewById(R.id.icon1);
        labelViews[0] = findViewById(R.id.label1);
        markViews[0] = findViewById(R.id.mark1);
        lineViews[1] = findViewById(R.id.line2);
        iconViews[1] = findViewById(R.id.icon2);
        labelViews[1] = findViewById(R.id.label2);
        markViews[1] = findViewById(R.id.mark2);
        lineViews[2] = findViewById(R.id.line3);
        iconViews[2] = findViewById(R.id.icon3);
        labelViews[2] = findViewById(R.id.label3);
        markViews[2] = findViewById(R.id.mark3);
        lineViews[3] = findViewById(R.id.line4);
        iconViews[3] = findViewById(R.id.icon4);
        labelViews[3] = findViewById(R.id.label4);
        markViews[3] = findViewById(R.id.mark4);
        lineViews[4] = findViewById(R.id.line5);
        iconViews[4] = findViewById(R.id.icon5);
        labelViews[4] = findViewById(R.id.label5);
        markViews[4] = findViewById(R.id.mark5);
        lineViews[5] = findViewById(R.id.line6);
        iconViews[5] = findViewById(R.id.icon6);
        labelViews[5] = findViewById(R.id.label6);
        markViews[5] = findViewById(R.id.mark6);
        lineViews[6] = findViewById(R.id.line7);
        iconViews[6] = findViewById(R.id.icon7);
        labelViews[6] = findViewById(R.id.label7);
        markViews[6] = findViewById(R.id.mark7);
        
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DailyView, defStyleAttr, defStyleRes);
        // Index 0 is the first attribute of the DailyView styleable; when it is missing the count
        // is 0, so no slot starts selected.
        int days = a.getInt(0, 0);
        a.recycle();
        setDays(days);
    }
    
    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void onLayout (boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    
    @Override
    public void onDraw (Canvas canvas) {
        super.onDraw(canvas);
    }
    
    /** 设置当前已签到天数 */
    public void setDays (@IntRange(from = 0) int days) {
        // Negative values also take this branch and select nothing, since i < days is then never
        // true.
        if (days <= 7) {
            for (int i = 0; i <= 6; i++) {
                int day = (i + 1);
                // Slot i is selected when it falls among the first `days` slots; for example, days
                // = 3 selects indices 0, 1 and 2.
                boolean signEd = i < days;
                lineViews[i].setSelected(signEd);
                iconViews[i].setSelected(signEd);
                labelViews[i].setText(getContext().getString(R.string.daily_view_set_text, day));
                labelViews[i].setSelected(signEd);
                // In this branch only the seventh slot's mark is visible.
                markViews[i].setVisibility(day == 7 ? VISIBLE : INVISIBLE);
            }
        } else {
            // Walking back from the last slot, slot i is labelled days-(6-i); for example, days =
            // 10 labels indices 0 to 6 as days 4 to 10.
            for (int i = 6; i >= 0; i--) {
                int day = (days-(6-i));
                lineViews[i].setSelected(true);
                iconViews[i].setSelected(true);
                labelViews[i].setText(getContext().getString(R.string.daily_view_set_text, day));
                labelViews[i].setSelected(true);
                // Here day is at least days-6, so the mark shows only while days is at most 13;
                // with days = 10 it appears on index 3, which is day 7.
                markViews[i].setVisibility(day == 7 ? VISIBLE : INVISIBLE);
            }
        }
    }
}
