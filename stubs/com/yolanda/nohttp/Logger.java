// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.Logger): writes to the Android log.
package com.yolanda.nohttp;

import android.util.Log;

public final class Logger {

    private static final String TAG = "NoHttp";

    private Logger() {
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
