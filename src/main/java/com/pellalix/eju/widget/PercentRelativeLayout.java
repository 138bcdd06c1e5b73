/*
 * A relative layout using the same sizing rule as PercentImageView. Its width is taken exactly, or
 * scaled by percent from the AT_MOST limit or the screen width, and its height is forced exactly
 * to width × widthRatio ÷ heightRatio. Every constructor delegates to the four-argument one, which
 * reads the three attributes once into final fields.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pellalix.eju.R;

import app.util.ScreenUtils;

public class PercentRelativeLayout extends RCRelativeLayout {

    public final float percent;
    public final int heightRatio, widthRatio;

    public PercentRelativeLayout(Context context) {
        this(context, null);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Index 0 is widthRatio, 1 is percent and 2 is heightRatio; all default to 1, giving a
        // square at full width.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PercentRelativeLayout);
        percent = arr.getFloat(1, 1.0f);
        heightRatio = arr.getInt(2, 1);
        widthRatio = arr.getInt(0, 1);
        arr.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthBestSize;
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                // With an EXACTLY spec the parent's width wins and percent has no effect.
                widthBestSize = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                // Rounded to nearest. For example, an AT_MOST limit of 720 with percent 0.75 gives
                // 540.
                widthBestSize = (int) (MeasureSpec.getSize(widthMeasureSpec) * percent + 0.5f);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthBestSize, MeasureSpec.EXACTLY);
                break;
            default:
                // 未限定宽度时按屏幕宽度计算
                widthBestSize = (int) (ScreenUtils.getScreenWidth(getContext()) * percent + 0.5f);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthBestSize, MeasureSpec.EXACTLY);
                break;
        }

        // 高度按宽度与比例计算
        int heightBestSize = widthBestSize * widthRatio / heightRatio;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightBestSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
