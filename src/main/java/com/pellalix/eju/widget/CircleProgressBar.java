/*
 * Custom view that draws a white ring arc starting at the top and running clockwise over
 * progress/max of the circle, with optional centred text from a formatter. The drawn value is
 * always clamped to 0..max. The raw requested value is also kept, so a later setMax re-clamps
 * against what was asked for rather than against an earlier clamp.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ring that fills with the progress, with the formatter's text in its middle.
 */
public class CircleProgressBar extends View {

    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    /**
     * Unclamped value from the last setProgress call. For example, progress 150 with max 100 draws
     * 100, and a later setMax(200) draws 150.
     */
    private int requestedProgress;
    @Nullable
    private ProgressFormatter formatter;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3dp wide, and the same width is used as the oval's inset.
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setMax(int max) {
        this.max = max;
        this.progress = Math.max(0, Math.min(requestedProgress, max));
        invalidate();
    }

    public void setProgress(int progress) {
        this.requestedProgress = progress;
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressFormatter(@Nullable ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        // Insetting by the full stroke width keeps the ring inside the view, since the stroke is
        // centred on the oval's edge.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 starts the arc at twelve o'clock. For example, progress 25 of max 100 sweeps 90
        // degrees. A max of zero or less draws no arc instead of dividing by zero.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, ringPaint);
        if (formatter != null) {
            CharSequence text = formatter.format(progress, max);
            // Moving the baseline by half of (descent + ascent) centres the text vertically,
            // because ascent is negative.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(text), getWidth() / 2f, y, textPaint);
        }
    }
}
