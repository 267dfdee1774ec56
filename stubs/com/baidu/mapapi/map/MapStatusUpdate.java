// Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by any registry): a requested camera change.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change of the map centre and zoom level, made by MapStatusUpdateFactory and applied by
 * BaiduMap.animateMapStatus.
 */
public class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
