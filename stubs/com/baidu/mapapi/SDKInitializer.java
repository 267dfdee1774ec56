// Stand-in for the Baidu Map SDK's SDKInitializer (not served by any registry): nothing to set up here.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Entry point the app calls before using any map component. The stand-in map needs no native
 * engine or key check, so initialization records nothing.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
