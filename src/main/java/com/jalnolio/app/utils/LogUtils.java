/*
 * Writes log messages at error, debug or info level, splitting long messages into consecutive
 * chunks whose size depends on the tag length.
 */
package com.jalnolio.app.utils;

import android.util.Log;

/**
 * desc   : 如果单个字符串过长 系统的打印工具默认不会打印出来 那么我们可以把它分割来进行打印
 */
public class LogUtils {
    public static void e(String tagName, String msg) { // 信息太长,分段打印
        // The chunk size shrinks as the tag grows. With a 10-character tag it is 1991, so a
        // 4000-character message is logged as pieces of 1991, 1991 and 18 characters. Tags must be
        // shorter than 2001 characters for the size to be positive.
        int max_str_length = 2001 - tagName.length();
        //超过单段长度时分段打印
        while (msg.length() > max_str_length) {
            Log.e(tagName, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.e(tagName, msg);
    }

    public static void d(String tagName, String msg) { // 信息太长,分段打印
        // Same chunking as the error method, at debug level.
        int max_str_length = 2001 - tagName.length();
        //超过单段长度时分段打印
        while (msg.length() > max_str_length) {
            Log.d(tagName, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.d(tagName, msg);
    }

    public static void i(String tagName, String msg) { // 信息太长,分段打印
        // Same chunking as the error method, at info level; an empty message still produces one
        // empty line.
        int max_str_length = 2001 - tagName.length();
        //超过单段长度时分段打印
        while (msg.length() > max_str_length) {
            Log.i(tagName, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.i(tagName, msg);
    }
}
