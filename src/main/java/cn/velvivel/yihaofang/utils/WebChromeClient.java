/*
 * Subclass of the X5 SDK WebViewClient that adds nothing and keeps every default.
 */
package cn.velvivel.yihaofang.utils;

import com.tencent.smtt.sdk.WebViewClient;

public class WebChromeClient extends WebViewClient {
}
