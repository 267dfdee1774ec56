// Stand-in for the Baidu Map SDK's HttpClient (not served by any registry): SDK authorisation data for web requests.
package com.baidu.mapapi.http;

/**
 * Authorisation data added to SDK web requests. No SDK key is authorised here, so there is no
 * token and no phone information.
 */
public class HttpClient {

    public static String getAuthToken() {
        return null;
    }

    public static String getPhoneInfo() {
        return "";
    }

    /** Result of an SDK web request. */
    public static abstract class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }

    public enum HttpStateError {
        NETWORK_ERROR
    }
}
