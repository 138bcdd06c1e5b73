/*
 * An image view sized by rules. Its width is the parent's exact size, or percent of the AT_MOST
 * limit, or percent of the screen width when unconstrained, and its height is always set exactly
 * to width × widthRatio ÷ heightRatio.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pellalix.eju.R;

import app.util.ScreenUtils;

public class PercentImageView extends RCImageView {

    public final float percent;
    public final int heightRatio, widthRatio;

    public PercentImageView(Context context) {
        this(context, null);
    }

    public PercentImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index (0 widthRatio, 1 percent, 2 heightRatio), and each defaults
        // to 1 when absent.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PercentImageView);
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
                // An exact width is kept as it is, and percent is ignored.
                widthBestSize = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                // Adding 0.5f before the cast rounds to nearest; for example, a limit of 1000 with
                // percent 0.5 gives 500.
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
