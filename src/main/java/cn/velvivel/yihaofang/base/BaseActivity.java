/*
 * Base for screens without a presenter. It stores the screen width and then runs the four subclass
 * hooks in a fixed order. It also offers typed view lookups, so callers need no casts.
 */
package cn.velvivel.yihaofang.base;

import android.os.Bundle;
import android.view.View;

/**
 * 不带MVP的Activity基类 (ToolbarActivity、LfAreaActivity等).
 * onCreate中依次调用 setContentView()、initData()、initView()、initToolbar(),
 * 所以initView可以用initData取到的数据, initToolbar可以用initView找到的控件.
 */
public abstract class BaseActivity extends com.dalvinia.common.base.BaseActivity {

    /**
     * 屏幕宽度 (px)
     */
    protected int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run, so any of them can use it. It is read once, in pixels.
        width = getResources().getDisplayMetrics().widthPixels;
        setContentView();
        initData();
        initView();
        initToolbar();
    }

    /**
     * 设置布局, 一般是 setContentView(R.layout.xxx)
     */
    protected abstract void setContentView();

    /**
     * 初始化数据 (Intent参数等), 在initView之前
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化标题栏
     */
    protected abstract void initToolbar();

    /**
     * 在Activity的布局中查找控件
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E getView(int resId) {
        // The cast is unchecked: a wrong target type fails with ClassCastException where the
        // result is assigned. A missing id gives null.
        return (E) findViewById(resId);
    }

    /**
     * 在指定的View中查找控件
     */
    @SuppressWarnings("unchecked")
    public <E extends View> E getView(View view, int resId) {
        return (E) view.findViewById(resId);
    }
}
