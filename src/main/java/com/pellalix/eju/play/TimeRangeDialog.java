/*
 * A bottom dialog for choosing a start and an end date-time. setTimeRange shows the dialog, seeds
 * two calendars from the given dates with minutes rounded down to a multiple of ten, and writes
 * both into two text views. Tapping either text view opens a time picker that overwrites the
 * matching calendar and refreshes its text. The confirm button hands control to the listener,
 * which can read the chosen values through getStartTime and getEndTime. Both calendars stay null
 * until setTimeRange runs, so it must be called before any click or getter.
 */
package com.pellalix.eju.play;

import com.pellalix.eju.R;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.lib.app.util.DateTimeType;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.dialog.TimePickerDialog;

import app.util.DateUtils;
import app.contract.ViewDialog;

import java.util.Calendar;
import java.util.Date;

public class TimeRangeDialog extends AlertDialog {

    /**
     * Null until setTimeRange; the pickers change this calendar in place rather than replacing it.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;

    public TimeRangeDialog(@NonNull Context context) {
        super(context, R.style.Theme_Eju_order_pay_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_time_range;
    }

    @Override
    public void initViews(@NonNull Context context, @NonNull androidx.appcompat.app.AlertDialog dialog) {
        findViewById(android.R.id.text1).setOnClickListener(view -> {
            // The picker opens at the current start value, and a selection replaces the whole
            // time, so the ten-minute rounding from setTimeRange is not applied again.
            new TimePickerDialog(getContext()).setupPicker(DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getType(), new String[]{"年", "月", "日", "时", "分",""}, true)
                    .setOnTimeSelectListener((dialog1, date, v) -> {
                        dialog1.dismiss();
                        startCalendar.setTime(date);
                        ((TextView) findViewById(android.R.id.text1)).setText(DateUtils.format2(date, "yyyy年MM月dd日 HH时mm分"));
                    }).showAt(startCalendar.getTime());
        });

        findViewById(android.R.id.text2).setOnClickListener(view -> {
            new TimePickerDialog(getContext()).setupPicker(DateTimeType.YEAR_MONTH_DAY_HOUR_MIN.getType(), new String[]{"年", "月", "日", "时", "分",""}, true)
                    .setOnTimeSelectListener((dialog1, date, v) -> {
                        dialog1.dismiss();
                        endCalendar.setTime(date);
                        ((TextView) findViewById(android.R.id.text2)).setText(DateUtils.format2(date, "yyyy年MM月dd日 HH时mm分"));
                    }).showAt(endCalendar.getTime());
        });

        findViewById(android.R.id.button1).setOnClickListener(view -> {
            // The dialog stays open here; closing it, and reading the times, is left to the
            // listener.
            if (listener != null)
                listener.onButtonClick(getSelf(), android.R.id.button1);
        });

        findViewById(android.R.id.closeButton).setOnClickListener(view -> dismiss());
    }

    @Override
    public @NonNull TimeRangeDialog setListener(@Nullable ViewDialog.ButtonClickListener listener) {
        // Overridden only to narrow the return type, so calls on this dialog can chain.
        super.setListener(listener);
        return this;
    }

    public void setTimeRange(@NonNull Date startTime, @NonNull Date endTime) {
        super.showAtBottom();
        startCalendar = DateUtils.getCalendar();
        endCalendar = DateUtils.getCalendar();
        // Round minutes down to a multiple of ten
        startCalendar.setTime(startTime);
        // For example, 14:37 becomes 14:30 because 37 / 10 * 10 is 30 in integer division; seconds
        // and milliseconds are left unchanged.
        startCalendar.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE) / 10 * 10);
        endCalendar.setTime(endTime);
        endCalendar.set(Calendar.MINUTE, endCalendar.get(Calendar.MINUTE) / 10 * 10);

        ((TextView) findViewById(android.R.id.text1)).setText(DateUtils.format2(startCalendar.getTime(), "yyyy年MM月dd日 HH时mm分"));
        ((TextView) findViewById(android.R.id.text2)).setText(DateUtils.format2(endCalendar.getTime(), "yyyy年MM月dd日 HH时mm分"));
    }

    /**
     * Calendar.getTime builds a new Date, so changing the returned value does not affect the
     * calendar.
     */
    public Date getStartTime() {
        return startCalendar.getTime();
    }

    public Date getEndTime() {
        return endCalendar.getTime();
    }
}
