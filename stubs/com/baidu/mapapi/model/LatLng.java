// Stand-in for the Baidu Map SDK's LatLng (not served by any registry): a geographic point in degrees.
package com.baidu.mapapi.model;

/**
 * An immutable latitude/longitude pair. toString shows both values, as the SDK's does, so two
 * points at the same place print the same text.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
