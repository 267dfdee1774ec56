// Stand-in for the Baidu Map SDK's OnGetPoiSearchResultListener (not served by any registry): receives POI search results.
package com.baidu.mapapi.search.poi;

/**
 * Callback of PoiSearch, called on the main thread.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
