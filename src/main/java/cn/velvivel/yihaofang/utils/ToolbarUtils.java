/*
 * Installs an AppCompat Toolbar as the support action bar with a custom title view, and sizes or
 * pads it so content clears the status bar on API 21 and later. initToolbar is the usual entry
 * point: setToolbar installs the toolbar, then the action bar it yields gets a layout with a title
 * and a back area that finishes the activity. The second setToolbar overload instead pads the
 * toolbar and colours a separate status-bar view.
 */
package cn.velvivel.yihaofang.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.utils.DensityUtil;

public class ToolbarUtils {
    @SuppressLint("RestrictedApi")
    public static void setActionBar(ActionBar actionBar) {
        // Hides the built-in title and home/up elements and turns on the custom view slot, so only
        // a view passed through setCustomView is shown.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
    }

    public static void setActionBar(ActionBar actionBar, View view) {
        setActionBar(actionBar);
        // The custom view fills the whole width and height of the bar.
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }

    public static void setToolbar(Toolbar toolbar, AppCompatActivity appCompatActivity) {
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // On API 21+ the bar grows by the status bar height and gets the same amount of top
        // padding, so its 48dp content sits below the status bar. If dip2px gives 144 and the
        // status height is 72, the height is 216 with 72 of top padding.
        if (Build.VERSION.SDK_INT >= 21) {
            lp.height = DensityUtil.dip2px(Utils.getContext(), 48) + com.dalvinia.common.utils.StatusBarUtils.getStatusHeight2(Utils.getContext());
        }else {
            lp.height = DensityUtil.dip2px(Utils.getContext(), 48);
        }
        toolbar.setLayoutParams(lp);

        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setPadding(0, com.dalvinia.common.utils.StatusBarUtils.getStatusHeight2(Utils.getContext()), 0, 0);
        }else {
            toolbar.setPadding(0, 0, 0, 0);
        }
        toolbar.setClipToPadding(true);
        // Zero content insets let the custom view start at the left edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        // Runs after the sizing and padding, so the action bar installed here is the adjusted
        // toolbar.
        appCompatActivity.setSupportActionBar(toolbar);
    }

    public static void setToolbar(Toolbar toolbar, AppCompatActivity appCompatActivity, View statusBar) {

        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setPadding(0, com.dalvinia.common.utils.StatusBarUtils.getStatusBarHeight(Utils.getContext()), 0, 0);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            statusBar.setVisibility(View.VISIBLE);
            // API 24+, MIUI, and Flyme above API 21 get the toolbar colour; other API 21+ devices
            // get light grey.
            if (Build.VERSION.SDK_INT >= 24 || MIUIUtils.isMIUI() || (FlymeUtils.isFlyme() && Build.VERSION.SDK_INT > 21)) {
                statusBar.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.colorToolbar));
            }else {
                statusBar.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.colorLightGray));
            }
            // Elevation is given in pixels and is only set on API 21+.
            toolbar.setElevation(5);
        }else {
            // Below API 21 the status-bar view is hidden and the toolbar gets no extra padding.
            statusBar.setVisibility(View.GONE);
        }
        toolbar.setClipToPadding(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        appCompatActivity.setSupportActionBar(toolbar);
    }

    public static void initToolbar(final AppCompatActivity appCompatActivity, Toolbar toolbar, String title) {
//      设置toolbar
        if (null != toolbar) {
            setToolbar(toolbar, appCompatActivity);
        }
        View actionBarView = Utils.getInflater().
                inflate(R.layout.toolbar_find_pwd, null);
        TextView tvTitle = (TextView) actionBarView.findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlBack = (RelativeLayout) actionBarView.findViewById(R.id.rl_back);
//      返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCompatActivity.finish();
            }
        });
        tvTitle.setText(title);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        setActionBar(actionBar, actionBarView);
    }
    protected static void addStatusBar(Toolbar toolbar, Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Replaces the toolbar's layout params with CollapsingToolbarLayout params that are
            // 48dp high, with a top margin equal to the status bar height, pushing the toolbar
            // below the status bar. These params only take effect when the toolbar sits in a
            // CollapsingToolbarLayout.
            CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, com.dalvinia.common.utils.DensityUtil.dip2px(Utils.getContext(),48));
            //toolbar下移状态栏高度
            lp.setMargins(0, com.dalvinia.common.utils.StatusBarUtils.getStatusBarHeight(activity), 0, 0);
            toolbar.setLayoutParams(lp);
        }
    }
}
