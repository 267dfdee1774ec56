/*
 * Drives the registration and forgotten-password screens under Robolectric and checks their
 * toasts, dialogs and started intents, then checks what the backend holds afterwards. Each test
 * opens an activity from an intent and works its views through helpers shared from LoginJobsTest.
 * Robolectric only records a started activity and does not launch it, so each following screen is
 * opened by hand from the recorded intent. SMS codes are read from the server handle, and stored
 * accounts are read through the app's own Api client with blocking calls.
 */
package cn.velvivel.yihaofang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.view.ChooseBranchNewActivity;
import cn.velvivel.yihaofang.mvp.login.view.ForgetPasswordActivity;
import cn.velvivel.yihaofang.mvp.login.view.LoginActivity;
import cn.velvivel.yihaofang.mvp.login.view.RegisterActivity;
import cn.velvivel.yihaofang.mvp.login.view.RegisterVerifyActivity;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static cn.velvivel.yihaofang.LoginJobsTest.assertOpens;
import static cn.velvivel.yihaofang.LoginJobsTest.awaitToast;
import static cn.velvivel.yihaofang.LoginJobsTest.click;
import static cn.velvivel.yihaofang.LoginJobsTest.idleFor;
import static cn.velvivel.yihaofang.LoginJobsTest.next;
import static cn.velvivel.yihaofang.LoginJobsTest.open;
import static cn.velvivel.yihaofang.LoginJobsTest.register;
import static cn.velvivel.yihaofang.LoginJobsTest.text;
import static cn.velvivel.yihaofang.LoginJobsTest.type;
import static cn.velvivel.yihaofang.LoginJobsTest.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login area jobs register and forgotten password through the app's screens against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    /**
     * Handle kept from TestBackend.start so tests can read the last SMS code the backend issued
     * for a phone.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // A static field, so it is reset before every test rather than left at whatever an earlier
        // flow set.
        MyApp.isRegister = false;
    }

    @After
    public void tearDown() {
        // Shared cleanup from LoginJobsTest, run after each test whether it passed or failed.
        LoginJobsTest.closeAll();
    }

    /**
     * Reaches the first registration step the way a user does: it clicks the new-user link on the
     * login screen and opens the intent that click recorded.
     */
    private RegisterVerifyActivity openRegisterFromLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_new_user_register);
        return open(RegisterVerifyActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * Retypes the name and both passwords on every call, so a later call overwrites earlier input.
     * job is a row index in the job dialog, and a negative job leaves the job field empty so the
     * empty-input check can be reached.
     */
    private void fillProfile(RegisterActivity register, String name, int job, String pwd, String confirm) {
        type(register, R.id.et_login_user, name);
        if (job >= 0) {
            click(register, R.id.et_my_job);
            // The latest dialog is taken to be the job picker that the click just showed; its list
            // has the id lv.
            ListView jobs = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
            // The row index is passed as both the position and the id. Row 1 yields the job text
            // and backend title 1 that registerStepTwoCreatesTheAccountAndLogsIn asserts.
            jobs.performItemClick(null, job, job);
        }
        type(register, R.id.et_login_password, pwd);
        type(register, R.id.et_login_confirm_password, confirm);
    }

    @Test
    public void registerStepOneChecksPhoneAndCode() throws Exception {
        RegisterVerifyActivity verify = openRegisterFromLogin();
        assertEquals("注册", text(verify, R.id.tv_big_title));
        type(verify, R.id.et_phone, "13710000006");
        click(verify, R.id.tv_get_code);
        awaitToast("发送成功!");
        TextView getCode = (TextView) verify.findViewById(R.id.tv_get_code);
        // One second into the countdown the label must show a remaining count from 50 to 59, and
        // the button must refuse clicks.
        idleFor(1);
        assertTrue(getCode.getText().toString().matches("5\\ds后重发"));
        assertFalse(getCode.isClickable());
        // The total is 1 + 59 = 60 seconds, after which the label and clickability are back.
        idleFor(59);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // Types a code that cannot equal the issued one: "111111" if the backend happened to issue
        // "000000", otherwise "000000".
        type(verify, R.id.et_pwd, "000000".equals(server.lastCode("13710000006")) ? "111111" : "000000");
        click(verify, R.id.btn_next);
        awaitToast("验证码错误");
        type(verify, R.id.et_pwd, server.lastCode("13710000006"));
        click(verify, R.id.btn_next);
        Intent profile = next(verify);
        assertOpens(RegisterActivity.class, profile);
        assertEquals("13710000006", profile.getStringExtra("phone"));
        // Tag 2 marks the plain phone path; the WeChat path below expects 1 in the same extra.
        assertEquals(2, profile.getIntExtra("tag", -1));
    }

    @Test
    public void registerStepOneSendsARegisteredPhoneToLogin() throws Exception {
        RegisterVerifyActivity verify = openRegisterFromLogin();
        // With both fields empty, the next button is refused before any request is made.
        click(verify, R.id.btn_next);
        awaitToast("输入框不能为空");

        type(verify, R.id.et_phone, "13800000001");
        click(verify, R.id.tv_get_code);
        // The dialog appears only after a backend round trip, so the test polls until the current
        // dialog has the content view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("此号码已注册, 请直接登录", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // A null code proves no SMS was sent to an already registered number.
        assertNull(server.lastCode("13800000001"));
        TextView toLogin = (TextView) dialog.findViewById(R.id.tv_finish);
        assertEquals("去登录", toLogin.getText().toString());
        toLogin.performClick();
        assertOpens(LoginActivity.class, shadowOf(verify).getNextStartedActivity());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void registerStepTwoCreatesTheAccountAndLogsIn() throws Exception {
        // Opens step two directly with the phone and tag extras that step one would pass.
        RegisterActivity register = open(RegisterActivity.class,
                new Intent().putExtra("phone", "13710000008").putExtra("tag", 2));
        fillProfile(register, "赵六", 1, "370008", "370008");
        assertEquals("分行经理", text(register, R.id.et_my_job));
        click(register, R.id.btn_next);
        Intent choose = next(register);
        // Read without waiting, because next has already returned the intent started after
        // registration succeeded.
        assertEquals("注册成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The new account is a member without a branch, so it is asked for a branch code.
        assertOpens(ChooseBranchNewActivity.class, choose);
        // Tag 1 on the branch screen. Name and login way are then checked in local storage, and
        // phone and title on the backend.
        assertEquals(1, choose.getIntExtra("tag", -1));
        assertEquals("赵六", IDUtils.getName());
        assertEquals("phone", SpUtils.getLoginInfoStr("loginWay"));
        // Backend title 1 corresponds to job row 1 picked in fillProfile.
        NewLoginBean agent = Api.getDefault(4).getAgentInfo(IDUtils.getMemberID()).toBlocking().first().getData();
        assertEquals("13710000008", agent.getPhone());
        assertEquals(1, agent.getTitle());
    }

    @Test
    public void registerStepTwoChecksItsInput() throws Exception {
        RegisterActivity register = open(RegisterActivity.class,
                new Intent().putExtra("phone", "13710000012").putExtra("tag", 2));
        // Job -1 leaves the job empty, which the first check below refuses.
        fillProfile(register, "钱七", -1, "370012", "370012");
        click(register, R.id.btn_next);
        awaitToast("输入框不能为空!");

        // Five-character passwords, one short of the six the screen demands.
        fillProfile(register, "钱七", 0, "37001", "37001");
        click(register, R.id.btn_next);
        awaitToast("密码不能小于6位");

        fillProfile(register, "钱七", 0, "370012", "370021");
        click(register, R.id.btn_next);
        awaitToast("两次输入的密码不一致！");

        // Binding WeChat needs the WeChat app.
        type(register, R.id.et_login_confirm_password, "370012");
        // Ticking cb_we_chat requests WeChat binding. With no WeChat app installed the submit
        // stops at a toast.
        click(register, R.id.cb_we_chat);
        click(register, R.id.btn_next);
        awaitToast("请先安装微信");
        // A second later nothing has been started, so the missing app blocks registration and does
        // not merely warn.
        idleFor(1);
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void weChatUserRegistersANewPhoneWithWeChatBound() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Primes WeChat's answer so the login screen goes on to the verification step, which
        // next(login) then yields.
        weChatAnswers("1371wx10");
        RegisterVerifyActivity verify = open(RegisterVerifyActivity.class, next(login));
        type(verify, R.id.et_phone, "13710000010");
        click(verify, R.id.tv_get_code);
        awaitToast("发送成功!");
        type(verify, R.id.et_pwd, server.lastCode("13710000010"));
        click(verify, R.id.btn_next);
        Intent profile = next(verify);
        // Tag 1 marks that this registration comes from a WeChat login.
        assertEquals(1, profile.getIntExtra("tag", -1));

        RegisterActivity register = open(RegisterActivity.class, profile);
        // The binding checkbox is hidden, since WeChat is already the way in.
        assertEquals(View.GONE, register.findViewById(R.id.cb_we_chat).getVisibility());
        fillProfile(register, "孙八", 4, "370010", "370010");
        click(register, R.id.btn_next);
        awaitToast("请先安装微信");
        // Were WeChat there, it would answer; the registration then binds that WeChat.
        weChatAnswers("1371wx10.2");
        Intent choose = next(register);
        assertOpens(ChooseBranchNewActivity.class, choose);
        assertEquals("13710000010", IDUtils.getPhone());
        // Logging in through the API with the bound WeChat identifiers returns the new phone and
        // name, which shows the binding was stored.
        NewLoginBean agent = Api.getDefault(4).weChatLogin("u1371wx10", "o1371wx10", "1", "o1371wx10", "")
                .toBlocking().first().getData();
        assertEquals("13710000010", agent.getPhone());
        assertEquals("孙八", agent.getName());
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCode() throws Exception {
        // Creates the account through the shared helper, so the reset below has an existing phone
        // to work on.
        register("13710000011", "370011", "");
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_login_forget_password);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity());

        // The next-step checks run in order: phone, password length, password match, then the SMS
        // code.
        click(forget, R.id.btn_next_step);
        awaitToast(forget.getString(R.string.toast_input_phone_pls));
        type(forget, R.id.et_login_phone, "13710000011");
        type(forget, R.id.et_login_password, "3711");
        click(forget, R.id.btn_next_step);
        awaitToast(forget.getString(R.string.toast_pwd_cant_small_6));
        type(forget, R.id.et_login_password, "371111");
        type(forget, R.id.et_confirm_login_password, "371112");
        click(forget, R.id.btn_next_step);
        awaitToast(forget.getString(R.string.toast_two_phone_different));
        type(forget, R.id.et_confirm_login_password, "371111");
        click(forget, R.id.btn_next_step);
        awaitToast(forget.getString(R.string.toast_input_code));

        click(forget, R.id.btn_register_auth_code);
        awaitToast("发送成功");
        String code = server.lastCode("13710000011");
        type(forget, R.id.et_login_auth_code, "000000".equals(code) ? "111111" : "000000");
        click(forget, R.id.btn_next_step);
        awaitToast("验证码错误");
        type(forget, R.id.et_login_auth_code, code);
        click(forget, R.id.btn_next_step);
        // Polls until a shown dialog's loading message equals the success string.
        TestBackend.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_loading_message);
            return message != null && dialog.isShowing()
                    && forget.getString(R.string.toast_found_success).equals(message.getText().toString());
        });
        // One more second of main-looper time closes that dialog.
        idleFor(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the "changed" dialog the app logs out to the login screen.
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertOpens(LoginActivity.class, relogin);
        // Logging in with the new password succeeding proves the backend replaced the old one.
        assertEquals("SUCCESS", Api.getDefault(4).newLogin("13710000011", "371111", "1", "")
                .toBlocking().first().getMsg());
    }
}
