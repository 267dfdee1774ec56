// Stand-in for the Baidu Map SDK's MyLocationConfiguration (not served by any registry): how the own position is shown.
package com.baidu.mapapi.map;

/**
 * Display settings of the my-location layer. A null customMarker means the default dot.
 */
public class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL
    }
}
