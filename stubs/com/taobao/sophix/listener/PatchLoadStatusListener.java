// Stand-in for the Sophix hot-fix SDK's PatchLoadStatusListener (not served by any registry): hears patch load results.
package com.taobao.sophix.listener;

/**
 * Told the outcome of each patch step: mode, status code (1 = loaded, 12 = restart needed,
 * 13 = engine error, others see the SDK's PatchStatus), a message and the patch version.
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
