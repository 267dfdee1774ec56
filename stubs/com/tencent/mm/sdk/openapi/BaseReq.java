// Stand-in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk, not served by any registry): a request to WeChat.
package com.tencent.mm.sdk.openapi;

/**
 * Base of the requests sent with IWXAPI.sendReq; getType tells which command it is.
 */
public abstract class BaseReq {

    public abstract int getType();
}
