// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), served only in an AndroidX build.
// Holds only the members the app calls: the device's id, Android version name and Wi-Fi MAC.
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** ANDROID_ID where there is one, else a random id kept in SPUtils from the first call on. */
    public static String getUniqueDeviceId() {
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SPUtils sp = SPUtils.getInstance();
        String id = sp.getString("KEY_UDID");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.put("KEY_UDID", id);
        }
        return id;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /** The MAC of wlan0, or "" where the system does not tell it. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || ni.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : ni.getHardwareAddress()) {
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
