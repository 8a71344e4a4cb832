/*
 * GridView subclass for a calendar that passes its context to GridView and declares a click
 * callback carrying the calendar type, the row index and the date.
 */
package com.jalnolio.app.view.stickycalendar.view;

import android.content.Context;
import android.widget.GridView;

import com.jalnolio.app.view.stickycalendar.utils.DateBean;
import com.jalnolio.app.view.stickycalendar.utils.SpecialCalendar;

public class CalendarView extends GridView {

    public CalendarView(Context context) {
        super(context);
    }

    public interface OnCalendarClickListener {
        void onCalendarClick(SpecialCalendar.CalendarType type, int row, DateBean dateBean);
    }

    public void refreshSelf() {}
}
