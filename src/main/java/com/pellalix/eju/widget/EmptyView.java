/*
 * Placeholder view with an icon and a title. The constructor inflates the layout, finds the two
 * children by framework ids and styles them from EmptyView attributes, using resource fallbacks
 * when an attribute is absent. The setters replace the icon or text afterwards.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;

/** 空视图 */
@SuppressWarnings("unused")
public class EmptyView extends LinearLayout {
    public ImageView iconView;
    public TextView titleView;
    
    public EmptyView (Context context) {
        this(context, null);
    }
    
    public EmptyView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public EmptyView (Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    
    public EmptyView (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, com.pellalix.eju.R.layout.layout_empty_view, this);
        titleView = findViewById(android.R.id.text1);
        iconView = findViewById(android.R.id.icon);
        
        TypedArray a = context.obtainStyledAttributes(attrs, com.pellalix.eju.R.styleable.EmptyView, defStyleAttr, defStyleRes);
        // Attribute 0 selects the icon; without it the ic_empty_view mipmap is used.
        int resourceId = a.getResourceId(0, com.pellalix.eju.R.mipmap.ic_empty_view);
        iconView.setImageResource(resourceId);
        
        // Attribute 2 sets the title colour, falling back to the colorLight resource.
        int titleColor = a.getColor(2, ContextCompat.getColor(context, R.color.colorLight));
        titleView.setTextColor(titleColor);
        
        // The size is read as whole pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time; the fallback is the text_size dimension.
        float titleSize = a.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.text_size));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        
        // Text is set only when attribute 1 is present; otherwise the title keeps whatever the
        // inflated layout gave it.
        if (a.hasValue(1)) {
            String text = a.getString(1);
            titleView.setText(text);
        }
        // Recycled only after every attribute is read, because the TypedArray must not be used
        // after recycle.
        a.recycle();
    }
    
    /** 设置图标 */
    public void setIcon (@DrawableRes int iconRes) {
        iconView.setImageResource(iconRes);
    }
    
    /** 设置文本 */
    public void setText (CharSequence text) {
        titleView.setText(text);
    }
    
    /** 设置文本 */
    public void setText (@StringRes int resId) {
        titleView.setText(resId);
    }
}
