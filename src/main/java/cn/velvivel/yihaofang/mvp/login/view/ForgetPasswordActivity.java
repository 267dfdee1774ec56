/*
 * Resets a forgotten password in three steps: request a verification code for a valid mobile
 * number, verify that code against the phone, then post the new password. Presenter callbacks
 * chain the steps: returnGetCodeBean starts a 60-second resend countdown, and returnVerifyCodeBean
 * calls changeFinish. changeFinish posts the phone and password as JSON through Api and shows a
 * success dialog. A handler message sent one second after success closes the dialog, sets
 * RESULT_OK and calls exit, which sends a member update and returns to login. onDestroy removes
 * that pending message and stops the countdown.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.login.bean.ChangePasswordBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.bean.RequestUpdatePwdBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.login.model.ForgetPasswordModel;
import cn.velvivel.yihaofang.mvp.login.presenter.ForgetPasswordPresenter;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.mvp.personal.model.UpdateMemberModel;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.view.ProgressDialog;

import com.dalvinia.common.baserx.RxSchedulers;
import com.dalvinia.common.baserx.RxSubscriber;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import com.dalvinia.common.utils.Utils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Func1;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter, ForgetPasswordModel> implements
    View.OnClickListener, LoginContract.IForgetPasswordView {
  private Dialog finishDialog;
  private EditText phone;
  private EditText password, confirmPassword;
  private EditText authCode;

  private TextView btnCode;
  private Button btnOk;
  private CheckBox checkBox;
  private CheckBox confirmCheckBox;

  /**
   * Message code checked by mHandler. The same value is posted after a successful change and
   * removed in onDestroy.
   */
  private static int MSG_DISMISS_DIALOG = 0;

  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // 关闭窗口、修改成功后退出登录
      if (MSG_DISMISS_DIALOG == msg.what) {
        // Acts only while the success dialog is still showing, so the result is set and exit runs
        // once, when the dialog closes.
        if (finishDialog != null && finishDialog.isShowing()) {
          finishDialog.dismiss();
          setResult(RESULT_OK, new Intent());
          exit();
        }
      }
    }
  };

  private void exit() {
    // Sends an update with "3" and a null bean through an anonymous model that ignores the reply,
    // then returns to login without waiting for it.
    new UpdateMemberModel() {
      @Override
      public void toDo(ResponseBody statusBean, UpdateMemberBean updateMemberBean) {

      }
    }.update(this, "3", null);
    AppUtils.exitToLoginApp();
  }

  @Override
  protected void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  protected void initView() {
    phone = (EditText) findViewById(R.id.et_login_phone);
    password = (EditText) findViewById(R.id.et_login_password);
    confirmPassword = (EditText) findViewById(R.id.et_confirm_login_password);
    authCode = (EditText) findViewById(R.id.et_login_auth_code);

    btnCode = (TextView) findViewById(R.id.btn_register_auth_code);
    btnOk = (Button) findViewById(R.id.btn_next_step);
    checkBox = (CheckBox) findViewById(R.id.cb_login_show_password);
    confirmCheckBox = (CheckBox) findViewById(R.id.cb_confirm_login_show_password);

    // Checked shows the password as plain text and unchecked masks it again. Each box controls
    // only its own field.
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
      }
    });

    confirmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
      }
    });

    btnCode.setOnClickListener(this);
    btnOk.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    setToolbarTitle("  ", "修改密码", "");
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_register_auth_code:
        // A code is requested only for a valid mobile number; the reply arrives in
        // returnGetCodeBean.
        if (StringUtils.isMobileNO(phone.getText().toString().trim())) {
          getAuthCode();
        } else {
          ToastUtils.MyToastShort(R.string.toast_input_right_phone);
        }
        break;
      case R.id.btn_next_step:
        //检查输入  true ：可以提交 false：不可以提交，并给出提示
        if (isUserNameAndPwdValid()) {
          verifyAuthCode();
        }
        break;
    }
  }

  private void changeFinish() {
    RequestUpdatePwdBean bean =
        new RequestUpdatePwdBean(phone.getText().toString().trim(), password.getText().toString().trim());
    // Posts the trimmed phone and password, serialized by Gson, as a UTF-8 JSON body. The map
    // returns the response unchanged, and io_main applies the scheduling.
    Api.getDefault(4)
        .updatePassword(
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean)))
        .map(new Func1<ResponseBody, ResponseBody>() {
          @Override
          public ResponseBody call(ResponseBody responseBody) {
            return responseBody;
          }
        })
        .compose(RxSchedulers.<ResponseBody> io_main())
        .subscribe(new RxSubscriber<ResponseBody>(mContext, "更新中···", true) {
          @Override
          protected void _onNext(ResponseBody statusBean) {
            // Success shows the dialog and schedules its dismissal after 1000 ms; failure shows
            // the server message.
            if (statusBean.isSuccess()) {
              finishDialog = ProgressDialog.createDialog(ForgetPasswordActivity.this,
                  getString(R.string.toast_found_success));
              finishDialog.show();
              mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
            } else {
              ToastUtils.MyToastShort(statusBean.getMsg());
            }
          }

          @Override
          protected void _onError(String message) {
            ToastUtils.MyToastShort(message);
          }
        });
  }

  /**
   * 获取验证码
   */
  private void getAuthCode() {
    mPresenter.loadNewGetCodeRequest(phone.getText().toString().trim());
  }

  /**
   * 校验验证码
   */
  private void verifyAuthCode() {
    mPresenter.loadNewVerifyCodeRequest(phone.getText().toString().trim(),
            authCode.getText().toString().trim());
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
  public void returnChangePasswordBean(ChangePasswordBean changePasswordBean) {
    // Same success path as changeFinish, but here success is decided by a "yes" status string.
    if (changePasswordBean.getStatus().equals("yes")) {
      finishDialog =
          ProgressDialog.createDialog(ForgetPasswordActivity.this, getString(R.string.toast_found_success));
      finishDialog.show();
      mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
    } else {
      ToastUtils.MyToastShort(changePasswordBean.getInfo());
    }
  }

  @Override
  public void returnGetCodeBean(NewStatusBean newGetCodeBean) {
    if (newGetCodeBean.isSuccess()) {
      ToastUtils.MyToastShort("发送成功");
      // The countdown starts only after the server accepts the send request.
      timeFirst.start();
    } else {
      ToastUtils.MyToastShort(StringUtils.getString(newGetCodeBean.getMsg()));
    }
  }

  @Override
  public void returnVerifyCodeBean(NewStatusBean newVerifyCodeBean) {
    if (newVerifyCodeBean.isSuccess()) {
      changeFinish();
    } else {
      ToastUtils.MyToastShort(newVerifyCodeBean.getMsg());
    }
  }

  /**
   * While the countdown runs, the code button is unclickable and shows the whole seconds left. For
   * example, 59500 ms left gives 59500 / 1000 = 59, shown as "59s后重发". When it finishes, the
   * resend text, theme colour and clickability come back.
   */
  class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      btnCode.setClickable(false);
      btnCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
      btnCode.setText(millisUntilFinished / 1000 + "s后重发");
    }

    @Override
    public void onFinish() {
      btnCode.setText("重发");
      btnCode.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
      btnCode.setClickable(true);
    }
  }

  /**
   * 60000 ms with a tick every 1000 ms. The timer is created with the activity and started again
   * after each accepted send.
   */
  private TimeCount timeFirst = new TimeCount(60000, 1000);

  /**
   * 验证用户名和密码长度
   */
  private boolean isUserNameAndPwdValid() {
    // Checks run in this order: phone empty, password shorter than 6 trimmed characters, passwords
    // differ, code empty, invalid mobile format. The first failure shows its toast and returns
    // false. For example, with a phone filled in, the password "abc12" stops at the length check.
    if (phone.getText().toString().trim().equals("")) {
      ToastUtils.MyToastShort(R.string.toast_input_phone_pls);
      return false;
    } else if (password.getText().toString().trim().length() < 6) {
      ToastUtils.MyToastShort(R.string.toast_pwd_cant_small_6);
      return false;
    } else if (!password.getText()
        .toString()
        .trim()
        .equals(confirmPassword.getText().toString().trim())) {
      ToastUtils.MyToastShort(R.string.toast_two_phone_different);
      return false;
    }else if(authCode.getText().toString().trim().equals("")){
      ToastUtils.MyToastShort(R.string.toast_input_code);
      return false;
    } else if (!StringUtils.isMobileNO(phone.getText().toString().trim())) {
      ToastUtils.MyToastShort(R.string.toast_input_right_phone);
      return false;
    }
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the message keeps exit from running after the screen is gone. cancel stops the
    // ticks, and onFinish resets the button text.
    mHandler.removeMessages(MSG_DISMISS_DIALOG);
    timeFirst.cancel();
    timeFirst.onFinish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_find_pw;
  }
}
