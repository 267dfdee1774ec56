/*
 * Checks the main screen's tab shell, its start-up permission request and push-token upload, the
 * EventBus events it answers, and both update-check paths, all against a BackendServer started for
 * each test. Each test logs in through TestBackend.login, opens screens with open, which records
 * their controllers for tearDown, and reads results from Robolectric shadows, shared preferences
 * or direct API calls. Global state that outlives a test is reset around each test. That state
 * covers FileProvider's root cache, screens still subscribed to EventBus, UpdateApkManager.dialog
 * and the published app version. New versions are published by writing into the server's seed
 * object through reflection.
 */
package cn.velvivel.yihaofang;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.velvivel.yihaofang.events.DeviceTokenEvent;
import cn.velvivel.yihaofang.events.ReportEvent;
import cn.velvivel.yihaofang.events.RequestInfoEvent;
import cn.velvivel.yihaofang.events.UpdateApkEvent;
import cn.velvivel.yihaofang.manager.AppDownloadManager;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.manager.UpdateApkManager;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.view.activity.ReportActivity;
import cn.velvivel.yihaofang.mvp.login.view.ChooseBranchNewActivity;
import cn.velvivel.yihaofang.mvp.login.view.LoginActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.SettingActivity;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.PushUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.UpdateApkUtils;

import com.dalvinia.common.widget.UpdateApkProgressDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipFile;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and the update check against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Used only by publish, which edits its seed data.
     */
    private BackendServer server;
    /**
     * Controllers of the screens this test opened, destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Filled by onEvent, which only receives events while the test has registered itself.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // The dialog field is static, so a dialog from an earlier test would otherwise satisfy
        // this test's waits.
        UpdateApkManager.dialog = null;
        // Each test has its own folders, but FileProvider keeps the roots it saw first.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Screens other tests left open would answer this test's events too (the personal tab's by logging in again).
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        // The keys are copied first, because unregister changes the map being walked.
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            // Only activities and fragments are dropped; other subscribers stay registered.
            if (subscriber instanceof android.app.Activity || subscriber instanceof Fragment) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        // The push token is registered from MyApp before any screen opens.
        TestBackend.await(() -> !PushUtils.getDeviceToken().isEmpty());
    }

    @After
    public void tearDown() {
        // EventBus outlives the test: screens left registered would answer the next test's events.
        for (ActivityController<?> c : opened) {
            // Destroying each screen is meant to let it unregister, before EventBus carries it
            // into the next test.
            c.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        // Puts back id 1, 2.7.0 and code 270, so a newer version published here does not offer an
        // update in the next test.
        publish(1, "2.7.0", 270);
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Logs in before the screen opens, so MainActivity starts with the stored login. A null intent
     * is enough for it.
     */
    private MainActivity openMain(String phone, String password) {
        TestBackend.login(phone, password);
        return open(MainActivity.class, null);
    }

    /** Publishes a version on the backend stand-in (its seed key apkVersion). */
    private void publish(int id, String verName, int verCode) {
        JsonObject version = new JsonObject();
        version.addProperty("id", id);
        version.addProperty("verName", verName);
        version.addProperty("verCode", verCode);
        // The server's private seed object is changed in place, and the tests expect the next
        // version request to answer with the new entry.
        JsonObject seed = ReflectionHelpers.getField(server, "seed");
        seed.add("apkVersion", version);
    }

    private static android.content.SharedPreferences config() {
        // Mode 0 is MODE_PRIVATE; the legacy update check stores isNewApk in this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    private static TabLayout tabs(MainActivity main) {
        return (TabLayout) main.findViewById(R.id.layout_tab_main);
    }

    /** The fragments in the shell's frame. */
    private static List<Fragment> shell(MainActivity main) {
        List<Fragment> in = new ArrayList<>();
        // Only fragments whose container is the main frame count, so fragments held elsewhere in
        // the manager are left out.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.layout_frame_fragment_main) {
                in.add(f);
            }
        }
        return in;
    }

    /** The one fragment of the shell that is not hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : shell(main)) {
            if (!f.isHidden()) {
                // Fails as soon as a second visible fragment is found. With none visible, the
                // method returns null.
                assertNull("one fragment shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    /** The next screen started, past the system's permission prompts. */
    private static Intent next(android.app.Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    private static String started(android.app.Activity from) {
        Intent next = next(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String serverToken(String memberId) {
        // Reads the member's device token from the server's agent record, which is empty after a
        // new login.
        return Api.getDefault(4).getAgentInfo(memberId).toBlocking().first().getData().getDeviceToken();
    }

    @Subscribe
    public void onEvent(UpdateApkEvent event) {
        events.add(event);
    }

    @Test
    public void shellShowsFiveTabsOverFourFragments() throws Exception {
        MainActivity main = openMain("13800000001", "123456");
        TabLayout tabs = tabs(main);
        // Five tabs but only four fragments: the centre tab at index 2 has no text checked and no
        // fragment.
        assertEquals(5, tabs.getTabCount());
        String[] texts = {"项目", "客户", null, "动态", "我的"};
        for (int i = 0; i < 5; i++) {
            if (texts[i] != null) {
                TextView text = (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.view_text_item_tab_layout_main);
                assertEquals(texts[i], text.getText().toString());
            }
        }
        assertEquals(4, shell(main).size());
        assertEquals("ProjectHomeFragment", shown(main).getClass().getSimpleName());
        String[] fragments = {"ProjectHomeFragment", "CustomerInnerFragment", null, "DynamicListFragment", "PersonalFragment"};
        // Starts listening before the personal tab is shown, so its re-login answer is caught by
        // this test.
        PersonalJobsTest.Refreshes refreshes = PersonalJobsTest.Refreshes.listen();
        // Index 2 is skipped because it opens a screen, and the loop ends back on the projects
        // tab.
        for (int i : new int[]{1, 3, 4, 0}) {
            tabs.getTabAt(i).select();
            TestBackend.await(() -> true);
            assertEquals(fragments[i], shown(main).getClass().getSimpleName());
        }
        // The personal tab logged in again: its answer lands in this test, not in the next one
        refreshes.await();
    }

    @Test
    public void centreTabOpensTheReportScreenForAnAgentEveryTime() throws Exception {
        MainActivity main = openMain("13800000001", "123456");
        tabs(main).getTabAt(2).select();
        // This also passes over the permission request that MainActivity made at start-up.
        Intent report = next(main);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The centre tab has no fragment: the projects page stays.
        assertEquals("ProjectHomeFragment", shown(main).getClass().getSimpleName());
        // Selecting the centre tab again still opens the report screen, because the selection
        // stays on projects.
        tabs(main).getTabAt(2).select();
        assertEquals(ReportActivity.class.getName(), started(main));
        // Opening the report screen checks that it starts from the intent it was given.
        open(ReportActivity.class, report);
    }

    @Test
    public void centreTabAsksAMemberToBindABranch() throws Exception {
        MainActivity main = openMain("13800000002", "654321");
        tabs(main).getTabAt(2).select();
        // A member without a branch gets a dialog instead of the report screen.
        assertNull(started(main));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没有绑定分行，绑定后才能使用该功能",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestBackend.await(() -> !dialog.isShowing());
        assertNull(started(main));

        tabs(main).getTabAt(2).select();
        // A second tap builds a new dialog, not the old one shown again.
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        // The positive button leads to branch choice.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> !again.isShowing());
        Intent bind = next(main);
        assertEquals(ChooseBranchNewActivity.class.getName(), bind.getComponent().getClassName());
        open(ChooseBranchNewActivity.class, bind);
    }

    @Test
    public void startUpAsksPermissionsAndSendsTheDeviceToken() throws Exception {
        MainActivity main = openMain("13800000001", "123456");
        assertTrue(SpUtils.getFirstBoolean("isLogin"));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Five permissions are asked for, starting with coarse location and ending with external
        // storage.
        assertEquals(5, asked.requestedPermissions.length);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[4]);
        // All zeros means every permission is granted, since PERMISSION_GRANTED is 0; denying
        // index 2 alone is enough for the failure toast.
        int[] results = new int[5];
        results[2] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        TestBackend.await(() -> "部分权限获取失败，正常功能受到影响".equals(ShadowToast.getTextOfLatestToast()));

        String token = PushUtils.getDeviceToken();
        // The token is sent once the screen starts, so the wait ends when the server holds the
        // same value.
        TestBackend.await(() -> token.equals(serverToken(IDUtils.getMemberID())));
    }

    @Test
    public void eventsSelectCustomersResendTheTokenAndRebuildTheCustomersTab() throws Exception {
        MainActivity main = openMain("13800000001", "123456");
        String id = IDUtils.getMemberID();
        String token = PushUtils.getDeviceToken();
        // The token must reach the server before this test clears it with a fresh login.
        TestBackend.await(() -> token.equals(serverToken(id)));

        // A ReportEvent switches the shell to the customers tab at index 1.
        EventBusManager.post(new ReportEvent(""));
        TestBackend.await(() -> true);
        assertEquals(1, tabs(main).getSelectedTabPosition());
        Fragment customers = shown(main);
        assertEquals("CustomerInnerFragment", customers.getClass().getSimpleName());

        // A new login clears the token on the server; the event sends it again.
        TestBackend.login("13800000001", "123456");
        // A new login empties the stored token on the server, which gives the resend something to
        // show.
        assertEquals("", serverToken(id));
        EventBusManager.post(new DeviceTokenEvent(token));
        TestBackend.await(() -> token.equals(serverToken(id)));

        // Company approved (push) or logged out in Settings: logs in again, then a fresh customers page.
        SpUtils.putLoginInfoStr("name", "");
        // Emptying the stored name first lets the check below prove that a re-login refilled it.
        EventBusManager.post(new RequestInfoEvent("company"));
        // Waits until a new customers fragment replaces the old instance.
        TestBackend.await(() -> shown(main) != customers);
        assertEquals("张明", SpUtils.getLoginInfoStr("name"));
        assertEquals("CustomerInnerFragment", shown(main).getClass().getSimpleName());
        assertEquals(1, tabs(main).getSelectedTabPosition());
        // The rebuild swaps the customers fragment without adding one, so there are still four.
        assertEquals(4, shell(main).size());
        // The fresh page shows its own customer list.
        TestBackend.await(() -> {
            android.support.v7.widget.RecyclerView list = shown(main).getView().findViewById(R.id.rv_customer);
            // More than one item shows that the new page loaded its list from the server.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
    }

    @Test
    public void failedReLoginLeavesForTheLoginScreen() throws Exception {
        MainActivity main = openMain("13800000001", "123456");
        // A wrong stored password makes the re-login triggered by the logOut event fail.
        SpUtils.putLoginInfoStr("password", "wrong");
        EventBusManager.post(new RequestInfoEvent("logOut"));
        Intent[] login = new Intent[1];
        TestBackend.await(() -> (login[0] = next(main)) != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        // The failed re-login opens the login screen with exitApp set and clears the stored phone.
        assertTrue(login[0].getBooleanExtra("exitApp", false));
        assertEquals("", IDUtils.getPhone());
    }

    @Test
    public void higherVersionOffersTheUpdateAndDownloadsTheApk() throws Exception {
        // One above the installed version code, so the check finds a newer version.
        publish(2, "2.7.1", UpdateApkManager.getVerCode(RuntimeEnvironment.getApplication()) + 1);
        // Storage permission is granted up front so that the download can start without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMain("13800000001", "123456");
        // The dialog is shown once the version answer arrives after the main screen opens.
        TestBackend.await(() -> UpdateApkManager.dialog != null && UpdateApkManager.dialog.isShowing());
        AlertDialog dialog = UpdateApkManager.dialog;
        assertEquals("已经检测到新版本:2.7.1", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // id 2: a forced update, not dismissed by a tap outside.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // The offered version name is saved in preferences, and hasNewVersion reports it.
        assertEquals("2.7.1", SpUtils.getString(main, "verName"));
        assertTrue(UpdateApkManager.hasNewVersion());

        // Tapping update closes the dialog and starts a background download, announced by a toast.
        dialog.findViewById(R.id.btn_update).performClick();
        assertFalse(dialog.isShowing());
        TestBackend.await(() -> "正在后台下载新版本".equals(ShadowToast.getTextOfLatestToast()));
        Intent[] install = new Intent[1];
        // The install intent only comes after the download has finished.
        TestBackend.await(() -> (install[0] = next(main)) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("cn.velvivel.yihaofang.provider", install[0].getData().getAuthority());
        // The installer is handed the APK the stand-in served, through provider.MyProvider.
        File apk = AppDownloadManager.apkFile(main);
        // The URI must be exactly the one FileProvider gives for the downloaded file under this
        // authority.
        assertEquals(FileProvider.getUriForFile(main, "cn.velvivel.yihaofang.provider", apk), install[0].getData());
        try (ZipFile zip = new ZipFile(apk)) {
            Scanner manifest = new Scanner(zip.getInputStream(zip.getEntry("AndroidManifest.xml")), "UTF-8");
            // The \A delimiter makes next() return the whole manifest entry as one string.
            assertTrue(manifest.useDelimiter("\\A").next().contains("android:versionName=\"2.7.1\""));
        }
    }

    @Test
    public void sameOrLowerVersionIsReportedCurrentOnlyWhenAskedInSettings() throws Exception {
        int installed = UpdateApkManager.getVerCode(RuntimeEnvironment.getApplication());
        // Runs once with the installed code and once with a lower one; both must count as current.
        for (int verCode : new int[]{installed, installed - 1}) {
            publish(1, "2.6.9", verCode);
            openMain("13800000001", "123456");
            SettingActivity settings = open(SettingActivity.class, null);
            // Cleared so the wait below only finds the dialog this click produces.
            UpdateApkManager.dialog = null;
            settings.findViewById(R.id.sb_update).performClick();
            TestBackend.await(() -> UpdateApkManager.dialog != null && UpdateApkManager.dialog.isShowing());
            assertEquals("已是最新版本", ((TextView) UpdateApkManager.dialog.findViewById(android.R.id.message)).getText().toString());
            // None of the dialogs shown during the test may carry an update button.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertNull("no update offered", shown.findViewById(R.id.btn_update));
            }
            assertFalse(UpdateApkManager.hasNewVersion());
        }
    }

    @Test
    public void legacyUpdateCheckBroadcastsANewVersionAndPostsTheEvent() throws Exception {
        // Registers this test, so that onEvent collects the UpdateApkEvents.
        EventBus.getDefault().register(this);
        int installed = UpdateApkUtils.getVerCode(RuntimeEnvironment.getApplication());
        // Two above the installed code, so the legacy check treats it as newer.
        publish(3, "2.7.2", installed + 2);
        UpdateApkUtils.requestVersion(0);
        TestBackend.await(() -> events.size() == 1);
        assertEquals(3, ((UpdateApkEvent) events.get(0)).getId());
        assertTrue(UpdateApkUtils.hasNewApk);
        // Both the static flag and the preference record the new version.
        assertTrue(config().getBoolean("isNewApk", false));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast carries the new version's id.
        assertEquals("updateApkMain", sent.get(sent.size() - 1).getAction());
        assertEquals(3, sent.get(sent.size() - 1).getIntExtra("id", 0));

        publish(1, "2.7.0", installed);
        // With the installed code published, an event is still posted but the flags turn false.
        UpdateApkUtils.requestVersion(1);
        TestBackend.await(() -> events.size() == 2);
        assertFalse(UpdateApkUtils.hasNewApk);
        assertFalse(config().getBoolean("isNewApk", false));
        // No broadcast is added for a version that is not newer.
        assertEquals(sent.size(), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void legacyProgressDialogClosesAtOneHundred() throws Exception {
        MainActivity main = openMain("13800000001", "123456");
        UpdateApkProgressDialog progress = new UpdateApkProgressDialog(main);
        progress.showDialog(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back does not cancel this dialog.
        dialog.onBackPressed();
        assertTrue("not cancelable", dialog.isShowing());
        android.widget.ProgressBar bar = (android.widget.ProgressBar) dialog.findViewById(R.id.progress);
        progress.setProgress(40);
        assertEquals(40, bar.getProgress());
        // Reaching 100 closes the dialog.
        progress.setProgress(100);
        assertEquals(100, bar.getProgress());
        assertFalse(dialog.isShowing());
        progress.setProgress(10);
        // After the dialog closes, a lower value leaves the bar at 100.
        assertEquals(100, bar.getProgress());
    }
}
