/*
 * Draws a two-thumb slider and keeps its two values in the states array. The constructor puts the
 * left thumb at min and the right at max. Both setProgress and touch input change the values
 * through clamping, then invalidate and notify the listener. toX maps a value to an x inset by the
 * thumb radius, and onTouchEvent applies the inverse to turn a touch back into a value. The
 * dragging field chooses which thumb moveTo moves. It is set on ACTION_DOWN and changed on
 * ACTION_MOVE only while the thumbs coincide.
 */
package com.pellalix.eju.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pellalix.eju.R;

/**
 * A bar with two thumbs picking a range between min and max (attributes rsb_min and rsb_max,
 * 0 and 100 by default). Dragging moves the nearer thumb; the thumbs never cross.
 */
public class RangeSeekBar extends View {
    /**
     * Index 0 is the left thumb and index 1 the right. getRangeSeekBarState hands out this same
     * array, so writes made through it skip clamping, invalidate and the listener.
     */
    public final RangeSeekBarState[] states = {new RangeSeekBarState(), new RangeSeekBarState()};
    public final float min;
    public final float max;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    public OnRangeChangedListener listener;
    /** The thumb being dragged: 0 left, 1 right. */
    public int dragging = 0;

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        a.recycle();
        // Starts with the whole range selected.
        states[0].value = min;
        states[1].value = max;
    }

    public void setOnRangeChangedListener(@Nullable OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public RangeSeekBarState[] getRangeSeekBarState() {
        return states;
    }

    public void setProgress(float leftValue, float rightValue) {
        // The left value is clamped into [min, max] first and the right into [left, max], so the
        // thumbs stay ordered. With range 0..100, setProgress(80, 20) gives left 80 and right 80.
        states[0].value = Math.max(min, Math.min(leftValue, max));
        states[1].value = Math.max(states[0].value, Math.min(rightValue, max));
        invalidate();
        // Reported with isFromUser false, unlike moveTo.
        if (listener != null) listener.onRangeChanged(this, states[0].value, states[1].value, false);
    }

    public final float radius() {
        // With the 40dp height from onMeasure at density 2, that is 80 px, the radius is 20 px.
        return getHeight() / 4f;
    }

    public final float toX(float value) {
        float r = radius();
        // The track is inset by one radius on each side so a thumb at min or max stays fully
        // visible. Width 400, r 20, range 0..100 and value 50 give 20 + 360 * 0.5 = 200.
        return r + (getWidth() - 2 * r) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp is only the preferred height; resolveSize lets an exact or tighter at-most spec
        // win.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius() / 3);
        paint.setColor(Color.LTGRAY);
        // The grey full track is drawn first, then the coloured selected span and both thumbs on
        // top of it.
        canvas.drawLine(toX(min), y, toX(max), y, paint);
        paint.setColor(0xFF3BA3FF);
        canvas.drawLine(toX(states[0].value), y, toX(states[1].value), y, paint);
        canvas.drawCircle(toX(states[0].value), y, radius(), paint);
        canvas.drawCircle(toX(states[1].value), y, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 2 * radius()) return false;
        float r = radius();
        // This inverts toX: x 200 on width 400 with r 20 gives 100 * 180 / 360 = 50. A touch
        // inside the inset yields a value outside [min, max], which moveTo clamps.
        float value = min + (max - min) * (event.getX() - r) / (getWidth() - 2 * r);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float d0 = Math.abs(value - states[0].value);
                float d1 = Math.abs(value - states[1].value);
                // Picks the nearer thumb. On a tie, a touch left of the left thumb takes it and
                // any other takes the right. With both thumbs at 30, a touch at 20 has d0 == d1
                // and 20 < 30, so the left thumb is chosen.
                dragging = d0 < d1 || (d0 == d1 && value < states[0].value) ? 0 : 1;
                // Keeps the parent from taking over the gesture, so the drag stays with this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == 0);
                moveTo(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                // While the thumbs are stacked, the direction of the move picks the thumb.
                // Otherwise a thumb pinned against the other could never pull the pair apart in
                // that direction.
                if (states[0].value == states[1].value && value != states[0].value) dragging = value > states[0].value ? 1 : 0;
                moveTo(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the stop is reported.
                moveTo(value);
                if (listener != null) listener.onStopTrackingTouch(this, dragging == 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void moveTo(float value) {
        // The left thumb is bounded by [min, right value] and the right thumb by [left value,
        // max]. With thumbs at 30 and 70, dragging the right thumb to 10 leaves it at 30.
        float low = dragging == 0 ? min : states[0].value;
        float high = dragging == 0 ? states[1].value : max;
        states[dragging].value = Math.max(low, Math.min(value, high));
        invalidate();
        // Fires on every call, even when clamping left the value unchanged.
        if (listener != null) listener.onRangeChanged(this, states[0].value, states[1].value, true);
    }
}
