package cn.velvivel.yihaofang.base;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.view.MyWebView;

/**
 * 网页界面: one web page in MyWebView under the toolbar, with a progress bar; links to the page's own site
 * stay in the view, web links to other sites open in the browser, and back steps through the page
 * history first. CalculatorActivity, AddApproveCompanyActivity and InviteFriendActivity show their
 * pages with it.
 */
public abstract class WebPageActivity extends BaseMvpActivity {

    protected MyWebView webView;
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

    protected void loadPage(String title, final String url) {
        setToolbarTitle("   ", title, "");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (!AppUtils.openOtherSite(WebPageActivity.this, url, link)) {
                    view.loadUrl(link);
                }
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
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onClick(View v) {

    }
}
