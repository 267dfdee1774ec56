// Stand-in for the Baidu Location SDK's BDLocation (not served by any registry): one location fix.
package com.baidu.location;

import java.util.List;

/**
 * A location fix. The stand-in client only knows a fixed position, so speed, altitude, direction,
 * address and nearby POIs are not known (zero or null).
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final int locType;
    private final String time;

    BDLocation(double latitude, double longitude, int locType, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres; a fixed position is exact. */
    public float getRadius() {
        return 0f;
    }

    /** Time of the fix, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return null;
    }

    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }
}
