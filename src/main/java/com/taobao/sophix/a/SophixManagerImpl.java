/*
 * Coordinates patch startup and patch requests for an application. Setters store the Application,
 * app version, secrets, listener and debug flag. initialize then checks them, reads secrets from
 * the manifest, compares the stored app version and system fingerprint, and restores the patch
 * type and version from stored values. Query, QR and local-patch requests are wrapped in Runnables
 * passed to com.taobao.sophix.d.g.a, and each stops with an error until the volatile flag d is set
 * at the end of a successful initialize. A stored crash counter ties prepareCrashHandler, r, s, p
 * and killProcessSafely together: a count of 3 or more at startup makes r call cleanPatches.
 */
package com.taobao.sophix.a;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.lang.reflect.Method;
import java.net.URLEncoder;

public class SophixManagerImpl {
    /**
     * Patch type whose ordinal is saved under hpatch_type. a(int) maps it back: 0 gives
     * PATCH_NORMAL, 1 gives PATCH_SCAN, and any other value, such as 2 or -1, gives PATCH_LOCAL.
     */
    enum a {
        PATCH_NORMAL, PATCH_SCAN, PATCH_LOCAL;

        public static a a(int type) {
            switch (type) {
                case 0:
                    return PATCH_NORMAL;
                case 1:
                    return PATCH_SCAN;
                default:
                    return PATCH_LOCAL;
            }
        }
    }

    // 标志初始化完成
    private volatile boolean d;
    // 主进程标志
    private boolean j = true;
    /**
     * Patch version. u restores it from hpatch_version, local loading sets it to -1, and
     * resetSharePreferences writes it back.
     */
    private int i = 0;
    /**
     * App version set through a(String). initialize requires it to be non-empty, u compares it
     * with the stored happ_version, and it becomes field c of the request parameters.
     */
    private String g_3;
    /**
     * Secret id from a(String,String,String) or, if still null, from manifest meta-data in t.
     */
    private String n;
    /**
     * Set from b.a() during initialize and sent as field e of the request parameters.
     */
    private String l;
    // 调试状态，为true时日志级别设为D，且允许加载本地补丁
    private boolean h = false;
    /**
     * URL-encoded device id that w fills on first need. Null means it hasn't been obtained yet, so
     * callers try w again.
     */
    private String m;
    /**
     * Time in ms of the last accepted queryAndLoadNewPatch. It starts at 0, so the first call
     * passes the 3 s gap.
     */
    private long c_3;
    private a k = a.PATCH_NORMAL;
    private f o;
    private d e_3;
    private e f_3;
    public Application a_4;
    public com.taobao.sophix.aidl.c b_3;

    public SophixManagerImpl() {
        e_3 = new d();
        f_3 = new e();
    }

    /**
     * Changes the type in memory and stores its ordinal, so u restores it at the next initialize.
     */
    private void a(a type) {
        k = type;
        com.taobao.sophix.d.e.b(a_4, "hpatch_type", k.ordinal());
    }

    // 检查系统版本是否发生OTA升级出现系统指纹改变，若有则清除历史odex
    private void checkSystemOTAHappened() {
        // The sentinel default means no fingerprint was stored, which skips the check. Only a
        // stored value that differs from Build.FINGERPRINT leads to f_3.g().
        String fingerprint = com.taobao.sophix.d.e.a(a_4, "sophix_system_fingerprint", "INVALID_SYSTEM_FINGERPRINT");
        if (!fingerprint.equals("INVALID_SYSTEM_FINGERPRINT")) {
            if (!fingerprint.equals(Build.FINGERPRINT)) {
                com.taobao.sophix.d.b.c("SophixManager", "checkSystemOTAHappened", "OTA happened, clear odex files...");
                f_3.g();
            }
        }
    }

    /**
     * Last startup step of initialize. It cleans patches when the crash counter has reached 3,
     * then calls f_3.a with the current patch version i and the listener. After a 3000 ms sleep it
     * calls s, but only in the main process. For example, a stored count of 3, from p or from
     * three prepareCrashHandler calls without s in between, triggers a clean here.
     */
    private void r() {
        if (com.taobao.sophix.d.e.a(a_4, "happ_crash_num", 0) >= 3) {
            com.taobao.sophix.d.b.d("SophixManager", "initialize", "judge continuous launch crash more than three times, just force clean patch");
            cleanPatches();
        }
        f_3.a(f_3.b(), true, i, b_3);
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delay means s runs 3 s after startup, so a process that ends sooner
                    // leaves the raised count in place.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    com.taobao.sophix.d.b.d("SophixManager", "loadLocalPatch", "InterruptedException in sleep");
                }
                if (j) {
                    s();
                }
            }
        });
    }

    private void s() {
        // Shared by r and killProcessSafely. This is the step the log reports as clearing the
        // crash flag, and it only acts when c.b() holds and c.c() does not.
        if (c.b() && !c.c()) {
            com.taobao.sophix.d.e.a(a_4, "happ_crash_num");
            com.taobao.sophix.d.b.b("SophixManager", "loadLocalPatch", "clear crash flag");
        }
    }

    /**
     * Values already set through a(String,String,String) take precedence over manifest meta-data.
     * Each missing value adds a bit to the thrown code: 4 for the id secret, 2 for the app secret
     * and 1 for the RSA secret, so missing id and RSA secrets give 5. A manifest with no meta-data
     * leaves metaData null, which also throws, and initialize catches both cases.
     */
    private void t() throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = a_4.getPackageManager().getApplicationInfo(a_4.getPackageName(), PackageManager.GET_META_DATA);
        if (n == null) {
            n = appInfo.metaData.getString("com.taobao.android.hotfix.IDSECRET");
        } else {
            com.taobao.sophix.d.b.a("SophixManager", "idSecret is already set. skip...");
        }
        if (e_3.b() == null) {
            e_3.b(appInfo.metaData.getString("com.taobao.android.hotfix.APPSECRET"));
        } else {
            com.taobao.sophix.d.b.a("SophixManager", "appSecret is already set. skip...");
        }
        if (e_3.a() == null) {
            e_3.a(appInfo.metaData.getString("com.taobao.android.hotfix.RSASECRET"));
        } else {
            com.taobao.sophix.d.b.a("SophixManager", "rsaSecret is already set. skip...");
        }
        int result = 0;
        if (n == null) {
            result += 0x04;
        }
        if (e_3.b() == null) {
            result += 0x02;
        }
        if (e_3.a() == null) {
            result += 0x01;
        }
        if (result != 0) {
            throw new RuntimeException("Meta of manifest has empty value! " + result);
        }
    }

    private void u() {
        String version = com.taobao.sophix.d.e.a(a_4, "happ_version", "NO_FOUND_SOPHIX_APP_VERSION");
        // A missing stored version returns the sentinel, which differs from an ordinary g_3, so
        // the first start also cleans. cleanPatches then stores g_3 through resetSharePreferences,
        // so the same version doesn't clean again.
        if (!version.equals(g_3)) {
            com.taobao.sophix.d.b.b("SophixManager", "app is updated. clean old patch.");
            cleanPatches();
        }
        // Read after any clean, so hpatch_version then holds the current i that
        // resetSharePreferences just wrote.
        int type = com.taobao.sophix.d.e.a(a_4, "hpatch_type", a.PATCH_NORMAL.ordinal());
        k = a.a(type);
        i = com.taobao.sophix.d.e.a(a_4, "hpatch_version", 0);
    }

    private void resetSharePreferences() {
        if (a_4 == null) {
            com.taobao.sophix.d.b.d("SophixManager", "resetSharePreferences", "fail!");
            return;
        }
        // The hotfix flag is read before the one-argument com.taobao.sophix.d.e.a call and written
        // back after it, together with the patch version i and the app version g_3.
        boolean isHot = com.taobao.sophix.d.e.a(a_4, "happ_ishotfix", false);
        com.taobao.sophix.d.e.a(a_4);
        com.taobao.sophix.d.e.b(a_4, "hpatch_version", i);
        com.taobao.sophix.d.e.b(a_4, "happ_version", g_3);
        com.taobao.sophix.d.e.b(a_4, "happ_ishotfix", isHot);
    }

    /**
     * Loads a device-id class by name, calls its static getUtdid(Context) through reflection, and
     * stores the result in m, URL-encoded as UTF-8. Any Throwable, including a missing class or a
     * null id that makes URLEncoder throw, returns false and leaves m null so a later call can
     * retry.
     */
    private boolean w() {
        try {
            ClassLoader loader = a_4.getClassLoader();
            Class<?> utDevice = loader.loadClass("com.ta.utdid2.device.UTDevice");
            Method getUtdid = utDevice.getDeclaredMethod("getUtdid", Context.class);
            String u = (String) getUtdid.invoke(null, a_4.getApplicationContext());
            m = URLEncoder.encode(u, "UTF-8");
            return true;
        } catch (Throwable t) {
            com.taobao.sophix.d.b.a("SophixManager", "fail to init utdid", t);
        }
        return false;
    }

    /**
     * Returns null when the device id can't be obtained. Otherwise it returns a new parameter
     * object holding n, m, g_3, l and callbackId.
     */
    com.taobao.sophix.b.b getReqParams(int callbackId) {
        if (m == null) {
            if (!w()) {
                com.taobao.sophix.d.b.e("SophixManager", "getReqParams", "you didn't include utdid in build.gradle!");
                return null;
            }
        }
        com.taobao.sophix.b.b reqParams = new com.taobao.sophix.b.b();
        reqParams.a = n;
        reqParams.b = m;
        reqParams.e = l;
        reqParams.c = g_3;
        reqParams.d = callbackId;
        return reqParams;
    }

    public void a() {
        com.taobao.sophix.d.b.a(true);
        com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.V);
    }

    public void a(Application context) {
        this.a_4 = context;
    }

    public void a(PatchLoadStatusListener loadStatusListener) {
        this.b_3 = new com.taobao.sophix.aidl.c(loadStatusListener);
    }

    public void a(Class<?> cls) {
        com.taobao.sophix.core.dex.a.b.a(cls);
    }

    public void a(String appVersion) {
        this.g_3 = appVersion;
    }

    void a(String suffixUrl, int callbackId) {
        e_3.a(suffixUrl, callbackId);
    }

    void a(String path, int callbackId, com.taobao.sophix.aidl.b statusListener, boolean reject) {
        f_3.a(path, callbackId, statusListener, reject);
    }

    /**
     * Before initialize finishes, the listener gets code 2. Otherwise the type becomes PATCH_SCAN,
     * code 0 is sent, and e_3 takes the QR content.
     */
    public void queryPatchByQR(final String qrContent, final com.taobao.sophix.aidl.b statusListener) {
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                if (!d) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryPatchByQR", "didn't initialize hotfix sdk or initialize fail.");
                    b.a(statusListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else {
                    a(a.PATCH_SCAN);
                    b.a(statusListener, 0, "ready to start.");
                    e_3.a(qrContent, statusListener);
                }
            }
        });
    }

    /**
     * Values set here before initialize take precedence over manifest meta-data in t.
     */
    public void a(String idSecret, String appSecret, String encryptedKey) {
        this.n = idSecret;
        e_3.a(encryptedKey);
        e_3.b(appSecret);
    }

    /**
     * h decides whether b(String, listener) may load a local patch, and this method also sets the
     * log level to D or I.
     */
    public void a(boolean debuggable) {
        if (d) {
            com.taobao.sophix.d.b.e("SophixManager", "can not set debuggable state again...");
        }
        this.h = debuggable;
        if (debuggable) {
            com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.D);
        } else {
            com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.I);
        }
    }

    /**
     * Only the first call builds o; later calls leave its flags unchanged.
     */
    void a(boolean enabledRemoteLog, boolean canCleanPatch, boolean canCleanPatchByVersion, boolean canCleanPatchByUid) {
        if (o == null) {
            o = new f();
            o.a = canCleanPatch;
            o.b = canCleanPatchByVersion;
            o.c = canCleanPatchByUid;
            o.d = enabledRemoteLog;
        }
    }

    /**
     * Synchronized, and returns at once when d is already set. Each early return leaves d false,
     * so a later call starts over. Failures go to b_3 through b.a with code 2, or code 4 for an
     * unsupported device.
     */
    public synchronized void initialize() {
        if (d) {
            return;
        }
        long startTime = System.currentTimeMillis();
        com.taobao.sophix.d.b.c("SophixManager", "Sophix 3.1.2 starting....");
        if (a_4 == null || TextUtils.isEmpty(g_3)) {
            String msg = "set illegal arguments app: " + a_4 + " appVersion" + g_3;
            com.taobao.sophix.d.b.e("SophixManager", "initialize", msg);
            b.a(b_3, 2, msg);
            return;
        }
        if (!com.taobao.sophix.d.f.a()) {
            com.taobao.sophix.d.b.e("SophixManager", "initialize", "current device does't support hotfix.");
            b.a(b_3, 4, "current device does't support hotfix.");
            return;
        }
        try {
            f_3.a();
        } catch (Exception e) {
            com.taobao.sophix.d.b.e("SophixManager", "initialize", "make patch file dir failed", e);
            b.a(b_3, 2, "make patch file dir failed");
            return;
        }
        try {
            t();
        } catch (Exception e) {
            com.taobao.sophix.d.b.e("SophixManager", "initialize", "meta-data is not set correctly", e);
            b.a(b_3, 2, "meta-data is not set correctly");
            return;
        }
        // Order matters: j must be known before r, whose delayed step checks it, and u must
        // restore i before r passes it to f_3.a.
        l = b.a();
        j = b.a(a_4);
        com.taobao.sophix.d.b.b("SophixManager", "initialize", "appVersion", g_3, "PatchVersion", "2.0", "android sdk", android.os.Build.VERSION.SDK_INT);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            com.taobao.sophix.d.b.d("SophixManager", "SophixManagerImpl initialize not in main thread but recommend to best call in main thread");
        }
        com.taobao.sophix.a.a.a(false);
        com.taobao.sophix.a.a.b(false);
        u();
        checkSystemOTAHappened();
        r();
        // Set last, so requests only proceed after every step above has succeeded.
        d = true;
        long consumedTime = System.currentTimeMillis() - startTime;
        com.taobao.sophix.d.b.b("SophixManager", "initialize", "time consumed(ms)", consumedTime);
    }

    void b(int version) {
        this.i = version;
    }

    public void b(String filePath) {
        f_3.a(filePath);
    }

    public void b(String key, int value) {
        com.taobao.sophix.d.f.a(key, value);
    }

    /**
     * Refused with code 21 unless debuggable was set to true. An empty path returns without a
     * callback. Otherwise the type becomes PATCH_LOCAL and patch version -1 is kept in both i and
     * hpatch_version, so u restores -1 at the next initialize.
     */
    public void b(final String path, final com.taobao.sophix.aidl.b statusListener) {
        if (!h) {
            b.a(statusListener, 21, "debuggable is false! forbid loading local patch for secure reason!");
            return;
        }
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                if (!d) {
                    b.a(statusListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else {
                    a(a.PATCH_LOCAL);
                    b.a(statusListener, 0, "ready to start.");
                    a(path, -1, statusListener, false);
                    i = -1;

                    com.taobao.sophix.d.e.b(a_4, "hpatch_version", -1);
                }
            }
        });
    }

    /**
     * Checks run in this order: initialized (code 2), device id available (code 2), main process
     * (code 3), and at least 3000 ms since the last accepted call (code 19). For calls at 10000
     * and 12000 ms, the second is refused because 2000 < 3000; c_3 stays at 10000, so a call at
     * 13000 passes.
     */
    public void queryAndLoadNewPatch() {
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                if (!d) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryAndLoadNewPatch", "didn't initialize hotfix sdk or initialize fail.");
                    b.a(b_3, 2, "didn't initialize hotfix sdk or initialize fail.");
                    return;
                }
                if (m == null) {
                    if (!w()) {
                        com.taobao.sophix.d.b.e("SophixManager", "queryAndLoadNewPatch", "you should include utdid in build.gradle!");
                        b.a(b_3, 2, "didn't initialize hotfix sdk or initialize fail.");
                        return;
                    }
                }
                if (!j) {
                    com.taobao.sophix.d.b.b("SophixManager", "queryAndLoadNewPatch", "only allow query in main process.");
                    b.a(b_3, 3,  "only allow query in main process.");
                    return;
                }
                if (System.currentTimeMillis() - c_3 < 3000) {
                    b.a(b_3, 19, "two consecutive request should not short then 3s.");
                    return;
                }
                c_3 = System.currentTimeMillis();
                a(a.PATCH_NORMAL);
                b.a(b_3, 0, "ready to start.");
                e_3.a(b_3);
            }
        });
    }

    /**
     * Both clean methods reset stored preferences and differ only in the flag passed to f_3.a:
     * true here and false in cleanPatchesBeforeUpdate.
     */
    public void cleanPatches() {
        com.taobao.sophix.d.b.d("SophixManager", "cleanPatches");
        f_3.a(true);
        resetSharePreferences();
    }

    public void cleanPatchesBeforeUpdate() {
        com.taobao.sophix.d.b.b("SophixManager", "cleanPatchesBeforeUpdate");
        f_3.a(false);
        resetSharePreferences();
    }

    /**
     * Calls a static reporting method through reflection, passing the Application; any exception
     * is only logged.
     */
    public void f() {
        try {
            ClassLoader loader = a_4.getClassLoader();
            Class<?> sophixInvoker = loader.loadClass("com.ta.utdid2.device.SophixInvoker");
            Method invokeAlicloudReport = sophixInvoker.getDeclaredMethod("invokeAlicloudReport", Application.class);
            invokeAlicloudReport.invoke(null, a_4);
        } catch (Exception e) {
            com.taobao.sophix.d.b.a("SophixManager", "fail to invoke ams reporter", e);
        }
    }

    public e g() {
        return f_3;
    }

    public int h() {
        return i;
    }

    public boolean i() {
        return j;
    }


    a j() {
        return k;
    }

    boolean k() {
        return h;
    }

    /**
     * Skipped when happ_ishotfix is stored as true. Otherwise this class, each class from
     * com.taobao.sophix.core.dex.a.b.b() and the listener's class are passed to a(Class).
     */
    void l() {
        boolean isHot = com.taobao.sophix.d.e.a(a_4, "happ_ishotfix", false);
        if (isHot) {
            com.taobao.sophix.d.b.b("SophixManager", "skip clear at hot...");
            return;
        }
        a(getClass());
        for (Class cls : com.taobao.sophix.core.dex.a.b.b()) {
            a(cls);
        }
        PatchLoadStatusListener loadStatusListener = b_3.a();
        if (loadStatusListener != null) {
            a(loadStatusListener.getClass());
        }
    }

    /**
     * Only in the main process, raises the stored crash counter by one before c.a(). For example,
     * 2 becomes 3, and if s doesn't run before the process ends, r cleans patches at the next
     * initialize.
     */
    public void prepareCrashHandler() {
        if (!j) {
            com.taobao.sophix.d.b.a("SophixManager", "prepareCrashHandler", "skip");
            return;
        }
        int crashNum = com.taobao.sophix.d.e.a(a_4, "happ_crash_num", 0);
        ++crashNum;
        com.taobao.sophix.d.e.b(a_4, "happ_crash_num", crashNum);
        c.a();
    }

    /**
     * With a count below 3, the counter goes through s before the process is killed. At 3 or more,
     * as after p, the count is kept so the next r cleans patches.
     */
    public void killProcessSafely() {
        com.taobao.sophix.d.b.c("SophixManager", "killProcessSafely");
        if (com.taobao.sophix.d.e.a(a_4, "happ_crash_num", 0) < 3) {
            s();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public f o() {
        return o;
    }

    /**
     * Writes the threshold value 3 so that r cleans patches at the next start; killProcessSafely
     * leaves this value in place.
     */
    void p() {
        com.taobao.sophix.d.b.c("SophixManager", "set flags for clean patch next starting");
        com.taobao.sophix.d.e.b(a_4, "happ_crash_num", 3);
    }
}
