// Stand-in for sunfusheng MarqueeView: one TextView per item, flipped in turn.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are ignored and no animations are set, unlike sunfusheng's MarqueeView, which
     * reads interval, animations and text style from them.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<T> items) {
        stopFlipping();
        removeAllViews();
        if (items == null) return;
        for (T item : items) {
            TextView view = new TextView(getContext());
            view.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (items.size() > 1) startFlipping();
    }
}
