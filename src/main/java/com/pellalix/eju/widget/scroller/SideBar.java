/*
 * Index strip that draws the 27 labels of LETTERS top to bottom in equal cells and maps a touch's
 * y position to one of them. selected remembers the current index during a gesture, so the
 * listener fires only when the finger moves into a different cell. It is reset to -1 when the
 * finger lifts or the gesture is cancelled, so touching the same letter again fires again.
 */
package com.pellalix.eju.widget.scroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Vertical index bar: "↑" then A to Z. Touching or dragging over a letter reports it once per
 * change to the listener.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangedListener {
        void onChanged(int index, String letter);
    }

    @Nullable
    public OnLetterChangedListener listener;
    /**
     * -1 means no letter is held, so the first touch always reports.
     */
    public int selected = -1;
    @NonNull
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangedListener(@Nullable OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each baseline sits a quarter cell above the bottom of its cell. For example, a
            // height of 540 gives 20px cells and puts label 0 at y 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            return true;
        }
        // The index is y as a fraction of the height, times 27. For example, y 100 in a 540px view
        // gives index 5, which is "E". A y at or below the bottom gives 27 or more and is ignored.
        int index = getHeight() > 0 ? (int) (event.getY() / getHeight() * LETTERS.length) : -1;
        if (index >= 0 && index < LETTERS.length && index != selected) {
            selected = index;
            if (listener != null) listener.onChanged(index, LETTERS[index]);
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
