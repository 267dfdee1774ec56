/*
 * Fetches the update package over HttpURLConnection on a worker thread and posts the result back
 * to the main looper, so finished always runs there. The fields downloading, resumed and
 * pendingInstall tie the steps together: downloadApk sets downloading, finished clears it and
 * either installs at once or parks the file in pendingInstall, and resume picks that file up. The
 * owner must forward its resume, pause and destroy callbacks for the deferral to work.
 */
package cn.velvivel.yihaofang.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.ref.WeakReference;

/**
 * Downloads the new APK (ApiUtils.URL_UPDATE_APK, through Api.rewriteUrl) on a background thread into
 * the app's external download folder (yihaofang.apk) and opens the installer for it through
 * provider.MyProvider once it is complete. The installer opens only while the owning activity is in
 * the foreground (between resume() and onPause()); an APK that finished in the meantime is opened on
 * the next resume().
 */
public class AppDownloadManager {

    private static final String TAG = "AppDownloadManager";
    public static final String APK_NAME = "yihaofang.apk";
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String AUTHORITY = "cn.velvivel.yihaofang.provider";

    /**
     * Weak so a running download does not keep the activity alive; once it is cleared, downloadApk
     * and install return without doing anything.
     */
    private final WeakReference<Activity> activityRef;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True between resume() and onPause() or onDestroy(); finished uses it to choose between
     * installing now and deferring.
     */
    private boolean resumed;
    /**
     * Set in downloadApk and cleared only in finished, so at most one download thread runs per
     * manager.
     */
    private boolean downloading;
    /** A finished download waiting for the activity to come back to the foreground. */
    private File pendingInstall;

    public AppDownloadManager(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The file the APK is downloaded to.
     */
    public static File apkFile(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files folder is used instead.
        return new File(dir != null ? dir : activity.getFilesDir(), APK_NAME);
    }

    /**
     * Starts the download, replacing an older file; a second call while one runs does nothing.
     */
    public void downloadApk() {
        Activity activity = activityRef.get();
        if (activity == null || downloading) {
            return;
        }
        // Set before the thread starts, so a second call arriving before the first completes is
        // rejected by the check above.
        downloading = true;
        final File apk = apkFile(activity);
        final String url = Api.rewriteUrl(ApiUtils.URL_UPDATE_APK);
        ToastUtils.MyToastShort("正在后台下载新版本");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = fetch(url, apk);
                // Hands the result back to the main looper, where finished reads and writes the
                // shared fields.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finished(apk, ok);
                    }
                });
            }
        }, TAG).start();
    }

    public void resume() {
        resumed = true;
        // Taken and cleared before installing, so the same file is not offered again on a later
        // resume.
        if (pendingInstall != null) {
            File apk = pendingInstall;
            pendingInstall = null;
            install(apk);
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        activityRef.clear();
    }

    private static boolean fetch(String url, File apk) {
        // Writes go to a ".part" sibling first, so an interrupted transfer never leaves a
        // truncated yihaofang.apk behind.
        File part = new File(apk.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            // The mkdirs result is ignored; if the folder cannot be made, opening the output
            // stream throws and fetch returns false.
            apk.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.i(TAG + " --> HTTP " + connection.getResponseCode());
                return false;
            }
            long total = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    total += n;
                }
            }
            // True only if at least one byte arrived, any old APK was removed and the rename
            // worked; an empty 200 reply gives total 0 and false.
            return total > 0 && (!apk.exists() || apk.delete()) && part.renameTo(apk);
        } catch (Exception e) {
            LogUtils.i(TAG + " --> " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs on every path; after a successful rename the part file no longer exists, so
            // this only removes leftovers from failures.
            part.delete();
        }
    }

    private void finished(File apk, boolean ok) {
        // Cleared on failure too, so the user can start a new download after an error.
        downloading = false;
        if (!ok) {
            ToastUtils.MyToastShort("新版本下载失败");
        } else if (resumed) {
            install(apk);
        } else {
            pendingInstall = apk;
        }
    }

    private void install(File apk) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Uri apkUri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(activity, AUTHORITY, apk) : Uri.fromFile(apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apkUri, APK_MIME);
        // NEW_TASK lets the installer start as its own task; the read grant lets it open the
        // content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(install);
    }
}
