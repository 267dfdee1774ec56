// Stand-in for the Baidu Map SDK's internal cloud request callback (not served by any registry): hands a response to a.java.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

/**
 * Callback of one cloud request of {@link a}: a response is parsed on the main thread, a failure
 * is reported to the listener as error -3 (network).
 */
class b extends HttpClient.ProtoResultCallback {
    private final a owner;

    b(a owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final String result) {
        owner.h = result;
        if (owner.a()) {
            owner.f(result);
        } else {
            owner.g.post(new Runnable() {
                @Override
                public void run() {
                    owner.f(result);
                }
            });
        }
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
        a.access$3500(owner, -3);
    }
}
