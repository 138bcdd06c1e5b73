/*
 * Holds one day's weather. The constructor parses a year-month-day string into the bean's own
 * Calendar, and getDate and getWeek derive an "MM/dd" label and the weekday from that time.
 */
package com.pellalix.eju.bean;

import com.android.lib.app.util.DateTimeType;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class WeatherBean {
    public final Calendar calendar = DateUtils.getCalendar();

    public double max;

    public double min;

    public Weather weather;

    public WeatherBean(String date) {
        this.calendar.setTime(DateUtils.parse2(date, DateTimeType.YEAR_MONTH_DAY.getPattern()));
    }

    public String getDate() {
        return DateUtils.format2(getTime(), "MM/dd");
    }

    public Date getTime() {
        return calendar.getTime();
    }

    public Week getWeek() {
        return Week.valueOf(getTime());
    }
}
