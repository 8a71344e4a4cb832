package com.jalnolio.app.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix through Amap location; the callback gets the address, latitude, longitude
 * and the whole fix. A failed fix is not reported.
 */
public class LocationUtil implements AMapLocationListener {

    private AMapLocationClient locationClient;
    private ILocationCallBack callBack;

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void startLocate(Activity activity) {
        // The application context is used, so the client does not hold the Activity.
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix only; the client is stopped and destroyed after the first result, so each
        // startLocate makes a new one.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // An error code of 0 means the fix succeeded; other codes are only logged.
        if (location.getErrorCode() == 0) {
            // If no callback is set, the fix is dropped.
            if (callBack != null) {
                callBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
            }
        } else {
            android.util.Log.e("LocationUtil", "location failed: " + location.getErrorCode() + " " + location.getErrorInfo());
        }
        // Stop and destroy also run after a failed fix, so a retry needs another startLocate.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    public interface ILocationCallBack {
        void callBack(String address, double lat, double lgt, AMapLocation aMapLocation);
    }
}
