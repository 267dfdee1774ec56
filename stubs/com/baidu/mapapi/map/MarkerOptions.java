// Stand-in for the Baidu Map SDK's MarkerOptions (not served by any registry): the settings of a marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Icon, position and appear animation of a marker. BaiduMap.addOverlay copies the values, so one
 * MarkerOptions can be reused for several markers.
 */
public class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;
    MarkerAnimateType animateType;

    public MarkerOptions() {
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in map draws markers without the appear animation; the type is only kept. */
    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    public enum MarkerAnimateType {
        grow, jump
    }
}
