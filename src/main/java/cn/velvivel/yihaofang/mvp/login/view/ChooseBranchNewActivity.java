/*
 * Lets the user type a branch code, looks up the matching company and branch through the
 * presenter, and binds the member to that branch. Once the trimmed input is longer than 7
 * characters, each edit sends a lookup. returnChooseBranch shows the result, keeps the branch and
 * company IDs, and enables the finish button only when the lookup succeeds. Finish sends those
 * IDs, and returnRegisterBranch saves the branch details to the login preferences before opening
 * the main screen. A single loading-dialog field is shared by the click handlers and is dismissed
 * and cleared in the response, error and destroy paths.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.login.bean.NewGetBranchBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewStatusBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.login.model.RegisterBranchModel;
import cn.velvivel.yihaofang.mvp.login.presenter.RegisterBranchPresenter;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.CallDialog;

import com.dalvinia.common.helpers.DialogHelper;
import com.dalvinia.common.utils.Utils;

public class ChooseBranchNewActivity extends BaseMvpActivity<RegisterBranchPresenter, RegisterBranchModel>
    implements LoginContract.IRegisterBranchView {

  @SuppressWarnings("unused")
  private static final String TAG = "ChooseBranchActivity";

  private EditText etBranchCode;
  private TextView tvBranch;
  private TextView tvBranchGroup;
  private TextView tvWriteAgain;
  private TextView tvResult;
  private RelativeLayout rlBranch;
  private Button btnFinish;
  private TextView tvTel;
  private TextView tvAddApprove;

  private Intent intent;
  /**
   * Launch mode from the "tag" extra, default 0. Mode 0 shows the bind title with no right-hand
   * action, mode 2 shows the register title with a skip action, and any other value shows the bind
   * title with a skip action; both of the last two hide the back button.
   */
  private int tag;
  private int index;

  private AlphaAnimation alphaAnimation;

  /**
   * Set only by a successful lookup; returnRegisterBranch reads it to save company and branch
   * names and IDs.
   */
  private NewGetBranchBean data;
  /**
   * String forms of the looked-up branch and company IDs that updateBranch sends. Both stay null
   * until a lookup succeeds.
   */
  private String branchID;
  private String parentID;
  /**
   * Created by the skip and finish clicks. Whoever dismisses it also sets it to null, so the null
   * checks elsewhere dismiss it at most once.
   */
  private Dialog loadingDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_choose_branch_new;
  }

  @Override
  protected void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  private void initListener() {
    etBranchCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Clearing the field resets the result area and disables finish. A trimmed length of 8 or
      // more sends a lookup on every further edit. For example, "1234567" only disables finish and
      // keeps the last result on screen, while "12345678" sends a request.
      @Override
      public void afterTextChanged(Editable s) {
        if (s.toString().equals("")) {
          setBtnFinish(false);
          tvBranch.setText("");
          tvResult.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
          tvBranchGroup.setText("");
          tvWriteAgain.setVisibility(View.GONE);
        } else {
          if (s.toString().trim().length() > 7) {
            requestData();
          } else {
            setBtnFinish(false);
          }
        }
      }
    });
    // Skips binding: it shows a loading dialog, opens the main screen and removes the login
    // activities without sending any branch.
    tvEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadingDialog = DialogHelper.createLoadingDialog(ChooseBranchNewActivity.this, "正在加载...");
        loadingDialog.show();
        MobClickAgentUtils.agentClick("skip");
        startActivity(new Intent(Utils.getContext(), MainActivity.class));
        AppUtils.removeLoginActivity();
      }
    });
    // Re-entry clears only the displayed result and disables finish; the typed code and the stored
    // IDs stay as they are.
    tvWriteAgain.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setBtnFinish(false);
        tvBranch.setText("");
        tvBranchGroup.setText("");
        tvResult.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
        tvWriteAgain.setVisibility(View.GONE);
      }
    });
    // Finish is enabled only after a successful lookup, so updateBranch sends IDs from a found
    // branch. The dialog closes in returnRegisterBranch or showErrorTip.
    btnFinish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadingDialog = DialogHelper.createLoadingDialog(ChooseBranchNewActivity.this, "正在加载...");
        loadingDialog.show();
        updateBranch();
      }
    });
    findViewById(R.id.tv_how_get_code).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(HowGetCodeActivity.class);
      }
    });
    // Requests the member's company approval state; returnApproveCompanyBean then decides whether
    // the add-approval screen opens.
    tvAddApprove.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.loadApproveCompanyRequest(IDUtils.getMemberID());
      }
    });
  }

  @Override
  protected void initView() {
    etBranchCode = (EditText) findViewById(R.id.et_branch_code);
    tvBranch = (TextView) findViewById(R.id.tv_branch);
    tvBranchGroup = (TextView) findViewById(R.id.tv_branch_group);
    tvWriteAgain = (TextView) findViewById(R.id.tv_write_again);
    tvResult = (TextView) findViewById(R.id.tv_result);
    rlBranch = (RelativeLayout) findViewById(R.id.rl_branch);
    btnFinish = (Button) findViewById(R.id.btn_finish);
    tvTel = (TextView) findViewById(R.id.tv_tel);
    tvAddApprove = (TextView) findViewById(R.id.tv_add_approve_company);
    // Makes the number inside tvTel's layout text clickable through TextClick. The finish button
    // starts disabled, and listeners are attached only after every view they use has been found.
    applyClickableSpans(tvTel, new String[] { "13900000000" }, new ClickableSpan[] { new TextClick() });
    setBtnFinish(false);
    initListener();
  }

  @Override
  protected void initData() {
    intent = getIntent();
    tag = intent.getIntExtra("tag", 0);
    // Clears the login-activity list before registering this screen in both the general list and
    // the login list.
    AppUtils.removeLoginActivity();
    AppUtils.addActivity(this);
    AppUtils.addLoginActivity(this);
    // A 500 ms fade-in that is applied to the result area each time a lookup returns.
    alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
    alphaAnimation.setDuration(500);

    if (tag == 0) {
      setToolbarTitle("  ", "绑定分行", "");
      MobClickAgentUtils.agentClick("bound_id");
    } else if (tag == 2) {
      setToolbarTitle("  ", "注册", "跳过");
      tvBack.setVisibility(View.GONE);
    } else {
      setToolbarTitle("  ", "绑定分行", "跳过");
      tvBack.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public void showLoading(String title) {

  }

  @Override
  public void stopLoading() {

  }

  @Override
  public void showErrorTip(String msg) {
    // Failed finish requests also end up here, so the loading dialog is closed before the message
    // is shown.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    ToastUtils.MyToastShort(msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  @Override
  public void returnRegisterBranch(NewStatusBean updateBranchBean) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    // On success, stores the code as typed plus the company and branch data, with userType 2, but
    // only if a lookup has filled data. It then closes all activities and opens the main screen.
    // On failure it shows the server message.
    if (updateBranchBean.isSuccess()) {
      if (data != null) {
        SpUtils.putLoginInfoStr("AgencyCode", etBranchCode.getText().toString());
        SpUtils.putLoginInfoStr("parentID", String.valueOf(data.getCompanyId()));
        SpUtils.putLoginInfoStr("branchID", String.valueOf(data.getBranchId()));
        SpUtils.putLoginInfoStr("company", String.valueOf(data.getCompanyName()));
        SpUtils.putLoginInfoStr("branchName", String.valueOf(data.getBranchName()));
        SpUtils.putLoginInfoInt("userType", 2);
      }
      AppUtils.removeALLActivity();
      startActivity(new Intent(Utils.getContext(), MainActivity.class));
      finish();
    } else {
      ToastUtils.MyToastLong(updateBranchBean.getMsg());
    }
  }

  @Override
  public void returnChooseBranch(ResponseBody<NewGetBranchBean> chooseBranchBean) {
    // A branch counts as found only when the response succeeds and carries data. Otherwise the
    // texts switch to the highlight colour, the not-found string appears and re-entry is offered.
    if (chooseBranchBean.isSuccess() && chooseBranchBean.getData() != null) {
      data = chooseBranchBean.getData();
      branchID = data.getBranchId() + "";
      parentID = data.getCompanyId() + "";
      tvBranch.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
      tvResult.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
      tvBranch.setText(data.getCompanyName());
      tvBranchGroup.setText(data.getBranchName());
      tvWriteAgain.setVisibility(View.GONE);
      setBtnFinish(true);
    } else {
      tvBranch.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
      tvResult.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
      tvWriteAgain.setVisibility(View.VISIBLE);
      tvBranch.setText(getResources().getString(R.string.cant_search_branch));
      tvBranchGroup.setText("");
      setBtnFinish(false);
    }
    // In both cases the result area fades in and becomes visible.
    rlBranch.setAnimation(alphaAnimation);
    rlBranch.setVisibility(View.VISIBLE);
  }

  @Override
  public void returnApproveCompanyBean(ResponseBody<ApproveCompanyBean> approveCompanyBean) {
    if (approveCompanyBean.isSuccess()) {
      ApproveCompanyBean infoBean = approveCompanyBean.getData();
      // A state of "2" or "0" blocks adding another approval and shows a toast. Any other state,
      // missing data or a failed request opens the add-approval screen.
      if (infoBean != null && ("2".equals(infoBean.getState()) || "0".equals(infoBean.getState()))) {
        ToastUtils.MyToastShort(
            "您已有公司正在审核中，请勿重复添加认证");
      } else {
        startActivity(AddApproveCompanyActivity.class);
      }
    } else {
      startActivity(AddApproveCompanyActivity.class);
    }
  }

  /**
   * Span on the phone number. A click opens a CallDialog for the same number, and the text is
   * drawn bold in the telephone colour.
   */
  private class TextClick extends ClickableSpan {
    @Override
    public void onClick(View v) {
      CallDialog callDialog = new CallDialog(ChooseBranchNewActivity.this, "13900000000");
      callDialog.showDialog(ChooseBranchNewActivity.this);
    }

    // 修改文字颜色和字体
    @Override
    public void updateDrawState(TextPaint ds) {
      // 设置文字的颜色
      ds.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTel));
      ds.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  /**
   * Span whose click requests the approval state, using the same colour and bold style as
   * TextClick.
   */
  private class TextClick2 extends ClickableSpan {

    @Override
    public void onClick(View v) {
      mPresenter.loadApproveCompanyRequest(IDUtils.getMemberID());
    }

    // 修改文字颜色和字体
    @Override
    public void updateDrawState(TextPaint ds) {
      // 设置文字的颜色
      ds.setColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTel));
      ds.setTypeface(Typeface.DEFAULT_BOLD);
    }
  }

  /**
   * 对TextView里面的字符串进行相应的操作
   *
   * @param tv 需要操作的TextView
   * @param str 需要匹配的字符串数组
   * @param cls 需要响应的事件类
   */
  private void applyClickableSpans(TextView tv, String[] str, ClickableSpan[] cls) {
    // Pairs str[i] with cls[i] by position, so both arrays need the same length. Each span covers
    // the last occurrence of its string and excludes text inserted at either end.
    // LinkMovementMethod is what passes touches on to the spans.
    String strTmp = tv.getText().toString();
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strTmp);
    int index;
    for (int i = 0; i < str.length; ++i) {
      index = strTmp.lastIndexOf(str[i]);
      spannableStringBuilder.setSpan(cls[i], index, index + str[i].length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    tv.setText(spannableStringBuilder);
    tv.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Sets the background, clickable, enabled and focusable together, so the button looks and
   * behaves the same way.
   */
  private void setBtnFinish(boolean clickable) {
    if (clickable) {
      btnFinish.setBackgroundResource(R.drawable.btn_finish);
    } else {
      btnFinish.setBackgroundResource(R.drawable.btn_register_gray);
    }
    btnFinish.setClickable(clickable);
    btnFinish.setEnabled(clickable);
    btnFinish.setFocusable(clickable);
  }

  private void requestData() {
    // Sends the field text as it is; the result arrives in returnChooseBranch.
    mPresenter.loadChooseBranch(etBranchCode.getText().toString());
  }

  /**
   * 更新分行信息
   */
  private void updateBranch() {
    // The result arrives in returnRegisterBranch, or in showErrorTip on error.
    mPresenter.loadRegisterBranch(branchID, parentID, IDUtils.getMemberID());
  }
}
