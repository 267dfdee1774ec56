// Stand-in for the Baidu Map SDK's CloudRgcResult (not served by any registry): the result of a cloud reverse geocode.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a cloud reverse geocode; only the status code is read from the response.
 */
public class CloudRgcResult {
    public int status;

    public CloudRgcResult() {
    }

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
