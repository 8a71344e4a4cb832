package com.jalnolio.app.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * true when location is on (satellite or network).
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // Either provider being on is enough for this to return true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
