// Stand-in for the Baidu Map SDK's DetailSearchResult (not served by any registry): the result of a cloud POI detail search.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a cloud POI detail search; only the status code is read from the response.
 */
public class DetailSearchResult {
    public int status;

    public DetailSearchResult() {
    }

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
