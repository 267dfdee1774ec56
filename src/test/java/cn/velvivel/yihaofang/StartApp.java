package cn.velvivel.yihaofang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import cn.velvivel.yihaofang.mvp.login.view.GuideActivity;
import cn.velvivel.yihaofang.mvp.login.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): does the host's part only. With the backend stand-in running, Robolectric creates
 * MyApp from the manifest; this launches the launcher activity and lets each screen run on to the one it
 * starts (on a first start the guide waits for its button, which this taps), saving a picture of each under
 * target/screens/ and printing its texts. Not part of the tests:
 * run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("cn.velvivel.yihaofang", SplashActivity.class.getName());
        Class<? extends Activity> screen = SplashActivity.class;
        for (int n = 1; screen != null && n <= 5; n++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            Activity activity = controller.get();
            // Let the screen run (network answers, countdowns) until it moves on or settles; a screen
            // that finishes is destroyed, as Android does.
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            show(activity, new File(dir, n + "-" + screen.getSimpleName() + ".png"));
            if (next == null && activity instanceof GuideActivity) {
                // The first-run guide waits for the user: go to its last page and tap its button.
                ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_guide);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                activity.findViewById(R.id.btn_guide_enter).performClick();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
            screen = null;
            if (next != null && next.getComponent() != null) {
                intent = next;
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            }
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        for (String t : texts) {
            System.out.println("   " + t);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (t != null && t.length() > 0) {
                texts.add(t.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
