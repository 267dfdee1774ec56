/*
 * A bottom-anchored dialog that shares a UMWeb link or a UMImage to WeChat or WeChat Moments
 * through Umeng's ShareAction, or copies the link's URL to the clipboard. The constructor used
 * decides which media field is set. onCreate inflates the content and then runs setWindow and
 * setListener, which both need contentView. Only web shares attach umShareListener, so result
 * toasts and the "dynamic_share" click count happen only for links. Every option dismisses the
 * dialog after it acts.
 */
package cn.velvivel.yihaofang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @describe 分享
 */

public class ShareDialog extends Dialog {
    private View contentView;
    /**
     * This is cast to Activity for ShareAction, so sharing requires an Activity context. It also
     * supplies the clipboard service and strings.
     */
    private Context context;
    private UMWeb umWeb;
    private UMImage umImage;
    /**
     * With neither media set, every share option only shows the failure toast.
     */
    public ShareDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public ShareDialog(@NonNull Context context, UMImage umImage) {
        super(context);
        this.context=context;
        this.umImage=umImage;
    }

    public ShareDialog(@NonNull Context context, UMWeb umWeb) {
        super(context);
        this.context=context;
        this.umWeb=umWeb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent. setWindow then gives it the window's full width.
        contentView= Utils.getInflater().inflate(R.layout.dialog_share, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        // This must run after setContentView, because it looks up ll_share3 in contentView.
        setWindow();
        setListener();
    }

    /**
     * 设置dialog属性
     */
    private void setWindow(){
        //通过Window对象获取布局属性
        Window window = getWindow();
        WindowManager m = window.getWindowManager();
        // Bottom gravity, a transparent background, full width and wrapped height together make
        // the dialog a sheet at the foot of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.data_picker_dialog_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取dialog布局属性
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   // 设置dialog的高
        p.width = WindowManager.LayoutParams.MATCH_PARENT;   // 设置dialog的宽
        window.setAttributes(p);
        // The copy-link option is hidden for images because its handler only copies when umWeb is
        // set.
        if (umImage!=null){
            contentView.findViewById(R.id.ll_share3).setVisibility(View.GONE);
        }
    }

    private void setListener(){

        contentView.findViewById(R.id.ll_share1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // umWeb is checked first, and only the web share carries the callback.
                if (umWeb!=null){
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umWeb)
                            .setCallback(umShareListener)
                            .share();
                }else  if (umImage!=null){
                    // No callback is set here, so an image share produces no result toast and no
                    // click record.
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umImage)
                            .share();
                }else {
                    ToastUtils.MyToastShort("分享失败!");
                }
                // The dialog closes right after the share is started, whatever its outcome.
                dismiss();
            }
        });
        contentView.findViewById(R.id.ll_share2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (umWeb!=null){
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(umWeb)
                            .setCallback(umShareListener)
                            .share();
                }else  if (umImage!=null){
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(umImage)
                            .share();
                }else {
                    ToastUtils.MyToastShort("分享失败!");
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.ll_share3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                if (umWeb!=null) {
                    // toUrl() supplies the copied text, and "code" is only the clip's label.
                    ClipData mClipData = ClipData.newPlainText("code", umWeb.toUrl());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.MyToastShort(context.getResources().getString(R.string.toast_link_text_copy));
                }else {
                    ToastUtils.MyToastShort("分享失败!");
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * onStart records the "dynamic_share" event, and each of the other three outcomes shows its
     * own toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            MobClickAgentUtils.agentClick("dynamic_share");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.MyToastShort("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.MyToastShort("分享失败!");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.MyToastShort("分享取消了!");
        }
    };

}
