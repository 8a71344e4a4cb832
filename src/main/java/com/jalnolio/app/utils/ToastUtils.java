package com.jalnolio.app.utils;

import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.view.customview.MineToast;

public class ToastUtils {
    private ToastUtils() {
    }

    /**
     * short toast
     *
     * @param resId res id of strings.xml
     */
    public static void showShort(int resId) {
        // The durations 0 and 1 equal the values of Toast.LENGTH_SHORT and LENGTH_LONG. The
        // application context lets these be called without an activity.
        MineToast.makeText(MyApplication.getInstance(), resId, 0).show();
    }

    /**
     * short toast
     *
     * @param message message
     */
    public static void showShort(String message) {
        // Skips null or empty text, unlike showLong(String), which passes it on unchanged.
        if (!StringUtil.isEmpty(message)) {
            MineToast.makeText(MyApplication.getInstance(), "" + message, 0).show();
        }
    }

    /**
     * long toast
     *
     * @param resId res id of strings.xml
     */
    public static void showLong(int resId) {
        MineToast.makeText(MyApplication.getInstance(), resId, 1).show();
    }

    /**
     * long toast
     *
     * @param message message
     */
    public static void showLong(String message) {
        MineToast.makeText(MyApplication.getInstance(), message, 1).show();
    }
}
