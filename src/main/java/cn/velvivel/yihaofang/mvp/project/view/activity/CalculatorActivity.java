/*
 * Opens the fixed loan calculator page under its title in the shared web screen. Unlike the member
 * pages, it adds no member id to the address.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import cn.velvivel.yihaofang.base.WebPageActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;

/**
 * 房贷计算: the loan calculator web page (ApiUtils.URL_CALCULATOR).
 */
public class CalculatorActivity extends WebPageActivity {

    @Override
    protected void initData() {
        loadPage("房贷计算", ApiUtils.URL_CALCULATOR);
    }
}
