// Stand-in for a Sophix SDK internal (not served by any registry): device support check and tuning values.
package com.taobao.sophix.d;

import java.util.HashMap;
import java.util.Map;

/**
 * a() tells whether hot-fixing works on this device (the stand-in loads no patches, but lets the
 * SDK set up); a(key, value) keeps a tuning value.
 */
public class f {
    private static final Map<String, Integer> values = new HashMap<>();

    public static boolean a() { return true; }

    public static void a(String key, int value) { values.put(key, value); }
}
