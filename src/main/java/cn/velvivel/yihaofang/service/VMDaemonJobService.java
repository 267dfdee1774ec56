/*
 * Job scheduler entry point for API 21 and up. Each time the job starts, it asks the
 * VMDaemonManager singleton to start its core process, then reports the job as already finished.
 */
package cn.velvivel.yihaofang.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import cn.velvivel.yihaofang.manager.VMDaemonManager;
import com.dalvinia.common.utils.LogUtils;

@TargetApi(21)
public class VMDaemonJobService extends JobService {

    private static final String TAG = VMDaemonJobService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.i(TAG + " -- > onStartJob");
        VMDaemonManager.getInstance().startCoreProcess();
        // Returning false tells the system the work completed synchronously, so nothing stays
        // pending for this job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtils.i(TAG + " -- > onStopJob");
        // Returning false asks the system not to reschedule the job when it is stopped early.
        return false;
    }

}
