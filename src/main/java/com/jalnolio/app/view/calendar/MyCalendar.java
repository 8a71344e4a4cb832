package com.jalnolio.app.view.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnolio.app.view.customview.MyCalendarView;

/**
 * Sign-in calendar of the sign screen: the MyCalendarView of view.customview under the name the
 * sign screen's view holder uses.
 */
public class MyCalendar extends MyCalendarView {

    /**
     * Both constructors only pass through. The AttributeSet one is the one layout inflation uses.
     */
    public MyCalendar(Context context) {
        super(context);
    }

    public MyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
