package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.Intent;

import cn.velvivel.yihaofang.base.WebPageActivity;
import cn.velvivel.yihaofang.manager.AsForJs;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.IDUtils;

import com.umeng.socialize.UMShareAPI;

/**
 * 邀请好友: the invitation web page (ApiUtils.URL_INVITE_FRIEND) for the current member. The page
 * reaches the app through the AsForJs bridge ("AndroidWebView"): invite() opens the share dialog,
 * goHome() returns to the main screen and back() to the login screen.
 */
public class InviteFriendActivity extends WebPageActivity {

    @Override
    protected void initData() {
        // The two-argument form: goHome and back finish this activity.
        webView.addJavascriptInterface(new AsForJs(this, this), "AndroidWebView");
        loadPage("邀请好友", ApiUtils.URL_INVITE_FRIEND + "?memberId=" + IDUtils.getMemberID());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result of the share it started from invite().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
