/*
 * Runs a registration screen that collects a name, a password typed twice and a job, and can
 * optionally bind a WeChat account. Clicking next validates the fields and then takes one of two
 * paths. Without WeChat, it calls the presenter's register request directly. With WeChat, it sends
 * a WeChat auth request and waits for a local broadcast with action "WeChat", then asks the
 * presenter to verify the WeChat union id before registering. A successful registration triggers a
 * phone login, which stores the login info and opens either the branch chooser or the main screen.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvivel.yihaofang.MyApp;
import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginMsgBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.login.model.RegisterModel;
import cn.velvivel.yihaofang.mvp.login.presenter.RegisterPresenter;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.PushUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.view.CheckJogDialog;

import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import com.dalvinia.common.utils.Utils;
import com.tencent.mm.sdk.openapi.SendAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of an MVP pair; the presenter calls back through the returnXxx methods and
 * showErrorTip with the server results.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter, RegisterModel> implements View.OnClickListener, LoginContract.IRegisterView {

    private EditText etName, etPwd, etConfirmPwd;
    private TextView etMyJob;
    private CheckBox showPwd, confirmShowPwd;
    private Button btnNext;
    /**
     * Registered in initData and unregistered and nulled in onDestroy, so the WeChat callback only
     * reaches this screen while it is alive.
     */
    private WxBroadCast wxBroadCast;
    private CheckBox cbWeChat;

    /**
     * phone comes from the launching intent; name and pwd are filled only by next() after
     * validation and are reused by register() and login().
     */
    private String name, phone, pwd;
    /**
     * Read from the intent extra "tag" with a default of 2; the value 1 forces the WeChat binding
     * path.
     */
    private int tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_login_user);
        etPwd = (EditText) findViewById(R.id.et_login_password);
        etConfirmPwd = (EditText) findViewById(R.id.et_login_confirm_password);
        showPwd = (CheckBox) findViewById(R.id.cb_login_show_password);
        confirmShowPwd = (CheckBox) findViewById(R.id.cb_login_confirm_show_password);
        etMyJob = (TextView) findViewById(R.id.et_my_job);
        btnNext = (Button) findViewById(R.id.btn_next);
        cbWeChat = (CheckBox) findViewById(R.id.cb_we_chat);

        setToolbarTitle("  ", "注册", "");

        initListener();
    }

    @Override
    protected void initData() {
        AppUtils.addActivity(this);
        phone = getIntent().getStringExtra("phone");
        tag = getIntent().getIntExtra("tag", 2);
        AppUtils.addLoginActivity(this);
        // Set true here and reset to false in onDestroy, so the flag covers exactly this screen's
        // lifetime.
        MyApp.isRegister = true;

        wxBroadCast = new WxBroadCast();
        // The action string must match the one checked in WxBroadCast.onReceive, or the WeChat
        // result is ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxBroadCast, new IntentFilter("WeChat"));

        // With tag 1 the box is ticked and hidden, so the user cannot opt out of WeChat binding.
        if (tag == 1) {
            cbWeChat.setChecked(true);
            cbWeChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_my_job:
                showJob();
                break;

            case R.id.btn_next:
                next();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MyApp.isRegister = false;


        // The null check and the reset let this teardown run without unregistering twice.
        if (wxBroadCast != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxBroadCast);
            wxBroadCast = null;
        }
        dialogDismiss();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Restores the box to ticked only when tag is 1; with tag 2 it is unticked, so a retry
        // skips WeChat.
        cbWeChat.setChecked(tag == 1);
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnRegisterBean(NewLoginMsgBean registerBean) {
        // On success it immediately logs in with the same phone and password. Any other message is
        // shown as a toast.
        if ("SUCCESS".equals(StringUtils.getString(registerBean.getMsg()))) {
            ToastUtils.MyToastShort("注册成功");
            login();
        } else {
            ToastUtils.MyToastShort(StringUtils.getValue(registerBean.getMsg()));
        }
    }

    @Override
    public void returnVerifyWeChatBean(NewStatusBean verifyWeChatBean) {
        // Code 200 continues to register(). Code 40001 unticks the box, so register() would send
        // empty WeChat fields, but with tag 1 next() still goes through WeChat.
        if (verifyWeChatBean.getCode() == 200) {
            register();
        } else if (verifyWeChatBean.getCode() == 40001) {
            ToastUtils.MyToastShort("此微信已注册!");
            cbWeChat.setChecked(false);
        } else {
            ToastUtils.MyToastShort(StringUtils.getValue(verifyWeChatBean.getMsg()));
        }
    }

    @Override
    public void returnLoginBean(NewPhoneLoginBean loginBean) {
        // Unlike returnRegisterBean, this compares the raw message without StringUtils.
        if ("SUCCESS".equals(loginBean.getMsg())) {
            Intent intent = new Intent(Utils.getContext(), MainActivity.class);
            NewLoginBean result = loginBean.getData();
            String type = StringUtils.getString(result.getUserType());

            SpUtils.saveLoginInfo(result);
            // Stores the password as it currently appears in the field, untrimmed, together with
            // loginWay "phone".
            SpUtils.putLoginInfoStr("password", etPwd.getText().toString());
            SpUtils.putLoginInfoStr("loginWay", "phone");
            // User type "1" goes to ChooseBranchNewActivity with tag 1 and any other type goes to
            // MainActivity; both paths finish this screen.
            if (type.equals("1")) {
                //判定为分行类型,需要选择分行
                Intent intent1 = new Intent(this, ChooseBranchNewActivity.class);
                intent1.putExtra("tag", 1);
                startActivity(intent1);
                finish();
            } else {//判定为非分行类型

                startActivity(intent);
                finish();
            }
        } else {
            ToastUtils.MyToastShort(loginBean.getMsg());
        }
    }

    /**
     * Called from initView, so every view field is already bound when the listeners are attached.
     */
    private void initListener() {
        showPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        confirmShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        etMyJob.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // Only changes the text colour; the WeChat decision reads isChecked() later in next() and
        // register().
        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbWeChat.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray6));
                } else {
                    cbWeChat.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorInWhiteSearchGray));
                }
            }
        });
    }

    private void showJob() {
        final List<String> list = new ArrayList<>();
        list.add("销售顾问");
        list.add("分行经理");
        list.add("分行店长");
        list.add("公司高管");
        list.add("其他");
        // Passes the current job text to the dialog along with the five fixed options.
        final CheckJogDialog checkJogDialog = new CheckJogDialog(this, "我的职位", list, etMyJob.getText().toString());
        checkJogDialog.showDialog(this);
        checkJogDialog.setOnItemClickedListener(new CheckJogDialog.OnItemClickedListener() {
            @Override
            public void onItemClicked(int positiom) {
                etMyJob.setText(list.get(positiom));
                // The tag holds the chosen index as a string, for example "分行经理" at index 1 gives
                // "1". register() sends this tag, not the text, as the job.
                etMyJob.setTag(positiom + "");
            }
        });
    }

    /**
     * Returns true only when all four fields are non-blank after trimming and the trimmed password
     * has at least 6 characters. For example "abc12" has length 5, so it shows the length toast
     * and returns false. Blank fields are checked first, so only one toast appears.
     */
    private boolean verEt() {
        if (etName.getText().toString().trim().equals("") || etMyJob.getText().toString().trim().equals("")
            || etPwd.getText().toString().trim().equals("") || etConfirmPwd.getText().toString().trim().equals("")) {
            ToastUtils.MyToastShort("输入框不能为空!");
        } else {
            if (etPwd.getText().toString().trim().length() < 6) {
                ToastUtils.MyToastShort("密码不能小于6位");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The passwords are compared after trimming, and the trimmed values are the ones kept. On the
     * WeChat path nothing is registered here: the result returns later through WxBroadCast.
     * Without WeChat installed, the flow stops with a toast.
     */
    private void next() {
        if (verEt()) {
            if (etPwd.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
                name = etName.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();

                if (cbWeChat.isChecked() || tag == 1) {

                    if (!MyApp.iwxapi.isWXAppInstalled()) {
                        Toast.makeText(RegisterActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                        dialogDismiss();
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The package name is sent as the state value of the auth request.
                        req.state = Utils.getContext().getPackageName();
                        MyApp.iwxapi.sendReq(req);
                        LogUtils.d("click wx login 跳转登陆界面");
                    }

                } else {
                    dialogDismiss();
                    register();
                }
            } else {
                ToastUtils.MyToastShort("两次输入的密码不一致！");
            }
        }
    }

    /**
     * Inner receiver that continues the WeChat path by dismissing any dialog and starting the
     * union-id check.
     */
    class WxBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("收到微信回调 register");
            if (intent.getAction().equals("WeChat")) {
                dialogDismiss();
                verifyWeChat();
            }
        }
    }

    private void verifyWeChat() {
        // Reads the union id held by IDUtils and sends it for verification; the answer arrives in
        // returnVerifyWeChatBean.
        mPresenter.loadVerifyWeChatRequest(IDUtils.getWeChatUnionId());
    }

    private void register() {

        // When WeChat is ticked, the open id is passed twice, followed by the union id, the stored
        // "wxHeadImgUrl" and the final value "2". When it is unticked, these become empty strings
        // and "1". The result comes back in returnRegisterBean or showErrorTip.
        mPresenter.loadRegisterRequest(
                name,
                phone,
                pwd,
                PushUtils.getDeviceToken(),
                etMyJob.getTag().toString(),
                cbWeChat.isChecked() ? IDUtils.getWeChatOpenId() : "",
                cbWeChat.isChecked() ? IDUtils.getWeChatOpenId() : "",
                cbWeChat.isChecked() ? IDUtils.getWeChatUnionId() : "",
                cbWeChat.isChecked() ? SpUtils.getLoginInfoStr("wxHeadImgUrl") : "",
                cbWeChat.isChecked() ? "2" : "1"
        );

    }

    /**
     * Logs in with the phone from the intent and the pwd saved by next(), but only after
     * re-checking the fields.
     */
    private void login() {

        if (isUserNameAndPwdValid()) {
            mPresenter.loadLoginRequest(phone, pwd, "1", PushUtils.getDeviceToken());
        }

    }

    /**
     * Checks the trimmed password length before the name. The name is tested untrimmed here,
     * unlike in verEt, so a name made only of spaces passes this check.
     */
    public boolean isUserNameAndPwdValid() {
        if (etPwd.getText().toString().trim().length() < 6) {
            ToastUtils.MyToastShort(R.string.toast_pwd_cant_small_6);
        } else if (etName.getText().toString().equals("")) {
            ToastUtils.MyToastShort(R.string.toast_input_your_name);
        } else {
            return true;
        }
        return false;
    }

}
