// Stand-in for the Baidu Map SDK's PoiDetailResult (not served by any registry): the result of a POI detail search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Details of one POI. The app starts no detail search, so none is ever delivered.
 */
public class PoiDetailResult extends SearchResult {
}
