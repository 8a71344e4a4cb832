package com.jalnolio.app.view.stickycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnolio.app.view.stickycalendar.utils.SpecialCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StickyCalendarTest {

    private Date chosen;
    private int pagePosition;

    /** Back one month, then tap the cell showing "1": the first of last month is reported. */
    @Test
    public void tappedDayOfPreviousMonthIsReported() {
        StickyCalendar calendar = new StickyCalendar(RuntimeEnvironment.getApplication());
        calendar.setCalendarListener(new StickyCalendar.IStickyCalendarListener() {
            @Override
            public void onChooseDate(Date date) {
                chosen = date;
            }

            @Override
            public void onPageSelected(SpecialCalendar.CalendarType type, int position, Date date) {
                pagePosition = position;
            }
        });
        // The header's first child steps back a month, and the listener gets page position -1.
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        header.getChildAt(0).performClick();
        assertEquals(-1, pagePosition);

        // Child 2 of the calendar is the day grid.
        GridView grid = (GridView) calendar.getChildAt(2);
        // The loop stops at the first cell reading "1", which the test takes for the first of the
        // month now shown.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A fresh cell is built only to read its text. The same cell and index are then handed
            // to the click.
            View cell = grid.getAdapter().getView(i, null, grid);
            if ("1".equals(((TextView) cell).getText().toString())) {
                grid.performItemClick(cell, i, i);
                break;
            }
        }
        assertNotNull(chosen);
        // Only the year and month are compared with today less one month, so today's day of the
        // month does not matter.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, -1);
        Calendar actual = Calendar.getInstance();
        actual.setTime(chosen);
        assertEquals(expected.get(Calendar.YEAR), actual.get(Calendar.YEAR));
        assertEquals(expected.get(Calendar.MONTH), actual.get(Calendar.MONTH));
        assertEquals(1, actual.get(Calendar.DAY_OF_MONTH));
    }
}
