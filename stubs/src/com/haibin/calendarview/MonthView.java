// Stand-in for haibin CalendarView's MonthView: draws a 6x7 month grid through the subclass hooks, clicks select a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected void i() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always makes the grid six rows high; the library can also size it to the
        // month's own number of rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight * 6);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        setCellSize(w / 7, h / 6);
        i();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner == null) return;
        List<Calendar> cells = owner.monthCells();
        for (int n = 0; n < cells.size(); n++) {
            Calendar c = cells.get(n);
            int x = (n % 7) * q0, y = (n / 7) * p0;
            boolean scheme = c.hasScheme(), selected = c.equals(owner.getSelectedCalendar());
            if (selected ? a(canvas, c, x, y, scheme) && scheme : scheme) a(canvas, c, x, y);
            a(canvas, c, x, y, scheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && owner != null) {
            Calendar c = cellAt(owner.monthCells(), event.getX(), event.getY());
            if (c != null) owner.select(c.getYear(), c.getMonth(), c.getDay(), true);
        }
        return true;
    }
}
