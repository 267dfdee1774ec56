/*
 * Shows a dialog telling the user that no branch is bound. The positive button opens
 * ChooseBranchNewActivity and then closes the dialog, and the negative button only closes it.
 * After the dialog is shown, the negative button text is made bold and the positive button is
 * tinted with the theme color.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.login.view.ChooseBranchNewActivity;

import com.dalvinia.common.utils.Utils;

public class BindBranchUtils {

    public static void showBindingBranchDialog(final Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.you_have_not_branch_code)
                .setPositiveButton("立即绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The Intent is built with the application context from Utils but started
                        // with the caller's context.
                        Intent intent = new Intent(Utils.getContext(), ChooseBranchNewActivity.class);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // getButton only returns the buttons once the dialog has been shown, so this styling has
        // to come after the builder's show call.
        Button butNeg = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        butNeg.setTextAppearance(Utils.getContext(), R.style.dialog_button_bold);
        Button butPos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        butPos.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
    }
}
