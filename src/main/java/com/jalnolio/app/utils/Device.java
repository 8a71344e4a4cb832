package com.jalnolio.app.utils;

import android.os.Build;

public class Device {

    /**
     * The phone's maker and model, e.g. "Xiaomi MI 8".
     */
    public static String getDeviceModel() {
        // The maker and model are joined with one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
