// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served by any registry): would cache videos through a local proxy.
package com.danikula.videocache;

import android.content.Context;

/**
 * The video caching proxy. There is no local caching proxy here, so videos are played straight
 * from their own URL.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The URL the player should open: the original one. */
    public String getProxyUrl(String url) {
        return url;
    }
}
