// Stand-in for a Sophix SDK internal (not served by any registry): wraps the app's PatchLoadStatusListener as a status callback.
package com.taobao.sophix.aidl;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Passes status codes on to the app's listener (mode 0, patch version 0 here, as nothing loads).
 */
public class c implements b {
    private final PatchLoadStatusListener listener;

    public c(PatchLoadStatusListener listener) {
        this.listener = listener;
    }

    public PatchLoadStatusListener a() {
        return listener;
    }

    @Override
    public void a(int code, String info) {
        if (listener != null) {
            listener.onLoad(0, code, info, 0);
        }
    }
}
