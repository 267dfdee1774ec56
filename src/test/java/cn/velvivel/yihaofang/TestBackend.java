package cn.velvivel.yihaofang;

import android.os.Looper;

import java.util.concurrent.Callable;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.utils.SpUtils;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one backend stand-in per test JVM, reached through the system property yihaofang.host,
 * and a bounded wait (30 s) that runs the paused main looper while network calls finish on other threads.
 */
public class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        System.setProperty("yihaofang.host", server.url());
        return server;
    }

    /** Logs in by phone as the app does and keeps the login as SplashActivity expects it. */
    public static NewLoginBean login(String phone, String password) {
        NewLoginBean agent = Api.getDefault(4).newLogin(phone, password, "1", "").toBlocking().first().getData();
        SpUtils.saveLoginInfo(agent);
        SpUtils.putLoginInfoStr("password", password);
        SpUtils.putLoginInfoStr("loginWay", "phone");
        SpUtils.putFirstBoolean("isLogin", true);
        return agent;
    }

    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
