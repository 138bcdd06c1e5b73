// Stand-in for haibin CalendarView: keeps the shown month, the selected day and the scheme marks, and calls the listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which keeps no date range; the library calls it when a picked
         * day falls outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private MonthView monthView;
    private int todayYear, todayMonth, todayDay;
    private int year, month;
    private Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only month_view is read here; the library also reads week_view and year_view and builds
        // those views, which this stub never creates.
        String monthClass = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view");
        if (monthClass != null && !monthClass.isEmpty()) {
            try {
                monthView = (MonthView) Class.forName(monthClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("month_view " + monthClass, e);
            }
            monthView.owner = this;
            addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        i();
        year = todayYear;
        month = todayMonth;
        selected = cell(todayYear, todayMonth, todayDay, true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored, since this stub animates nothing and selects the day at once;
        // the library uses it to choose an animated scroll.
        select(year, month, day, false);
    }

    // setSchemeDate
    public void a(Map<String, Calendar> schemeDates) {
        schemes.putAll(schemeDates);
        refresh();
    }

    // clearSchemeDate
    public void b() {
        schemes.clear();
        refresh();
    }

    // scrollToPre
    public void e() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    // scrollToCurrent
    public void f() {
        select(todayYear, todayMonth, todayDay, false);
    }

    // scrollToNext
    public void g() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    // updateCurrentDate: re-reads today
    public void i() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        todayYear = now.get(java.util.Calendar.YEAR);
        todayMonth = now.get(java.util.Calendar.MONTH) + 1;
        todayDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        refresh();
    }

    private void showMonth(int y, int m) {
        select(y, m, y == todayYear && m == todayMonth ? todayDay : 1, false);
    }

    void select(int y, int m, int d, boolean isClick) {
        boolean monthChanged = y != year || m != month;
        year = y;
        month = m;
        selected = cell(y, m, d, true);
        refresh();
        if (monthChanged && monthListener != null) monthListener.onMonthChange(y, m);
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    List<Calendar> monthCells() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks always begin on Sunday here; the library can be set to start them on Monday or
        // Saturday.
        c.add(java.util.Calendar.DATE, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return cells(c, 42);
    }

    List<Calendar> weekCells() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        c.add(java.util.Calendar.DATE, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return cells(c, 7);
    }

    private List<Calendar> cells(java.util.Calendar start, int count) {
        List<Calendar> list = new ArrayList<>(count);
        for (int n = 0; n < count; n++) {
            int y = start.get(java.util.Calendar.YEAR), m = start.get(java.util.Calendar.MONTH) + 1;
            list.add(cell(y, m, start.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month));
            start.add(java.util.Calendar.DATE, 1);
        }
        return list;
    }

    private Calendar cell(int y, int m, int d, boolean inMonth) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        c.setCurrentMonth(inMonth);
        c.setCurrentDay(y == todayYear && m == todayMonth && d == todayDay);
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    private void refresh() {
        if (selected != null) selected = cell(selected.getYear(), selected.getMonth(), selected.getDay(), true);
        if (monthView != null) monthView.invalidate();
    }
}
