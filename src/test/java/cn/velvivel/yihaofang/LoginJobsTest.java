/*
 * Drives the app's login screens under Robolectric against a BackendServer that each test starts.
 * Each test opens real activities, types into and clicks their views, and then checks which screen
 * was started next and what was stored afterwards. Accounts are prepared either by calling the
 * register API directly or by TestBackend.login, and then the flow runs from the splash, login,
 * WeChat entry or branch-choice screen. Every screen a test opens goes into one shared static
 * list, which tearDown destroys in reverse order. Waits go through TestBackend.await, so backend
 * answers and looper work can land before anything is asserted.
 */
package cn.velvivel.yihaofang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.RequestRegisterBean;
import cn.velvivel.yihaofang.mvp.login.view.AddApproveCompanyActivity;
import cn.velvivel.yihaofang.mvp.login.view.ChooseBranchNewActivity;
import cn.velvivel.yihaofang.mvp.login.view.GuideActivity;
import cn.velvivel.yihaofang.mvp.login.view.HowGetCodeActivity;
import cn.velvivel.yihaofang.mvp.login.view.LoginActivity;
import cn.velvivel.yihaofang.mvp.login.view.RegisterVerifyActivity;
import cn.velvivel.yihaofang.mvp.login.view.SplashActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.JsonUtil;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.openapi.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login area jobs through the app's screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Set in setUp. The phone-binding test reads the last verification code this server sent to a
     * number from it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // This is a static flag, so it outlives a test; resetting it keeps one test's registration
        // state out of the next.
        MyApp.isRegister = false;
    }

    @After
    public void tearDown() {
        // Runs after every test, so no screen from this test is left to react to the next test's
        // broadcasts.
        closeAll();
    }

    /** Registers an agent (member, no branch) as the register screen does; unionId "" for none. */
    static NewLoginBean register(String phone, String password, String unionId) {
        // The open id is the union id with "o" in front: "u1371wx02" gives "ou1371wx02". With no
        // union id, both are empty.
        String openId = unionId.isEmpty() ? "" : "o" + unionId;
        // The name is the fixed prefix plus the phone from index 7 on, so "13710000001" gives
        // "0001"; a phone shorter than 7 characters would throw. The last field is "1" without a
        // union id and "2" with one. toBlocking().first() waits for the single answer and returns
        // its data.
        return Api.getDefault(4).newRegister(JsonUtil.getBody(new RequestRegisterBean("测试" + phone.substring(7), phone,
                password, "", unionId, openId, openId, "", "0", unionId.isEmpty() ? "1" : "2")))
                .toBlocking().first().getData();
    }

    /** Screens opened by a test, destroyed after it so that none still hears the "WeChat" broadcast. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * setup() takes the screen through create, start and resume. The controller is kept so that
     * closeAll can finish the lifecycle later.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static void closeAll() {
        // Walks backwards, so screens opened later are destroyed before the ones that were opened
        // earlier.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        // The list is static and shared by every test, so it must be emptied or the next test
        // would destroy these screens again.
        OPENED.clear();
    }

    /**
     * A one-element array carries the result out of the lambda, which can only capture effectively
     * final locals.
     */
    static Intent next(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // rather than read a second time.
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Compares only the target class name; an intent without a component would throw here.
     */
    static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void awaitToast(final String text) throws Exception {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Moves the main looper's clock on, which runs delayed posts such as the splash countdown
     * ticks.
     */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the splash screen run on: login answer, then the 4 s countdown; returns what it opened. */
    private Intent runSplash() throws Exception {
        // A new splash is opened on each call, so each run repeats the login from the stored
        // values.
        final SplashActivity splash = open(SplashActivity.class, new Intent());
        final Intent[] next = new Intent[1];
        // Each poll advances the clock by one second. The countdown therefore keeps moving while
        // the test waits for the login answer, and the loop stops at the first screen the splash
        // starts.
        TestBackend.await(() -> {
            idleFor(1);
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** What the WeChat app hands WXEntryActivity after the user allows the login. */
    static WXEntryActivity weChatAnswers(String code) {
        // These are the extras the WeChat SDK reads on the entry screen: the command type of an
        // auth response and the code as its token.
        return open(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", new SendAuth.Resp().getType())
                .putExtra("_wxapi_sendauth_resp_token", code));
    }

    @Test
    public void guideShowsOnFirstStartOnly() throws Exception {
        // firstOpen has not been set yet, so the guide is started at once, with no countdown.
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertOpens(GuideActivity.class, guideIntent);
        assertTrue(splash.isFinishing());

        GuideActivity guide = open(GuideActivity.class, guideIntent);
        View enter = guide.findViewById(R.id.btn_guide_enter);
        // The enter button stays hidden until the pager reaches index 2, its third page.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertOpens(LoginActivity.class, shadowOf(guide).getNextStartedActivity());

        // The next start skips the guide; nobody is logged in, so the countdown leads to the login screen.
        splash = open(SplashActivity.class, new Intent());
        // After one simulated second the countdown label must read as asserted; three more seconds
        // end it.
        idleFor(1);
        assertEquals("跳过 2s", text(splash, R.id.tv_time));
        idleFor(3);
        assertOpens(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashLogsInAgainByPhone() throws Exception {
        // Marks the guide as seen, so the splash goes straight to its login-and-countdown path.
        SpUtils.putFirstBoolean("firstOpen", false);
        register("13710000001", "370001", "");
        // Gives the splash a saved phone login to repeat.
        TestBackend.login("13710000001", "370001");
        assertOpens(MainActivity.class, runSplash());
        assertTrue(SpUtils.getFirstBoolean("isLogin"));

        // A stored password the server no longer takes ends the login: the countdown opens the login screen.
        SpUtils.putLoginInfoStr("password", "wrong1");
        // The second run repeats the login with the replaced password, fails, and leaves isLogin
        // false.
        assertOpens(LoginActivity.class, runSplash());
        assertFalse(SpUtils.getFirstBoolean("isLogin"));
    }

    @Test
    public void splashLogsInAgainByWeChat() throws Exception {
        SpUtils.putFirstBoolean("firstOpen", false);
        NewLoginBean agent = register("13710000002", "370002", "u1371wx02");
        // Stores the agent's record, including its WeChat ids, so that together with loginWay and
        // isLogin the splash takes its WeChat re-login path.
        SpUtils.saveLoginInfo(agent);
        SpUtils.putLoginInfoStr("loginWay", "weChat");
        SpUtils.putFirstBoolean("isLogin", true);

        assertOpens(MainActivity.class, runSplash());
        // Logged in again as the same agent (the WeChat union id was sent, not the open id).
        assertEquals(String.valueOf(agent.getId()), IDUtils.getMemberID());
        // The phone comes back from the server's answer, proving the re-login matched this agent's
        // record.
        assertEquals("13710000002", IDUtils.getPhone());
        assertEquals("weChat", SpUtils.getLoginInfoStr("loginWay"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tappingTheSplashImageOpensItsLinkAboveMain() throws Exception {
        SpUtils.putFirstBoolean("firstOpen", false);
        TestBackend.login("13800000001", "123456");
        final SplashActivity splash = open(SplashActivity.class, new Intent());
        final View image = splash.findViewById(R.id.iv_splash);
        // The click listener only appears once the splash has its answer, so clicking earlier
        // would do nothing.
        TestBackend.await(image::hasOnClickListeners);
        // It shows the server's splash picture.
        TestBackend.await(() -> TestBackend.picture((android.widget.ImageView) image) == backend.BackendServer.colour("/images/splash.png"));
        // Starts two screens at once: the link page and the main screen.
        image.performClick();
        // The last started comes first: the link page, then the main screen beneath it.
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertOpens(DynamicActivity.class, link);
        // A full link on the app's web host, which the page loads.
        assertEquals("http://www.agency.example/news/welcome.html", link.getStringExtra("url"));
        // The link page is opened to check that its WebView loads exactly the URL passed in the
        // extra.
        android.webkit.WebView page = open(DynamicActivity.class, link).findViewById(R.id.webView);
        assertEquals(link.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        // The second read returns the main screen, the one started before the link page.
        assertOpens(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void phoneLoginOpensMainOrBranchChoice() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The version label is read before login and must show the app's version name.
        assertEquals("v2.7.0", text(login, R.id.tv_version));
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.btn_login);
        // next() waits for the backend answer before the main screen appears.
        assertOpens(MainActivity.class, next(login));
        assertEquals("张明", IDUtils.getName());
        // The password is kept so that a later splash can log in again by phone.
        assertEquals("123456", SpUtils.getLoginInfoStr("password"));
        assertEquals("phone", SpUtils.getLoginInfoStr("loginWay"));

        // A member without a branch (userType 1) is asked for a branch code.
        login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phone, "13800000002");
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.btn_login);
        // This account has no branch, so the answer leads to branch choice with tag 1, not to the
        // main screen.
        Intent choose = next(login);
        assertOpens(ChooseBranchNewActivity.class, choose);
        assertEquals(1, choose.getIntExtra("tag", -1));
    }

    @Test
    public void phoneLoginChecksItsInput() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phone, "");
        click(login, R.id.btn_login);
        awaitToast(login.getString(R.string.toast_phone_is_empty));

        type(login, R.id.et_login_phone, "13800000001");
        // A password of one space counts as empty, so blank input is refused before any request is
        // sent.
        type(login, R.id.et_login_password, " ");
        click(login, R.id.btn_login);
        awaitToast(login.getString(R.string.toast_password_is_empty));

        type(login, R.id.et_login_password, "000000");
        click(login, R.id.btn_login);
        // A wrong password gets the server's error toast.
        awaitToast("密码错误");
        // No screen is started after the error.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatLoginOfANewUserAsksForAPhone() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Robolectric has no WeChat app installed, so the button only shows the install toast.
        click(login, R.id.tv_login_wx_login);
        awaitToast("请先安装微信");

        // Were WeChat there, it would answer the login request through WXEntryActivity.
        WXEntryActivity entry = weChatAnswers("1371wx05");
        // The entry screen finishes once it has handled the response.
        TestBackend.await(entry::isFinishing);
        // The test expects union id "u" plus the code, and the head image path built from the
        // code.
        assertEquals("u1371wx05", IDUtils.getWeChatUnionId());
        assertEquals("/images/wx/1371wx05.png", SpUtils.getLoginInfoStr("wxHeadImgUrl"));
        // The login screen, still open, is what starts the phone-binding screen after the WeChat
        // answer.
        Intent bind = next(login);
        assertOpens(RegisterVerifyActivity.class, bind);
        // tag 1 and bindPhone true ask the verification screen to bind a phone rather than
        // register one.
        assertEquals(1, bind.getIntExtra("tag", -1));
        assertTrue(bind.getBooleanExtra("bindPhone", false));
        assertEquals("weChat", SpUtils.getLoginInfoStr("loginWay"));
    }

    @Test
    public void weChatUserBindsARegisteredPhone() throws Exception {
        // Creates a phone account with no WeChat link, so the binding dialog offers to join the
        // two.
        register("13710000007", "370007", "");
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The login screen is open before the answer so that it can react and start the binding
        // screen.
        weChatAnswers("1371wx07");
        RegisterVerifyActivity verify = open(RegisterVerifyActivity.class, next(login));
        assertEquals("绑定手机号", text(verify, R.id.tv_big_title));

        type(verify, R.id.et_phone, "13710000007");
        click(verify, R.id.tv_get_code);
        awaitToast("发送成功!");
        // The code is taken from the server, which recorded the one it sent for this phone.
        type(verify, R.id.et_pwd, server.lastCode("13710000007"));
        click(verify, R.id.btn_next);
        // Other dialogs may be the latest one first, so the wait is for one that has the confirm
        // text view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("此号码已注册，是否与此微信号绑定", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming links this WeChat account to the existing phone account.
        dialog.findViewById(R.id.tv_finish).performClick();

        Intent choose = next(verify);
        assertOpens(ChooseBranchNewActivity.class, choose);
        // After binding, branch choice is opened with tag 2, and the stored phone and login way
        // are the bound account's.
        assertEquals(2, choose.getIntExtra("tag", -1));
        assertEquals("13710000007", IDUtils.getPhone());
        assertEquals("weChat", SpUtils.getLoginInfoStr("loginWay"));
        // WeChat now logs in to that account.
        assertEquals("13710000007", Api.getDefault(4).weChatLogin("u1371wx07", "o1371wx07", "1", "o1371wx07", "")
                .toBlocking().first().getData().getPhone());
    }

    @Test
    public void bindingABranchCodeMakesAnAgent() throws Exception {
        NewLoginBean member = register("13710000009", "370009", "");
        TestBackend.login("13710000009", "370009");
        // tag 1 is the same value that phone login passes to a member without a branch.
        ChooseBranchNewActivity choose = open(ChooseBranchNewActivity.class, new Intent().putExtra("tag", 1));
        View finish = choose.findViewById(R.id.btn_finish);
        // The finish button starts disabled and only turns on after a code has been found.
        assertFalse(finish.isEnabled());

        // Seven characters are not looked up; eight are, and an unknown code says so.
        type(choose, R.id.et_branch_code, "HX00000");
        // Gives any delayed lookup time to run; with seven characters the result panel must stay
        // hidden.
        idleFor(1);
        assertEquals(View.GONE, choose.findViewById(R.id.rl_branch).getVisibility());
        type(choose, R.id.et_branch_code, "HX000002");
        // An eight-character code is looked up; an unknown one shows the retry prompt and the
        // not-found text.
        TestBackend.await(() -> choose.findViewById(R.id.tv_write_again).getVisibility() == View.VISIBLE);
        assertEquals(choose.getString(R.string.cant_search_branch), text(choose, R.id.tv_branch));
        assertFalse(finish.isEnabled());

        // This nine-character code exists on the server, so the group, company and finish button
        // all update.
        type(choose, R.id.et_branch_code, "HX0000021");
        TestBackend.await(() -> "中心分行".equals(text(choose, R.id.tv_branch_group)));
        assertEquals("华信地产", text(choose, R.id.tv_branch));
        assertTrue(finish.isEnabled());
        finish.performClick();
        // Finishing binds the branch and opens the main screen.
        assertOpens(MainActivity.class, next(choose));
        assertTrue(IDUtils.isAgent());
        assertEquals("HX0000021", IDUtils.getAgencyCode());
        // The stored agency code and branch id both come from the bound branch.
        assertEquals("21", IDUtils.getBranchID());
        // Reads the member back from the server to check that the binding changed it there too:
        // userType 2 and the branch name.
        NewLoginBean agent = Api.getDefault(4).getAgentInfo(String.valueOf(member.getId())).toBlocking().first().getData();
        assertEquals(2, agent.getUserType());
        assertEquals("中心分行", agent.getBranchName());
    }

    @Test
    public void skippingTheBranchCodeOpensMain() throws Exception {
        TestBackend.login("13800000002", "654321");
        // With tag 2 the header action reads as the skip label, and it opens the main screen
        // without binding.
        ChooseBranchNewActivity choose = open(ChooseBranchNewActivity.class, new Intent().putExtra("tag", 2));
        TextView skip = (TextView) choose.findViewById(R.id.tv_edit);
        assertEquals("跳过", skip.getText().toString());
        skip.performClick();
        assertOpens(MainActivity.class, shadowOf(choose).getNextStartedActivity());
        // Skipping leaves the user as a non-agent.
        assertFalse(IDUtils.isAgent());
    }

    @Test
    public void companyApprovalOpensTheFormUnlessUnderReview() throws Exception {
        TestBackend.login("13800000002", "654321");
        ChooseBranchNewActivity choose = open(ChooseBranchNewActivity.class, new Intent());
        click(choose, R.id.tv_add_approve_company);
        Intent form = next(choose);
        assertOpens(AddApproveCompanyActivity.class, form);
        AddApproveCompanyActivity page = open(AddApproveCompanyActivity.class, form);
        // The form URL carries the logged-in member's id, which is 2 for this account.
        assertEquals(ApiUtils.URL_ADD_APPROVE_COMPANY + "?memberId=2",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_page_view)).getLastLoadedUrl());

        // A member whose application is still under review (state 0) is told so.
        TestBackend.login("13710000000", "370000");
        // A second branch-choice screen for the member whose application is pending; that member
        // gets a toast and no form.
        choose = open(ChooseBranchNewActivity.class, new Intent());
        click(choose, R.id.tv_add_approve_company);
        awaitToast("您已有公司正在审核中，请勿重复添加认证");
        assertEquals(null, shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void howToGetABranchCodeOffersTheHotline() throws Exception {
        TestBackend.login("13800000002", "654321");
        // With tag 1 the screen offers the how-to link to the hotline page.
        ChooseBranchNewActivity choose = open(ChooseBranchNewActivity.class, new Intent().putExtra("tag", 1));
        click(choose, R.id.tv_how_get_code);
        HowGetCodeActivity how = open(HowGetCodeActivity.class, shadowOf(choose).getNextStartedActivity());
        click(how, R.id.tv_tel);
        // Tapping the number shows a dialog rather than dialling directly.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.tv_phone)).getText().toString());
    }
}
