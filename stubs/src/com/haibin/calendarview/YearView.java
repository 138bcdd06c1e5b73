// Stand-in for haibin CalendarView's YearView: a small month grid for the year page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public abstract class YearView extends View {
    protected f.j.a.c_2 delegate;
    protected int year;
    protected int month;
    protected int cellWidth;
    protected int cellHeight;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YearView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
    }

    public final void setup(f.j.a.c_2 delegate) {
        this.delegate = delegate;
    }

    // init
    public final void a(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    // measureSize
    public final void b(int width, int height) {
        cellWidth = width;
        cellHeight = height;
        requestLayout();
    }

    /**
     * This stub draws the month number and the day numbers itself, with one paint and Sunday
     * first; the library's YearView draws through abstract hooks that its subclasses fill in.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (month == 0) return;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float w = getWidth() / 7f, h = getHeight() / 7f;
        canvas.drawText(String.valueOf(month), w / 2, h * 0.7f, paint);
        for (int d = 1; d <= days; d++) {
            int n = offset + d - 1;
            canvas.drawText(String.valueOf(d), (n % 7) * w + w / 2, (n / 7 + 1) * h + h * 0.7f, paint);
        }
    }
}
