// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), served only in an AndroidX build.
// Holds only the members the app calls: this app's package name and a package's version name.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The version name of the installed package, "" if it is not installed. */
    public static String getAppVersionName(String packageName) {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
