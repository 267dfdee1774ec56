/*
 * WebView from the Tencent smtt SDK, with only the context-taking constructor.
 */
package cn.velvivel.yihaofang.view;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public class ProgressWebView extends WebView {

    public ProgressWebView(Context context) {
        super(context);
    }
}
