// Stand-in for a Sophix SDK internal (not served by any registry): the local patch store, which holds no patches.
package com.taobao.sophix.a;

import com.taobao.sophix.aidl.b;
import com.taobao.sophix.aidl.c;

/**
 * Local patch files: there are none, so loading, cleaning and removing do nothing and the patch
 * path b() is null.
 */
public class e {

    public void a() { }

    public String b() { return null; }

    public void a(String patchPath, boolean isLocal, int version, c listener) { }

    public void a(String path, int callbackId, b listener, boolean reject) { }

    public void a(String filePath) { }

    public void a(boolean cleanAll) { }

    public void g() { }
}
