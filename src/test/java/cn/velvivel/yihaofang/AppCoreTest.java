/*
 * Drives the login, phone-verification and registration presenters against the server started in
 * setUp, through their real models. Each view callback is collected in order in results, and the
 * tests assert on the codes and messages of the returned beans. A test reads the n-th answer with
 * next(n), which waits until at least n callbacks have arrived, so requests in a test are awaited
 * in the order they are issued. hostSettingKeepsThePath checks how Api.rewriteUrl maps request
 * URLs onto the host given by the "yihaofang.host" system property.
 */
package cn.velvivel.yihaofang;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginMsgBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.login.model.LoginModel;
import cn.velvivel.yihaofang.mvp.login.model.RegisterModel;
import cn.velvivel.yihaofang.mvp.login.model.RegisterVerifyModel;
import cn.velvivel.yihaofang.mvp.login.presenter.LoginPresenter;
import cn.velvivel.yihaofang.mvp.login.presenter.RegisterPresenter;
import cn.velvivel.yihaofang.mvp.login.presenter.RegisterVerifyPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The MVP layer against the backend stand-in: presenters and models joined as the login screens join them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    /**
     * Set before each test; used to read issued SMS codes and the server URL.
     */
    private BackendServer server;
    /** What the views were handed, in order. */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts with its own server handle.
        server = TestBackend.start();
    }

    private class Views implements LoginContract.ILoginView, LoginContract.IRegisterView,
            LoginContract.IRegisterVerifyView {
        /**
         * Each callback appends its bean to results, so the list records the order in which
         * presenters answered.
         */
        public void returnLoginBean(NewPhoneLoginBean bean) { results.add(bean); }
        public void returnWeChatLoginBean(ResponseBody<NewLoginBean> bean) { results.add(bean); }
        public void returnRegisterBean(NewLoginMsgBean bean) { results.add(bean); }
        public void returnVerifyWeChatBean(NewStatusBean bean) { results.add(bean); }
        public void returnVerifyPhoneBean(NewStatusBean bean) { results.add(bean); }
        public void returnGetCodeBean(NewStatusBean bean) { results.add(bean); }
        public void returnVerifyCodeBean(NewStatusBean bean) { results.add(bean); }
        public void returnBindWeChatBean(ResponseBody<NewLoginBean> bean) { results.add(bean); }
        public void showLoading(String message) { }
        public void stopLoading() { }
        /**
         * Error tips land in results as plain strings, so next throws ClassCastException if an
         * error arrives where a bean is expected.
         */
        public void showErrorTip(String msg) { results.add(msg); }
    }

    private ResponseBody<?> next(final int count) throws Exception {
        // Waits on the result count, not on a particular call, so each request must add exactly
        // one callback.
        TestBackend.await(() -> results.size() >= count);
        // count is 1-based: next(1) is the first callback.
        return (ResponseBody<?>) results.get(count - 1);
    }

    @Test
    public void phoneLoginChecksThePassword() throws Exception {
        LoginPresenter presenter = new LoginPresenter();
        // Each presenter gets the test application as its context.
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(new Views(), new LoginModel());

        // Only the password differs between this call and the next.
        presenter.loadLoginRequest("13800000001", "123456", "1", "token-1");
        NewPhoneLoginBean ok = (NewPhoneLoginBean) next(1);
        assertEquals("SUCCESS", ok.getMsg());
        assertEquals("张明", ok.getData().getName());
        assertEquals(2, ok.getData().getUserType());

        presenter.loadLoginRequest("13800000001", "wrong", "1", "token-1");
        NewPhoneLoginBean refused = (NewPhoneLoginBean) next(2);
        // A wrong password still comes back as a bean, with code 40003 and a message, not as an
        // error tip.
        assertEquals(40003, refused.getCode());
        assertEquals("密码错误", refused.getMsg());
    }

    @Test
    public void registrationNeedsTheSmsCode() throws Exception {
        Views views = new Views();
        RegisterVerifyPresenter verify = new RegisterVerifyPresenter();
        verify.mContext = RuntimeEnvironment.getApplication();
        verify.setVM(views, new RegisterVerifyModel());
        String phone = "13912345670";

        verify.loadVerifyPhoneRequest(phone);
        assertEquals(200, next(1).getCode());
        verify.loadNewGetCodeRequest(phone);
        assertEquals(200, next(2).getCode());
        // Picks whichever of two codes differs from the one the server issued, so the wrong code
        // can never match by chance.
        String wrong = server.lastCode(phone).equals("111111") ? "222222" : "111111";
        verify.loadNewVerifyCodeRequest(phone, wrong);
        assertEquals(40003, next(3).getCode());
        // The code issued for this phone is read from the server and sent back.
        verify.loadNewVerifyCodeRequest(phone, server.lastCode(phone));
        assertEquals(200, next(4).getCode());

        RegisterPresenter register = new RegisterPresenter();
        register.mContext = RuntimeEnvironment.getApplication();
        register.setVM(views, new RegisterModel());
        // Registers the verified phone; the bean's userType is checked to be 1.
        register.loadRegisterRequest("王五", phone, "abc123", "token-2", "1", "", "", "", "", "1");
        NewLoginMsgBean registered = (NewLoginMsgBean) next(5);
        assertEquals(200, registered.getCode());
        assertEquals(1, registered.getData().getUserType());
        register.loadLoginRequest(phone, "abc123", "1", "token-2");
        // The register presenter's login with the new password succeeds.
        assertEquals("SUCCESS", next(6).getMsg());
        verify.loadVerifyPhoneRequest(phone);
        // Checking the same phone again gives 43002 now that it is registered.
        assertEquals(43002, next(7).getCode());
    }

    @Test
    public void hostSettingKeepsThePath() {
        String url = "http://203.0.113.10/efapp2/login/v2.5.3/kpImage?x=1";
        // Scheme and host are replaced by server.url(), while path and query are kept.
        assertEquals(server.url() + "/efapp2/login/v2.5.3/kpImage?x=1", Api.rewriteUrl(url));
        // With the property cleared, the URL passes through unchanged.
        System.clearProperty("yihaofang.host");
        try {
            assertEquals(url, Api.rewriteUrl(url));
        } finally {
            // Restored in finally, so later tests still reach the server even if the assertion
            // fails.
            System.setProperty("yihaofang.host", server.url());
        }
    }
}
