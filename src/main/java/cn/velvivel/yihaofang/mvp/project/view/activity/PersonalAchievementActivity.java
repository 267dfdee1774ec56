/*
 * Shows the share of total performance for the member from IDUtils.getMemberID and that member's
 * figure for the previous month, above a tabbed pager. initView wires the back button and pairs
 * the XTabLayout with a ViewPager fed by PersonalAchievementTabAdapter. initData asks the
 * presenter for last month's data, and the presenter answers through returnLastMonthPerformance,
 * which fills both text views. Loading callbacks do nothing, and errors show as a toast.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.project.bean.LastMonthPerformanceBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.model.LastMonthPerformanceModel;
import cn.velvivel.yihaofang.mvp.project.presenter.LastMonthPerformancePresenter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.PersonalAchievementTabAdapter;
import com.dalvinia.common.utils.DateUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalvinia.common.utils.StatusBarUtils;

/**
 * @function 个人业绩页面
 */

public class PersonalAchievementActivity extends
        BaseMvpActivity<LastMonthPerformancePresenter, LastMonthPerformanceModel> implements ProjectContract.ILastMonthPerformanceView {

    private ImageView ivBack;
    //  业绩方面
    private TextView tvNum; // 个人业绩占比
    private TextView tvPersonAchievement; // 个人上月的业绩

    // TabLayout
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private PersonalAchievementTabAdapter personalAchievementTabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_achievement;
    }

    @Override
    protected void initPresenter() {
        // Connects the presenter to this view and the model so its results come back through the
        // ProjectContract callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        StatusBarUtils.hintStautsBar(this, true);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvPersonAchievement = (TextView) findViewById(R.id.tv_personal_achievement);
        tabLayout = (XTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        ivBack.setOnClickListener(this);
        initTab();
    }

    @Override
    protected void initData() {
        requestPerformance();
    }

    // TabLayout
    private void initTab() {
        // 访问adapter
        personalAchievementTabAdapter = new PersonalAchievementTabAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive instead of recreating their
        // fragments on swipe.
        viewPager.setOffscreenPageLimit(4);
        //  设置适配器
        viewPager.setAdapter(personalAchievementTabAdapter);
        // The tabs take their count and titles from the adapter set on the pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    // 获取上个月的业绩数据
    private void requestPerformance() {
        mPresenter.loadLastMonthPerformanceRequest(IDUtils.getMemberID());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnLastMonthPerformance(ResponseBody<LastMonthPerformanceBean> lastMonthPerformanceBean) {
        // Nothing is shown unless the response succeeded and carries data.
        if (lastMonthPerformanceBean.isSuccess() && lastMonthPerformanceBean.getData() != null) {
            // A zero total skips the share to avoid dividing by zero, leaving tvNum unchanged; for
            // example 250 of 1000 gives 25.0, which getDoubleDecimal formats before % is appended.
            if (lastMonthPerformanceBean.getData().getCountYeJi() != 0.0) {
                String rate = StringUtils.getDoubleDecimal(lastMonthPerformanceBean.getData().getMemberYeJi() / lastMonthPerformanceBean.getData().getCountYeJi() * 100.0)
                        + "%";
                tvNum.setText(rate);
            }
            // When DateUtils.month() returns 1, month becomes 0 and is turned into 12; otherwise
            // it is one less than that value.
            int month = DateUtils.month() - 1;
            // 一月时上个月为十二月
            if (month == 0) {
                month = 12;
            }
            tvPersonAchievement.setText(month + "月业绩:￥" + StringUtils.getDoubleDecimal(lastMonthPerformanceBean.getData().getLastMonthYeJi()));
        }
    }
}
