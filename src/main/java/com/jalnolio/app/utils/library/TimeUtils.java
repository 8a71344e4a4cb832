package com.jalnolio.app.utils.library;

public class TimeUtils {

    /**
     * A run time in minutes as text: 330 gives "5小时30分", 45 gives "45分".
     */
    public static String change(int minutes) {
        // Negative input gives negative parts: -90 becomes "-1小时-30分".
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) {
            return rest + "分";
        }
        return hours + "小时" + rest + "分";
    }
}
