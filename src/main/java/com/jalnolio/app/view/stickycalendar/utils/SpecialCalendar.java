package com.jalnolio.app.view.stickycalendar.utils;

/**
 * Names used by the sticky calendar.
 */
public class SpecialCalendar {

    /** Which calendar a page belongs to: the month grid. */
    public enum CalendarType {
        /**
         * This is the only constant, so a switch over CalendarType has just this one case.
         */
        MONTH
    }
}
