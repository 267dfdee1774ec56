// Stand-in for the UMeng Share SDK's UMShareAPI (not served by any registry): the share SDK's per-app handle.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share SDK's handle. No platform app is ever started (see ShareAction), so there are no
 * activity results to forward and nothing to release.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
