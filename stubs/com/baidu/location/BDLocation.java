// Stand-in for Baidu location (com.baidu.location.BDLocation), which no registry serves: one location
// result. The stand-in LocationClient only makes failed ones (no location service here).
package com.baidu.location;

public class BDLocation {
    /** no location could be found with the means at hand (no GPS, Wi-Fi or cell data) */
    public static final int TypeCriteriaException = 62;

    private int locType;
    private double latitude;
    private double longitude;
    private String coorType;
    private String city;
    private String addrStr;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCoorType() {
        return coorType;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
