// Stand-in for haibin CalendarView's Month bean (a year-view page).
package com.haibin.calendarview;

public class Month {
    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
