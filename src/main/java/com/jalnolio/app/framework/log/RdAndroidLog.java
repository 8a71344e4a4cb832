/*
 * Static logger that prefixes each message with the current time and, according to logMode, routes
 * it to the Android console, the shared RdFileLogger, or both. The default is file-only output.
 * debugMode gates every d, i and v call and the throwable form of w, while both e overloads and
 * the two-argument w always log. The three throwable overloads bypass logMode and write only to
 * the console.
 */
package com.jalnolio.app.framework.log;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Silences the lint warning about building a SimpleDateFormat without an explicit locale in
 * getTime.
 */
@SuppressLint("SimpleDateFormat")
public class RdAndroidLog {
    /**
     * Public and mutable, so any caller can switch the gated methods off at run time.
     */
    public static boolean debugMode = true;
    public static enum ELogMode{KLogConsoleOnly, KLogFileOnly, KLogConsoleFile}
    /**
     * Changed only through setLogMode; a null value would make every switch below throw
     * NullPointerException, since switching on a null enum throws.
     */
    private static ELogMode logMode = ELogMode.KLogFileOnly;
    /**
     * Single shared file writer; getLogRoot and freeLogFiles delegate to it.
     */
    public static RdFileLogger fileLog = new RdFileLogger();


    public static void d(String msgTag, String detailInfo) {
        // The timestamp is built before the debugMode check, so it is computed even when nothing
        // is logged.
        String curT = getTime();
        if (debugMode){
            switch (logMode)
            {
                case KLogFileOnly:
                {
                    // The logged text is the time string followed directly by detailInfo, with no
                    // separator.
                    fileLog.d(msgTag, curT + detailInfo);
                    break;
                }
                case KLogConsoleFile:
                {
                    Log.d(msgTag, curT + detailInfo);
                    fileLog.d(msgTag, curT + detailInfo);
                    break;
                }
                case KLogConsoleOnly:
                {
                    Log.d(msgTag, curT + detailInfo);
                    break;
                }
                // Unreachable while logMode holds one of the three enum values.
                default:
                    Log.d(msgTag, curT + detailInfo);
                    break;
            }

        }
    }

    public static void d(String msgTag, String detailInfo, Throwable errTh) {
        if (debugMode){
            // No timestamp here, unlike every other method.
            Log.d(msgTag, detailInfo, errTh);
        }
    }

    public static void e(String msgTag, String detailInfo) {
        String curT = getTime();
        switch (logMode)
        {
            case KLogFileOnly:
            {
                fileLog.e(msgTag, curT + detailInfo);
                break;
            }
            case KLogConsoleFile:
            {
                Log.d(msgTag, curT + detailInfo);
                fileLog.e(msgTag, curT + detailInfo);
                break;
            }
            case KLogConsoleOnly:
            {
                Log.e(msgTag, curT + detailInfo);
                break;
            }
            default:
                Log.e(msgTag, curT + detailInfo);
                break;
        }

    }

    public static void e(String msgTag, String detailInfo, Throwable errTh) {
        String curT = getTime();
        Log.e(msgTag, curT + detailInfo, errTh);
    }

    public static void i(String msgTag, String detailInfo) {
        String curT = getTime();
        if (debugMode){
            switch (logMode)
            {
                case KLogFileOnly:
                {
                    fileLog.i(msgTag, curT + detailInfo);
                    break;
                }
                case KLogConsoleFile:
                {
                    Log.i(msgTag, curT + detailInfo);
                    fileLog.i(msgTag, curT + detailInfo);
                    break;
                }
                case KLogConsoleOnly:
                {
                    Log.i(msgTag, curT + detailInfo);
                    break;
                }
                default:
                    Log.i(msgTag, curT + detailInfo);
                    break;
            }
        }
    }

    public static void v(String msgTag, String detailInfo) {
        String curT = getTime();
        if (debugMode){
            switch (logMode)
            {
                case KLogFileOnly:
                {
                    fileLog.v(msgTag, curT + detailInfo);
                    break;
                }
                case KLogConsoleFile:
                {
                    Log.v(msgTag, curT + detailInfo);
                    fileLog.v(msgTag, curT + detailInfo);
                    break;
                }
                case KLogConsoleOnly:
                {
                    Log.v(msgTag, curT + detailInfo);
                    break;
                }
                default:
                    Log.v(msgTag, curT + detailInfo);
                    break;
            }
        }
    }

    public static void w(String msgTag, String detailInfo) {
        String curT = getTime();
        switch (logMode)
        {
            case KLogFileOnly:
            {
                fileLog.w(msgTag, curT + detailInfo);
                break;
            }
            case KLogConsoleFile:
            {
                Log.w(msgTag, curT + detailInfo);
                fileLog.w(msgTag, curT + detailInfo);
                break;
            }
            case KLogConsoleOnly:
            {
                Log.w(msgTag, curT + detailInfo);
                break;
            }
            default:
                Log.w(msgTag, curT + detailInfo);
                break;
        }
    }

    public static void w(String msgTag, String detailInfo, Throwable errTh) {
        String curT = getTime();
        if (debugMode){
            Log.w(msgTag, curT + detailInfo, errTh);
        }
    }

    public static void setLogMode(ELogMode mode)
    {
        // Applies from the next routed call onward.
        logMode = mode;
    }

    public static File getLogRoot()
    {
        return fileLog.getLogRoot();
    }

    public static void freeLogFiles()
    {
        fileLog.checkAndFreeLogFiles();
    }

    /**
     * A new SimpleDateFormat on each call avoids sharing one across threads, since that class is
     * not thread-safe; the pattern gives 24-hour time to the second.
     */
    private static String getTime() { // 得到现在时间
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String str = sdf.format(now);
        return str;
    }
}
