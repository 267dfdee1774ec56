/*
 * Drives the personal tab and the profile screens in Robolectric against the backend server
 * started before each test. personalTab logs in, builds the main screen, selects tab 4, waits for
 * the member info refresh and returns the PersonalFragment's view. personalData goes on from
 * there: it taps grid cell 3, builds PersonalDataActivity from that intent and waits for its own
 * refresh. openForResult and returnResult share the started field, so a result can only be handed
 * back for the screen most recently opened that way. Tests that change a member first register a
 * fresh 1376 phone, so fixed members stay as the other tests expect them.
 */
package cn.velvivel.yihaofang;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.events.RefreshInfoEvent;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.EditNameActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.EditPhoneActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.EditSexActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.InviteFriendActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.PersonalDataActivity;
import cn.velvivel.yihaofang.mvp.personal.view.fragment.PersonalFragment;
import cn.velvivel.yihaofang.mvp.personal.widget.WillComingDialog;
import cn.velvivel.yihaofang.mvp.project.view.activity.PersonalAchievementActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.JsonUtil;
import cn.velvivel.yihaofang.utils.SpUtils;

import com.google.common.io.ByteStreams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab and profile editing, from the personal tab of the main screen
 * against the backend stand-in. Changes are made on members of our own (phone prefix 1376).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    /**
     * Kept so tests can read the SMS code the server last sent to a phone and build download URLs
     * from its base url.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /** Registers a member of our own as the registration screen does. */
    static void register(String phone, String password) {
        // Keys match the registration body. The name is 测试 plus the phone from index 7 on, so
        // "13761000006" gets "测试0006", which e6 reads back. A phone shorter than 7 characters
        // throws.
        Map<String, String> bean = new HashMap<>();
        bean.put("phone", phone);
        bean.put("userPassword", password);
        bean.put("name", "测试" + phone.substring(7));
        // Blocks until the first answer arrives and discards it, so the member exists before the
        // caller logs in.
        Api.getDefault(4).newRegister(JsonUtil.getBody(bean)).toBlocking().first();
    }

    /** The member as the backend keeps it. */
    static NewLoginBean agent(String id) {
        // Blocking call; the caller gets the data part of the answer, which the tests compare with
        // what the screens saved.
        ResponseBody<NewLoginBean> body = Api.getDefault(4).getAgentInfo(id).toBlocking().first();
        return body.getData();
    }

    /** Counts the app's member info refreshes: each comes with the answer of a login again or of the member info. */
    public static class Refreshes {
        /**
         * Only ever incremented, so one event is enough for await to pass.
         */
        private int count;

        @Subscribe
        public void on(RefreshInfoEvent event) {
            count++;
        }

        /**
         * Must be called before the action that causes the refresh; an event posted before
         * registering is not counted.
         */
        static Refreshes listen() {
            Refreshes refreshes = new Refreshes();
            EventBus.getDefault().register(refreshes);
            return refreshes;
        }

        /** Waits for a refresh, so that its answer, which keeps the login, lands in this test and not in a later one. */
        void await() throws Exception {
            try {
                TestBackend.await(() -> count > 0);
            } finally {
                // Unregistering in finally keeps this listener from counting events in later tests
                // even when the wait fails.
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /** Logs in, opens the main screen and selects the personal tab; returns the tab's view. */
    static View personalTab(String phone, String password) throws Exception {
        // Screens of earlier tests stay registered on the EventBus: on this tab's event each would log in again
        // with this test's login, and answers landing after the test would keep that login in a later one.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        // The keys are copied first because unregister removes entries from the same map that is
        // being walked.
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            if (subscriber instanceof Activity || subscriber instanceof Fragment) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        // Logging in before the screen is built lets the main screen and its tabs read this test's
        // login.
        TestBackend.login(phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registered before the tab is selected, so the refresh the tab triggers is counted.
        Refreshes refreshes = Refreshes.listen();
        ((TabLayout) main.findViewById(R.id.layout_tab_main)).getTabAt(4).select();
        // The tab logs in again
        refreshes.await();
        // Forget what the main screen started itself (its permission request).
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Returns the view of the first PersonalFragment the main screen's fragment manager holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return f.getView();
            }
        }
        // Reached only when selecting tab 4 produced no PersonalFragment.
        throw new AssertionError("no personal tab");
    }

    /** Taps a cell of the function grid; returns the screen it started. */
    static Intent clickGrid(View tab, int position) {
        // The grid is measured 1080 px wide with unbounded height and laid out, so view holders
        // exist for its cells; an unlaid grid has none to click.
        RecyclerView grid = tab.findViewById(R.id.rv_function);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The application's next started activity, or null when the tap started nothing, as for a
        // member without a branch tapping cell 2.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Casts the found view to TextView; the second overload does the same lookup on an activity.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the latest toast's text equals the expected text.
     */
    static void awaitToast(final String text) throws Exception {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in and opens the personal data screen the way the personal tab does. */
    private PersonalDataActivity personalData(String phone, String password) throws Exception {
        // Cell 3 of the grid opens personal data.
        Intent open = clickGrid(personalTab(phone, password), 3);
        assertEquals(PersonalDataActivity.class.getName(), open.getComponent().getClassName());
        // Listening starts before setup because the screen asks for the member info while being
        // built.
        Refreshes refreshes = Refreshes.listen();
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class, open).setup().get();
        // The screen asks for the member info again
        refreshes.await();
        return data;
    }

    /** The last screen a personal data row started for a result. */
    private ShadowActivity.IntentForResult started;

    /** Builds the screen a personal data row starts for a result. */
    private <T extends Activity> T openForResult(Activity from, int row, Class<T> type) {
        // The row's click is expected to start a screen for a result; its intent is kept in
        // started for returnResult.
        from.findViewById(row).performClick();
        started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // The child is built from the very intent the parent started.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private void returnResult(Activity from, Activity child) {
        // Delivers the child's result code and intent to the parent's onActivityResult under the
        // intent kept in started, so it must follow the openForResult that opened this child.
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * A branch manager sees the company line, no unbound badge and 9 grid cells; cell 8 only shows
     * the coming soon dialog.
     */
    @Test
    public void e1PersonalTabShowsTheManagerAndTheFunctionGrid() throws Exception {
        View tab = personalTab("13760000001", "760001");
        assertEquals("周经理", text(tab, R.id.tv_name));
        assertEquals("安居房产  分行经理", text(tab, R.id.tv_company));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_no_binding).getVisibility());
        RecyclerView grid = tab.findViewById(R.id.rv_function);
        assertEquals(9, grid.getAdapter().getItemCount());

        clickGrid(tab, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WillComingDialog && dialog.isShowing());
    }

    /**
     * Without a branch the grid has 7 cells, the company line is hidden and the unbound badge
     * shows.
     */
    @Test
    public void e1MemberWithoutBranchGetsNoManagerRowsAndTheBindDialog() throws Exception {
        View tab = personalTab("13800000002", "654321");
        assertEquals("李华", text(tab, R.id.tv_name));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_no_binding).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_company).getVisibility());
        assertEquals(7, ((RecyclerView) tab.findViewById(R.id.rv_function)).getAdapter().getItemCount());

        // 我的业绩 is for agents only.
        assertEquals(null, clickGrid(tab, 2));
        // Instead of starting a screen, the tap shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void e2InviteFriendsOpensTheInvitationPage() throws Exception {
        // This member's id is 1, which is why the page URL ends in memberId=1.
        View tab = personalTab("13800000001", "123456");
        tab.findViewById(R.id.rl_invite_friend).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), open.getComponent().getClassName());
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, open).setup().get();
        WebView web = invite.findViewById(R.id.web_page_view);
        assertEquals(ApiUtils.URL_INVITE_FRIEND + "?memberId=1", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("AndroidWebView"));
        // Links on the page's own site load in place; another site's open outside the app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ApiUtils.URL_INVITE_FRIEND + "?step=2");
        assertEquals(ApiUtils.URL_INVITE_FRIEND + "?step=2", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        assertEquals(ApiUtils.URL_INVITE_FRIEND + "?step=2", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://other.example/page.html", shadowOf(invite).getNextStartedActivity().getDataString());
        // Grid cell 0 opens the same invitation screen as the row does.
        assertEquals(clickGrid(tab, 0).getComponent(), open.getComponent());
    }

    // The water progress circle's timers stop when its screen closes.
    @Test
    public void waterCircleStopsItsTimersWithItsScreen() throws Exception {
        // A plain activity hosts the circle alone, so only its own timers are counted.
        org.robolectric.android.controller.ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Threads alive before the circle starts, so only the new ones count.
        java.util.Set<Thread> before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
        cn.velvivel.yihaofang.view.WaterView water = new cn.velvivel.yihaofang.view.WaterView(screen.get(), null);
        screen.get().setContentView(water);
        // The three calls each start one thread; java.util.Timer names its threads "Timer-" plus a
        // number.
        water.change2(100);
        water.moveWaterLine();
        water.moveWaterLine(50);
        java.util.List<Thread> timers = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Timer-")) {
                timers.add(t);
            }
        }
        assertEquals(3, timers.size());
        // The wait passes only once every timer thread counted above has ended after the screen is
        // destroyed.
        screen.pause().stop().destroy();
        TestBackend.await(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void e3MyPerformanceShowsEachPeriod() throws Exception {
        Intent open = clickGrid(personalTab("13760000001", "760001"), 2);
        assertEquals(PersonalAchievementActivity.class.getName(), open.getComponent().getClassName());
        PersonalAchievementActivity achievement = Robolectric.buildActivity(PersonalAchievementActivity.class, open).setup().get();
        // Calendar.MONTH counts from 0, so the current month's index is last month's number: in
        // March it is 2, giving "2月业绩:￥"; in January it is 0, which becomes 12.
        int lastMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
        String label = (lastMonth == 0 ? 12 : lastMonth) + "月业绩:￥";
        TestBackend.await(() -> text(achievement, R.id.tv_personal_achievement).startsWith(label));

        ViewPager pager = achievement.findViewById(R.id.view_pager);
        assertEquals("全部", pager.getAdapter().getPageTitle(3));
        pager.setCurrentItem(3);
        TestBackend.await(() -> true);
        // After the pager has moved to page 3, the page's fragment is fetched through the adapter
        // to read its counters.
        View all = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        TestBackend.await(() -> "3".equals(text(all, R.id.tv_report)));
        assertEquals("2", text(all, R.id.tv_visit));
        assertEquals("1", text(all, R.id.tv_deal));
        // Deal price is shown in 万 with two decimals, commission in 元 with two decimals.
        assertEquals("150.00万", text(all, R.id.tv_deal_price));
        assertEquals("1", text(all, R.id.tv_commission));
        assertEquals("15000.00元", text(all, R.id.tv_commission_price));
    }

    @Test
    public void e4PersonalDataShowsTheMemberAndCopiesTheAgencyCode() throws Exception {
        PersonalDataActivity data = personalData("13800000001", "123456");
        assertEquals("张明", text(data, R.id.tv_name));
        assertEquals("男", text(data, R.id.tv_sex));
        assertEquals("13800000001", text(data, R.id.tv_phone));
        assertEquals("安居房产", text(data, R.id.tv_company));
        assertEquals("城东分行", text(data, R.id.tv_door));
        assertEquals("AJ0000011", text(data, R.id.tv_unicode));

        // The copy button puts the agency code on the clipboard as its first item.
        data.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) data.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AJ0000011", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void e5ChangeTheAvatarFromTheGalleryOrTheCamera() throws Exception {
        // A fresh member, because the avatar is changed on the backend.
        register("13761000005", "111111");
        // The picked file and the crop output live on external storage, which has to read as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both permissions are granted beforehand, so the screen goes straight to the gallery or
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalDataActivity data = personalData("13761000005", "111111");
        // The member id saved by the login, used below to read the member back from the backend.
        String id = SpUtils.getLoginInfoStr("memberId");

        // Gallery: pick, crop through the file provider, upload, save.
        data.findViewById(R.id.rl_icon).performClick();
        clickDialogItem("从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A small file whose file URI comes back as the gallery pick.
        File picture = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        writeFile(picture, new byte[]{1, 2, 3});
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop reads the picked file through the app's file provider, not the raw file URI.
        assertEquals("content://cn.velvivel.yihaofang.provider/external/picked.jpg", crop.intent.getData().toString());
        // An 8 by 8 red PNG, so both the uploaded bytes and the shown pictures can be recognized.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] cropped = png.toByteArray();
        // Written where the crop intent asks for its output, as a crop app would, before the
        // crop's OK result with no data is returned.
        writeFile(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), cropped);
        shadowOf(data).receiveResult(crop.intent, Activity.RESULT_OK, null);
        awaitToast("设置成功!");

        String url = agent(id).getPicture();
        // The saved picture URL starts with the image host plus "upload/", and the login info
        // keeps the same URL.
        assertTrue(url, url.startsWith(ApiUtils.URL_IMG_SEVEN_CLOUD + "upload/"));
        assertEquals(url, SpUtils.getLoginInfoStr("headImgUrl"));
        // The part after the image host is fetched from the local server, so a URL of host plus
        // "upload/a.png" is read from server.url() plus "/upload/a.png".
        try (InputStream in = new URL(server.url() + "/" + url.substring(ApiUtils.URL_IMG_SEVEN_CLOUD.length())).openStream()) {
            assertArrayEquals(cropped, ByteStreams.toByteArray(in));
        }
        // The data screen shows the uploaded picture, and so does the personal tab from then on.
        TestBackend.await(() -> TestBackend.picture(data.findViewById(R.id.iv_icon)) == Color.RED);
        // A new main screen after logging in again shows the uploaded picture on the personal tab.
        ImageView icon = personalTab("13761000005", "111111").findViewById(R.id.iv_icon);
        TestBackend.await(() -> TestBackend.picture(icon) == Color.RED);

        // Camera: the photo is written to the provider's head.jpg, which the crop then reads.
        data.findViewById(R.id.rl_icon).performClick();
        clickDialogItem("拍摄");
        ShadowActivity.IntentForResult camera = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera writes to head.jpg under the file provider.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://cn.velvivel.yihaofang.provider/external/head.jpg", photo.toString());
        shadowOf(data).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // After the camera's OK result, the crop that follows reads the same head.jpg URI.
        assertEquals(photo, shadowOf(data).getNextStartedActivityForResult().intent.getData());
    }

    private static void clickDialogItem(String label) {
        // Only TextView children of the latest dialog's item list are matched, by exact text; the
        // first match is clicked.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_common_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof TextView && label.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        // No item with that label was in the dialog.
        throw new AssertionError("no item " + label);
    }

    private static void writeFile(File file, byte[] bytes) throws Exception {
        // Creates or overwrites the file; try-with-resources closes it even when the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    @Test
    public void e6EditNameSavesTheNewName() throws Exception {
        register("13761000006", "111111");
        PersonalDataActivity data = personalData("13761000006", "111111");
        EditNameActivity edit = openForResult(data, R.id.rl_name, EditNameActivity.class);
        // The edit screen starts with the name register gave this phone.
        assertEquals("测试0006", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("新名字");
        edit.findViewById(R.id.tv_edit).performClick();
        // Saving finishes the edit screen once the backend has answered.
        TestBackend.await(edit::isFinishing);

        assertEquals("新名字", agent(SpUtils.getLoginInfoStr("memberId")).getName());
        // The data screen shows the new name without returnResult being called.
        assertEquals("新名字", text(data, R.id.tv_name));
    }

    @Test
    public void e7EditSexSavesTheChoice() throws Exception {
        register("13761000007", "111111");
        PersonalDataActivity data = personalData("13761000007", "111111");
        EditSexActivity edit = openForResult(data, R.id.rl_sex, EditSexActivity.class);
        // Tapping the man row saves and finishes the screen; the backend stores 1, which the data
        // screen shows as 男.
        edit.findViewById(R.id.rl_sex_man).performClick();
        TestBackend.await(edit::isFinishing);

        assertEquals(1, agent(SpUtils.getLoginInfoStr("memberId")).getSex());
        assertEquals("男", text(data, R.id.tv_sex));
    }

    @Test
    public void e8ChangeThePhoneWithItsSmsCode() throws Exception {
        register("13761000008", "111111");
        PersonalDataActivity data = personalData("13761000008", "111111");
        EditPhoneActivity edit = openForResult(data, R.id.rl_phone, EditPhoneActivity.class);
        ((EditText) edit.findViewById(R.id.et_new_phone)).setText("13761000018");
        edit.findViewById(R.id.btn_get_auth_code).performClick();
        awaitToast("发送成功");
        ((EditText) edit.findViewById(R.id.et_auth_code)).setText(server.lastCode("13761000018"));
        edit.findViewById(R.id.tv_edit).performClick();
        TestBackend.await(edit::isFinishing);

        assertEquals("13761000018", agent(SpUtils.getLoginInfoStr("memberId")).getPhone());
        // Only after the result is handed back does the data screen show the new phone.
        returnResult(data, edit);
        assertEquals("13761000018", text(data, R.id.tv_phone));
        // The new phone logs in with the unchanged password.
        assertEquals("13761000018", TestBackend.login("13761000018", "111111").getPhone());
    }

    @Test
    public void editChecksEmptyNameRegisteredPhoneAndWrongCode() throws Exception {
        register("13761000009", "111111");
        PersonalDataActivity data = personalData("13761000009", "111111");

        EditNameActivity name = openForResult(data, R.id.rl_name, EditNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("");
        // An empty name disables the save button.
        assertFalse(name.findViewById(R.id.tv_edit).isEnabled());

        EditPhoneActivity phone = openForResult(data, R.id.rl_phone, EditPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_new_phone)).setText("13800000001");
        phone.findViewById(R.id.btn_get_auth_code).performClick();
        // The registered-number dialog shows only after the backend answers, so the wait covers
        // both the dialog and its content view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("此号码已注册", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content), R.id.tv_content));

        ((EditText) phone.findViewById(R.id.et_new_phone)).setText("13761000019");
        phone.findViewById(R.id.btn_get_auth_code).performClick();
        awaitToast("发送成功");
        ((EditText) phone.findViewById(R.id.et_auth_code)).setText("000000".equals(server.lastCode("13761000019")) ? "111111" : "000000");
        phone.findViewById(R.id.tv_edit).performClick();
        awaitToast("验证码错误");
        // A wrong code keeps the screen open and leaves the member's phone as registered.
        assertFalse(phone.isFinishing());
        assertEquals("13761000009", agent(SpUtils.getLoginInfoStr("memberId")).getPhone());
    }
}
