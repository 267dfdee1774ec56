// Stand-in for a Sophix SDK internal (not served by any registry): patch cleaning and remote-log options.
package com.taobao.sophix.a;

/**
 * Options: clean patch (a), clean by version (b), clean by uid (c), remote log (d).
 */
public class f {
    public boolean a, b, c, d;
}
