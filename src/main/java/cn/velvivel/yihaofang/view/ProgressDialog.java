package cn.velvivel.yihaofang.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;

/**
 * Small centred dialogs: a spinner with a message while work is running, or a message alone.
 * The dialogs are returned unshown.
 */
public class ProgressDialog {

    /**
     * Spinner above msg, e.g. "保存中...".
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        return create(context, msg, true);
    }

    /**
     * msg alone, e.g. a short success notice.
     */
    public static Dialog createDialog(Context context, String msg) {
        return create(context, msg, false);
    }

    private static Dialog create(Context context, String msg, boolean loading) {
        View view = LayoutInflater.from(context).inflate(R.layout.views_dialog_loading, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_loading_message);
        view.findViewById(R.id.pb_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
        tvMessage.setText(msg);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
