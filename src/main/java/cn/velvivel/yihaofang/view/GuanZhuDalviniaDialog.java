/*
 * Builds a popup around an inflated layout that can show a name and phone, and whose confirm
 * button opens WhatRewordActivity carrying four reward strings. Callers construct it, may call
 * setAward, then call showDialog with an Activity. The view is inflated once per instance and
 * reused, so each showDialog detaches it from any earlier dialog first. dismiss closes the dialog
 * from the most recent showDialog.
 */
package cn.velvivel.yihaofang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.view.activity.WhatRewordActivity;

import com.dalvinia.common.utils.Utils;

public class GuanZhuDalviniaDialog {
    private static final String TAG = "CallDialog";

    private static int REQUEST_CALL_PHONE = 101;

    private String phone;
    private String name;
    private Context context;
    private View view;
    private TextView tvContent;
    private TextView tvToast;
    private TextView tvCancel;
    private TextView tvConfirm;

    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    private CallDialog.OnConfirmItemClickedListener onConfirmItemClickedListener;

    /**
     * These stay null until setAward runs; they are read when confirm is tapped, so setAward after
     * showDialog still counts if it comes before the tap.
     */
    private String toLook;
    private String toDeal;
    private String toLookTime;
    private String toDealTime;

    /**
     * Leaves the content text as the layout supplies it.
     */
    public GuanZhuDalviniaDialog(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.dialog_guanzhu_dalvinia, null);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvToast = (TextView) view.findViewById(R.id.tv_toast);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_go_to_guanzhu);
    }

    public GuanZhuDalviniaDialog(Context context, final String phone, final String name) {
        this.context = context;
        this.phone = phone;
        this.name = name;
        view = View.inflate(context, R.layout.dialog_guanzhu_dalvinia, null);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvToast = (TextView) view.findViewById(R.id.tv_toast);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_go_to_guanzhu);
        // String concatenation turns a null name or phone into the text "null", e.g. name "Li" and
        // null phone show "Li:null".
        tvContent.setText(name + ":" + phone);
    }


    public void showDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        alertDialog = dialog;
        // Showing first creates the dialog window, and setContentView then puts the inflated view
        // in place of the builder's default content.
        dialog.show();
        // A view may have only one parent, so a second showDialog on this instance would otherwise
        // fail when adding the view still attached to the previous dialog.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from the fields at tap time, and "type" is always 1 from
                // this dialog.
                Intent intent = new Intent(Utils.getContext()
                        ,WhatRewordActivity.class);
                intent.putExtra("ToLook", toLook);
                intent.putExtra("ToDeal", toDeal);
                intent.putExtra("ToLookTime", toLookTime);
                intent.putExtra("ToDealTime", toDealTime);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
                // The dialog closes only after startActivity has been called.
                dialog.dismiss();
            }
        });

        WindowManager m = activity.getWindowManager();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除windows背景
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度自适应内容
        // The width is 80 percent of the display, so a 1080-pixel-wide screen gives 864 pixels,
        // truncated by the int cast.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
    }


    public void setAward (String toLook, String toDeal, String toLookTime, String toDealTime) {
        this.toLook = toLook;
        this.toDeal = toDeal;
        this.toLookTime = toLookTime;
        this.toDealTime = toDealTime;
    }

    /**
     * Does nothing before the first showDialog; after that, it closes the latest dialog, even one
     * already closed by its buttons.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public interface OnConfirmItemClickedListener {
        void onItemClicked();
    }

    public void setOnConfirmItemClickedListener(CallDialog.OnConfirmItemClickedListener onConfirmItemClickedListener) {
        this.onConfirmItemClickedListener = onConfirmItemClickedListener;
    }
}
