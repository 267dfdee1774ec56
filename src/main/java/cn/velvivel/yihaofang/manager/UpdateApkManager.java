/*
 * Checks the server for a newer app build and shows either an update prompt or a "latest version"
 * notice. requestVersion fetches the version record and compares its code with the installed one
 * from getVerCode. If the server's code is higher, it saves the new code and name to SpUtils, then
 * opens the prompt, which reads the name back from SpUtils. hasNewVersion later compares that
 * saved code with the installed code. Both dialog helpers keep their dialog in the shared static
 * field, so the last one shown replaces the earlier reference.
 */
package cn.velvivel.yihaofang.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.events.UpdateApkEvent;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.main.bean.UpdateApkBean;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.SpUtils;

import com.dalvinia.common.baserx.RxSchedulers;
import com.dalvinia.common.baserx.RxSubscriber;
import com.dalvinia.common.utils.Utils;

import rx.functions.Func1;

public class UpdateApkManager {

    public static android.support.v7.app.AlertDialog dialog;

    /**
     * show marks a manual check; only then does an up-to-date result produce the notice dialog.
     */
    public static void requestVersion(final Context mContext, final boolean show) {
        Api.getDefault(6).updateVersion()
                .map(new Func1<UpdateApkBean, UpdateApkBean>() {
                    @Override
                    public UpdateApkBean call(UpdateApkBean updateApkBean) {
                        return updateApkBean;
                    }
                })
                .compose(RxSchedulers.<UpdateApkBean>io_main())
                .subscribe(new RxSubscriber<UpdateApkBean>(mContext, false) {
                    @Override
                    protected void _onNext(UpdateApkBean updateApkBean) {
                        // A null record is ignored. For example, installed 12 and server 15 save
                        // 15 and prompt; installed 15 and server 15 prompt nothing unless show is
                        // true.
                        if (updateApkBean != null) {
                            int oldVerCode = getVerCode(Utils.getContext());
                            int newVerCode = updateApkBean.getVerCode();
                            if (oldVerCode < newVerCode) {
                                //已安装的版本号低于服务器返回的版本号时提示更新
                                SpUtils.putInt(Utils.getContext(), "verCode", updateApkBean.getVerCode()); //最新版本Code
                                SpUtils.putString(Utils.getContext(), "verName", updateApkBean.getVerName()); //最新版本名字
                                showUpdateApkDialog(mContext, updateApkBean.getId());
                            } else if (show) {//手动检查时提示已是最新版本
                                showOldDialog(mContext);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures are only logged, and no dialog appears even for a manual check.
                        LogUtils.i("获取版本信息失败!");
                    }
                });
    }

    private static void showOldDialog(Context mContext) {
        dialog = new android.support.v7.app.AlertDialog
                .Builder(mContext)
                .setMessage("已是最新版本")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.show();
                    }
                })
                .show();
        // getButton is called after show() because AlertDialog creates its buttons only once the
        // dialog has been created.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
    }

    private static void showUpdateApkDialog(Context mContext, final int id) {
        View customer = Utils.getInflater().inflate(R.layout.customer_view_update_apk, null);
        TextView message = (TextView) customer.findViewById(R.id.tv_message);
        String versonName = SpUtils.getString(Utils.getContext(), "verName");
        message.setText("已经检测到新版本:" + versonName);
        TextView update = (TextView) customer.findViewById(R.id.btn_update);
        if (update != null) {
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This listener uses the static dialog assigned below; by the time a click can
                    // happen, the field holds this dialog.
                    EventBusManager.post(new UpdateApkEvent("", id));
                    dialog.dismiss();
                }
            });
        }
        dialog = new android.support.v7.app.AlertDialog
                .Builder(mContext)
                .setView(customer)
                .show();
        // With id 2, a touch outside the dialog does not dismiss it; any other id allows that.
        if (2 == id) {
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public static boolean hasNewVersion() {
        int oldVerCode = SpUtils.getInt(Utils.getContext(), "verCode");
        int newVerCode = getVerCode(Utils.getContext());
        // For example, saved 15 and installed 12 give true; after installing 15 the check is 15 >
        // 15, so false.
        return oldVerCode > newVerCode ? true : false;
    }

    /**
     * 获取Version Code
     */
    public static int getVerCode(Context context) {
        // Stays -1 when the fixed package name is not found, so requestVersion then treats any
        // server code of 0 or more as newer.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    "cn.velvivel.yihaofang", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.e("msg", e.getMessage());
        }
        return verCode;
    }

    /**
     * 获取Version Name
     */
    public static String getVerName(Context context) {
        // Stays empty when the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo("cn.velvivel.yihaofang", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.e("msg", e.getMessage());
        }
        return verName;
    }
}
