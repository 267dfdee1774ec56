// Stand-in for the old WeChat SDK's IWXAPIEventHandler (com.tencent.mm.sdk, not served by any registry): receives what WeChat sends back.
package com.tencent.mm.sdk.openapi;

/**
 * Gets the requests and answers that IWXAPI.handleIntent finds in an intent from WeChat.
 */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
