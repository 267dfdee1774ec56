package cn.velvivel.yihaofang.manager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Downloads the new APK (ApiUtils.URL_UPDATE_APK) with the system DownloadManager, which shows the
 * progress as a notification, and opens the installer once the download has finished. The
 * completion is watched while the owning activity is in the foreground (between resume() and
 * onPause()); a download that finished in the meantime is installed on the next resume().
 */
public class AppDownloadManager {

    private static final String TAG = "AppDownloadManager";
    private static final String APK_NAME = "yihaofang.apk";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final WeakReference<Activity> activityRef;
    private final DownloadManager downloadManager;
    private long downloadId = -1;
    private boolean receiverRegistered;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != -1 && id == downloadId) {
                installIfFinished();
            }
        }
    };

    public AppDownloadManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Starts the download into the app's external download folder, replacing an older file.
     */
    public void downloadApk() {
        Activity activity = activityRef.get();
        if (activity == null || downloadManager == null) {
            return;
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            File old = new File(dir, APK_NAME);
            if (old.exists()) {
                old.delete();
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ApiUtils.URL_UPDATE_APK));
        request.setTitle("易好房");
        request.setDescription("正在下载新版本");
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        downloadId = downloadManager.enqueue(request);
        LogUtils.i(TAG + " --> download id " + downloadId);
        ToastUtils.MyToastShort("正在后台下载新版本");
        register();
    }

    public void resume() {
        register();
        installIfFinished();
    }

    public void onPause() {
        unregister();
    }

    public void onDestroy() {
        unregister();
        activityRef.clear();
    }

    private void register() {
        Activity activity = activityRef.get();
        if (!receiverRegistered && activity != null) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            if (Build.VERSION.SDK_INT >= 33) {
                // The broadcast comes from the system download provider, another package.
                activity.registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                activity.registerReceiver(completeReceiver, filter);
            }
            receiverRegistered = true;
        }
    }

    private void unregister() {
        Activity activity = activityRef.get();
        if (receiverRegistered && activity != null) {
            activity.unregisterReceiver(completeReceiver);
        }
        receiverRegistered = false;
    }

    /**
     * Opens the installer for the current download if it completed; a failed download shows a
     * toast. Either way the download is no longer tracked.
     */
    private void installIfFinished() {
        Activity activity = activityRef.get();
        if (downloadId == -1 || activity == null || downloadManager == null) {
            return;
        }
        int status = -1;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            cursor.close();
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
            downloadId = -1;
            if (apkUri != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apkUri, APK_MIME);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(install);
            }
        } else if (status == DownloadManager.STATUS_FAILED) {
            downloadId = -1;
            ToastUtils.MyToastShort("新版本下载失败");
        }
    }
}
