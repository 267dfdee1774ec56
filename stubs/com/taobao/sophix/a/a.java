// Stand-in for a Sophix SDK internal (not served by any registry): runtime switches set during initialize.
package com.taobao.sophix.a;

/**
 * Two SDK runtime switches; with no patch loading they change nothing.
 */
public class a {
    public static void a(boolean on) { }

    public static void b(boolean on) { }
}
