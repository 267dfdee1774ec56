/*
 * Shows a slide-up share panel on an activity and sends one prepared UMWeb link to WeChat chat,
 * WeChat Moments or the clipboard, depending on the icon tapped. One shared instance holds the
 * panel views, the link, two titles and a loading dialog, and every click on the panel goes
 * through onClick. Callers get the instance with newInstance and bind it with initUmeng before
 * showShare or dismissShare. They call setShareData before a share icon is tapped, as those
 * branches show the dialog. umShareListener closes that dialog when a share ends.
 */
package cn.velvivel.yihaofang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SocializeImageView;

/**
 * 友盟分享类
 **/
@Deprecated
public class UMengUtils implements View.OnClickListener {

    private ViewStub vsShare;
    private RelativeLayout rlShare;
    private LinearLayout llShare;
    private TextView tvCancel;
    private SocializeImageView socializeImageView1;
    private SocializeImageView socializeImageView2;
    private SocializeImageView socializeImageView3;
    public static final String TAG = "UMengUtils";
    private static UMengUtils uMengUtils;
    private Context context;
    private String url;
    private String url2;
    private String url3;
    private String title1;
    private String title2;
    private Activity activity;
    private Dialog loadingDialog;
    private UMWeb web;

    private UMengUtils(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the shared instance under a lock on the class. Only the first call's context
     * is kept, and later calls return the same object whatever context they pass, until
     * unRegisterUMeng clears it.
     */
    public static UMengUtils newInstance(Context context) {
        synchronized (UMengUtils.class) {
            if (uMengUtils == null) {
                uMengUtils = new UMengUtils(context);
            }
            return uMengUtils;
        }
    }

    /**
     * Records the activity used for view lookup and sharing. Only the first call on an instance
     * inflates vs_share and wires the three icons, the backdrop and the cancel text to onClick;
     * later calls just swap the activity. Returns the static instance so calls can be chained.
     */
    public UMengUtils initUmeng(Activity activity) {
        this.activity = activity;
        if (vsShare == null) {
            vsShare = getView(R.id.vs_share);
            vsShare.inflate();
            rlShare = getView(R.id.rl_share);
            llShare = getView(R.id.ll_share);
            tvCancel = getView(R.id.tv_cancel);
            socializeImageView1 = getView(R.id.socialize_image_view_01);
            socializeImageView2 = getView(R.id.socialize_image_view_02);
            socializeImageView3 = getView(R.id.socialize_image_view_03);
            socializeImageView1.setOnClickListener(this);
            socializeImageView2.setOnClickListener(this);
            socializeImageView3.setOnClickListener(this);
            rlShare.setOnClickListener(this);
            tvCancel.setOnClickListener(this);

        }
        return uMengUtils;
    }

    //  初始化分享源
    public void setShareData(UMWeb web,Dialog loadingDialog) {
        // This is the dialog shown while a share runs; the cancel listener attached to it does
        // nothing.
        this.loadingDialog = loadingDialog;
        this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        this.web = web;
    }

    public void showShare() {
        rlShare.setVisibility(View.VISIBLE);
        // Slides the panel up from one full height of its own below its place to its laid-out
        // position over 500 ms, with no horizontal movement.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        llShare.startAnimation(animation);
    }

    public void dismissShare() {
        rlShare.setVisibility(View.GONE);
    }

    public void unRegisterUMeng() {
        if (uMengUtils != null) {
            // Only the static reference is cleared, so the next newInstance builds a fresh
            // instance with a new context.
            uMengUtils = null;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    //分享标题
    public void setShareTitle(String... argus){
        // Only the first two arguments are kept: setShareTitle("A", "B", "C") sets the chat title
        // to A and the Moments title to B, and drops C. With no arguments both titles stay as they
        // were.
        for (int i = 0; i < argus.length; i++) {
            if (0 == i){
                title1 = argus[i];
            }else if (1 == i){
                title2 = argus[i];
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch hides the panel first, and cancel and backdrop do nothing more. While no
        // link is set, the icon branches share or copy nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.rl_share:
                rlShare.setVisibility(View.GONE);
                break;
            case R.id.socialize_image_view_01:
                rlShare.setVisibility(View.GONE);
                if (web != null) {
                    loadingDialog.show();
                    // setTitle changes the shared UMWeb, so a title set here stays on it for later
                    // shares whose own title is null.
                    if(title1 != null){
                        web.setTitle(title1);
                    }
                    ShareAction shareAction = new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .withMedia(web)//分享内容
                            .setCallback(umShareListener);//回调监听器
                    shareAction.share();
                }
                break;
            case R.id.socialize_image_view_02:
                rlShare.setVisibility(View.GONE);
                if (web != null) {
                    loadingDialog.show();
                    if(title2 != null){
                        web.setTitle(title2);
                    }
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(umShareListener).share();
                }
                break;
            case R.id.socialize_image_view_03:
                rlShare.setVisibility(View.GONE);
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (web != null) {
                    // The link text goes to the system clipboard under the label "code".
                    cm.setPrimaryClip(ClipData.newPlainText("code", web.toUrl()));
                    ToastUtils.MyToastShort(context.getResources().getString(R.string.toast_link_text_copy));
                }
                break;
        }
    }

    /**
     * onStart records the "dynamic_share" analytics click. The other three callbacks close the
     * loading dialog before toasting, so the dialog opened in onClick closes however the share
     * ends.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            MobClickAgentUtils.agentClick("dynamic_share");
        }

        /**
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            loadingDialog.dismiss();
            ToastUtils.MyToastShort("分享成功!");
        }

        /**
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            loadingDialog.dismiss();
            ToastUtils.MyToastShort("分享失败!");
        }

        /**
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            loadingDialog.dismiss();
            ToastUtils.MyToastShort("分享取消了!");
        }
    };

    /**
     * Looks the view up in the current activity and casts it to the caller's type; a
     * ClassCastException caught here is logged and rethrown.
     */
    public final <E extends View> E getView(int id) {
        try {
            return (E) activity.findViewById(id);
        } catch (ClassCastException ex) {
            Log.e(TAG, "Could not cast View to concrete class.", ex);
            throw ex;
        }
    }

}
