/*
 * Abstract MVP fragment base built on BaseMvpFragment; it holds slots for a toolbar, an outer
 * LinearLayout and a content FrameLayout, and its onCreate passes straight to the superclass.
 */
package cn.velvivel.yihaofang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvinia.common.base.BaseMvpFragment;

public abstract class BaseToolbarMvpFragment extends BaseMvpFragment {
    private Toolbar toolbar;
    /**
     * DecorView ----> LinearLayout : 兼容5.0和5.0以下的
     */
    private LinearLayout mDecorView = null;
    /**
     * DecorView ----> FrameLayout : 内容
     */
    private FrameLayout mContentView = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }






}
