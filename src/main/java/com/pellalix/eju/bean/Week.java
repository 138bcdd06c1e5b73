/*
 * Maps Calendar.DAY_OF_WEEK numbers, where Sunday is 1 and Saturday is 7, to constants holding
 * three forms of the weekday name, each longer than the last. The Date and Calendar overloads of
 * valueOf both pass their value down to the int overload.
 */
package com.pellalix.eju.bean;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public enum Week {
    SUNDAY(1, "日", "周日", "星期日"),
    MONDAY(2, "一", "周一", "星期一"),
    TUESDAY(3, "二", "周二", "星期二"),
    WEDNESDAY(4, "三", "周三", "星期三"),
    THURSDAY(5, "四", "周四", "星期四"),
    FRIDAY(6, "五", "周五", "星期五"),
    SATURDAY(7, "六", "周六", "星期六");

    public int value; //周日：1 周一：2 周二：3 周三 4 周四 5 周五 6 周六 7
    public String name1;
    public String name2;
    public String name3;

    Week(int value, String name1, String name2, String name3) {
        this.value = value;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public int getValue() {
        return value;
    }

    @NonNull
    public static Week valueOf(@IntRange(from = 1, to = 7) int value) {
        // Switches on the day number, not the ordinal; an out-of-range value such as 0 or 8
        // returns SUNDAY instead of failing.
        switch (value) {
            case 1:
                return SUNDAY;
            case 2:
                return MONDAY;
            case 3:
                return TUESDAY;
            case 4:
                return WEDNESDAY;
            case 5:
                return THURSDAY;
            case 6:
                return FRIDAY;
            case 7:
                return SATURDAY;
        }
        return SUNDAY;
    }

    @NonNull
    public static Week valueOf(@NonNull Calendar calendar) {
        return valueOf(calendar.get(Calendar.DAY_OF_WEEK));
    }

    @NonNull
    public static Week valueOf(@NonNull Date date) {
        // Builds a new Calendar on each call, so this overload shares no state; the weekday
        // depends on the zone that DateUtils.getCalendar sets up.
        final Calendar calendar = DateUtils.getCalendar();
        calendar.setTime(date);
        return valueOf(calendar);
    }
}
