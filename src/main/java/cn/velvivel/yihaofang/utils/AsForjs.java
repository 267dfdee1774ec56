/*
 * Exposes methods that a WebView page can call through @JavascriptInterface. They close the
 * hosting activity, return the static id and name, share the static web link to WeChat or WeChat
 * Moments through Umeng's ShareAction, and copy a share link to the clipboard. The fields id,
 * name, web, thumb and umShareListener are static, so every instance sees the same values. They
 * must be assigned before the page calls the getters or share methods. Only the two-argument
 * constructor sets activity, which back, backs and both share methods use.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.velvivel.yihaofang.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Js 与 Android 交互
 * 原生分享
 */
public class AsForjs {
    private Activity activity;
    private Context context;
    private static CallBack callBack;
    private String namepwd;
    private String name1, pwd2;
    public AsForjs(Context context) {
        this.context = context;
    }

    public AsForjs(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    //关闭当前界面
    @JavascriptInterface
    public void back() {
        activity.finish();
    }

    @JavascriptInterface
    public void backs() {
        activity.finish();
    }

    @JavascriptInterface
    public String getId() {
        return id;
    }

    public static String id;

    @JavascriptInterface
    public String getPropertyName() {
        return name;
    }

    public boolean is() {
       return false;
    }
    public static String name;


    public static UMWeb web;
    public static UMImage thumb;

    //微信，
    @JavascriptInterface
    public void shareWeChat() {
        // Shares the static web object and reports the result to the static umShareListener, so
        // both must be assigned before the page calls this; shareWeiXinCircle below does the same
        // for Moments.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
    }

    //微信朋友圈
    @JavascriptInterface
    public void shareWeiXinCircle() {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
    }


    @JavascriptInterface//复制链接
    public void shareCopy() {
        // The copied text is ApiUtils.URL_NEWS_SHARE_AFTER followed by "id=" and the static id;
        // for example, an id of "42" gives text ending in "id=42".
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("code", ApiUtils.URL_NEWS_SHARE_AFTER+"id="+id));
        ToastUtils.MyToastShort(context.getResources().getString(R.string.toast_link_text_copy));
    }

    //    友盟回调方法
    public static UMShareListener umShareListener;


    public interface CallBack {
        void changeText(String name, String pwd);
    }
    /**
     * Casts the given context to CallBack, so it throws ClassCastException unless that context
     * implements CallBack; the result is kept in a static field that all instances share.
     */
    public static void setCallBack(Context context){
        AsForjs.callBack = ((CallBack) context);
    }
}
