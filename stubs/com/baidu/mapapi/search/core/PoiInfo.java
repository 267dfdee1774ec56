// Stand-in for the Baidu Map SDK's PoiInfo (not served by any registry): one place found by a POI search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Name, address, phone number and position of a point of interest.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String phoneNum;
    public LatLng location;
}
