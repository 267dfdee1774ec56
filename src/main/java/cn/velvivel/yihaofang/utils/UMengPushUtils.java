/*
 * Reports the current member's push device token to the server. updateDevice builds a Volley POST
 * to ApiUtils.URL + UPDATE_DEVICE and adds it to the shared request queue under the tag
 * "updateDeviceToken". The response status and any error are only logged. The token is read from
 * the static deviceToken, which should be set before the request body is built.
 */
package cn.velvivel.yihaofang.utils;

import cn.velvivel.yihaofang.beans.ChangeData;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class UMengPushUtils {

    public static String deviceToken = "";

    public static boolean isUpdate;

    public static void updateDevice() {
        FastJsonRequest<ChangeData> request = new FastJsonRequest<ChangeData>(
                Request.Method.POST,
                ApiUtils.URL + ApiUtils.UPDATE_DEVICE, ChangeData.class,
                new Response.Listener<ChangeData>() {
                    @Override
                    public void onResponse(ChangeData response) {
                        if (response != null && response.getStatus() != null) {
                            LogUtils.i("更新设备标识:" + response.getStatus());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i("updateDeviceToken : " + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mParams = new HashMap<String, String>();
                mParams.put("memberId", IDUtils.getMemberID());
                mParams.put("deviceToken", UMengPushUtils.getDeviceToken());
                LogUtils.printMap("更新设备标识", mParams);
                return mParams;
            }

        };
        // 发出请求
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(request, "updateDeviceToken");
    }

    public static String getDeviceToken() {
        return deviceToken;
    }
}
