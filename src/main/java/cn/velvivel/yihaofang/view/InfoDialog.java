/*
 * Shows a message in an AlertDialog built from a custom layout, with either one button or two. A
 * constructor inflates the view and fills its texts; showDialog then creates a fresh dialog,
 * attaches that same view, wires the buttons and sizes the window. A button click dismisses the
 * dialog first and then calls whichever listener is set at click time, so the setters may be
 * called before or after showDialog.
 */
package cn.velvivel.yihaofang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

public class InfoDialog {
    private static final String TAG = "CallDialog";
    private static int REQUEST_CALL_PHONE = 101;

    private Context context;
    private View view;

    private TextView tvMsg;
    private TextView tvConfirm;
    private TextView tvCancel;
    private View line;

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private String msg;

    private OnConfirmItemClickedListener onConfirmItemClickedListener;
    private OnCancelClickListener onCancelClickListener;

    /**
     * Single-button form: the text passed as finish labels the confirm button and the cancel
     * button is hidden.
     */
    public InfoDialog(Context context, String msg, String finish) {
        this.context = context;
        this.msg = msg;

        view = View.inflate(context, R.layout.dialog_info, null);
        tvMsg = (TextView) view.findViewById(R.id.tv_content);
        tvConfirm = (TextView) view.findViewById(R.id.tv_finish);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        line = view.findViewById(R.id.tv_cancel);

        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        tvMsg.setText(msg);
        tvConfirm.setText(finish);
    }

    /**
     * Two-button form: s1 labels the confirm button and s2 the cancel button, and both stay
     * visible.
     */
    public InfoDialog(Context context, String msg, String s1, String s2) {
        this.context = context;
        this.msg = msg;

        view = View.inflate(context, R.layout.dialog_info, null);
        tvMsg = (TextView) view.findViewById(R.id.tv_content);
        tvConfirm = (TextView) view.findViewById(R.id.tv_finish);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvMsg.setText(msg);
        tvConfirm.setText(s1);
        tvCancel.setText(s2);
    }

    /**
     * Relabels the confirm button; it works before or after showDialog because the same view
     * object is kept across shows.
     */
    public void setConfirm(String s) {
        tvConfirm.setText(s);
    }

    /**
     * Creates a new AlertDialog on every call and keeps the latest one in alertDialog so dismiss()
     * can reach it.
     */
    public void showDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        this.alertDialog = alertDialog;
        alertDialog.show();
        // The inflated view is reused, and Android allows a view only one parent, so it is
        // detached from an earlier dialog before being set again; without this a second showDialog
        // would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        alertDialog.setContentView(view);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The listener is read when the click happens, not when showDialog runs; with no
                // listener set the click just closes the dialog.
                if (onConfirmItemClickedListener != null) {
                    onConfirmItemClickedListener.onItemClicked();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (onCancelClickListener != null) {
                    onCancelClickListener.onItemClicked();
                }
            }
        });

        //修改对话框的宽高
        WindowManager m = activity.getWindowManager();
        Window window = alertDialog.getWindow();
        // Color 0 is fully transparent, so only the layout's own background shows around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the display width, cut down to whole pixels; a 1080-pixel-wide display
        // gives 864.
        p.width = (int) (d.getWidth() * 0.8);
        alertDialog.getWindow().setAttributes(p);
    }

    /**
     * Does nothing if showDialog was never called.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }


    public void setOnConfirmItemClickedListener(OnConfirmItemClickedListener onConfirmItemClickedListener) {
        this.onConfirmItemClickedListener = onConfirmItemClickedListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnConfirmItemClickedListener {
        void onItemClicked();
    }

    public interface OnCancelClickListener {
        void onItemClicked();
    }


}
