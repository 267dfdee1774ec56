/*
 * Builds each fragment's view hierarchy once: a vertical LinearLayout holding the toolbar layout
 * above a FrameLayout that wraps the content layout. On that first onCreateView it takes
 * mPresenter and mModel from TUtil.getT with indexes 0 and 1, gives the presenter the activity as
 * its context, and then calls initPresenter, initView and initData in that order. Subclasses can
 * therefore wire the presenter before their views and data use it. onDestroy passes on to the
 * presenter's own onDestroy.
 */
package com.dalvinia.common.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvinia.common.R;
import com.dalvinia.common.utils.DensityUtil;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.TUtil;
import com.dalvinia.common.utils.Utils;

/**
 * MVP Fragment基类: 按泛型实参创建mPresenter和mModel, 页面由一个(默认隐藏的)toolbar和
 * getLayoutResource()的内容组成. rootView是内容布局本身.
 */
public abstract class BaseMvpFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    /**
     * mPresenter may be null when TUtil yields nothing, which is why it is checked before use.
     */
    public T mPresenter;
    public E mModel;
    protected View rootView;
    /**
     * tvEdit is null until the first onCreateView has built the toolbar.
     */
    protected TextView tvEdit;

    /**
     * A non-null mDecorView marks that the views and presenter have already been set up.
     */
    private LinearLayout mDecorView;
    private Toolbar toolbar;
    private TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are built once per fragment instance; a later onCreateView (e.g. in a
        // ViewPager) hands back the same views, so initView and initData run only once.
        if (mDecorView == null) {
            initDecorView(inflater);
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if (mPresenter != null) {
                mPresenter.mContext = getActivity();
            }
            initPresenter();
            initView();
            initData();
        } else if (mDecorView.getParent() != null) {
            ((ViewGroup) mDecorView.getParent()).removeView(mDecorView);
        }
        // The same cached view is returned each time. It was detached from its old parent just
        // above, since a view can have only one parent.
        return mDecorView;
    }

    private void initDecorView(LayoutInflater inflater) {
        mDecorView = new LinearLayout(getActivity());
        mDecorView.setOrientation(LinearLayout.VERTICAL);
        mDecorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // attachToRoot is true, so the toolbar layout is added to mDecorView directly, and the
        // following findViewById searches inside it.
        inflater.inflate(R.layout.toolbar, mDecorView, true);
        toolbar = (Toolbar) mDecorView.findViewById(R.id.toolbar);
        // The bar is inflated unattached and added below with explicit MATCH_PARENT params, so it
        // fills the toolbar.
        View toolbarView = inflater.inflate(R.layout.view_toolbar, toolbar, false);
        tvTitle = (TextView) toolbarView.findViewById(R.id.tv_title);
        tvEdit = (TextView) toolbarView.findViewById(R.id.tv_edit);
        // A page inside the host activity has nothing to go back from.
        toolbarView.findViewById(R.id.tv_back).setVisibility(View.GONE);
        // Zero content insets let the custom bar start at the toolbar's left edge instead of after
        // the default inset.
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.addView(toolbarView, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.MATCH_PARENT));
        // Hidden until setTitle shows it.
        toolbar.setVisibility(View.GONE);

        FrameLayout contentView = new FrameLayout(getActivity());
        mDecorView.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflating with contentView as parent but without attaching builds rootView's layout
        // params from its XML attributes; it is then added by hand.
        rootView = inflater.inflate(getLayoutResource(), contentView, false);
        contentView.addView(rootView);
    }

    /**
     * 显示toolbar并设置标题
     */
    protected void setTitle(String title) {
        // Only valid after onCreateView, because toolbar and tvTitle are null before it.
        toolbar.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 5.0以上内容延伸到状态栏下, toolbar下移状态栏的高度
     */
    protected void addStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The toolbar is given a fixed 48dp height and a top margin of the status bar height.
            // Below Lollipop its params stay as inflated. Like setTitle, this needs onCreateView
            // to have run.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(Utils.getContext(), 48));
            params.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            toolbar.setLayoutParams(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * 内容布局id
     */
    protected abstract int getLayoutResource();

    /**
     * 给mPresenter设置View和Model
     */
    public abstract void initPresenter();

    /**
     * 初始化控件 (rootView已可用)
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
