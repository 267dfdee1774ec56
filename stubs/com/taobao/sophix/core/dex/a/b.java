// Stand-in for a Sophix SDK internal (not served by any registry): the classes a patch must not replace.
package com.taobao.sophix.core.dex.a;

/**
 * Classes kept out of patching. With no patch loading there is nothing to keep out.
 */
public class b {
    public static void a(Class<?> cls) { }

    public static Class<?>[] b() { return new Class<?>[0]; }
}
