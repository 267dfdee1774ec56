// Stand-in for the old WeChat SDK's SendAuth (com.tencent.mm.sdk, not served by any registry): the WeChat login request and answer.
package com.tencent.mm.sdk.openapi;

/**
 * WeChat OAuth login (command type 1): {@link Req} asks for a scope, {@link Resp} carries the
 * authorisation code and the request's state back.
 */
public final class SendAuth {
    static final int COMMAND_TYPE = 1;

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        public Req() {
        }

        @Override
        public int getType() {
            return COMMAND_TYPE;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        @Override
        public int getType() {
            return COMMAND_TYPE;
        }
    }
}
