// Stand-in for the Baidu Map SDK's Projection (not served by any registry): converts between map view pixels and coordinates.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Spherical Mercator projection of one map status: the world is 256 * 2^zoom pixels wide and the
 * status target is drawn at targetScreen.
 */
public class Projection {
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double x = worldX(status.target.longitude) + point.x - status.targetScreen.x;
        double y = worldY(status.target.latitude) + point.y - status.targetScreen.y;
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = worldX(latLng.longitude) - worldX(status.target.longitude) + status.targetScreen.x;
        double y = worldY(latLng.latitude) - worldY(status.target.latitude) + status.targetScreen.y;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    private double worldSize() {
        return 256 * Math.pow(2, status.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }
}
