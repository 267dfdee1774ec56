/*
 * Tells the server that a follow-up, a commission follow-up or a report has been read. Each method
 * builds a Volley POST form with the record id and the current member id, then queues it. On a
 * "success" status it broadcasts refreshAllUnread so listeners can recount unread items; failures
 * and other statuses are only logged. The three methods differ only in endpoint, response bean and
 * parameter names.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Intent;

import cn.velvivel.yihaofang.beans.UpdateCommissionFollow;
import cn.velvivel.yihaofang.beans.WriteFollowBean;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新跟进的已读未读状态
 */

public class UpdateTrackUtils {

    // 更新跟进的已读未读状态
    public static void updateRead(final String houseprocessId, final String iSCommission) {
        // Marks one follow-up read; iSCommission is sent as given under the key iSCommission and
        // also labels the log line.
        FastJsonRequest<WriteFollowBean> updateReadRequest = new FastJsonRequest<WriteFollowBean>(Request.Method.POST, ApiUtils.URL + ApiUtils.URL_UPDATE_FOLLOW_READ, WriteFollowBean.class, new Response.Listener<WriteFollowBean>() {
            @Override
            public void onResponse(WriteFollowBean writeRemarkBean) {
                String status = writeRemarkBean.getStatus();
                LogUtils.i(status + "," + writeRemarkBean.getInfo());
                // The status must equal "success" exactly, so any other value, including a
                // different letter case, sends no broadcast.
                if (status.equals("success")) {
                    LogUtils.i("onReceive success");
                    // The broadcast carries no extras; receivers learn only that some unread count
                    // may have changed.
                    Intent intent = new Intent("refreshAllUnread");
                    Utils.getContext().sendBroadcast(intent);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i("跟新状态" + error.toString());
            }
        }) {

            // Volley calls getParams when it encodes the POST body, so the member id is read at
            // send time rather than when updateRead was called.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("houseProcessId", houseprocessId);
                params.put("iSCommission", iSCommission);
                params.put("memberId", IDUtils.getMemberID());
                LogUtils.printMap("更新跟进" + iSCommission, params);
                return params;
            }
        };

        // The request is queued with the tag updateReadRequest, the same tag all three methods
        // use.
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(updateReadRequest, "updateReadRequest");
    }

    // 更新佣金跟进的已读未读状态
    public static void updateRead(final String houseFinishId) {
        // This commission variant posts to the commission follow-up endpoint and parses the reply
        // as UpdateCommissionFollow.
        FastJsonRequest<UpdateCommissionFollow> updateReadRequest = new FastJsonRequest<UpdateCommissionFollow>(Request.Method.POST, ApiUtils.URL + ApiUtils.URL_UPDATE_COMMISSION_FOLLOW_READ, UpdateCommissionFollow.class, new Response.Listener<UpdateCommissionFollow>() {
            @Override
            public void onResponse(UpdateCommissionFollow writeRemarkBean) {
                String status = writeRemarkBean.getStatus();
                LogUtils.i(status + "," + writeRemarkBean.getInfo());
                if (status.equals("success")) {
                    LogUtils.i("onReceive success");
                    Intent intent = new Intent("refreshAllUnread");
                    Utils.getContext().sendBroadcast(intent);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i("跟新状态" + error.toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The form sent here has houseFinishedID and memberId, with no iSCommission field.
                Map<String, String> params = new HashMap<>();
                params.put("houseFinishedID", houseFinishId);
                params.put("memberId", IDUtils.getMemberID());
                LogUtils.printMap("更新佣金跟进", params);
                return params;
            }
        };

        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(updateReadRequest, "updateReadRequest");
    }

    // 更新报备未读
    public static void updateReportRead(final String customerPerId) {
        // This report variant posts customerPerId and memberId to the report-unread endpoint. It
        // reuses WriteFollowBean for the reply and triggers the same refreshAllUnread broadcast.
        FastJsonRequest<WriteFollowBean> updateReadRequest = new FastJsonRequest<WriteFollowBean>(Request.Method.POST, ApiUtils.URL + ApiUtils.URL_UPDATE_REPORT_UNREAD, WriteFollowBean.class, new Response.Listener<WriteFollowBean>() {
            @Override
            public void onResponse(WriteFollowBean writeRemarkBean) {
                String status = writeRemarkBean.getStatus();
                LogUtils.i(status + "," + writeRemarkBean.getInfo());
                if (status.equals("success")) {
                    LogUtils.i("onReceive success");
                    Intent intent = new Intent("refreshAllUnread");
                    Utils.getContext().sendBroadcast(intent);


                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i("跟新状态" + error.toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("customerPerId", customerPerId);
                params.put("memberId", IDUtils.getMemberID());
                LogUtils.printMap("更新报备跟进", params);
                return params;
            }
        };

        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(updateReadRequest, "updateReadRequest");
    }
}
