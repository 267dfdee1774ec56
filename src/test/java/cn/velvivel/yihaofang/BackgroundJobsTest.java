/*
 * Runs the app under Robolectric and checks the background work that the application start wires
 * up: push handlers, the push intent service with its notifications, broadcasts and EventBus
 * events, the periodic daemon job, broadcast receivers, FileProvider roots, the hot-fix status
 * callback, a map cloud-search object and analytics calls. setUp starts TestBackend and blocks
 * until PushUtils reports a non-empty device token, so every test runs after push registration has
 * finished. tearDown undoes static state that outlives one test: the EventBus registration and
 * SopHixUtils.isSopFix. ShadowMobclickAgent replaces three MobclickAgent static methods, and each
 * call appends one string to a shared list that setUp empties.
 */
package cn.velvivel.yihaofang;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import cn.velvivel.yihaofang.events.RequestInfoEvent;
import cn.velvivel.yihaofang.manager.CustomNotificationHandler;
import cn.velvivel.yihaofang.mvp.login.view.SplashActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.receiver.ClientReceiver;
import cn.velvivel.yihaofang.receiver.RefreshCompanyReceiver;
import cn.velvivel.yihaofang.service.MyPushIntentService;
import cn.velvivel.yihaofang.service.VMDaemonJobService;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.PushUtils;
import cn.velvivel.yihaofang.utils.SopHixUtils;
import cn.velvivel.yihaofang.utils.UMengPushUtils;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push, keep-alive services, receivers, file provider, hot-fix and analytics,
 * each from the app's start (MyApp) as Android runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng.analytics", shadows = BackgroundJobsTest.ShadowMobclickAgent.class)
public class BackgroundJobsTest {

    /** Records what the app hands the analytics stand-in. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Synchronized so that adds from other threads and reads by the test go through one lock.
         * Cleared in setUp, so a test sees only the calls made during that test.
         */
        static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

        @Implementation
        protected static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
            // One string per event, for example "client {memberID=42} 1", which is the exact shape
            // the analytics test expects from tab clicks.
            sent.add(eventId + " " + map + " " + value);
        }

        @Implementation
        protected static void onProfileSignIn(String userId) {
            sent.add("signIn " + userId);
        }

        @Implementation
        protected static void onKillProcess(Context context) {
            sent.add("kill");
        }
    }

    /**
     * Collects the message of each RequestInfoEvent that this instance receives; it stays empty
     * unless a test registers the instance with EventBus.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        ShadowMobclickAgent.sent.clear();
        // Push registration delivers the token asynchronously; the push test then compares it with
        // the agent's registration id, so it must be present first.
        TestBackend.await(() -> !PushUtils.getDeviceToken().isEmpty());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The hot-fix test sets this static flag through the status listener; resetting it stops a
        // true value from reaching later tests.
        SopHixUtils.isSopFix = false;
    }

    @Subscribe
    public void onEvent(RequestInfoEvent event) {
        events.add(event.getMessage());
    }

    /**
     * Builds the JSON a push message carries: an outer object whose "body" holds ticker, title and
     * text. For example, push("t", "x") gives a body with ticker "t", title "t" and text "x".
     */
    private static String push(String title, String text) throws Exception {
        JSONObject body = new JSONObject().put("ticker", title).put("title", title).put("text", text);
        return new JSONObject().put("body", body).toString();
    }

    @Test
    public void pushIsSetUpFromMyAppWithTheAppsHandlers() throws Exception {
        PushAgent agent = PushAgent.getInstance(app);
        // Reads the click handler and intent service class that MyApp stored in PushAgent, proving
        // the app's own classes were installed.
        Object clicks = ReflectionHelpers.getField(agent, "notificationClickHandler");
        assertTrue(clicks instanceof CustomNotificationHandler);
        assertEquals(MyPushIntentService.class, ReflectionHelpers.getField(agent, "pushIntentServiceClass"));
        assertEquals(agent.getRegistrationId(), UMengPushUtils.deviceToken);

        ((CustomNotificationHandler) clicks).dealWithCustomAction(app, new UMessage(new JSONObject(push("t", "x"))));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pushMessageNotifiesAndActsOnTheCompanyApprovalTexts() throws Exception {
        // Registered here so the RequestInfoEvent that the service posts lands in events.
        EventBus.getDefault().register(this);
        List<String> local = Collections.synchronizedList(new ArrayList<String>());
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent.getAction());
            }
        }, new IntentFilter("refreshListPush"));
        // The approval text must lead to three results: a "company" event, notification 104 that
        // opens SplashActivity, and the broadcasts refreshAllUnread then refreshListPush, the
        // second of which also reaches the local receiver.
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class,
                new Intent().putExtra("body", push("公司认证", "恭喜，您的公司认证已经通过"))).create().startCommand(0, 1).get();
        TestBackend.await(() -> events.size() == 1);
        assertEquals("company", events.get(0));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestBackend.await(() -> shadowOf(notifications).getNotification(104) != null);
        Notification shown = shadowOf(notifications).getNotification(104);
        assertEquals("恭喜，您的公司认证已经通过", shadowOf(shown).getContentText().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        TestBackend.await(() -> local.size() == 1);
        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        assertEquals(java.util.Arrays.asList("refreshAllUnread", "refreshListPush"), actions);

        // The rejection text reuses the running service. Afterwards the app has recorded five
        // broadcasts, the fifth being rejectCompany, and no new event is posted.
        service.onStartCommand(new Intent().putExtra("body", push("公司认证", "很遗憾，您的公司认证被驳回")), 0, 2);
        TestBackend.await(() -> shadowOf(app).getBroadcastIntents().size() == 5);
        assertEquals("rejectCompany", shadowOf(app).getBroadcastIntents().get(4).getAction());
        assertEquals(1, events.size());
        TestBackend.await(() -> "很遗憾，您的公司认证被驳回".equals(
                shadowOf(shadowOf(notifications).getNotification(104)).getContentText().toString()));
        // The rejection reuses id 104, so the manager still holds one notification whose text has
        // been replaced.
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void daemonJobIsScheduledAndRestartsThePushService() throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduled during app start; exactly one pending job is expected, and it must be
        // periodic.
        assertEquals(1, scheduler.getAllPendingJobs().size());
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(VMDaemonJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());

        VMDaemonJobService daemon = Robolectric.buildService(VMDaemonJobService.class).create().get();
        // Under the JobService contract, false from onStartJob means no work is still running. The
        // call must also start MyPushIntentService. false from onStopJob asks for no reschedule.
        assertFalse(daemon.onStartJob(null));
        assertEquals(MyPushIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(daemon.onStopJob(null));

        // Within a single start the inner service goes to the foreground with id -10240 and then
        // stops itself. onBind throws UnsupportedOperationException.
        Service inner = Robolectric.buildService(MyPushIntentService.UPushInnerService.class).create().startCommand(0, 1).get();
        assertEquals(-10240, shadowOf(inner).getLastForegroundNotificationId());
        assertTrue(shadowOf(inner).isStoppedBySelf());
        try {
            inner.onBind(new Intent());
            fail("binding is not supported");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void receiversActOnlyOnTheirOwnAction() throws Exception {
        List<String> got = new ArrayList<>();
        ClientReceiver search = new ClientReceiver() {
            @Override
            public void onEditTextChangedListener(String s) {
                got.add("search " + s);
            }
        };
        RefreshCompanyReceiver company = new RefreshCompanyReceiver() {
            @Override
            public void update() {
                got.add("company");
            }
        };
        // Both receivers get both actions, so the test shows that each one filters by action
        // itself. The single await after each send lets that broadcast be handled before the next
        // goes out, which fixes the order in got.
        IntentFilter both = new IntentFilter("client_search");
        both.addAction("changeCompany");
        app.registerReceiver(search, both, Context.RECEIVER_NOT_EXPORTED);
        app.registerReceiver(company, both, Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent("client_search").putExtra("text", "王先生"));
        TestBackend.await(() -> true);
        app.sendBroadcast(new Intent("changeCompany"));
        TestBackend.await(() -> true);
        assertEquals(java.util.Arrays.asList("search 王先生", "company"), got);
    }

    @Test
    public void providerSharesFilesUnderItsConfiguredPathsOnly() throws Exception {
        // Each test has its own folders, but FileProvider keeps the roots it saw first.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Writes three bytes so the provider's SIZE column has a known value to check.
        File crop = new File(app.getExternalFilesDir(null), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            out.write(new byte[]{1, 2, 3});
        }
        Uri uri = FileProvider.getUriForFile(app, "cn.velvivel.yihaofang.provider", crop);
        // The external files directory maps to the root named "external_files", and the file name
        // is kept as the last path segment.
        assertEquals("content://cn.velvivel.yihaofang.provider/external_files/crop.jpg", uri.toString());
        assertEquals("image/jpeg", app.getContentResolver().getType(uri));
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("crop.jpg", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        // A file in the cache directory maps to the "cache" root.
        assertEquals("cache", FileProvider.getUriForFile(app, "cn.velvivel.yihaofang.provider",
                new File(app.getCacheDir(), "a.apk")).getPathSegments().get(0));
        try {
            // /proc/version lies under none of the configured roots, so getUriForFile throws
            // IllegalArgumentException.
            FileProvider.getUriForFile(app, "cn.velvivel.yihaofang.provider", new File("/proc/version"));
            fail("outside the paths");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void hotfixIsSetUpFromMyAppWithoutAPatch() throws Exception {
        // Reads state inside the SophixManager instance by reflection to show that MyApp set it
        // up. Then it calls the registered load-status listener directly: code 1 leaves
        // SopHixUtils.isSopFix false, and code 12 sets it true.
        Object impl = ReflectionHelpers.getField(SophixManager.getInstance(), "impl");
        assertTrue("initialized", (Boolean) ReflectionHelpers.getField(impl, "d"));
        assertEquals("2.7.0", ReflectionHelpers.getField(impl, "g_3"));
        assertTrue(ReflectionHelpers.getField(impl, "a_4") instanceof MyApp);
        PatchLoadStatusListener listener = ((com.taobao.sophix.aidl.c) ReflectionHelpers.getField(impl, "b_3")).a();
        listener.onLoad(0, 1, "loaded", 1);
        assertFalse(SopHixUtils.isSopFix);
        listener.onLoad(0, 12, "relaunch", 1);
        assertTrue(SopHixUtils.isSopFix);
    }

    @Test
    public void cloudSearchShimReportsTheMissingAuthToken() throws Exception {
        List<Integer> errors = new ArrayList<>();
        com.baidu.platform.comjni.map.cloud.a cloud = new com.baidu.platform.comjni.map.cloud.a();
        // The listener shifts each error code by its callback: 0 for search, 10000 for detail and
        // 20000 for reverse geocoding. The expected list [-4, 19996] therefore means one search
        // callback and one reverse-geocoding callback, each with -4, and no detail callback.
        cloud.a(new CloudListener() {
            public void onGetSearchResult(CloudSearchResult r, int error) { errors.add(error); }
            public void onGetDetailSearchResult(DetailSearchResult r, int error) { errors.add(10000 + error); }
            public void onGetCloudRgcResult(CloudRgcResult r, int error) { errors.add(20000 + error); }
        });
        assertFalse(cloud.a(""));
        assertFalse(cloud.a("http://api.map.baidu.com/geosearch/v3/local?q=x"));
        assertFalse(cloud.c("http://api.map.baidu.com/cloudrgc/v1?location=1,2"));
        assertEquals(java.util.Arrays.asList(-4, 19996), errors);
    }

    @Test
    public void analyticsGetTheSignInTabClicksAndTheExit() throws Exception {
        TestBackend.login("13800000001", "123456");
        // Logs in, opens the main screen, selects tabs 1 and 3, then presses back.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.layout_tab_main);
        tabs.getTabAt(1).select();
        tabs.getTabAt(3).select();
        main.onBackPressed();
        String member = "{memberID=" + IDUtils.getMemberID() + "} 1";
        List<String> shell = new ArrayList<>();
        for (String sent : ShadowMobclickAgent.sent) {
            // Keeps only entries whose first word is one of these four ids, so other analytics
            // events do not change the expected list. The \b stops longer ids that share a prefix
            // from matching.
            if (sent.matches("(signIn|client|dynamic|kill)\\b.*")) {
                shell.add(sent);
            }
        }
        assertEquals(java.util.Arrays.asList("signIn 13800000001", "client " + member, "dynamic " + member, "kill"), shell);
        // Runs the rest of the activity lifecycle after the checks.
        c.pause().stop().destroy();
    }
}
