// Stand-in for a Sophix SDK internal (not served by any registry): the SDK's stored settings.
package com.taobao.sophix.d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the SDK's settings in the "sophix" SharedPreferences: a(..) reads with a
 * default, removes a key or clears all; b(..) writes.
 */
public class e {
    private static SharedPreferences p(Context c) { return c.getSharedPreferences("sophix", Context.MODE_PRIVATE); }

    public static String a(Context c, String key, String def) { return p(c).getString(key, def); }

    public static int a(Context c, String key, int def) { return p(c).getInt(key, def); }

    public static boolean a(Context c, String key, boolean def) { return p(c).getBoolean(key, def); }

    public static void a(Context c, String key) { p(c).edit().remove(key).apply(); }

    public static void a(Context c) { p(c).edit().clear().apply(); }

    public static void b(Context c, String key, int value) { p(c).edit().putInt(key, value).apply(); }

    public static void b(Context c, String key, String value) { p(c).edit().putString(key, value).apply(); }

    public static void b(Context c, String key, boolean value) { p(c).edit().putBoolean(key, value).apply(); }
}
