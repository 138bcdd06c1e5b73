// Stand-in for haibin CalendarView's WeekView: draws the selected day's week row through the subclass hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void a(Canvas canvas, Calendar calendar, int x);

    protected abstract void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    protected void h() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        setCellSize(w / 7, h);
        h();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In this stub only CalendarView sets owner, and only on its month view, so a WeekView
        // draws nothing unless something else sets owner.
        if (owner == null) return;
        List<Calendar> cells = owner.weekCells();
        for (int n = 0; n < cells.size(); n++) {
            Calendar c = cells.get(n);
            int x = n * q0;
            boolean scheme = c.hasScheme(), selected = c.equals(owner.getSelectedCalendar());
            if (selected ? a(canvas, c, x, scheme) && scheme : scheme) a(canvas, c, x);
            a(canvas, c, x, scheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && owner != null) {
            Calendar c = cellAt(owner.weekCells(), event.getX(), 0);
            if (c != null) owner.select(c.getYear(), c.getMonth(), c.getDay(), true);
        }
        return true;
    }
}
