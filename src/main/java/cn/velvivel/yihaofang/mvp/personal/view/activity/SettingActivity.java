/*
 * A settings screen that wires six SettingButton rows to actions by view id: a version check, a
 * password change, cache clearing, an about page, account cancellation and logging out. The last
 * two first ask for confirmation, and only the dialog's positive button runs logOut or exit. Those
 * methods send a member update through an anonymous UpdateMemberModel. Presenter results come back
 * through showErrorTip and returnExitLoginBean, and either can send the app to the login screen.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.events.RequestInfoEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.manager.UpdateApkManager;
import cn.velvivel.yihaofang.mvp.login.view.ForgetPasswordActivity;
import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.SettingModel;
import cn.velvivel.yihaofang.mvp.personal.model.UpdateMemberModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.SettingPresenter;
import com.dalvinia.common.utils.ACache;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.SettingButton;

import com.dalvinia.common.utils.Utils;

/**
 * 设置页面
 */

public class SettingActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements PersonalContract.ISettingView {

    /**
     * These rows are assigned in initView, and all six share this activity as their click
     * listener, dispatched by view id in onClick.
     */
    private SettingButton sbRevampPwd;
    private SettingButton sbLogOut;
    private SettingButton sbQuit;
    private SettingButton sbUpdate;
    private SettingButton sbAboutUs;
    private SettingButton sbClearCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        sbRevampPwd = (SettingButton) findViewById(R.id.sb_revamp_pwd);
        sbLogOut = (SettingButton) findViewById(R.id.sb_log_out);
        sbQuit = (SettingButton) findViewById(R.id.sb_quit);
        sbUpdate = (SettingButton) findViewById(R.id.sb_update);
        sbAboutUs = (SettingButton) findViewById(R.id.sb_about_us);
        sbClearCache = (SettingButton) findViewById(R.id.sb_clear_cache);
        sbQuit.setLeftColor(ContextCompat.getColor(this, R.color.colorRed6F));
        sbClearCache.setOnClickListener(this);
        sbRevampPwd.setOnClickListener(this);
        sbLogOut.setOnClickListener(this);
        sbQuit.setOnClickListener(this);
        sbUpdate.setOnClickListener(this);
        sbAboutUs.setOnClickListener(this);
        // This must run after sbUpdate is assigned above, because setSbUpdateTv writes to it.
        setSbUpdateTv();
    }

    /**
     * Shows "New" in red when UpdateApkManager.hasNewVersion is true, otherwise "检查" in the
     * default text color. It runs only from initView, so nothing in this class changes the label
     * after a check from the update row.
     */
    private void setSbUpdateTv() {
        sbUpdate.setRightText(UpdateApkManager.hasNewVersion() ? "New" : "检查");
        sbUpdate.setRightColor(UpdateApkManager.hasNewVersion() ? ContextCompat.getColor(this, R.color.colorRed) :
                ContextCompat.getColor(this, R.color.colorDefaultText));
    }

    @Override
    protected void initData() {
        setToolbarTitle("", "设置", "");
        AppUtils.addActivity(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A message containing "退出" sends the user to the login screen instead of showing a toast,
        // and every other message becomes a short toast.
        if (msg.contains("退出")) {
            AppUtils.exitToLoginApp();
        } else {
            ToastUtils.MyToastShort(msg);
        }
    }

    @Override
    public void returnLogoutBean(StatusBean bean) {

    }

    @Override
    public void returnExitLoginBean(StatusBean bean) {
        // A successful exit-login response ends at the login screen, the same path as the "退出"
        // error case.
        AppUtils.exitToLoginApp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_update:
                // Starts a version request with this activity as context, and UpdateApkManager
                // handles the result rather than this class.
                UpdateApkManager.requestVersion(this, true);
                break;
            case R.id.sb_revamp_pwd:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.sb_clear_cache:
                //清除缓存
                ACache.get(Utils.getContext()).clear();
                com.dalvinia.common.utils.ACache.get(Utils.getContext()).clear();
                break;
            case R.id.sb_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.sb_log_out:
                //注销
                AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this).setMessage(R.string.close_an_account_hint).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Account cancellation runs only on confirmation, and the negative button
                        // just dismisses the dialog.
                        logOut();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                // AlertDialog only returns its buttons once the dialog has been shown, so the
                // button colors are set after show(): red for confirm and the theme color for
                // cancel.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorTheme));
                break;
            case R.id.sb_quit:
                //退出登录
                AlertDialog dialog1 = new AlertDialog.Builder(SettingActivity.this).setMessage(R.string.quit_login_hint).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logging out likewise runs only when the user confirms.
                        exit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                dialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorTheme));
                break;
        }
    }

    /**
     * 上传退出状态
     */
    private void exit() {
        new UpdateMemberModel() {
            @Override
            public void toDo(ResponseBody bean, UpdateMemberBean member) {
            }
        }.update(this, "3", null);
        // This is called right after update returns rather than from the callback, so going to the
        // login screen never depends on the response.
        AppUtils.exitToLoginApp();
    }

    /**
     * 注销
     */
    private void logOut() {
        new UpdateMemberModel() {
            @Override
            public void toDo(ResponseBody bean, UpdateMemberBean member) {
                ToastUtils.MyToastShort("注销成功");
                EventBusManager.post(new RequestInfoEvent("logOut"));
            }
        }.update(this, "2", IDUtils.getWeChatUnionId());
    }
}
