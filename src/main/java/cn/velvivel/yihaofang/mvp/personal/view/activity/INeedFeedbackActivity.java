/*
 * Collects free-text feedback and submits it with the member id. Submitting is disabled when the
 * screen opens and re-enabled whenever the text box is not empty. A counter shows how many of 250
 * characters remain. The presenter's reply arrives in returnFeedbackBean, which closes the screen
 * on success or shows the server message.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.INeedFeedbackModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.INeedFeedbackPresenter;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

public class INeedFeedbackActivity extends BaseMvpActivity<INeedFeedbackPresenter,
        INeedFeedbackModel> implements PersonalContract.IINeedFeedbackView {

    private EditText etFeedback;
    private TextView tvNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ineed_feedback;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        tvNum = (TextView) findViewById(R.id.tv_num);

        etFeedback.setFocusable(true);
        etFeedback.setEnabled(true);
        initListener();
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This callback sees the text before the edit; the later callbacks run with the
                // new text, so they set the final state.
                showSave();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remainder is 250 minus the current length and is not clamped, e.g. 10
                // characters shows "剩余240字" and 260 shows "剩余-10字".
                tvNum.setText("剩余" + (250 - s.toString().length()) + "字");
                showSave();
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSave();
            }
        });
    }


    private void showSave() {
        // The check uses untrimmed text, so spaces alone enable submit, while requestData sends
        // the trimmed text.
        if (etFeedback.getText().toString().equals("")) {
            setFinishClickable(false);
        } else {
            setFinishClickable(true);
        }
    }

    private void requestData() {
        mPresenter.loadFeedbackRequest(IDUtils.getMemberID(), etFeedback.getText().toString()
                .trim());
    }


    @Override
    protected void initData() {
        setToolbarTitle("", "我要反馈", "提交");
        // Submit starts disabled until the first character is typed.
        setFinishClickable(false);
    }

    @Override
    public void onClick(View view) {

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
    public void returnFeedbackBean(ResponseBody statusBean) {
        // On failure the screen stays open with the text kept, so the user can submit again.
        if (statusBean.isSuccess()) {
            ToastUtils.MyToastShort("发送成功");
            finish();
        } else {
            ToastUtils.MyToastShort(statusBean.getMsg());
        }
    }
}
