/*
 * Asks the user to confirm a phone call. The constructors inflate the layout and display either
 * the number alone or "name:phone". showDialog builds and sizes the dialog and wires the cancel
 * and call buttons. On call, a missing CALL_PHONE permission triggers a permission request and a
 * toast; otherwise the number after the first colon, if any, is dialled with an ACTION_CALL
 * intent. The dialog closes after either button.
 */
package cn.velvivel.yihaofang.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.utils.Utils;

public class CallDialog {
    private static final String TAG = "CallDialog";
    /**
     * Request code passed to requestPermissions, so the activity's permission result arrives
     * tagged with 101.
     */
    private static int REQUEST_CALL_PHONE = 101;
    private String name;
    private View view;
    private Context context;
    private TextView tvCancel;
    private TextView tvConfirm;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private TextView tvPhone;
    private String phone;

    public CallDialog(Context context, String phone) {

        this.context = context;
        this.phone = phone;

        view = View.inflate(context, R.layout.dialog_call, null);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_call);
        tvPhone.setText(phone);
    }

    public CallDialog(Context context, String phone, String name) {

        this.context = context;
        this.phone = phone;
        this.name = name;
        view = View.inflate(context, R.layout.dialog_call, null);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_call);
        // Only the displayed text carries the name; the phone field keeps the bare number.
        tvPhone.setText(name + ":" + phone);
    }

    /**
     * activity supplies the window manager and is the target of the permission request; the call
     * intent starts from the constructor's context.
     */
    public void showDialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        alertDialog = dialog;
        dialog.show();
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


                // When the permission is missing, this tap places no call and the dialog still
                // closes, so the user must reopen it after granting.
                if (ContextCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    LogUtils.i("申请权限");
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE);
                    ToastUtils.MyToastShort("请允许拨打电话权限");
                } else {
                    LogUtils.i("开始打电话");

                    // Keeps the segment between the first and second colon, e.g. "Office:12345"
                    // dials "12345" and "a:b:c" dials "b"; a trailing colon with nothing after it
                    // leaves phone unchanged.
                    if (phone.contains(":")) {
                        String[] split = phone.split(":");
                        if (split.length > 1) {
                            // The field is overwritten, so later taps reuse the stripped number.
                            phone = split[1];
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                }


                dialog.dismiss();
            }
        });


        WindowManager m = activity.getWindowManager();
        Window window = dialog.getWindow();
        //去掉背景
        window.setBackgroundDrawable(new ColorDrawable(0));

        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度随内容自适应
        // Height wraps the content and width is 80% of the screen, e.g. 864 px on a 1080 px wide
        // display.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8，根据实际情况调整


        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Does nothing before the first showDialog, because alertDialog is set only there.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Stored only; the call button never invokes it.
     */
    private OnConfirmItemClickedListener onConfirmItemClickedListener;

    public interface OnConfirmItemClickedListener {
        void onItemClicked();
    }

    public void setOnConfirmItemClickedListener(OnConfirmItemClickedListener onConfirmItemClickedListener) {
        this.onConfirmItemClickedListener = onConfirmItemClickedListener;
    }


}
