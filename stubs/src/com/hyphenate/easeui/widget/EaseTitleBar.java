// Stand-in for EaseUI's EaseTitleBar: left image, title, right image.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseTitleBar extends LinearLayout {
    public final ImageView leftImage;
    public final TextView titleView;
    public final ImageView rightImage;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes reach only LinearLayout here, unlike EaseUI's EaseTitleBar, which also reads its
     * own title and image attributes from them.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(leftImage = new ImageView(context));
        addView(titleView = new TextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titleView.setGravity(Gravity.CENTER);
        addView(rightImage = new ImageView(context));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }
}
