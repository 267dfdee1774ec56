// Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk, not served by any registry): the app's link to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Talks to the WeChat app; made by WXAPIFactory.
 */
public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
