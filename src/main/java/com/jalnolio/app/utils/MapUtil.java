package com.jalnolio.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalnolio.app.service.MyApplication;

/**
 * Route planning in an installed map app (Baidu, Amap, Tencent) through its URI scheme.
 * Coordinates are GCJ-02 (what Amap location gives). A start of 0,0 means "where I am".
 */
public class MapUtil {

    /**
     * Android package names of the three map apps; the isXInstalled checks and the intents use the
     * same strings.
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // The origin is left out only when both values are exactly 0, and Baidu then routes from
        // the current location. A real point at 0,0 is treated the same way.
        if (slat != 0 || slon != 0) {
            uri.append("origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(sname == null ? "" : sname).append("&");
        }
        // coord_type=gcj02 marks both points as GCJ-02 coordinates rather than Baidu's own.
        uri.append("destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(dname == null ? "" : dname)
                .append("&coord_type=gcj02&mode=driving");
        open(context, uri.toString(), PN_BAIDU_MAP);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(sname == null ? "" : sname);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(dname == null ? "" : dname)
                .append("&dev=0&t=0");
        open(context, uri.toString(), PN_GAODE_MAP);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0 || slon != 0) {
            uri.append("&from=").append(sname == null ? "" : sname)
                    .append("&fromcoord=").append(slat).append(",").append(slon);
        } else {
            // Tencent gets the keyword CurrentLocation here, because this URI always carries a
            // start point.
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(dname == null ? "" : dname)
                .append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&referer=").append(context.getPackageName());
        open(context, uri.toString(), PN_TENCENT_MAP);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The intent is bound to one app. If that app is not installed, startActivity throws
        // ActivityNotFoundException, so callers check isXInstalled first.
        intent.setPackage(packageName);
        // Needed when the context is not an Activity, for example the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Only whether the package exists matters, so the flags are 0. The application context
            // is used, so no Context parameter is needed.
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
