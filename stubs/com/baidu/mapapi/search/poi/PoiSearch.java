// Stand-in for the Baidu Map SDK's PoiSearch (not served by any registry): a POI search with no search service behind it.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * Searches for places. Baidu's place service is not available here, so every nearby search
 * answers, on the main thread, that nothing was found (RESULT_NOT_FOUND with an empty list).
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; the result comes to the listener later. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, new ArrayList<PoiInfo>()));
                }
            }
        });
        return true;
    }

    /** Releases the search; results of searches still pending are dropped. */
    public void destroy() {
        listener = null;
    }
}
