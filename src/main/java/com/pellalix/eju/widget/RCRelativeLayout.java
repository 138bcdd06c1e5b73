/*
 * RelativeLayout that only adds a constructor passing all four arguments, including a default
 * style resource, straight to RelativeLayout.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout base of PercentRelativeLayout.
 */
public class RCRelativeLayout extends RelativeLayout {

    /**
     * The four-argument RelativeLayout constructor requires API level 21 or later.
     */
    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
