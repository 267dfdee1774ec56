/*
 * Lets the user write a follow-up note for one customer and submit it through the presenter. The
 * customer id comes from the launching Intent, and a text watcher shows how many of 250 characters
 * remain. The confirm button sends the trimmed note with the member id and the current time. The
 * presenter answers through returnWriteFollowBean, which closes the screen with result code 10 on
 * success or shows the server's message.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.beans.WriteFollowBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerFollowModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.CustomerWriteFollowPresenter;
import com.dalvinia.common.utils.DateUtils;
import cn.velvivel.yihaofang.utils.FastJsonRequest;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

public class WriteFollowActivity extends BaseMvpActivity<CustomerWriteFollowPresenter, CustomerFollowModel> implements
        CustomerContract.ICustomerWriteFollowView {

    private static final String TAG = "WriteFollowActivity";
    private static final String HOUSE_FINISHED_ID = "HouseFinishedid";
    private static final String HOUSE_PROCESS_ID = "HouseProcessID";
    private static final String CUSTOMER_RESERVE_ID = "CustomerReserveID";
    private static final String CUSTOMER_PER_ID = "customerPerId";
    private static final String MEMBER_ID = "memberId";
    private static final String IS_COMMISSION = "ISCommission";
    private static final String USER_REMARK = "UserRemark";
    private static final String PLACE_USER_ID = "placeUserid";
    private static final String SALES_OFFICES_USER_ID = "salesOfficesUserid";
    private Button btnConfirm;
    private FastJsonRequest<WriteFollowBean> saveFollowBeanFastJsonRequest;
    private String saleUserId;
    private EditText etFollow;
    private TextView tv;
    private Dialog progressDialog;

    private String houseFinishedID;
    private String customerId;
    private String HouseProcessID;
    private String customerPerId;
    private String ISCommission;
    private String UserRemark;
    private String CustomerReserveID;
    private String placeUserid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("   ", "写跟进", "");
        // initListeners uses etFollow, tv and btnConfirm, so it must run after initView has
        // assigned them.
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_follow;
    }

    @Override
    protected void initPresenter() {
        // Hands this view and the model to the presenter, so requestWriteFollowBean can report
        // back through returnWriteFollowBean and showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tv = (TextView) findViewById(R.id.tv);
        etFollow = (EditText) findViewById(R.id.et_follow);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
        customerId = intent.getStringExtra("customerId");
    }

    protected void initListeners() {
        etFollow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw, untrimmed characters: 10 typed characters show 240 remaining, and
                // more than 250 shows a negative number.
                tv.setText("剩余" + (250 - s.toString().length()) + "字");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is only whitespace counts as empty and is not sent.
                if (etFollow.getText().toString().trim().equals("")) {
                    ToastUtils.MyToastShort("请输入内容!");
                } else {

                    // Passes the member id, the customer id, the current time to the minute, the
                    // trimmed note and the fixed code "4", in that order.
                    mPresenter.requestWriteFollowBean(IDUtils.getMemberID(), customerId,
                            DateUtils.currentMinuteTime(), etFollow.getText().toString().trim(), "4");
                }


            }
        });


    }

    /**
     * Enables the finish action whenever any text is present, even spaces only; unlike the confirm
     * check, it does not trim.
     */
    private void showSave() {
        if (!etFollow.getText().toString().equals("")) {

            setFinishClickable(true);
        } else {

            setFinishClickable(false);
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnWriteFollowBean(ResponseBody responseBody) {
        // Result code 10 tells the caller a note was added; on failure the screen stays open with
        // the server's message.
        if (responseBody.isSuccess()) {
            ToastUtils.MyToastShort("添加成功");
            setResult(10);
            finish();
        } else {
            ToastUtils.MyToastShort(responseBody.getMsg());
        }


    }


}
