package com.jalnolio.app.view.stickycalendar.utils;

import java.util.Date;

/**
 * One day cell of the calendar grid: the date (midnight) and its day of the month.
 */
public class DateBean {

    private Date date;
    /**
     * day is stored as given; nothing here checks it against the day of month of date.
     */
    private int day;

    public DateBean(Date date, int day) {
        this.date = date;
        this.day = day;
    }

    public Date getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }
}
