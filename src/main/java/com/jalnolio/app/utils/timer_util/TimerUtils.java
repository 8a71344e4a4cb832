package com.jalnolio.app.utils.timer_util;

import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Countdowns and date text.
 */
public class TimerUtils {

    /**
     * Every number of the countdown on its own copy of the drawable.
     */
    public static final int TIMER_BOX_EACH = 0;
    /**
     * The whole countdown on the drawable.
     */
    public static final int TIMER_BOX_WHOLE = 1;

    public static final String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TO_STRING_DETAIAL_PATTERN1 = "yyyy-MM-dd";

    /**
     * A countdown of gapMillis shown in textView in the pattern (see MikyouCountDownTimer),
     * already running.
     */
    public static MikyouCountDownTimer getTimer(int type, Context context, long gapMillis, String pattern,
                                                int drawableId, TextView textView) {
        MikyouCountDownTimer timer = new MikyouCountDownTimer(type, context, gapMillis, pattern, drawableId, textView);
        // The timer is already started when returned. It keeps setting the TextView until it
        // finishes or cancelTimer() is called.
        timer.start();
        return timer;
    }

    /**
     * The time from now until endSeconds (a timestamp in seconds) as "D天H小时M分", e.g.
     * "1天2小时5分"; "0天0小时0分" once it has passed.
     */
    public static String getDatePoor(long endSeconds) {
        return datePoor(endSeconds, System.currentTimeMillis() / 1000);
    }

    static String datePoor(long endSeconds, long nowSeconds) {
        // An end that has passed is clamped to zero, and seconds below a minute are dropped. For
        // example, 93900 s gives "1天2小时5分".
        long diff = Math.max(0, endSeconds - nowSeconds);
        long day = diff / 86400;
        long hour = diff % 86400 / 3600;
        long min = diff % 3600 / 60;
        return day + "天" + hour + "小时" + min + "分";
    }

    public static String longToString(long millis, String pattern) throws ParseException {
        // SimpleDateFormat uses the default locale and time zone. A new one is made on each call
        // because instances are not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * The time in milliseconds of a date text in the pattern.
     */
    public static Long stringToLong(String time, String pattern) throws ParseException {
        // parse throws ParseException when the start of the text does not match the pattern.
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }
}
