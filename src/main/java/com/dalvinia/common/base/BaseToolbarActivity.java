/*
 * Wraps every subclass layout in a vertical LinearLayout whose first child is an inflated toolbar
 * and whose second is a FrameLayout for the content. onCreate builds this decor before
 * super.onCreate. setContentView inflates into the content frame and installs the decor as the
 * window content. The toolbar shows a custom title view from getToolbarView, whose text views
 * become protected fields, and it stays hidden until setToolbarTitle or showToolbar runs.
 */
package com.dalvinia.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvinia.common.R;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.Utils;

/**
 * 应用模块基础类
 */

public abstract class BaseToolbarActivity extends BaseActivity {

    private Toolbar toolbar;
    protected LinearLayout mDecorView = null;
    protected FrameLayout mContentView = null;
    protected ProgressBar progressBarTitle;
    protected TextView tvTitle;
    protected TextView tvBack;
    protected TextView tvEdit;
    protected TextView tvEdit2;
    protected EditText etSearch;
    protected View searchView;
    protected boolean isSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Window features have to be requested before any content is added, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        // The decor is built only once per instance, which keeps the toolbar from being inflated
        // twice.
        if (mDecorView == null) {
            initDecorView();
        }
        setSupportActionBar(toolbar);

        // Empties the content frame so layouts from an earlier setContentView do not stack.
        if (mContentView != null) {
            mContentView.removeAllViews();
        }
        StatusBarUtils.statusBarLightMode(this, StatusBarUtils.type);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes final int layoutResID) {
        // Inflating with mContentView as the root attaches the layout to that frame. Calling this
        // twice therefore leaves both layouts layered in the same FrameLayout.
        getLayoutInflater().inflate(layoutResID, mContentView);
        super.setContentView(mDecorView);

    }

    private void initToolBar() {
        // Passing mDecorView as the root attaches the toolbar to it and returns the decor, so the
        // lookup searches the whole decor.
        View view = getLayoutInflater().inflate(R.layout.toolbar, mDecorView);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        setCustomToolbar(toolbar);
    }

    /**
     * 设置自定义的toolbar
     *
     * @param mToolBar
     */
    @SuppressLint("RestrictedApi")
    protected void setCustomToolbar(Toolbar mToolBar) {
        // The title view is built first, so its text view fields exist before the action bar shows
        // it.
        View view = getToolbarView();

        mToolBar.setClipToPadding(true);
        // Zero insets let the custom view span the full toolbar width.
        mToolBar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setCustomView(view, lp);
        // The toolbar starts hidden, and setToolbarTitle or showToolbar makes it visible.
        mToolBar.setVisibility(View.GONE);
    }

    @NonNull
    protected View getToolbarView() {
        // Inflated without a parent because setCustomView attaches it. The back view closes the
        // activity.
        View view = LayoutInflater.from(this).inflate(R.layout.view_toolbar, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvBack = (TextView) view.findViewById(R.id.tv_back);
        tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        tvEdit2 = (TextView) view.findViewById(R.id.tv_edit2);
        searchView = view.findViewById(R.id.view_search);
        progressBarTitle = (ProgressBar) view.findViewById(R.id.progress_title);
        if (tvBack != null) {
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return view;
    }

    protected View getSearchView() {
        // Builds a search bar but does not attach it. Calling this points tvBack at the cancel
        // button, so a later setToolbarTitle writes its back text there.
        View view = LayoutInflater.from(context).inflate(R.layout.toolbar_view_search, null);
        tvBack = (TextView) view.findViewById(R.id.tv_cancel);
        etSearch = (EditText) view.findViewById(R.id.et_search);
        etSearch.setHint("项目搜索");
        if (tvBack != null) {
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return view;
    }

    private void initDecorView() {
        mDecorView = new LinearLayout(this);
        mDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDecorView.setOrientation(LinearLayout.VERTICAL);
        initToolBar();
        mContentView = new FrameLayout(this);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDecorView.addView(mContentView);
    }

    /**
     * Needs toolbar, which initToolBar assigns during onCreate.
     */
    protected void setToolbarTitle(String back, String title, String edit) {
        toolbar.setVisibility(View.VISIBLE);
        tvBack.setText(back);
        tvTitle.setText(title);
        tvEdit.setText(edit);
    }

    protected void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    protected void setFinishClickable(boolean clickable) {
        // Clickable shows the darker color resource and disabled the lighter one. Click, enable
        // and focus states change together, so a dimmed button cannot be triggered.
        tvEdit.setTextColor(ContextCompat.getColor(Utils.getContext(), clickable ? R.color.black_alpha80 : R.color.black_alpha32));
        tvEdit.setClickable(clickable);
        tvEdit.setEnabled(clickable);
        tvEdit.setFocusable(clickable);
    }
}
