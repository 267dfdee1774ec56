/*
 * Installs a Toolbar as the activity's support action bar and fills it with one custom view. The
 * default title and home parts are hidden.
 */
package com.dalvinia.common.utils;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Toolbar 工具类: 把自定义的 view 设为 Toolbar 的 ActionBar 内容
 */
public class ToolbarUtils {

    public static void setToolbar(Activity activity, Toolbar toolbar, View view) {
        setToolbar(activity, toolbar, view, false);
    }

    /**
     * @param paddingStatusBar true: 透明状态栏下, Toolbar 顶部让出状态栏的高度
     */
    public static void setToolbar(Activity activity, Toolbar toolbar, View view, boolean paddingStatusBar) {
        if (paddingStatusBar) {
            // Replaces all four paddings: the top becomes the status bar height and the rest
            // become 0.
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        }
        // Removes the default start inset so the custom view can span the full toolbar width.
        toolbar.setContentInsetsAbsolute(0, 0);
        // The activity must be an AppCompatActivity; any other Activity throws ClassCastException
        // here.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(toolbar);
        // Read after setSupportActionBar, so it is the action bar wrapping the toolbar just
        // installed.
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
    }
}
