// Stand-in for the old WeChat SDK's BaseResp (com.tencent.mm.sdk, not served by any registry): WeChat's answer to a request.
package com.tencent.mm.sdk.openapi;

/**
 * Base of WeChat's answers; errCode is one of {@link ErrCode} (0 = OK), getType tells which
 * command it answers.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
