// Stand-in for the Baidu Map SDK's PoiSortType (not served by any registry): the order of nearby-search results.
package com.baidu.mapapi.search.poi;

/**
 * Result orders of a nearby search.
 */
public enum PoiSortType {
    distance_from_near_to_far
}
