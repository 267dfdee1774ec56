/*
 * Login screen offering phone-and-password login and WeChat login. A button click validates the
 * inputs and calls the presenter, which reports back through returnLoginBean or
 * returnWeChatLoginBean. Those callbacks save the login info with SpUtils and route to branch
 * selection, phone binding or the main screen. WeChat login is two-step: the click sends a
 * SendAuth request, then a local "WeChat" broadcast received by WxBroadCast starts the presenter
 * request. When the soft keyboard opens, the content slides up and tvLogin fades in; tapping the
 * content or tvLogin restores the layout, with the input flag tracking which state is shown.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvivel.yihaofang.MyApp;
import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.login.model.LoginModel;
import cn.velvivel.yihaofang.mvp.login.presenter.LoginPresenter;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.PushUtils;
import cn.velvivel.yihaofang.utils.SpUtils;

import com.dalvinia.common.helpers.KeyBoardHelper;
import com.dalvinia.common.utils.DensityUtil;
import com.dalvinia.common.utils.StatusBarUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import com.dalvinia.common.utils.Utils;
import com.tencent.mm.sdk.openapi.SendAuth;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginModel>implements View.OnClickListener, LoginContract.ILoginView, KeyBoardHelper.OnKeyBoardStatusChangeListener {
    private TextView tvLogin,tvVersion; //登录
    private ImageView rlTop;
    private EditText phoneNumber; //手机号码
    private EditText passWord; //密码
    private Button btnLogin; //登录按钮
    private TextView forgetPassWord; //忘记密码
    private TextView wxLogin; //微信登录
    private TextView tvNewUserRegister; //新用户注册
    private WxBroadCast wxBroadCast;
    private KeyBoardHelper keyBoardHelper;
    private View layoutContent, layoutBottom;

    private static final String TAG = "LoginActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {
        // Binds this view and the model to the presenter; login and startWxLogin both depend on
        // this having run.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        StatusBarUtils.hintStautsBar(this,true);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        rlTop = (ImageView) findViewById(R.id.rl_top);
        phoneNumber = (EditText) findViewById(R.id.et_login_phone);
        // Prefills the last stored phone and puts the cursor at its end, so the user can type the
        // password straight away.
        phoneNumber.setText(IDUtils.getPhone());
        phoneNumber.setSelection(phoneNumber.getText().length());
        passWord = (EditText) findViewById(R.id.et_login_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        forgetPassWord = (TextView) findViewById(R.id.tv_login_forget_password);
        wxLogin = (TextView) findViewById(R.id.tv_login_wx_login);
        tvNewUserRegister = (TextView) findViewById(R.id.tv_new_user_register);
        layoutContent = findViewById(R.id.layout_content);
        layoutBottom = findViewById(R.id.layout_bottom);

        // The version label is a fixed string, not read from the package info.
        tvVersion.setText("v2.7.0");

        phoneNumber.setOnClickListener(this);
        passWord.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        forgetPassWord.setOnClickListener(this);
        wxLogin.setOnClickListener(this);
        tvNewUserRegister.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        layoutContent.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        AppUtils.addLoginActivity(this);
        // An exitApp extra of true clears every tracked activity; the main activity is removed
        // from tracking whether or not the extra is set.
        if (getIntent().getBooleanExtra("exitApp", false)) {
            AppUtils.removeALLActivity();
        }
        AppUtils.removeMainActivity();

        //注册微信登录广播
        wxBroadCast = new WxBroadCast();
        // The receiver stays registered until onDestroy, so a WeChat result can still arrive while
        // another screen is on top.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxBroadCast, new IntentFilter("WeChat"));
        hintTop();
        // The keyboard listener exists only on API 21 and above; below that keyBoardHelper stays
        // null (hence the check in onDestroy) and the content never slides up.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置软键盘监听
            keyBoardHelper = new KeyBoardHelper(this);
            keyBoardHelper.onCreate();
            keyBoardHelper.setOnKeyBoardStatusChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_content:
            case R.id.tv_login:
                // Uses tvLogin's window token rather than the focused view, then slides the
                // content back and hides tvLogin.
                hideKeyBoard(tvLogin);
                showTop();
                break;
            case R.id.tv_new_user_register:
                // Tag 2 marks a plain registration; the WeChat flow opens the same screen with tag
                // 1 and bindPhone.
                startActivity(new Intent(this,RegisterVerifyActivity.class).putExtra("tag",2));
                break;
            case R.id.tv_login_forget_password:
                Intent intent = new Intent(this,ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_wx_login:
                // Returning here skips the loading dialog, so nothing is left waiting for a
                // broadcast.
                if (!MyApp.iwxapi.isWXAppInstalled()) {
                    Toast.makeText(this,"请先安装微信",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog is dismissed when the WeChat broadcast arrives or when this
                // activity is destroyed.
                showDialog("加载中···");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = Utils.getContext().getPackageName();
                MyApp.iwxapi.sendReq(req);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the window token from the currently focused view; the click handler uses the View
     * overload instead.
     */
    private void hideKeyBoard() {
        InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideKeyBoard(View view) {
        InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyBoardHelper != null){
            // Releases the keyboard helper, then unregisters and nulls the receiver so no
            // broadcast reaches a destroyed activity.
            keyBoardHelper.onDestory();
        }
        if (wxBroadCast != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxBroadCast);
            wxBroadCast = null;
        }
        dialogDismiss();
    }

    /**
     * Loading state is handled through showDialog and dialogDismiss, so these view callbacks do
     * nothing.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
    }

    /**
     * 接收手机登录数据
     *
     * @param loginBean 用户信息
     */
    @Override
    public void returnLoginBean(NewPhoneLoginBean loginBean) {
        // Success requires a non-null bean whose message is exactly "SUCCESS". A null bean only
        // dismisses the dialog, with no toast.
        if (loginBean != null && "SUCCESS".equals(loginBean.getMsg())) {
            Intent intent = new Intent(Utils.getContext(), MainActivity.class);
            NewLoginBean result = loginBean.getData();
            final String type = StringUtils.getString(result.getUserType());
            SpUtils.saveLoginInfo(result);
            // Saves the password field's raw text alongside the login info and records phone as
            // the login route.
            SpUtils.putLoginInfoStr("password", passWord.getText().toString());
            SpUtils.putLoginInfoStr("loginWay", "phone");
            // A user type of "1" goes to branch selection with tag 1 and this activity stays open;
            // any other type opens the main screen and finishes.
            if (type.equals("1")) {
                Intent chooseBranchIntent = new Intent(this, ChooseBranchNewActivity.class);
                chooseBranchIntent.putExtra("tag", 1);
                startActivity(chooseBranchIntent);
            } else {
                startActivity(intent);
                finish();
            }
        } else {
            dialogDismiss();
            if (loginBean != null) {
                ToastUtils.MyToastShort(StringUtils.getValue(loginBean.getMsg()));
            }
        }
    }

    @Override
    public void returnWeChatLoginBean(ResponseBody<NewLoginBean> weChatLoginBean) {
        // Routing: an empty phone string opens phone binding without finishing, so back returns
        // here. Otherwise user type below 2 (e.g. 1) opens branch selection with tag 2, and 2 or
        // more opens the main screen; both of those finish this activity.
        if (weChatLoginBean.isSuccess()) {
            Intent intent = new Intent();
            SpUtils.saveLoginInfo(weChatLoginBean.getData());
            SpUtils.putLoginInfoStr("loginWay", "weChat");
            if ("".equals(weChatLoginBean.getData().getPhone())) {//用户手机号为"",进入注册绑定界面
                intent.setClass(Utils.getContext(), RegisterVerifyActivity.class);
                intent.putExtra("tag", 1).putExtra("bindPhone", true);
            } else {
                if (weChatLoginBean.getData().getUserType() < 2) {//用户未选择分行,进入选择分行界面
                    intent.setClass(Utils.getContext(), ChooseBranchNewActivity.class).putExtra("tag", 2);
                    finish();
                } else {//进入主页 用户选择过分行
                    intent.setClass(Utils.getContext(), MainActivity.class);
                    finish();
                }
            }
            startActivity(intent);
        } else {
            ToastUtils.MyToastShort(weChatLoginBean.getMsg());
        }
    }

    //键盘弹起收起状态
    private boolean input = false;

    @Override
    public void OnKeyBoardPop(int keyBoardheight) {
        if (!input) {
            tvLogin.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams rlTopLayoutParams = rlTop.getLayoutParams();
            ViewGroup.LayoutParams tvLoginLayoutParams = tvLogin.getLayoutParams();
            ObjectAnimator animator = ObjectAnimator.ofFloat(layoutContent, "translationY",
                    new float[]{-rlTopLayoutParams.height + tvLoginLayoutParams.height});
            animator.setDuration(300);
            animator.start();
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(tvLogin, "alpha", new float[]{0f, 1f});
            alphaAnimator.setDuration(300);
            alphaAnimator.start();
            input = true;
        }
    }

    @Override
    public void OnKeyBoardClose(int oldKeyBoardheight) {

    }

    private void showTop() {
        // With one value, ObjectAnimator animates from the current translation back to 0 over 300
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutContent, "translationY", new float[]{0f});
        animator.setDuration(300);
        animator.start();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(tvLogin, "alpha", new float[]{1f, 0f});
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
        tvLogin.setVisibility(View.GONE);
        input = false;
    }

    /**
     * Entry animation on API 21+: the login button rises from 200dp below and the bottom area from
     * 100dp below, both over 500 ms.
     */
    private void hintTop() {
        if (Build.VERSION.SDK_INT >= 21) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(btnLogin, "translationY",
                    new float[]{DensityUtil.dip2px(this, 200), 0f});
            ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(layoutBottom, "translationY",
                    new float[]{DensityUtil.dip2px(this, 100), 0f});
            animator.setDuration(500);
            bottomAnimator.setDuration(500);
            animator.start();
            bottomAnimator.start();
        }
    }

    /**
     * 验证手机号和密码
     */
    public boolean isUserNameAndPwdValid() {
        // Checks run in order (empty phone, empty password, phone format); only the first failure
        // is toasted.
        if (phoneNumber.getText().toString().trim().equals("")) {
            ToastUtils.MyToastShort(R.string.toast_phone_is_empty);
            return false;
        } else if (passWord.getText().toString().trim().equals("")) {
            ToastUtils.MyToastShort(R.string.toast_password_is_empty);
            return false;
        } else if (!StringUtils.isMobileNO(phoneNumber.getText().toString().trim())) {
            ToastUtils.MyToastShort(R.string.toast_input_right_phone);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 手机登录
     */
    public void login() {
        if (isUserNameAndPwdValid()) {
            // Phone and password are sent trimmed, together with a fixed "1" and the push device
            // token.
            mPresenter.loadLoginRequest(phoneNumber.getText().toString().trim(), passWord.getText().toString().trim(), "1", PushUtils.getDeviceToken());
        }
    }

    /**
     * Inner receiver so it can reach the activity's dialog and presenter.
     */
    class WxBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dialogDismiss();
            // The dialog is dismissed for every broadcast, but WeChat login starts only for the
            // "WeChat" action while MyApp.isRegister is false.
            if(intent.getAction().equals("WeChat") && !MyApp.isRegister) {
                dialogDismiss();
                startWxLogin();
            }
        }
    }

    private void startWxLogin() {
        // Credentials come from IDUtils, and the open ID is passed in two argument positions.
        mPresenter.loadWeChatLoginRequest(IDUtils.getWeChatUnionId(),IDUtils.getWeChatOpenId(),"1",
                IDUtils.getWeChatOpenId(),PushUtils.getDeviceToken());
    }

}
