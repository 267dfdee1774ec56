// Stand-in for the Baidu Map SDK's CloudListener (not served by any registry): receives cloud search results.
package com.baidu.mapapi.cloud;

/**
 * Callback of the cloud search; the int is the error code (0 = success).
 */
public interface CloudListener {
    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
