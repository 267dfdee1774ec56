// Stand-in for the Baidu Map SDK's PoiIndoorResult (not served by any registry): the result of an indoor POI search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Indoor POIs. The app starts no indoor search, so none is ever delivered.
 */
public class PoiIndoorResult extends SearchResult {
}
