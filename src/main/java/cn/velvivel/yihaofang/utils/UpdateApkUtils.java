/*
 * Asks the server for the latest release and compares its version code with the installed one. The
 * answer is saved in preferences under isNewApk and verName and kept in the static hasNewApk flag.
 * It is broadcast only when an update exists, and always posted as an UpdateApkEvent carrying the
 * release id.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.velvivel.yihaofang.beans.UpdateApkBean;
import cn.velvivel.yihaofang.events.UpdateApkEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.utils.LogUtils;

/**
 * 更新apk的类
 */

@Deprecated
public class UpdateApkUtils {

    /**
     * Set by each non-null response: true only when the server code is above the installed one.
     */
    public static boolean hasNewApk = false;

    public String id;
    public int versionCode;
    public String versionName;

    /**
     * 请求服务器接口
     */
    public static void requestVersion(final int type) {
        // Errors are only logged; nothing in preferences or hasNewApk changes on failure.
        FastJsonRequest<UpdateApkBean> updateApkBeanFastJsonRequest = new FastJsonRequest<>(ApiUtils.UPDATE_APK, UpdateApkBean.class, new Response.Listener<UpdateApkBean>() {
            @Override
            public void onResponse(UpdateApkBean response) {
                // Example: with installed 12 and server 13, isNewApk and hasNewApk become true and
                // a broadcast with extra id is sent; with server 12 both are false and nothing is
                // broadcast. type 0 switches the broadcast action to updateApkMain, and any other
                // type keeps com.dalvinia.agent.UNSERVICE. The release id must be numeric text, as
                // it goes through Integer.parseInt.
                int newVerCode = -1;
                int oldVerCode = UpdateApkUtils.getVerCode(Utils.getContext());
                if (response != null) {
                    LogUtils.i("versionName:" + response.getVerName());
                    newVerCode = response.getVerCode();
                    SpUtils.putBoolean(Utils.getContext(), "isNewApk", newVerCode > oldVerCode);
                    SpUtils.putString(Utils.getContext(), "verName", response.getVerName());
                    LogUtils.i("newVerCode-----" + newVerCode + " ,oldVerCode----------:" + oldVerCode);
                    Intent intent1 = new Intent("com.dalvinia.agent.UNSERVICE");
                    int id = Integer.parseInt(response.getId());
                    if (oldVerCode < newVerCode) {
                        LogUtils.i("有最新版本");
                        hasNewApk = true;
                        if(type==0){
                            intent1.setAction("updateApkMain");
                        }
                        intent1.putExtra("id", id);
                        Utils.getContext().sendBroadcast(intent1);
                    }else {
                        hasNewApk = false;
                    }
                    intent1.putExtra("showNew", oldVerCode < newVerCode);

                    EventBusManager.post(new UpdateApkEvent("", id));

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i("更新apk：" + error.toString());
            }
        });
        VolleyController.getInstance(Utils.getContext()).addToRequestQueue(updateApkBeanFastJsonRequest, "updateApkBeanFastJsonRequest");
    }


    /**
     * Reads versionCode of this app's package and returns -1 if the lookup fails, so any server
     * code of 0 or more then counts as newer.
     */
    public static int getVerCode(Context context) {
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo("cn.velvivel.yihaofang", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        return verCode;
    }

    /**
     * Does the same lookup for versionName and returns an empty string when it fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo("cn.velvivel.yihaofang", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        return verName;
    }
}
