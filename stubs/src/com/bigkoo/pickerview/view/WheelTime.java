// Stand-in for pickerview's WheelTime: year..second wheels over the view's WheelViews, kept inside a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;
    private final View view;
    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        List<WheelView> found = new ArrayList<>();
        collect(view, found);
        // Takes the first six WheelViews in view order as year through second, and adds any
        // missing ones to the view. The library finds its wheels by their layout ids instead.
        for (int n = 0; n < wheels.length; n++) {
            WheelView wheel = n < found.size() ? found.get(n) : new WheelView(view.getContext());
            if (n >= found.size() && view instanceof ViewGroup) {
                ((ViewGroup) view).addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            wheel.setTextSize(textSize);
            wheel.setVisibility(type[n] ? View.VISIBLE : View.GONE);
            wheels[n] = wheel;
        }
        wheels[YEAR].setOnItemSelectedListener(index -> updateMonths());
        wheels[MONTH].setOnItemSelectedListener(index -> updateDays());
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public void setLunarMode(boolean lunar) {
        // solar calendar only
    }

    public void setRangDate(Calendar start, Calendar end) {
        if (start != null) {
            startYear = start.get(Calendar.YEAR);
            startMonth = start.get(Calendar.MONTH) + 1;
            startDay = start.get(Calendar.DAY_OF_MONTH);
        }
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
            endMonth = end.get(Calendar.MONTH) + 1;
            endDay = end.get(Calendar.DAY_OF_MONTH);
        }
    }

    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        set(YEAR, startYear, endYear, year);
        set(MONTH, monthMin(year), monthMax(year), month + 1);
        set(DAY, dayMin(year, month + 1), dayMax(year, month + 1), day);
        set(HOUR, 0, 23, hour);
        set(MINUTE, 0, 59, minute);
        set(SECOND, 0, 59, second);
    }

    private void set(int wheel, int min, int max, int value) {
        wheels[wheel].setAdapter(new NumericWheelAdapter(min, max));
        wheels[wheel].setCurrentItem(Math.max(0, Math.min(max, value) - min));
    }

    private int value(int wheel) {
        Object item = wheels[wheel].getAdapter().getItem(wheels[wheel].getCurrentItem());
        return item instanceof Number ? ((Number) item).intValue() : 0;
    }

    private void updateMonths() {
        int year = value(YEAR);
        set(MONTH, monthMin(year), monthMax(year), value(MONTH));
        updateDays();
    }

    private void updateDays() {
        int year = value(YEAR), month = value(MONTH);
        set(DAY, dayMin(year, month), dayMax(year, month), value(DAY));
    }

    private int monthMin(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int monthMax(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int dayMin(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int dayMax(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(days, endDay) : days;
    }

    public void setLabels(String year, String month, String day, String hour, String minute, String second) {
        String[] labels = {year, month, day, hour, minute, second};
        for (int n = 0; n < wheels.length; n++) wheels[n].setLabel(labels[n]);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) w.setCyclic(cyclic);
    }

    public void setTextXOffset(int year, int month, int day, int hour, int minute, int second) {
        int[] offsets = {year, month, day, hour, minute, second};
        for (int n = 0; n < wheels.length; n++) wheels[n].setTextXOffset(offsets[n]);
    }

    public void setItemsVisible(int count) {
        for (WheelView w : wheels) w.setItemsVisibleCount(count);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView w : wheels) w.setAlphaGradient(alphaGradient);
    }

    public void isCenterLabel(boolean centerLabel) {
        for (WheelView w : wheels) w.isCenterLabel(centerLabel);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView w : wheels) w.setDividerType(type);
    }

    public void setDividerColor(int color) {
        for (WheelView w : wheels) w.setDividerColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView w : wheels) w.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorOut(int color) {
        for (WheelView w : wheels) w.setTextColorOut(color);
    }

    public void setTextColorCenter(int color) {
        for (WheelView w : wheels) w.setTextColorCenter(color);
    }

    public String getTime() {
        return String.format(Locale.US, "%d-%02d-%02d %02d:%02d:%02d",
                value(YEAR), value(MONTH), value(DAY), value(HOUR), value(MINUTE), value(SECOND));
    }

    public View getView() {
        return view;
    }
}
