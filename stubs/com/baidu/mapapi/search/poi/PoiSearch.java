// Stand-in for the Baidu Map SDK's PoiSearch (not served by any registry): a nearby search over the places of places.json beside it.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searches for places. Baidu's place service is not available here, so a nearby search looks through
 * places.json (name, address, phone, position and the kind a keyword matches, a few places around the
 * seeded projects) and answers, on the main thread, the places whose name contains the keyword or whose
 * kind is it within the radius of the location, nearest first, the page pageNum of pageCapacity places;
 * RESULT_NOT_FOUND with an empty list when there are none.
 */
public class PoiSearch {
    private static JsonArray places;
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

    /** Starts the search (with the option as it is now); the result comes to the listener later. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = find(option);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND
                            : SearchResult.ERRORNO.NO_ERROR, found));
                }
            }
        });
        return true;
    }

    /** Releases the search; results of searches still pending are dropped. */
    public void destroy() {
        listener = null;
    }

    private static synchronized List<PoiInfo> find(final PoiNearbySearchOption option) {
        if (places == null) {
            places = new JsonParser().parse(new InputStreamReader(PoiSearch.class.getResourceAsStream("places.json"),
                    StandardCharsets.UTF_8)).getAsJsonArray();
        }
        List<PoiInfo> near = new ArrayList<>();
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            PoiInfo info = new PoiInfo();
            info.name = place.get("name").getAsString();
            info.address = place.get("address").getAsString();
            info.phoneNum = place.get("phone").getAsString();
            info.location = new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
            double distance = DistanceUtil.getDistance(option.location, info.location);
            if (option.keyword != null && (info.name.contains(option.keyword) || place.get("kind").getAsString().equals(option.keyword))
                    && distance >= 0 && distance <= option.radius) {
                near.add(info);
            }
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(option.location, a.location),
                        DistanceUtil.getDistance(option.location, b.location));
            }
        });
        int from = Math.min(near.size(), option.pageNum * option.pageCapacity);
        return new ArrayList<>(near.subList(from, Math.min(near.size(), from + option.pageCapacity)));
    }
}
