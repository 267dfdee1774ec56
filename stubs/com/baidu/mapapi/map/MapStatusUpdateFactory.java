// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (not served by any registry): builds camera changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Factory for MapStatusUpdate.
 */
public class MapStatusUpdateFactory {

    /** Centres the map on latLng at the given zoom level. */
    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng, zoom);
    }
}
