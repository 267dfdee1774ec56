/*
 * Runs the phone verification step for both a new registration and binding a phone to a WeChat
 * login. Tapping the get-code control first asks the presenter whether the number is registered,
 * and returnVerifyPhoneBean then either requests an SMS code or offers a dialog leading to login.
 * The next button sends phone and code for checking, and returnVerifyCodeBean either opens
 * RegisterActivity or, for an existing number in the binding flow, sends a WeChat bind request
 * whose result saves login info and picks the next screen. The isExist flag carries the
 * phone-check result forward to the code-check step, and a 60-second TimeCount blocks resending.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.login.model.RegisterVerifyModel;
import cn.velvivel.yihaofang.mvp.login.presenter.RegisterVerifyPresenter;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.view.InfoDialog;

import com.dalvinia.common.utils.StatusBarUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import com.dalvinia.common.utils.Utils;

public class RegisterVerifyActivity extends BaseMvpActivity<RegisterVerifyPresenter, RegisterVerifyModel> implements View.OnClickListener, LoginContract.IRegisterVerifyView {

    private TextView tvLoginTitle;
    private EditText etPhone, etCode;
    private TextView tvGetCode;
    private TextView tvLogin;
    /**
     * Read from the intent with a default of 2; the value 1 switches the title to phone binding
     * and hides the login link.
     */
    private int tag;
    private Button btnNext;
    /**
     * True when started for WeChat binding; decides whether an already registered number may still
     * receive a code and whether a bind dialog follows verification.
     */
    private boolean bindPhone;
    /**
     * Set true only when the phone check returns 43002; returnVerifyCodeBean reads it to choose
     * between binding and registering.
     */
    private boolean isExist;
    /**
     * Runs for 60000 ms and ticks every 1000 ms; each tick shows whole seconds left, so 45000 ms
     * left shows "45s后重发".
     */
    private TimeCount timeFirst = new TimeCount(60000,1000);
    private ImageView ivClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_verify;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        StatusBarUtils.hintStautsBar(this, true);
        tvLoginTitle = (TextView) findViewById(R.id.tv_big_title);

        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_pwd);

        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        btnNext = (Button) findViewById(R.id.btn_next);
        ivClear = (ImageView) findViewById(R.id.ic_clear);

        tvGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        initListener();
    }

    @Override
    protected void initData() {
        // The extra is missing when launched plainly, so the default 2 keeps the registration
        // layout.
        tag = getIntent().getIntExtra("tag", 2);
        bindPhone       = getIntent().getBooleanExtra("bindPhone", false);
        AppUtils.addLoginActivity(this);
        if (tag == 1) {
            tvLoginTitle.setText("绑定手机号");
            tvLogin.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Cleared on every get-code tap so the next phone check result decides it, not the
                // one from an earlier number.
                isExist = false;
                requestVerifyPhone();
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.btn_next:
                // Both fields only have to be non-empty here; text of spaces passes this check and
                // is trimmed to empty in requestVerifyCode.
                if (!etPhone.getText().toString().equals("") && !etCode.getText().toString().equals("")) {
                    requestVerifyCode();
                } else {
                    ToastUtils.MyToastShort("输入框不能为空");
                }
                break;
            case R.id.ic_clear:
                etPhone.setText("");
                break;
        }
    }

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

    @Override
    public void returnVerifyPhoneBean(NewStatusBean verifyPhoneBean) {
        int code = verifyPhoneBean.getCode();
        if (code == 200) {        //未注册
            requestCode();
        } else if (code == 43002){     //已注册
            isExist = true;
            // In the binding flow a registered number still gets a code, since binding to that
            // existing account needs it verified.
            if (bindPhone){
                requestCode();
            }else {
                InfoDialog infoDialog = new InfoDialog(this, "此号码已注册, 请直接登录", "去登录");
                infoDialog.setOnConfirmItemClickedListener(new InfoDialog.OnConfirmItemClickedListener() {
                    @Override
                    public void onItemClicked() {
                        startActivity(new Intent(RegisterVerifyActivity.this, LoginActivity.class));
                        finish();
                    }
                });
                infoDialog.showDialog(this);
            }
        }else {
            dialogDismiss();
            ToastUtils.MyToastShort(StringUtils.getString(verifyPhoneBean.getMsg()));
        }
    }

    @Override
    public void returnGetCodeBean(NewStatusBean newGetCodeBean) {
        // Needs an exact "SUCCESS" message; the countdown starts only then, so after a failed send
        // the control stays available for another try.
        if ("SUCCESS".equals(newGetCodeBean.getMsg())) {
            ToastUtils.MyToastShort("发送成功!");
            timeFirst.start();
        } else {
            ToastUtils.MyToastShort(StringUtils.getValue(newGetCodeBean.getMsg()));
        }
    }

    @Override
    public void returnVerifyCodeBean(NewStatusBean newVerifyCodeBean) {
        // The message goes through StringUtils.getString before the compare.
        if ("SUCCESS".equals(StringUtils.getString(newVerifyCodeBean.getMsg()))) {
            if (bindPhone){                     //用微信绑定手机号时
                // isExist comes from the earlier phone check; true means the number already has an
                // account, so the user is asked to bind it rather than register.
                if (isExist){
                    InfoDialog infoDialog = new InfoDialog(this, "此号码已注册，是否与此微信号绑定", "确定", "取消");
                    infoDialog.setOnConfirmItemClickedListener(new InfoDialog.OnConfirmItemClickedListener() {
                        @Override
                        public void onItemClicked() {
                            bindPhoneWithWx();
                        }
                    });
                    infoDialog.showDialog(this);
                }else {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("phone", etPhone.getText().toString());
                    // Inside this bindPhone branch the tag is always 1.
                    intent.putExtra("tag", bindPhone ? 1 : 2);
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("phone", etPhone.getText().toString());
                // Inside this non-binding branch the tag is always 2.
                intent.putExtra("tag", bindPhone ? 1 : 2);
                startActivity(intent);
            }
        } else {
            ToastUtils.MyToastShort(StringUtils.getValue(newVerifyCodeBean.getMsg()));
        }
    }

    @Override
    public void returnBindWeChatBean(ResponseBody<NewLoginBean> loginWithWxBean) {
        // On success the login info is stored and loginWay set to "weChat", which SplashActivity
        // reads on the next launch to choose WeChat auto-login.
        if (loginWithWxBean.isSuccess()) {
            ToastUtils.MyToastShort("绑定成功");
            NewLoginBean result = loginWithWxBean.getData();
            SpUtils.saveLoginInfo(result);
            SpUtils.putLoginInfoStr("loginWay", "weChat");
            Intent intent = new Intent();
            // An empty phone leads to RegisterActivity; otherwise userType below 2 (e.g. 1) goes
            // to ChooseBranchNewActivity with tag 2, and 2 or more goes to MainActivity.
            if (result.getPhone().equals("")){
                intent.setClass(Utils.getContext(), RegisterActivity.class);
            }else {
                if (result.getUserType() < 2) {
                    intent.setClass(Utils.getContext(), ChooseBranchNewActivity.class).putExtra("tag", 2);
                } else {
                    intent.setClass(Utils.getContext(), MainActivity.class);
                }
            }
            startActivity(intent);
            finish();
        }else {
            dialogDismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling onFinish after cancel sets the label back to its idle text and makes it
        // clickable again.
        timeFirst.cancel();
        timeFirst.onFinish();
        dialogDismiss();
    }

    private void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the phone field has text.
                if (etPhone.getText().toString().equals("")){
                    ivClear.setVisibility(View.GONE);
                }else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Only while the label shows the idle text, meaning no countdown is running, so
                // typing cannot re-enable the control mid-countdown.
                if (tvGetCode.getText().toString().equals("获取验证码")) {
                    // A valid mobile number enables the control in the default colour; anything
                    // else disables it and greys it out.
                    if (StringUtils.isMobileNO(etPhone.getText().toString().trim())) {
                        tvGetCode.setClickable(true);
                        tvGetCode.setFocusable(true);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorDefaultText));
                    } else {
                        tvGetCode.setFocusable(false);
                        tvGetCode.setClickable(false);
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
                    }
                }
            }
        });
    }



    private void requestVerifyPhone() {
        // The number is checked locally before any network request.
        if (StringUtils.isMobileNO(etPhone.getText().toString().trim())){
            mPresenter.loadVerifyPhoneRequest(etPhone.getText().toString().trim());
        }else {
            ToastUtils.MyToastShort("请输入正确的手机号");
        }
    }

    private void requestCode() {
        // Checked again because this is also reached from the phone-check response, after the
        // field may have changed.
        if (StringUtils.isMobileNO(etPhone.getText().toString().trim())) {
            mPresenter.loadNewGetCodeRequest(etPhone.getText().toString().trim());
        } else {
            ToastUtils.MyToastShort("请输入正确的手机号");
        }
    }

    private void requestVerifyCode() {
        mPresenter.loadNewVerifyCodeRequest(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
    }

    private void bindPhoneWithWx() {
        mPresenter.loadBindWeChatRequest(etPhone.getText().toString().trim(), IDUtils.getWeChatUnionId(), IDUtils.getWeChatOpenId(),
                IDUtils.getWeChatOpenId(), "1");
    }

    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only clickability is turned off; the enabled state set by the text watcher is left
            // as it is.
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
            tvGetCode.setText(millisUntilFinished / 1000 + "s后重发");
        }

        @Override
        public void onFinish() {
            // The text must match the idle label exactly, because afterTextChanged compares
            // against it before toggling the control.
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorDefaultText));
            tvGetCode.setClickable(true);
        }
    }


}
