// Stand-in for the Baidu Map SDK's ICloudCenter (not served by any registry): the cloud search engine interface that a.java implements.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * Cloud search engine: a(CloudListener) sets the listener; a, b and c start a search, a detail
 * search and a reverse geocode for a request URL.
 */
public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
