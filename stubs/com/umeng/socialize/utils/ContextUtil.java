// Stand-in for Umeng share (com.umeng.socialize.utils.ContextUtil): the application context that
// UMShareAPI.get(Context) keeps. Null until UMShareAPI.get has been called once (the Application does it at start).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }
}
