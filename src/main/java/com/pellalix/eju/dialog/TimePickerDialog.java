/*
 * Shows a bottom-anchored date and time picker whose minute wheel steps in tens, and reports the
 * chosen date to a listener. setupPicker must run first, because it alone creates the WheelTime
 * that setSelectedDate, setRange, showAt and getSelectedDate all use. setSelectedDate pushes a
 * date into the wheels and swaps the minute wheel to MinuteWheelAdapter, keeping minuteIndex in
 * step with scrolling. getSelectedDate reads the wheels back and replaces the minute with
 * minuteIndex times ten. The confirm button hands that date to timeSelectListener without
 * dismissing, and the close button dismisses.
 */
package com.pellalix.eju.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.lib.app.util.DateTimeType;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.hyphenate.easeui.R;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog extends AlertDialog {
    public interface TimeSelectListener {
        void onTimeSelected(@NonNull TimePickerDialog dialog, @NonNull Date date, @NonNull View v);
    }

    /**
     * Null until setupPicker runs, so calling any method that uses it before then throws
     * NullPointerException.
     */
    public WheelTime picker;

    // 分钟滚轮: 以 10 分钟为间隔
    public static class MinuteWheelAdapter implements WheelAdapter<Integer> {
        public final int[] minutes = {0, 10, 20, 30, 40, 50};

        public MinuteWheelAdapter() {
        }

        @Override
        public int getItemsCount() {
            return minutes.length;
        }

        @Override
        public Integer getItem(int index) {
            return minutes[index];
        }
    }

    @Nullable
    public TimeSelectListener timeSelectListener;

    /**
     * Index into MinuteWheelAdapter.minutes, so the minute value is minuteIndex * 10; it keeps its
     * last value (0 at start) if no minuteWheel view is found.
     */
    public int minuteIndex = 0;

    public TimePickerDialog(@NonNull Context context) {
        super(context, com.pellalix.eju.R.style.Theme_Eju_order_pay_dialog);
    }

    public Date getSelectedDate() {
        Calendar calendar = DateUtils.getCalendar();
        // Parses the wheel text with the full date-time pattern, then overwrites the minute: with
        // minuteIndex 3 the result's minute is 30, whatever the wheel text held.
        calendar.setTime(DateUtils.parse2(picker.getTime(), DateTimeType.ALL.getPattern()));
        calendar.set(Calendar.MINUTE, minuteIndex * 10);
        return calendar.getTime();
    }

    public void showAt(@Nullable Date date) {
        // Shows first, then applies the date; a null date falls back to the calendar
        // DateUtils.getCalendar() returns.
        super.showAtBottom();
        setSelectedDate(date);
    }

    /**
     * labels needs at least six entries, read at indexes 0 to 5, or this throws
     * ArrayIndexOutOfBoundsException. The allowed range runs from the calendar
     * DateUtils.getCalendar() gives up to fifty years after it.
     */
    public final TimePickerDialog setupPicker(@NonNull boolean[] type, @NonNull String[] labels, boolean isCenterLabel) {
        Calendar min = DateUtils.getCalendar();
        Calendar max = DateUtils.getCalendar();
        // 50年后
        max.add(Calendar.YEAR, 50);
        LinearLayout dateTimeView = findViewById(com.pellalix.eju.R.id.dateTimeView);
        picker = new WheelTime(dateTimeView, type, 17, 18);
        picker.setLunarMode(false);
        picker.setRangDate(min, max);
        // Starts the wheels at DateUtils.now(); this call also installs the ten-minute wheel.
        setSelectedDate(DateUtils.now());
        picker.setLabels(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5]);
        picker.setCyclic(false);
        picker.setTextXOffset(0, 0, 0, 0, 0, 0);
        picker.setItemsVisible(9);
        picker.setAlphaGradient(false);
        picker.isCenterLabel(isCenterLabel);
        picker.setDividerType(WheelView.DividerType.FILL); // 设置分割线的类型
        picker.setDividerColor(ContextCompat.getColor(getContext(), R.color.colorForeground));
        picker.setLineSpacingMultiplier(1.2f);
        picker.setTextColorOut(ContextCompat.getColor(getContext(), R.color.colorGray3));
        picker.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.textColor));
        return this;
    }

    public final TimePickerDialog setRange(@Nullable Calendar start, @Nullable Calendar end) {
        // Replaces the range set in setupPicker.
        picker.setRangDate(start, end);
        return this;
    }

    @NonNull
    public TimePickerDialog setOnTimeSelectListener(@Nullable TimeSelectListener l) {
        timeSelectListener = l;
        return this;
    }

    public void setSelectedDate(@Nullable Date date) {
        Calendar calendar = DateUtils.getCalendar();
        // With a null date the calendar keeps whatever time DateUtils.getCalendar() gave it.
        if (date != null) calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        picker.setPicker(year, month, day, hour, minute, second);
        WheelView minuteWheel = (WheelView) picker.getView().findViewById(com.pellalix.eju.R.id.minuteWheel);
        if (minuteWheel != null) {
            minuteWheel.setAdapter(new MinuteWheelAdapter());
            // Integer division rounds down to a ten-minute slot: minute 47 gives index 4, shown as
            // 40.
            minuteIndex = minute / 10;
            minuteWheel.setCurrentItem(minuteIndex);
            // Each call installs a fresh adapter and listener; the listener updates minuteIndex so
            // getSelectedDate sees the scrolled value.
            minuteWheel.setOnItemSelectedListener(index -> minuteIndex = index);
        }
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        // Confirm reports the date but leaves dismissing to the listener; with no listener set,
        // the tap does nothing.
        findViewById(android.R.id.button1).setOnClickListener(v -> {
            TimeSelectListener listener = timeSelectListener;
            if (listener != null) {
                listener.onTimeSelected(getSelf(), getSelectedDate(), v);
            }
        });
        findViewById(android.R.id.closeButton).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return com.pellalix.eju.R.layout.dialog_time_picker;
    }

    @NonNull
    public TimePickerDialog getSelf() {
        return this;
    }
}
