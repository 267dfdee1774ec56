/*
 * Loads the recruitment page for the current member in a WebView, with a JavaScript bridge named
 * AndroidWebView and DOM storage on. Tapped links are filtered: mail addresses are dropped, tel
 * links open a call dialog, and links AppUtils.openOtherSite accepts are handled outside. All
 * other links load in place. Page titles go to the toolbar and load progress drives the bar. Back
 * steps through page history first, and the cache is cleared at start and again on destroy.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.AsForjs;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.view.CallDialog;

import com.tencent.smtt.sdk.CacheManager;

import java.io.File;

public class RecruitActivity extends BaseMvpActivity {


    private WebView webView;
    private ProgressBar progressBar;
    private String url;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        webView = ((WebView) findViewById(R.id.web_view));
        progressBar = ((ProgressBar) findViewById(R.id.progress));
    }

    @Override
    protected void initData() {
        setToolbarTitle("   ", "招聘", "");
        // The member ID is appended to URL_RECRUIT as is, with no separator added here.
        url = ApiUtils.URL_RECRUIT + IDUtils.getMemberID();
        LogUtils.i("url = " + url);
        initWebView();
    }

    @Override
    public void onClick(View v) {

    }


    private void initWebView() {
        // 清空缓存
        webView.clearCache(true);
        // AsForjs is exposed to page scripts as AndroidWebView before the first load, so the first
        // page can already reach it.
        webView.addJavascriptInterface(new AsForjs(this, this), "AndroidWebView");
        // 获得webview设置
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // 设置显示图片
        if (Build.VERSION.SDK_INT >= 19) {
            // Images load automatically only on API 19 and above; below that this is turned off.
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }
        // 提高渲染优先级
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Mail addresses are matched in plain form and percent-encoded form (%40 is @);
                // such taps load nothing but still return true.
                if (url.endsWith("@qq.com") || url.endsWith("@sina.com") || url.endsWith("@163.com")
                        || url.endsWith("%40qq.com") || url.endsWith("%40sina.com") || url.endsWith("%40163.com")) {
                    // 邮箱地址不加载
                } else if (url.startsWith("tel:")) {
                    // For "tel:123456" the split gives ["tel", "123456"], so phone[1] is the
                    // number passed to the dialog.
                    String[] phone = url.split(":");
                    CallDialog callDialog = new CallDialog(RecruitActivity.this, phone[1]);
                    callDialog.showDialog(RecruitActivity.this);
                } else if (AppUtils.openOtherSite(RecruitActivity.this, RecruitActivity.this.url, url)) {
                    // 其他网站的页面已用浏览器打开, 不带原生接口
                } else {
                    // Reached only when openOtherSite returned false; it was given both the page
                    // base URL (the field this.url) and the tapped url.
                    LogUtils.i("url = " + url);
                    view.loadUrl(url);
                }
                // Every branch returns true, so the WebView never navigates on its own; only the
                // explicit loadUrl above moves it.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar is shown with the current value; at exactly 100 it is hidden.
                if (newProgress < 100) {
                    String progress = newProgress + "%";
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else if (newProgress == 100) {
                    String progress = newProgress + "%";
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // The first load is posted to the current thread's queue, so it runs after initData
        // returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; otherwise the default key handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the files directly inside the SDK's cache base directory, then the directory
        // itself, and finally clears the WebView's own cache.
        File webviewCacheDir = CacheManager.getCacheFileBaseDir();
        if (webviewCacheDir != null && webviewCacheDir.exists() && webviewCacheDir.isDirectory()) {
            for (File item : webviewCacheDir.listFiles()) {
                item.delete();
            }
            webviewCacheDir.delete();
        }
        if (webView != null) {
            webView.clearCache(true);
        }
    }
}
