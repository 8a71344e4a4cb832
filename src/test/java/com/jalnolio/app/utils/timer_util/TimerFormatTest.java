package com.jalnolio.app.utils.timer_util;

import static org.junit.Assert.assertEquals;

import com.jalnolio.app.utils.library.TimeUtils;

import org.junit.Test;

public class TimerFormatTest {

    @Test
    public void largestUnitOfThePatternTakesTheRest() {
        // 1801 s is 30 min 1 s. The largest field of the pattern takes the whole remainder.
        assertEquals("30:01", MikyouCountDownTimer.formatGap(1801 * 1000L, "mm:ss"));
        assertEquals("01:00:00", MikyouCountDownTimer.formatGap(3600 * 1000L, "HH:mm:ss"));
        // The pattern has no day field, so hours run past 24: 26 h gives "26:00:00", not a day and
        // 2 h.
        assertEquals("26:00:00", MikyouCountDownTimer.formatGap(26 * 3600 * 1000L, "HH:mm:ss"));
        assertEquals("01天01时01分", MikyouCountDownTimer.formatGap(90061 * 1000L, "dd天HH时mm分"));
        // A negative gap formats as all zeros.
        assertEquals("00:00", MikyouCountDownTimer.formatGap(-5, "mm:ss"));
    }

    @Test
    public void timeLeftUntilATimestamp() {
        // The gap is 93930 s: 1 day, 2 h, 5 min and 30 s. The leftover seconds are dropped.
        assertEquals("1天2小时5分", TimerUtils.datePoor(1000 + 86400 + 2 * 3600 + 5 * 60 + 30, 1000));
        // An end before the start gives zeros, not a negative count.
        assertEquals("0天0小时0分", TimerUtils.datePoor(1000, 2000));
    }

    @Test
    public void runTimeInMinutes() {
        // 330 min is 5 h 30 min. Under an hour, the hour part is left out.
        assertEquals("5小时30分", TimeUtils.change(330));
        assertEquals("45分", TimeUtils.change(45));
    }
}
