/*
 * ImageView that clips its drawing to a rounded rectangle. With oval set, the radius is half the
 * shorter side. With only rounded set, the corners get a 4dp radius. With neither set, it draws
 * without a clip.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to an oval (setOval) or to rounded corners (setRounded).
 */
public class RCImageView extends AppCompatImageView {
    public boolean oval;
    public boolean rounded;
    public final Path path = new Path();

    public RCImageView(Context context) {
        this(context, null, 0);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (oval || rounded) {
            path.reset();
            // Oval takes precedence over rounded. For example, a 100x60 view gets radius 30, which
            // makes both short sides fully round.
            float radius = oval ? Math.min(getWidth(), getHeight()) / 2f : getResources().getDisplayMetrics().density * 4;
            path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
            // save and restore keep the clip limited to this one draw call.
            canvas.save();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
