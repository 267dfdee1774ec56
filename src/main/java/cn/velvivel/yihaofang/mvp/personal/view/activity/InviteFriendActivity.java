package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.manager.AsForJs;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.view.MyWebView;

import com.umeng.socialize.UMShareAPI;

/**
 * 邀请好友: the invitation web page (ApiUtils.URL_INVITE_FRIEND) for the current member. The page
 * reaches the app through the AsForJs bridge ("AndroidWebView"): invite() opens the share dialog,
 * goHome() returns to the main screen and back() to the login screen.
 */
public class InviteFriendActivity extends BaseMvpActivity {

    private MyWebView webView;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.views_activity_web_page;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        webView = (MyWebView) findViewById(R.id.web_page_view);
        progressBar = (ProgressBar) findViewById(R.id.pb_web_progress);
    }

    @Override
    protected void initData() {
        setToolbarTitle("   ", "邀请好友", "");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The two-argument form: goHome and back finish this activity.
        webView.addJavascriptInterface(new AsForJs(this, this), "AndroidWebView");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(ApiUtils.URL_INVITE_FRIEND + "?memberId=" + IDUtils.getMemberID());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history before leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        webView.destroy();
    }

    @Override
    public void onClick(View v) {

    }
}
