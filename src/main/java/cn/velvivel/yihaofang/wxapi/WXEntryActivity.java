/*
 * Passes each delivered intent to the shared API object, which calls back onReq or onResp; if an
 * intent cannot be handled, the screen closes at once. A successful login answer starts two
 * chained GET requests on the shared Volley queue: the code is exchanged for a token and openid,
 * and those are then used to fetch the profile. Only the profile step writes the login info,
 * broadcasts and finishes. Every invalid answer or network error in either step goes through
 * fail().
 */
package cn.velvivel.yihaofang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.velvivel.yihaofang.MyApp;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.utils.VolleyController;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.LogUtils;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;

/**
 * WeChat callback screen. After a WeChat login (SendAuth) it exchanges the authorisation code for
 * an access token and the user's profile, stores WeixinOpenId, Weixinunionid and wxHeadImgUrl in
 * the login info, and sends the local broadcast "WeChat" that the login and register screens wait
 * for. Any other answer, a cancel or a failed exchange just closes it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Used as the log prefix and also as the tag both requests are queued under.
     */
    private static final String TAG = "WXEntryActivity";
    private static final String URL_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String URL_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false, no onReq or onResp will arrive to close the screen, so
        // it finishes here.
        if (!MyApp.iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity instance is reused without a new onCreate, so setIntent keeps getIntent()
        // pointing at the latest callback.
        setIntent(intent);
        if (!MyApp.iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i(TAG + " --> errCode = " + resp.errCode);
        // Only a SendAuth answer with ERR_OK and a non-null code goes on. A cancel, a denial or
        // any other answer type finishes without a toast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && ((SendAuth.Resp) resp).code != null) {
            requestAccessToken(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /**
     * Step 1: code -> access_token, openid (and unionid).
     */
    private void requestAccessToken(String code) {
        // appendQueryParameter encodes each value, so the code is sent exactly as received.
        String url = Uri.parse(URL_ACCESS_TOKEN).buildUpon()
                .appendQueryParameter("appid", IDUtils.APP_ID)
                .appendQueryParameter("secret", IDUtils.APP_SECRET)
                .appendQueryParameter("code", code)
                .appendQueryParameter("grant_type", "authorization_code")
                .build().toString();
        FastJsonRequest<JSONObject> request = new FastJsonRequest<>(Request.Method.GET, url, JSONObject.class,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject token) {
                        // A null body, or a missing access_token or openid, is treated like a
                        // network error.
                        String accessToken = token == null ? null : token.getString("access_token");
                        String openId = token == null ? null : token.getString("openid");
                        if (accessToken == null || openId == null) {
                            fail();
                        } else {
                            // The openid from this step is passed on so it can stand in if the
                            // profile lacks one.
                            requestUserInfo(accessToken, openId);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fail();
            }
        });
        // The activity stays open while the request runs; only the listeners finish it.
        VolleyController.getInstance(this).addToRequestQueue(request, TAG);
    }

    /**
     * Step 2: access_token + openid -> the user's openid, unionid and avatar.
     */
    private void requestUserInfo(String accessToken, final String openId) {
        String url = Uri.parse(URL_USER_INFO).buildUpon()
                .appendQueryParameter("access_token", accessToken)
                .appendQueryParameter("openid", openId)
                .build().toString();
        FastJsonRequest<JSONObject> request = new FastJsonRequest<>(Request.Method.GET, url, JSONObject.class,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject user) {
                        // unionid is required; a profile without it fails even when it has an
                        // openid.
                        if (user == null || user.getString("unionid") == null) {
                            fail();
                            return;
                        }
                        // A missing headimgurl is stored as an empty string, so all three keys are
                        // written on every success.
                        SpUtils.putLoginInfoStr("WeixinOpenId", user.getString("openid") == null ? openId : user.getString("openid"));
                        SpUtils.putLoginInfoStr("Weixinunionid", user.getString("unionid"));
                        SpUtils.putLoginInfoStr("wxHeadImgUrl", user.getString("headimgurl") == null ? "" : user.getString("headimgurl"));
                        // The broadcast is sent only after all three values are stored, so a
                        // receiver reading the login info sees them.
                        LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(new Intent("WeChat"));
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fail();
            }
        });
        VolleyController.getInstance(this).addToRequestQueue(request, TAG);
    }

    /**
     * Shared by both steps for invalid answers and network errors; it always finishes after the
     * toast.
     */
    private void fail() {
        ToastUtils.MyToastShort("微信授权失败");
        finish();
    }
}
