/*
 * Shows one web page in a WebView inside a pull-to-refresh layout and lets the user share it.
 * initView finds the views, reads the "tag" extra and wires the clicks. initData then reads the
 * url, image and text extras, sets the title by tag, and calls initShare, initSwipe and
 * initWebView in that order, so the share object and the spinner exist before the first load.
 * Links inside the page load in the same WebView, and tel: links open a call dialog. A failed
 * main-frame load shows a retry panel, and tag 2 adds a report entry.
 */
package cn.velvivel.yihaofang.mvp.dynamic.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.ReportActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.BindBranchUtils;
import cn.velvivel.yihaofang.utils.FilterUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.CallDialog;
import cn.velvivel.yihaofang.view.MyWebView;
import cn.velvivel.yihaofang.view.ShareDialog;

import com.dalvinia.common.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 类描述：动态详情Activity
 */

public class DynamicActivity extends BaseMvpActivity {
    private static final String TAG = "DynamicActivity";
    private MyWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout rlNetError;
    private Button btnLoading;
    private UMWeb web;
    private UMImage thumb;
    private Intent intent;
    /**
     * Values taken from the intent extras in initData. url is the first page loaded, the page that
     * refresh and retry reload, and the value that link clicks are compared against.
     */
    private String url, propertyName, describe, img, content;
    private Dialog loadingDialog;
    private TextView tvReport;
    /**
     * A tag of 1 means news and 2 means property details. Any other value, including the default
     * 0, means a property update. The tag picks the title, the share texts and whether the report
     * entry shows.
     */
    private int tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        webView = (MyWebView) findViewById(R.id.webView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rlNetError = (RelativeLayout) findViewById(R.id.rl_net_error);
        btnLoading = (Button) findViewById(R.id.btn_try_again);
        tvReport = (TextView) findViewById(R.id.tv_report);
        // The tag is read here as well as in initData because the report entry's visibility is set
        // in this method.
        tag = getIntent().getIntExtra("tag", 0);
        if (tag == 2) {
            tvReport.setVisibility(View.VISIBLE);
        } else {
            tvReport.setVisibility(View.GONE);
        }
        // Both clicks go to this activity's onClick, which switches on the view id.
        tvReport.setOnClickListener(this);
        btnLoading.setOnClickListener(this);
        initListener();
    }

    @Override
    protected void initData() {
        intent = getIntent();
        tag = intent.getIntExtra("tag", 0);
        url = intent.getStringExtra("url");
        img = intent.getStringExtra("img");

        propertyName = intent.getStringExtra("propertyName");
        describe = intent.getStringExtra("describe");
        content = intent.getStringExtra("content");

        if (tag == 1) {//资讯
            setToolbarTitle("   ", "资讯", "");
        } else if (tag == 2) {//楼盘详情
            setToolbarTitle("   ", "楼盘详情", "");
            AppUtils.addReprotActivity(this);
        } else {//楼盘动态
            setToolbarTitle("   ", "动态详情", "");
        }

        initShare();
        initSwipe();
        initWebView();
    }

    /**
     * 分享数据处理
     */
    private void initShare() {
        // The image counts as missing when it is null or when stripping both image host prefixes
        // leaves nothing. For example, an img equal to just HTTP + IMAGE_URL ends up empty, and
        // the launcher icon becomes the thumbnail.
        if (img == null || img.replace(ApiUtils.HTTP + ApiUtils.IMAGE_URL, "")
                .replace(ApiUtils.HTTP + ApiUtils.IMAGE_URL_CLOUD, "").equals("")) {
            thumb = new UMImage(this, R.mipmap.ic_launcher);
        } else {
            thumb = new UMImage(this, img);
        }
        // The share link is the page url with URL_NEWS_SHARE swapped for URL_NEWS_SHARE_AFTER. A
        // null url shares an empty link.
        web = new UMWeb(url == null ? "" : url.replace(ApiUtils.URL_NEWS_SHARE, ApiUtils.URL_NEWS_SHARE_AFTER));
        if (tag == 1) {//资讯
            web.setTitle(propertyName == null ? "最新咨询" : propertyName);  //标题
            web.setDescription(describe == null ? "易好房最新资讯" : describe);
        } else if (tag == 2) {//楼盘详情
            web.setTitle("楼盘详情");  //标题
            web.setDescription("点击查看楼盘详情");
        } else {//楼盘动态
            // The title joins propertyName and describe with a space, so "A" and "B" give "A B".
            // When propertyName is null, the fixed text is used and describe is ignored.
            web.setTitle(propertyName == null ? "楼盘动态" : propertyName + (describe == null ? "" : " " + describe));  //标题
            web.setDescription(content == null ? "楼盘动态" : FilterUtils.filterChinese(content));
        }
        web.setThumb(thumb);  //缩略图
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is nulled after dismissal, so a later pause does not touch it again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share API's resources are released along with the WebView when the activity ends.
        UMShareAPI.get(this).release();
        webView.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report:
                // Only agents go on to ReportActivity. Everyone else gets the bind-branch dialog
                // instead.
                if (IDUtils.isAgent()) {//经纪人，可带客报备
                    Intent intent = new Intent(Utils.getContext(), ReportActivity.class);
                    startActivity(intent);
                    // The custom transition is applied only from Lollipop on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                } else {
                    BindBranchUtils.showBindingBranchDialog(this);
                }

                break;
            case R.id.btn_try_again:
                // Hides the error panel and reloads the starting url, not the page that failed.
                // onReceivedError shows the panel again if the main frame fails once more.
                rlNetError.setVisibility(View.GONE);
                webView.loadUrl(url);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the toolbar action tvEdit into a share button. The click reads web only when pressed,
     * so it uses the object that initShare builds later in initData.
     */
    private void initListener() {
        if (tvEdit != null) {
            tvEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_share, 0);
        }
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog(DynamicActivity.this, web).show();
            }
        });
    }

    private void initSwipe() {
        // The spinner starts on for the first load. onPageFinished, onReceivedError and progress
        // 100 turn it off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads the starting url, even after the user has
                // followed links.
                webView.loadUrl(url);
            }
        });
    }

    private void initWebView() {
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // Only a url starting with "http" (which also covers https) gets the settings, the clients
        // and the first load. Any other url only shows a toast.
        if (url == null || !url.startsWith("http")) {
            ToastUtils.MyToastShort("url错误!");
        } else {
            WebSettings settings = webView.getSettings();
            // JavaScript is enabled and scripts may open windows, with multiple-window support
            // turned on.
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            settings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an https page load some http content. The same setting
                // is applied again before the first load.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true for every url means the WebView never navigates by itself;
                    // one of the branches below decides what happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String url = request.getUrl().toString();
                        //判断电话
                        if (url.startsWith("tel:")) {
                            // Splitting "tel:123" on ':' gives ["tel", "123"], so phone[1] holds
                            // the number passed to the call dialog.
                            String[] phone = url.split(":");
                            CallDialog callDialog = new CallDialog(DynamicActivity.this, phone[1]);
                            callDialog.showDialog(DynamicActivity.this);
                        } else if (!url.equals(DynamicActivity.this.url)) {//判断url不是初始地址
                            LogUtils.i("loading url = " + url);
                            view.loadUrl(url);
                        } else if (url.equals(DynamicActivity.this.url)) {
                            // A link back to the starting url is not loaded. Instead, the back
                            // history is cleared so Back stops stepping through earlier pages.
                            view.clearHistory();
                        }
                    }
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.i("loading url = " + url);
                    if (url.startsWith("tel:")) {
                        String[] phone = url.split(":");
                        CallDialog callDialog = new CallDialog(DynamicActivity.this, phone[1]);
                        callDialog.showDialog(DynamicActivity.this);
                    } else if (!url.equals(DynamicActivity.this.url)) {//判断url不是初始地址
                        LogUtils.i("loading url = " + url);
                        view.loadUrl(url);
                    } else if (url.equals(DynamicActivity.this.url)) {

                        view.clearHistory();
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Finishing any page stops the refresh spinner.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a main-frame failure shows the retry panel. A failed sub-resource just
                    // stops the spinner.
                    if (request.isForMainFrame()) {
                        rlNetError.setVisibility(View.VISIBLE);
                    }
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress 100 stops the spinner. Any lower value turns it on if it is off, so
                    // in-page navigation shows it too.
                    if (newProgress == 100) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        if (!swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.loadUrl(url);

            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean handled = false;
                    // While the WebView has history, Back steps back a page instead of leaving.
                    // Both the down and up events report handled, but only ACTION_DOWN navigates,
                    // so one press moves back one page. With no history left, the activity's
                    // default Back handling runs.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            webView.goBack();
                        }
                        handled = true;
                    }
                    return handled;
                }
            });
        }

        // The swipe layout is handed to MyWebView whether or not the url passed the check.
        webView.setSwipeRefreshLayout(swipeRefreshLayout);

        // 消费长按事件，不弹出系统复制菜单
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }


}
