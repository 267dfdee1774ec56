/*
 * Configures and starts the hot-patch manager with the app's filtered version name and reports
 * patch-load results through a status listener. isSopFix is a shared static flag that becomes true
 * only when the listener reports code 12, which the log text ties to a new patch needing a
 * restart; every other code is only logged.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.velvivel.yihaofang.manager.UpdateApkManager;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SopHixUtils {

    public static boolean isSopFix = false;

    /**
     * context must be the Application object because it is cast to Application; any other Context
     * throws ClassCastException.
     */
    public static void initSopHix(final Context context){
        Log.i("version", FilterUtils.filterAlphabetAddDate(UpdateApkManager.getVerName(context)));
        // The manager receives the version name after FilterUtils.filterAlphabetAddDate, not the
        // raw name.
        String appVersion = FilterUtils.filterAlphabetAddDate(UpdateApkManager.getVerName(context));
        SophixManager.getInstance().setContext((Application) context)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知
                        Log.i("code", "code = " + code + ", mode = " +
                                mode + ", info = " + info);
                        if(code == 1){
                            // 表明补丁加载成功
                            Log.i("code", "表明补丁加载成功");
                        }else if(code == 12){
                            // 表明新补丁生效需要重启
                            Log.i("code", "用户可以监听进入后台事件, 然后应用自杀");
                            // Nothing here resets the flag, so once set it stays true for the rest
                            // of the process.
                            isSopFix = true;
                        }else if(code == 13) {
                            // 内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载
                            Log.i("code", "内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载");
                        }else{
                            // 其它错误信息, 查看PatchStatus类说明
                            Log.i("code"," 其它错误信息, 查看PatchStatus类说明");
                        }
                    }
                }).initialize();
    }
}
