package cn.velvivel.yihaofang.mvp.login.view;

import cn.velvivel.yihaofang.base.WebPageActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.IDUtils;

/**
 * 添加认证: the company certification web page (ApiUtils.URL_ADD_APPROVE_COMPANY) for the current
 * member. The review result arrives later by push.
 */
public class AddApproveCompanyActivity extends WebPageActivity {

    @Override
    protected void initData() {
        loadPage("公司认证", ApiUtils.URL_ADD_APPROVE_COMPANY + "?memberId=" + IDUtils.getMemberID());
    }
}
