package cn.velvivel.yihaofang.manager;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.velvivel.yihaofang.service.MyPushIntentService;
import cn.velvivel.yihaofang.service.VMDaemonJobService;

import com.dalvinia.common.utils.LogUtils;
import com.dalvinia.common.utils.Utils;

/**
 * Keep-alive helper: schedules VMDaemonJobService as a periodic job, which (re)starts the app's core
 * push service each time it runs.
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

    private static final int JOB_ID = 1;
    /** The shortest period JobScheduler allows. */
    private static final long JOB_PERIOD_MS = 15 * 60 * 1000L;

    /**
     * Schedules the daemon job (JobScheduler exists from API 21), replacing an earlier schedule.
     */
    public void scheduleDaemonJob(Context context) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, VMDaemonJobService.class))
                    .setPeriodic(JOB_PERIOD_MS)
                    .build());
        }
    }

    /**
     * Starts MyPushIntentService, the service that receives push messages.
     */
    public void startCoreProcess() {
        LogUtils.i(TAG + " -- > startCoreProcess");
        Utils.getContext().startService(new Intent(Utils.getContext(), MyPushIntentService.class));
    }
}
