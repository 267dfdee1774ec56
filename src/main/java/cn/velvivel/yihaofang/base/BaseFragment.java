/*
 * Base fragment that runs a fixed setup sequence once its view exists. It also provides helpers
 * for typed view lookup, placeholder strings, action bar and toolbar setup, a transparent status
 * bar, and choosing between two layouts by platform level. Subclasses supply the four init steps,
 * and onViewCreated fixes their order.
 */
package cn.velvivel.yihaofang.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalvinia.common.utils.Utils;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    protected Toolbar toolbar;
    protected static final String MEMBER_ID = "memberId";

    private View view;

    public BaseFragment() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // initData runs before initView, so it cannot use views located there; initToolbar and
        // initListener come after, so they can rely on those views.
        initData();
        initView(view);
        initToolbar();
        initListener();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件*
     *
     * @param view
     */
    protected abstract void initView(View view);

    /**
     * 初始化标题栏
     */
    protected abstract void initToolbar();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 必须使用这种方式实现字泛型的强制类型转化
     *
     * @param view
     * @param resId
     * @param <E>
     * @return
     */
    public final <E extends View> E getView(View view, int resId) {
        try {
            return (E) view.findViewById(resId);
        } catch (ClassCastException ex) {
            Log.e(TAG, "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

    /**
     * 获取字符串
     *
     * @param model
     * @return
     */
    protected String getValue(Object model) {
        if (model != null) {
            // Unlike the adapter's version, null becomes the placeholder 暂无 and other values are
            // returned untrimmed, including a "null" string.
            return model.toString();
        }
        return "暂无";
    }

    public static void setActionBar(ActionBar actionBar) {
        // Hides the title and home affordances and enables the custom view slot that the
        // two-argument overload fills.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
    }

    public static void setActionBar(ActionBar actionBar, View view) {
        setActionBar(actionBar);
        // -1 by -1 is MATCH_PARENT in both directions, so the custom view spans the whole bar.
        actionBar.setCustomView(view, new ActionBar.LayoutParams(-1, -1));
    }

    public static void setToolbar(Toolbar toolbar, AppCompatActivity activity) {
        // Zero padding and zero content insets let a custom view reach both edges of the toolbar.
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setClipToPadding(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        activity.setSupportActionBar(toolbar);
    }


    /**
     * 透明状态栏
     */
    public void hideStateBar() {
        // Below Lollipop nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect;
            // with the layout flags above, content draws under the now transparent bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * 兼容性问题
     *
     * @param layoutHead_5   超过5.0 的布局
     * @param layoutResource 5.0以下的布局
     */
    public View getAdapterView(int layoutHead_5, int layoutResource) {
        View itemView;
        // On Lollipop and above the first layout is used and the toolbar, if already set, gets an
        // elevation of 5 pixels; otherwise the second layout is used. Both inflate without a
        // parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (toolbar != null)
                toolbar.setElevation(5);
            itemView = Utils.getInflater().inflate(layoutHead_5, null);
        } else {
            itemView = Utils.getInflater().inflate(layoutResource, null);
        }
        return itemView;
    }

    public View getAdapterView(LayoutInflater inflater, ViewGroup container, int layoutHead_5, int layoutResource) {
        View itemView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Passing the container with attachToRoot false lets the root keep its layout
            // parameters without being attached.
            itemView = inflater.inflate(layoutHead_5, container, false);
        } else {
            itemView = inflater.inflate(layoutResource, container, false);
        }
        return itemView;
    }
}
