/*
 * A centred, full-width dialog that closes itself two seconds after each show(), or at once when
 * iv_cancel is tapped. onCreate builds the view, the window settings, the Handler and the dismiss
 * Runnable. show() then re-arms the timer, and the cancel click removes it before dismissing.
 */
package cn.velvivel.yihaofang.mvp.personal.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.velvivel.yihaofang.R;

import com.dalvinia.common.utils.Utils;

public class WillComingDialog extends Dialog{
    private Context context;
    private View contentView;
    private Handler handler;
    private Runnable r;

    public WillComingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = Utils.getInflater().inflate(R.layout.dialog_will_coming,null);
        setContentView(contentView);
        // A tap outside doesn't close it; only the timer, iv_cancel or the back key do.
        setCanceledOnTouchOutside(false);

        setWindow();
        setListener();

        // Created here, and Dialog runs onCreate inside the first super.show(), so handler is
        // already set when show() uses it.
        handler = new Handler();
        r = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
    }

    private void setWindow() {
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_center);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        m.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void setListener() {
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the timer here stops the pending Runnable from calling dismiss() again
                // later.
                if (null != handler) {
                    handler.removeCallbacks(r);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Removing any pending run first means a repeated show() restarts the 2000 ms countdown
        // instead of queuing a second dismiss.
        handler.removeCallbacks(r);
        handler.postDelayed(r, 2000L);
    }
}
