// Stand-in for a Sophix SDK internal (not served by any registry): the patch server client, with no server behind it.
package com.taobao.sophix.a;

import com.taobao.sophix.aidl.b;
import com.taobao.sophix.aidl.c;

/**
 * Keeps the RSA secret (a) and app secret (b); the patch queries ask no server and find nothing.
 */
public class d {
    private String rsaSecret;
    private String appSecret;

    public String a() { return rsaSecret; }

    public void a(String rsaSecret) { this.rsaSecret = rsaSecret; }

    public String b() { return appSecret; }

    public void b(String appSecret) { this.appSecret = appSecret; }

    public void a(String suffixUrl, int callbackId) { }

    public void a(String qrContent, b listener) { }

    public void a(c listener) { }
}
