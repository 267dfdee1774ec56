// Stand-in for the Baidu Map SDK's MapPoi (not served by any registry): a base-map POI that was tapped.
package com.baidu.mapapi.map;

/**
 * A point of interest printed on the base map. The stand-in map draws no base-map POIs, so none
 * is ever reported.
 */
public class MapPoi {
}
