// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), served only in an AndroidX build.
// Holds only the members the app calls: strings kept in the app's "spUtils" SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return new SPUtils(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** The string kept under key, "" if none. */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
