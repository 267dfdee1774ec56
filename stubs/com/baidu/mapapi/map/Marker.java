// Stand-in for the Baidu Map SDK's Marker (not served by any registry): a marker shown on a BaiduMap.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * A marker added with BaiduMap.addOverlay. Each has a unique id string that stays the same object
 * for its lifetime. Changes are redrawn at once.
 */
public class Marker {
    private static int nextId;

    private final BaiduMap map;
    private final String id;
    private final LatLng position;
    BitmapDescriptor icon;
    float alpha = 1f;
    private String title;
    private Bundle extraInfo;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.id = "overlay" + (++nextId);
        this.position = options.position;
        this.icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.removeMarker(this);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        map.refresh();
    }

    /** Extra data the app keeps with the marker. */
    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.refresh();
    }

    /** Draws this marker above all others (and hit-tests it first). */
    public void setToTop() {
        map.bringToTop(this);
    }
}
