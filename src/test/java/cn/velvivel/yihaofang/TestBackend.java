package cn.velvivel.yihaofang;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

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

    /** The colour in the middle of the picture that Glide put into an image view; 0 while it shows none. */
    public static int picture(ImageView view) {
        Drawable d = view.getDrawable();
        d = d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
        // The picture itself, also where Glide wrapped it (SquaringDrawable).
        d = d == null ? null : d.getCurrent();
        if (!(d instanceof GlideBitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((GlideBitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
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
