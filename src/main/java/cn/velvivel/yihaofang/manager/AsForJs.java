/*
 * Bridges a WebView page to the app: the page can read the static id and name, jump to the main
 * screen, open a share dialog for a friend invitation, or return to login. goHome and back finish
 * the Activity passed to the two-argument constructor, so they need that constructor. invite only
 * needs the Context. setCallBack stores any Context that implements CallBack in shared static
 * state.
 */
package cn.velvivel.yihaofang.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.JavascriptInterface;

import cn.velvivel.yihaofang.mvp.login.view.LoginActivity;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.view.ShareDialog;

import com.dalvinia.common.utils.Utils;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AsForJs {
    /**
     * Shared by all instances; getId returns whatever was last assigned to it, or null if nothing
     * was.
     */
    public static String id;
    private static CallBack callBack;
    public static String name;
    private Activity activity;
    private Context context;

    public AsForJs(Activity activity,Context context) {
        this.activity = activity;
        this.context = context;
    }

    public AsForJs(Context context) {
        this.context = context;
    }

    public interface CallBack{
        void changeText(String id,String name);
    }

    public static void setCallBack(Context context) {
        // The cast throws ClassCastException when the given Context does not implement CallBack.
        callBack = (CallBack) context;
    }

    @JavascriptInterface
    public String getId() {
        return id;
    }

    @JavascriptInterface
    public String getPropertyName(){//获取小区名称
        return name;
    }

    @JavascriptInterface
    public void goHome() {//去往首页
        AppUtils.removeALLActivity();//清空全部activity
        context.startActivity(new Intent(Utils.getContext(), MainActivity.class));
        activity.finish();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("selectHome"));
    }

    @JavascriptInterface
    public void invite() {
        /**
         * 邀请好友
         */
        MobClickAgentUtils.agentClick("share_invite_friend");
        String userName = IDUtils.getName();
        try {
            // If encoding fails, the raw name is kept. With UTF-8, a space becomes "+" and
            // non-ASCII letters become %XX escapes.
            userName = URLEncoder.encode(userName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The query carries memberId, the fixed state=1 and type=0, then the encoded userName.
        final UMWeb  web = new UMWeb(ApiUtils.URL_INVITE_FRIEND + "?memberId=" + IDUtils.getMemberID()+"&state=1&type=0"+ "&userName=" + userName);
        web.setTitle("海量新房，24小时结佣，我在易好房等你！");//标题
        web.setDescription("“卖房更容易”，易好房是业内领先的新房整合营销服务平台");//描述
        // WebView calls this on its JavaBridge thread; the dialog is made on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ShareDialog shareDialog = new ShareDialog(context, web);
                shareDialog.show();
            }
        });
    }

    @JavascriptInterface
    public void back(){//返回登录界面
        activity.startActivity(new Intent(Utils.getContext(), LoginActivity.class));
        activity.finish();
    }

}
