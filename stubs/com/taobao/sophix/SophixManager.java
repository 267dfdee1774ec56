// Stand-in for the Sophix hot-fix SDK's SophixManager (not served by any registry): the public face of SophixManagerImpl.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.a.SophixManagerImpl;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Fluent setup of the hot-fix SDK; every call is handed to the source tree's
 * {@link SophixManagerImpl}. The stand-in internals behind it load no patch and ask no server.
 */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private final SophixManagerImpl impl = new SophixManagerImpl();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        impl.a(application);
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        impl.a(appVersion);
        return this;
    }

    /** Key for encrypted patches; no patch is ever loaded here, so it is not needed. */
    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        impl.a(enableDebug);
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        impl.a(listener);
        return this;
    }

    public void initialize() {
        impl.initialize();
    }
}
