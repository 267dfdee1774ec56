/*
 * Builds a shared title bar for subclass screens. initToolbar inflates a custom bar layout, finds
 * its title, back, confirm, progress and search views, and installs that layout as the custom view
 * of the support action bar backed by the screen's Toolbar. setToolbar tints or hides a status-bar
 * spacer by platform version and ROM, then makes the Toolbar the action bar. The view fields stay
 * null until initToolbar runs, and the setters without null checks depend on it having run first.
 */
package cn.velvivel.yihaofang.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.utils.FlymeUtils;
import cn.velvivel.yihaofang.utils.MIUIUtils;

import com.dalvinia.common.utils.Utils;

/**
 * 自定义的Toolbar界面
 */
public abstract class ToolbarActivity extends BaseActivity {
    /**
     * Found in the screen's own layout; every other view field comes from the inflated toolbarView
     * instead.
     */
    protected Toolbar toolbar;
    /**
     * Inflated with no parent, so it takes its size from the MATCH_PARENT params passed in
     * setActionBar.
     */
    protected View toolbarView;
    protected View statusBar;
    protected View searchView;
    protected TextView tvBack;
    protected TextView tvTitle;
    protected TextView tvEdit;
    protected TextView toolbarLine;
    protected ProgressBar progressBarTitle;
    /**
     * Evaluates to 3600.
     */
    protected static final int SAVE_TIME = 60 * 60;

    /**
     * Replaces the listener that initToolbar installs, so onBack no longer runs on a back tap;
     * does nothing before initToolbar has set tvBack.
     */
    protected void setBackOnClickListener(View.OnClickListener onClickListener) {
        if (tvBack != null) {
            tvBack.setOnClickListener(onClickListener);
        }
    }

    protected void setOnToolbarEditClickListener(View.OnClickListener onClickListener) {
        if (tvEdit != null) {
            tvEdit.setOnClickListener(onClickListener);
        }
    }

    /**
     * Default reaction to the back view wired in initToolbar; a subclass can override it to do
     * more than close the screen.
     */
    protected void onBack() {
        finish();
    }

    /**
     * The layout holding R.id.toolbar must already be set, because that view is looked up in the
     * screen; the rest are looked up in the freshly inflated bar view.
     */
    protected void initToolbar() {
        toolbar = (Toolbar) getView(R.id.toolbar);
        toolbarView = Utils.getInflater().inflate(R.layout.toolbar_view, null);
        statusBar = (View) getView(toolbarView, R.id.status_bar);
        tvTitle = (TextView) getView(toolbarView, R.id.tv_toolbar_title);
        tvBack = (TextView) getView(toolbarView, R.id.tv_toolbar_back);
        tvEdit = (TextView) getView(toolbarView, R.id.tv_toolbar_confirm);
        progressBarTitle = (ProgressBar) getView(toolbarView, R.id.progress_title);
        searchView = getView(toolbarView, R.id.view_search);

        if (tvBack != null) {
            // Goes through onBack rather than calling finish directly, so an override of onBack
            // takes effect.
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        }
        toolbarLine = (TextView) getView(toolbarView, R.id.tv_toolbar_line);
        // setToolbar calls setSupportActionBar, which must happen before getSupportActionBar below
        // can return the ActionBar for this Toolbar.
        if (toolbar != null) {
            // 将Toolbar显示到界面
            setToolbar(toolbarLine, toolbar, this);
        }
        setActionBar(getSupportActionBar(), toolbarView);
    }

    /**
     * Takes string resource IDs and uses all three views without null checks, so call it only
     * after initToolbar has found them.
     */
    protected void setToolbarAttribute(int title, int back, int edit) {
        tvTitle.setText(title);
        tvBack.setText(back);
        tvEdit.setText(edit);
    }

    /**
     * Clears the confirm text, so screens using this overload show no confirm label; any missing
     * view is skipped.
     */
    protected void setToolbarAttribute(String title, String back) {

        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvBack != null) {
            tvBack.setText(back);
        }
        if (tvEdit != null) {
            tvEdit.setText("");
        }
    }

    /**
     * Unlike the two-string overload, this expects all three views to exist.
     */
    protected void setToolbarAttribute(String title, String back, String edit) {
        tvTitle.setText(title);
        tvBack.setText(back);
        tvEdit.setText(edit);
    }

    /**
     * Turns off the title, home icon and up arrow so only the custom view shows;
     * setDefaultDisplayHomeAsUpEnabled is a restricted support-library call, hence the lint
     * suppression.
     */
    @SuppressLint("RestrictedApi")
    public void setActionBar(ActionBar actionBar) {
        // 显示自己的布局的时候需要隐藏
        actionBar.setDisplayShowTitleEnabled(false);
        // 显示自定义布局的时候需要隐藏
        actionBar.setDisplayShowHomeEnabled(false);
        // 这个是显示返回键
        actionBar.setDisplayHomeAsUpEnabled(false);
        // 这个一定要设置为true
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
    }

    /**
     * Applies the flags above, then lets the custom view fill the action bar in both directions.
     */
    public void setActionBar(ActionBar actionBar, View enableView) {
        setActionBar(actionBar);
        actionBar.setCustomView(enableView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setToolbar(View toolbarLine, Toolbar toolbar, AppCompatActivity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (statusBar != null) {
                statusBar.setVisibility(View.VISIBLE);
            }
            // && binds tighter than ||, so Flyme counts only above Lollipop: Flyme on API 22 gets
            // the Toolbar colour, while Flyme on API 21 or stock API 22 falls through to light
            // gray.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    || MIUIUtils.isMIUI()
                    || FlymeUtils.isFlyme() && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // N 及以上、MIUI 或 Flyme 上状态栏使用 Toolbar 颜色
                if (statusBar != null) {
                    statusBar.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.colorToolbar));
                }
            } else {
                if (statusBar != null) {
                    statusBar.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.colorLightGray));
                }
            }
            // Draws a shadow under the bar on Lollipop and later; the value is in pixels.
            toolbar.setElevation(5);
        } else {
            // Before Lollipop there is no elevation shadow, so the spacer is hidden and the
            // separate toolbarLine view is shown instead.
            if (statusBar != null) {
                statusBar.setVisibility(View.GONE);
            }
            toolbarLine.setVisibility(View.VISIBLE);
        }

        toolbar.setClipToPadding(true);
        // Removes the Toolbar's start and end insets so the custom view can reach both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        activity.setSupportActionBar(toolbar);
    }


    /**
     * Keeps the confirm view's look and behaviour in step. true gives the default text colour and
     * makes the view clickable, enabled and focusable; false greys it to the hint colour and turns
     * all three off. Needs tvEdit to be set by initToolbar.
     */
    protected void setFinishClickable(boolean isClickable) {
        tvEdit.setTextColor(ContextCompat.getColor(Utils.getContext(), isClickable ? R.color.colorDefaultText : R.color.colorHint));
        tvEdit.setClickable(isClickable);
        tvEdit.setEnabled(isClickable);
        tvEdit.setFocusable(isClickable);
    }
}
