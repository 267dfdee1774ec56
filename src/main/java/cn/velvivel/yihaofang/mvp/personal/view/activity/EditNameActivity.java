/*
 * Lets the member edit their name, starting from the stored name. Each text change or tap on the
 * clear icon calls showFinish, which enables the toolbar finish action only for a non-empty name
 * that differs from the stored one. Tapping finish sends the update through an UpdateMemberModel,
 * whose callback saves the name locally, posts the returned bean on EventBus and closes the
 * screen. returnStatusBean handles a presenter status answer separately.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.EditNameModel;
import cn.velvivel.yihaofang.mvp.personal.model.UpdateMemberModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.EditNamePresenter;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：编辑姓名
 */

public class EditNameActivity extends BaseMvpActivity<EditNamePresenter, EditNameModel> implements PersonalContract.IEditNameView {
    private EditText etName;
    private ImageView ivClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private void initListener() {
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which hides this icon and runs
                // the same finish check.
                etName.setText("");
                etName.setFocusable(true);
                showFinish();
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showFinish();
                // The clear icon is shown only while there is text to clear.
                if (etName.getText().toString().equals("")) {
                    ivClear.setVisibility(View.GONE);
                } else{
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UpdateMemberModel(){
                    @Override
                    public void toDo(ResponseBody statusBean, UpdateMemberBean updateMemberBean) {
                        SpUtils.putLoginInfoStr("name", etName.getText().toString());
                        EventBus.getDefault().post(updateMemberBean);
                        finish();//关闭页面
                    }
                }.update(EditNameActivity.this,"6",etName.getText().toString());
            }
        });
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etName.setText(IDUtils.getName());
        // Puts the cursor after the prefilled name so that typing continues at its end.
        etName.setSelection(etName.getText().toString().length());
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        initListener();
    }

    @Override
    protected void initData() {
        setToolbarTitle("", "姓名", "完成");
        // Finish starts disabled because the field still holds the unchanged stored name.
        setFinishClickable(false);
    }

    public void showFinish() {
        // Example: with a stored name "abc", the text "abc" or an empty field disables finish,
        // while "abcd" enables it.
        if (etName.getText().toString().equals(IDUtils.getName()) || etName.getText().toString().equals("")) {
            setFinishClickable(false);
        } else{
            setFinishClickable(true);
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
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnStatusBean(StatusBean statusBean) {
        Intent intent = new Intent();
        // Only a "yes" status saves the name, returns RESULT_OK and sends the broadcast. The
        // screen closes and the server's info is toasted in either case.
        if (statusBean.getStatus().equals("yes")) {
            SpUtils.putLoginInfoStr("name", etName.getText().toString());
            setResult(RESULT_OK, intent);
            // The broadcast stays inside the app and carries only the changeName action, with no
            // name data.
            LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(intent.setAction("changeName"));
        }
        finish();//关闭页面
        ToastUtils.MyToastShort(statusBean.getInfo());
    }
}
