/*
 * Builds a call-confirmation popup from an inflated dialog_call layout. A constructor fills the
 * phone label, and showDialog creates and shows an AlertDialog that holds that view. The confirm
 * button either asks for CALL_PHONE permission or starts a direct call to the stored number. The
 * view is inflated once per instance, so showDialog can run again and reattach it after detaching
 * it from an earlier parent. dismiss only acts on the dialog from the latest showDialog call.
 */
package com.dalvinia.common.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvinia.common.R;
import com.dalvinia.common.utils.LogUtils;
import com.dalvinia.common.utils.PhoneNumberUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import com.dalvinia.common.utils.Utils;

public class CallDialog {

    private static final String TAG = "CallDialog";
    private static int REQUEST_CALL_PHONE = 101;
    private String name;

    private Context context;
    private String phone;


    private View view;
    private TextView tvPhone;
    private TextView tvCancel;
    private TextView tvConfirm;

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    private OnConfirmItemClickedListener onConfirmItemClickedListener;

    /**
     * The flag picks the label: true shows the number as returned by
     * PhoneNumberUtils.makePhoneNumberWithSecret, and false shows it unchanged, with a null or
     * empty number shown as an empty string.
     */
    public CallDialog(Context ctx, String phone, boolean flag) {
        context = ctx;
        this.phone = phone;
        view = View.inflate(ctx, R.layout.dialog_call, null);

        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_call);

        if (flag) {
            tvPhone.setText(PhoneNumberUtils.makePhoneNumberWithSecret(phone));
        }else{
            tvPhone.setText(TextUtils.isEmpty(phone)?"":phone);
        }

    }

    /**
     * Works like the three-argument constructor with flag true: the number always goes through
     * makePhoneNumberWithSecret.
     */
    public CallDialog(Context ctx, String phone) {
        context = ctx;
        this.phone = phone;
        view = View.inflate(ctx, R.layout.dialog_call, null);

        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_call);

        tvPhone.setText(PhoneNumberUtils.makePhoneNumberWithSecret(phone));
    }

    /**
     * Joins name and number with a colon, so name "Desk" and phone "555" give "Desk:555". A null
     * part prints as the text null through string concatenation.
     */
    public CallDialog(Context ctx, String phone, String name) {
        context = ctx;
        this.phone = phone;
        this.name = name;
        view = View.inflate(ctx, R.layout.dialog_call, null);

        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_call);

        tvPhone.setText(name + ":" + phone);
    }

    /**
     * activity is the target of the permission request and supplies the window manager used for
     * sizing. context, from the constructor, builds the dialog and starts the call.
     */
    public void showDialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        alertDialog = dialog;
        // The dialog is shown first and its content is then replaced with view, so the window
        // attributes set below apply to the visible dialog.
        dialog.show();
        // A View can have only one parent. On a second showDialog the view still sits in the
        // earlier dialog's window, and adding it again without detaching it would throw.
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
                // Without the permission, only the system request is started (request code
                // REQUEST_CALL_PHONE, 101) and no call is made, so the user must tap confirm again
                // once the permission is granted.
                if (ContextCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //如果没有授予该权限，就去提示用户请求
                    LogUtils.d("申请权限");
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                    ToastUtils.MyToastShort("请允许拨打电话权限");
                }else{
                    LogUtils.i("开始打电话");
                    // ACTION_CALL dials at once instead of opening the dialer, which is why the
                    // CALL_PHONE check is needed. For example, phone "555" gives the URI tel:555.
                    Intent intentCall = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
                    context.startActivity(intentCall);
                }
                // Runs in both branches, so the popup closes whether the call started or
                // permission was requested.
                dialog.dismiss();
            }

        });

        WindowManager windowManager = activity.getWindowManager();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        // The transparent window background lets the layout's own background show without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display display = windowManager.getDefaultDisplay();
        lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the display width in pixels, so 1080 becomes 864, and the height follows
        // the content.
        lp.width = (int)(display.getWidth()*0.8);

        dialog.getWindow().setAttributes(lp);


    }
     /**
      * alertDialog is null until showDialog runs, so calling this earlier does nothing.
      */
     public void dismiss(){
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public interface OnConfirmItemClickedListener{
        void onItemClicked();
    }

    public void setOnConfirmItemClickedListener(OnConfirmItemClickedListener onConfirmItemClickedListener) {
        this.onConfirmItemClickedListener = onConfirmItemClickedListener;
    }
}
