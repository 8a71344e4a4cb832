/*
 * Thin static facade over RdAndroidLog that silently drops any call whose message is null; tags
 * pass through unchecked.
 */
package com.jalnolio.app.framework.log;

public class Log {
    public static void d(String tag,String msg){
        // A null message never reaches RdAndroidLog, where string concatenation would turn it into
        // "null".
        if (msg!=null){
            RdAndroidLog.d(tag,msg);
        }
    }
    public static void e(String tag,String msg){
        if (msg!=null){
            RdAndroidLog.e(tag,msg);
        }
    }
    public static void w(String tag,String msg){
        if (msg!=null){
            RdAndroidLog.w(tag,msg);
        }
    }
    public static void i(String tag,String msg){
        if (msg!=null){
            RdAndroidLog.i(tag,msg);
        }
    }

}
