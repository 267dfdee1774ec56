// Stand-in for a Sophix SDK internal (not served by any registry): the parameters of a patch query.
package com.taobao.sophix.b;

/**
 * Patch query parameters: id secret (a), device id (b), app version (c), callback id (d),
 * process info (e).
 */
public class b {
    public String a, b, c, e;
    public int d;
}
