// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), served only in an AndroidX build.
// The application context the other stand-in classes of this package work with.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private Utils() {
    }

    /** The running application (the library finds it the same way when it was not given one). */
    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
