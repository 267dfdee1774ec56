// Stand-in for the Baidu Map SDK's internal cloud request callback (not served by any registry): hands a response to a.java.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

/**
 * Callback of one cloud request of {@link a}, of the request type it was made for: a response is
 * parsed on the main thread, a failure is reported to the listener as error -3 (network).
 */
class b extends HttpClient.ProtoResultCallback {
    private final a owner;
    private final int type;

    b(a owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onSuccess(final String result) {
        owner.h = result;
        if (owner.a()) {
            owner.f(result, type);
        } else {
            owner.g.post(new Runnable() {
                @Override
                public void run() {
                    owner.f(result, type);
                }
            });
        }
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
        a.access$3500(owner, type, -3);
    }
}
