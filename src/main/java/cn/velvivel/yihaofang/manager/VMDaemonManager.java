package cn.velvivel.yihaofang.manager;

import android.content.Intent;

import cn.velvivel.yihaofang.service.MyPushIntentService;

import com.dalvinia.common.utils.LogUtils;
import com.dalvinia.common.utils.Utils;

/**
 * Keep-alive helper: (re)starts the app's core push service when the daemon job runs.
 */
public class VMDaemonManager {

    private static final String TAG = VMDaemonManager.class.getSimpleName();
    private static VMDaemonManager instance;

    private VMDaemonManager() {
    }

    public static synchronized VMDaemonManager getInstance() {
        if (instance == null) {
            instance = new VMDaemonManager();
        }
        return instance;
    }

    /**
     * Starts MyPushIntentService, the service that receives push messages.
     */
    public void startCoreProcess() {
        LogUtils.i(TAG + " -- > startCoreProcess");
        Utils.getContext().startService(new Intent(Utils.getContext(), MyPushIntentService.class));
    }
}
