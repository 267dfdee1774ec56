// Stand-in for a Sophix SDK internal (not served by any registry): the patch status callback type used by SophixManagerImpl.
package com.taobao.sophix.aidl;

/**
 * Receives a patch status code and message.
 */
public interface b {
    void a(int code, String info);
}
