// Stand-in for the Baidu Map SDK's AsyncHttpClient (not served by any registry): SDK web requests, with no service behind them.
package com.baidu.mapapi.http;

/**
 * Sends SDK web requests. Baidu's web services are not reachable from here, so every request
 * fails with a network error.
 */
public class AsyncHttpClient {

    public AsyncHttpClient() {
    }

    public void get(String url, HttpClient.ProtoResultCallback callback) {
        callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
    }
}
