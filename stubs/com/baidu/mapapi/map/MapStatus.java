// Stand-in for the Baidu Map SDK's MapStatus (not served by any registry): the map's current camera.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * A snapshot of the map camera: the centre point, the zoom level and the screen point (in map view
 * pixels) where the centre is drawn.
 */
public class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }
}
