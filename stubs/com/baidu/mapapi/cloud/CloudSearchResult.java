// Stand-in for the Baidu Map SDK's CloudSearchResult (not served by any registry): the result of a cloud POI search.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a cloud POI search; only the status code is read from the response.
 */
public class CloudSearchResult {
    public int status;

    public CloudSearchResult() {
    }

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
