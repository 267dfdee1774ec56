/*
 * Shows a form for changing the account phone number in two server-checked stages. Tapping the
 * get-code button validates the number locally, then asks the presenter to check it; only a
 * successful check requests an SMS code, and only a sent code starts the 60-second resend
 * countdown. Tapping the toolbar action verifies the typed code, and only a verified code sends
 * the change request with the member id. A successful change stores the new number in SpUtils,
 * returns RESULT_OK and closes the screen.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.EditPhoneModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.EditPhonePresenter;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.InfoDialog;

import com.dalvinia.common.utils.Utils;

/**
 * 编辑手机号码界面-view
 */

public class EditPhoneActivity extends BaseMvpActivity<EditPhonePresenter, EditPhoneModel>
        implements PersonalContract.IEditPhoneView {

    private TextView btnGetAuthCode;
    private EditText etPhone, etAuthCode;

    /**
     * Runs for 60,000 ms in 1,000 ms ticks; it is started only from returnGetCodeBean, and
     * onDestroy stops it.
     */
    private TimeCount timeFirst = new TimeCount(60000, 1000);//第一次点击，60秒倒计时

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private void initListener() {
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the code field is watched, so editing the phone afterwards does not re-run
                // this check; the action is enabled when the code has at least 4 characters and
                // the phone exactly 11.
                if (s.toString().length() >= 4 && etPhone.getText().toString().length() == 11) {
                    setFinishClickable(true);
                } else {
                    setFinishClickable(false);
                }
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply to the code check arrives in returnVerifyCodeBean, which decides
                // whether the change request is sent.
                if (StringUtils.isMobileNO(etPhone.getText().toString().trim())) {
                    verifyAuthCode();
                } else {
                    ToastUtils.MyToastLong(R.string.toast_input_right_phone);
                }
            }
        });
    }

    @Override
    protected void initView() {
        btnGetAuthCode = (TextView) findViewById(R.id.btn_get_auth_code);
        etPhone = (EditText) findViewById(R.id.et_new_phone);
        etAuthCode = (EditText) findViewById(R.id.et_auth_code);

        btnGetAuthCode.setOnClickListener(this);

        initListener();
    }

    @Override
    protected void initData() {
        setToolbarTitle("", "手机号码", "完成");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                // Getting a code starts with the server check of the number, not with sending the
                // code.
                if (StringUtils.isMobileNO(etPhone.getText().toString().trim())) {
                    requestVerifyPhone();
                } else {
                    ToastUtils.MyToastLong(R.string.toast_input_right_phone);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks; calling onFinish afterwards puts the button back to its
        // clickable "重发" state.
        timeFirst.cancel();
        timeFirst.onFinish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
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
        // Success means the number can be used, so a code is requested next; other failures show
        // the server message.
        if (verifyPhoneBean.isSuccess()) {
            getCode();
        }
        //已经注册过
        else if (verifyPhoneBean.getCode() == 43002) {
            InfoDialog infoDialog = new InfoDialog(this, "此号码已注册", "确定");
            infoDialog.showDialog(this);
        } else {
            ToastUtils.MyToastShort(verifyPhoneBean.getMsg());
        }
    }

    @Override
    public void returnGetCodeBean(NewStatusBean newGetCodeBean) {
        if (newGetCodeBean.isSuccess()) {
            ToastUtils.MyToastShort("发送成功");
            // The countdown starts only after the server confirms the code was sent.
            timeFirst.start();
        } else {
            ToastUtils.MyToastShort(newGetCodeBean.getMsg());
        }
    }

    @Override
    public void returnVerifyCodeBean(NewStatusBean newVerifyCodeBean) {
        if (newVerifyCodeBean.isSuccess()) {
            // The number change is sent only after the code is accepted.
            changePhone();
        } else {
            ToastUtils.MyToastShort(newVerifyCodeBean.getMsg());
        }
    }

    @Override
    public void returnStatusBean(NewStatusBean statusBean) {
        ToastUtils.MyToastShort(statusBean.getMsg());
        if (statusBean.isSuccess()) {
            // The server message is shown either way, but the stored number and the result change
            // only on success.
            SpUtils.putLoginInfoStr("phoneNumber", etPhone.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void requestVerifyPhone() {
        if (StringUtils.isMobileNO(etPhone.getText().toString().trim())) {
            mPresenter.loadVerifyPhoneRequest(etPhone.getText().toString().trim());
        } else {
            ToastUtils.MyToastShort("请输入正确的手机号");
        }
    }

    private void changePhone() {
        // Sends the member id with the trimmed new number.
        mPresenter.loadStatusBeanRequest(IDUtils.getMemberID(), etPhone.getText().toString()
                .trim());
    }

    private void getCode() {
        mPresenter.loadNewGetCodeRequest(etPhone.getText().toString().trim());
    }

    private void verifyAuthCode() {
        mPresenter.loadNewVerifyCodeRequest(etPhone.getText().toString().trim(),
                etAuthCode.getText().toString().trim());
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable for the whole countdown, so a new code cannot be
            // requested early.
            btnGetAuthCode.setClickable(false);
            btnGetAuthCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
            // Integer division drops the fraction, e.g. 59,400 ms left shows "59s后重发".
            btnGetAuthCode.setText(millisUntilFinished / 1000 + "s后重发");
        }

        @Override
        public void onFinish() {
            btnGetAuthCode.setText("重发");
            btnGetAuthCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
            btnGetAuthCode.setClickable(true);
        }
    }
}
