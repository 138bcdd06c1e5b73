/*
 * Filter option cell with a label, a rotating arrow, and a background and check icon that appear
 * only when it is selected. Construction calls initViews to inflate the layout and cache the child
 * views, then applyAttributes to read the FilterView styleable. That order is required because
 * applyAttributes writes straight into the cached views. setSelected swaps between the two stored
 * text sizes, while expand and collapse only turn the arrow.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.pellalix.eju.R;

import app.util.ScreenUtils;

/** 筛选项 */
@SuppressWarnings("unused")
public class FilterView extends RelativeLayout {
    public ImageView arrowIcon, backgroundView, checkIcon;
    public TextView textView;
    /** 选中时的字体大小 */
    public float textSizeSelected;
    /** 非选中时的字体大小 */
    public float textSizeUnselected;
    
    public FilterView (Context context) {
        this(context, null);
    }
    
    public FilterView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public FilterView (Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }
    
    public FilterView (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }
    
    /**
     * Children are found by framework ids, so the layout has to give its views those ids or the
     * fields stay null.
     */
    public final void initViews (Context context) {
        View root = inflate(context, R.layout.layout_filter_view, this);
        textView = root.findViewById(android.R.id.text1);
        arrowIcon = root.findViewById(android.R.id.icon);
        backgroundView = root.findViewById(android.R.id.background);
        checkIcon = root.findViewById(android.R.id.selectedIcon);
    }
    
    /** 应用属性 */
    public final void applyAttributes (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterView, defStyleAttr, defStyleRes);
        
        // Attribute 0 sets the arrow drawable, defaulting to ic_filter_view.
        int drawableResId = a.getResourceId(0, R.drawable.ic_filter_view);
        arrowIcon.setImageResource(drawableResId);
        
        // The tint is applied only when attribute 10 is given; otherwise the drawable keeps its
        // own colours.
        ColorStateList iconTintList = a.getColorStateList(10);
        if (iconTintList != null) arrowIcon.setImageTintList(iconTintList);
        
        // The fallbacks are 14 and 17 passed through ScreenUtils.spToPx, and the results, like the
        // attribute values, are later applied as pixels.
        textSizeUnselected = a.getDimensionPixelSize(9, ScreenUtils.spToPx(context, 14f));
        textSizeSelected = a.getDimensionPixelSize(6, ScreenUtils.spToPx(context, 17f));
        
        // The cell starts at the unselected size; setSelected switches between the two sizes
        // later.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUnselected);
        
        ColorStateList textColors = a.getColorStateList(8);
        if (textColors != null) textView.setTextColor(textColors);
        
        String hintText = a.getString(2);
        textView.setHint(hintText);
        
        ColorStateList hintColor = a.getColorStateList(3);
        if (hintColor != null) textView.setHintTextColor(hintColor);
        
        // Defaults to at most 4 ems wide and 1 line.
        int maxEms = a.getInt(4, 4);
        textView.setMaxEms(maxEms);
        
        final int maxLines = a.getInt(5, 1);
        textView.setMaxLines(maxLines);
        
        // The int from attribute 1 goes straight to setVisibility, so it must hold View.VISIBLE,
        // INVISIBLE or GONE; the default is visible.
        int visibility = a.getInt(1, View.VISIBLE);
        setIconVisibility(visibility);
        
        String text = a.getString(7);
        // A missing attribute gives null, which empties the text so the hint shows.
        setText(text);
        
        a.recycle();
    }
    
    /** 展开 */
    public void expand () {
        // Sets an absolute half-turn rather than adding to the current angle, so repeated calls
        // give the same result; collapse sets the angle back to 0.
        arrowIcon.setRotation(180);
    }
    
    /** 关闭 */
    public void collapse () {
        arrowIcon.setRotation(0);
    }
    
    /** 设置图标可见度 */
    public void setIconVisibility (int visibility) {
        arrowIcon.setVisibility(visibility);
    }
    
    /** 设置选中 */
    @Override
    public void setSelected (boolean selected) {
        // super runs first so the selected state reaches this view and its children. The text size
        // and highlight views are then swapped to match.
        super.setSelected(selected);
        if (selected) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
            backgroundView.setVisibility(VISIBLE);
            checkIcon.setVisibility(VISIBLE);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUnselected);
            // INVISIBLE rather than GONE keeps the layout the same size whether the cell is
            // selected or not.
            backgroundView.setVisibility(INVISIBLE);
            checkIcon.setVisibility(INVISIBLE);
        }
    }
    
    /** 设置文本 */
    public void setText (CharSequence text) {
        textView.setText(text);
    }
    
    /** 设置文本 */
    public void setText (@StringRes int resId) {
        textView.setText(resId);
    }
}
