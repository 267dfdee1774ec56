package cn.velvivel.yihaofang.view;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Makes an ordinary text Toast (so setText keeps working on it) whose window enters and leaves
 * with the given animation style instead of the system one.
 */
public class MyToast {

    public static Toast makeTextAnim(Context context, CharSequence text, int duration, int styleId) {
        Toast toast = Toast.makeText(context, text, duration);
        setAnimation(toast, styleId);
        return toast;
    }

    public static Toast makeTextAnim(Context context, int resId, int duration, int styleId) {
        Toast toast = Toast.makeText(context, resId, duration);
        setAnimation(toast, styleId);
        return toast;
    }

    /**
     * The window parameters of a Toast live in its private TN object, so they are reached by
     * reflection. Where the platform does not allow that, the toast keeps the system animation.
     */
    private static void setAnimation(Toast toast, int styleId) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field paramsField = tn.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) paramsField.get(tn);
            params.windowAnimations = styleId;
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            // Hidden fields are not reachable here; the toast still shows.
        }
    }
}
