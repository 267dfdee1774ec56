/*
 * Shows one customer's details. It reads the customer id, transaction number, customer state and a
 * numeric state from the launching intent, asks the presenter for the details and the follow-up
 * list, and fills the contact, progress and follow-up lists from the presenter callbacks.
 * returnCustomerDetailsBean hands the data to entryValue, which fills the contact list, the
 * project title and the progress list, and stores the phone, analysis and commission data. Click
 * handlers later read that stored data to open call dialogs or pass the lists to other screens as
 * parcelable extras. The numeric state changes the title format, hides the analysis entry, gates
 * the commission screen and decides whether a ReportEvent closes the screen.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.events.ReportEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowNewListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.model.NewCustomerDetailsModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.NewCustomerDetailsPresenter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.CustomerProgressAdapter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.FollowListAdapter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.NewCustomerInfoAdapter;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.CallDialog;

import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDetailsNewActivity extends BaseMvpActivity<NewCustomerDetailsPresenter, NewCustomerDetailsModel>
        implements CustomerContract.INewCustomerDetailsView {

    private static final String TAG = "CustomerDetailsNewActivity";

    /**
     * Request code for the write-follow screen; onActivityResult reloads the follow list only when
     * that screen returns RESULT_CODE_FOLLOW under this code.
     */
    public static final int REQUEST_CODE_FOLLOW = 141;
    public static final int RESULT_CODE_FOLLOW = 10;

    protected RecyclerView rvCustomerInfo;
    protected TextView tvProject;
    protected TextView tvProduce;
    protected TextView tvLeft;
    protected TextView tvRight;
    protected TextView tvDate;

    private RecyclerView rvProgress;
    private TextView tvAnalyzeInfo;

    private NewCustomerInfoAdapter newCustomerInfoAdapter;
    private CustomerProgressAdapter customerProgressAdapter;
    /**
     * Merged progress entries shown by customerProgressAdapter; a progress row's click position is
     * used as an index into this list.
     */
    private List<ICustomerDetailsBean> customerDetailsBeans;

    private LinearLayout llFollow;
    private RecyclerView rvFollow;
    private FollowListAdapter followListAdapter;

    /**
     * Numeric state from the intent, 0 when absent. In the shown code 0 hides the analysis entry,
     * drops building details from the title and closes the screen on a ReportEvent, while 3
     * enables the commission progress screen.
     */
    private int state;
    private String customerId;
    private String transactionNumber;
    private String customerState;

    private List<NewCustomerDetailsBean.AnalyseListBean> analyseList;
    /**
     * Kept from the details response so the progress, commission and detail screens can receive it
     * as an extra; it stays null until that response arrives.
     */
    private List<NewCustomerDetailsBean.CommissionChecksBean> commissionChecks;

    private TextView tvFollowNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_details_new;
    }

    @Override
    protected void initPresenter() {
        // Binds this view and the model to the presenter before initData sends any request through
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        rvCustomerInfo = (RecyclerView) findViewById(R.id.rv_customer);

        tvProject = (TextView) findViewById(R.id.tv_project);
        tvProduce = (TextView) findViewById(R.id.tv_customer_produce);
        tvLeft = (TextView) findViewById(R.id.tv_bottom_left);
        tvRight = (TextView) findViewById(R.id.tv_bottom_right);

        tvAnalyzeInfo = (TextView) findViewById(R.id.tv_customer_analyze_info);

        rvProgress = (RecyclerView) findViewById(R.id.rv_progress);

        llFollow = (LinearLayout) findViewById(R.id.ll_follow);
        rvFollow = (RecyclerView) findViewById(R.id.rv_follow);
        tvFollowNum = (TextView) findViewById(R.id.tv_follow_num);

        // Both views route to onClick below, which tells the senders apart by view id.
        tvAnalyzeInfo.setOnClickListener(this);
        tvFollowNum.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The extras must be read before the two requests below, because both requests are built
        // from these values.
        customerId = intent.getStringExtra("customerId");
        transactionNumber = intent.getStringExtra("transactionNumber");
        customerState = intent.getStringExtra("customerState");
        state = intent.getIntExtra("state", 0);

        setToolbarTitle("    ", "客户详情", "");

        // Adapters are created before the requests are sent, so the callbacks that fill them
        // always find them set.
        initAdapter();

        mPresenter.requestCustomerDetailsBean(customerState, customerId, transactionNumber);

        mPresenter.requestCustomerFollowListBean(customerId);

        initListener();

        // 注册EventBus
        EventBusManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册EventBus
        EventBusManager.unregister(this);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_progress:
                Intent intent = new Intent(this, BusinessProgressActivity.class);
                // Casting to ArrayList is what putParcelableArrayListExtra accepts;
                // customerDetailsBeans is created as an ArrayList in initAdapter.
                intent.putParcelableArrayListExtra("progress", (ArrayList<? extends Parcelable>) customerDetailsBeans);
                intent.putParcelableArrayListExtra("commission", (ArrayList<? extends Parcelable>) commissionChecks);
                startActivity(intent);
                break;
            case R.id.tv_customer_analyze_info:
                Intent analyzeIntent = new Intent(mContext, NewCustomerAnalyzeActivity.class);
                analyzeIntent.putParcelableArrayListExtra("analyze", (ArrayList<? extends Parcelable>) analyseList);
                startActivity(analyzeIntent);
                break;
            case R.id.tv_follow_num:
                Intent followListIntent = new Intent(mContext, FollowListActivity.class);
                // Sends the follow entries currently held by the adapter, that is, the list from
                // the last successful follow-list response.
                followListIntent.putParcelableArrayListExtra("follow", (ArrayList<? extends Parcelable>) followListAdapter.getData());
                startActivity(followListIntent);
                break;
            case R.id.tv_date:
                // Only state 3 opens the commission progress screen; any other state ignores the
                // tap.
                if (state == 3) {
                    Intent itComm = new Intent(Utils.getContext(), CommissionProgressActivity.class);
                    itComm.putParcelableArrayListExtra("progress", (ArrayList<? extends Parcelable>) commissionChecks);
                    startActivity(itComm);
                }
                break;
            case R.id.tv_bottom_left:
                Intent followIntent = new Intent(mContext, WriteFollowActivity.class);
                followIntent.putExtra("customerId", customerId);
                // Started for result, so saving a follow-up can trigger a refresh in
                // onActivityResult.
                startActivityForResult(followIntent, REQUEST_CODE_FOLLOW);
                break;
            case R.id.tv_bottom_right:
                // salePhone is set only after the details response has been processed, so a tap
                // before that, or on an empty phone, shows a toast and stops.
                if (salePhone == null || "".equals(salePhone)) {
                    ToastUtils.MyToastShort("暂无案场信息");
                    return;
                }
                CallDialog callDialog = new CallDialog(this,
                        StringUtils.getString(saleName) + ":" + StringUtils.getString(salePhone));
                callDialog.showDialog(this);
                break;
        }
    }

    private void initAdapter() {
        customerDetailsBeans = new ArrayList<>();

        newCustomerInfoAdapter = new NewCustomerInfoAdapter();
        rvCustomerInfo.setHasFixedSize(true);
        rvCustomerInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCustomerInfo.setAdapter(newCustomerInfoAdapter);
        newCustomerInfoAdapter.setOnCallClickedListener(new NewCustomerInfoAdapter.OnCallClickedListener() {
            @Override
            public void onCallClickedListener(int position) {
                // Reads the tapped row directly from the adapter's data, so the position must
                // match the list passed to setNewData.
                String customerName = StringUtils.getString(newCustomerInfoAdapter.getData().get(position).getCustomerName());
                String customerPhone = StringUtils.getString(newCustomerInfoAdapter.getData().get(position).getCustomerPhone());

                // Only a non-empty phone opens the dialog; a blank number makes the tap do
                // nothing.
                if (!"".equals(customerPhone)) {
                    CallDialog callDialog = new CallDialog(mContext, customerName + ":" + customerPhone);
                    callDialog.showDialog((AppCompatActivity) mContext);
                }
            }
        });

        customerProgressAdapter = new CustomerProgressAdapter();
        rvProgress.setHasFixedSize(true);
        // reverseLayout is true, so item 0 is drawn at the bottom and the last appended entry
        // appears at the top.
        rvProgress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        rvProgress.setAdapter(customerProgressAdapter);
        customerProgressAdapter.setOnContentClickListener(new CustomerProgressAdapter.OnContentClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, CustomerDetailsInfoActivity.class);
                intent.putParcelableArrayListExtra("progress", (ArrayList<? extends Parcelable>) commissionChecks);
                // The progress entry at the tapped position is sent alone, together with the
                // commission check list.
                intent.putExtra("customerDetailsBean", (Parcelable) customerDetailsBeans.get(position));
                startActivity(intent);
            }
        });

        // Created with false; the list shown here is refreshed through setNewData from
        // returnCustomerFollowListBean.
        followListAdapter = new FollowListAdapter(false);
        rvFollow.setHasFixedSize(true);
        rvFollow.setLayoutManager(new LinearLayoutManager(mContext));
        rvFollow.setAdapter(followListAdapter);
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Fills all detail views from one response. entryCustomerInfo runs first, then
     * entryCommonInfo, then the progress list is built by appending report, visit, booking, sign
     * and commission entries in that order, skipping any null group.
     */
    private void entryValue(NewCustomerDetailsBean customerDealDetailBean) {
        List<NewCustomerDetailsBean.CustomerListBean> customerList = customerDealDetailBean.getCustomerList();
        List<NewCustomerDetailsBean.CommonInfoBean> commonInfo = customerDealDetailBean.getCommonInfo();
        List<NewCustomerDetailsBean.ReportInfoBean> reportInfo = customerDealDetailBean.getReportInfo();
        List<NewCustomerDetailsBean.VisitInfoBean> visitInfo = customerDealDetailBean.getVisitInfo();
        List<NewCustomerDetailsBean.DadingInfoBean> dadingInfo = customerDealDetailBean.getDadingInfo();
        List<NewCustomerDetailsBean.SignInfoBean> signInfo = customerDealDetailBean.getSignInfo();
        List<NewCustomerDetailsBean.CommissionInfoBean> commissionInfo = customerDealDetailBean.getCommissionInfo();

        analyseList = customerDealDetailBean.getAnalyseList();
        commissionChecks = customerDealDetailBean.getCommissionChecks();

        // entryCustomerInfo reads element 0, so the response must carry at least one customer.
        entryCustomerInfo(customerList);

        entryCommonInfo(commonInfo);

        if (reportInfo != null) {
            customerDetailsBeans.addAll(reportInfo);
        }
        if (visitInfo != null) {
            customerDetailsBeans.addAll(visitInfo);
        }
        if (dadingInfo != null) {
            customerDetailsBeans.addAll(dadingInfo);
        }
        if (signInfo != null) {
            customerDetailsBeans.addAll(signInfo);
        }
        if (commissionInfo != null) {
            customerDetailsBeans.addAll(commissionInfo);
        }
        // Entries are appended to the existing list, so each details response adds to whatever it
        // already holds before the adapter is given the list.
        customerProgressAdapter.setNewData(customerDetailsBeans);

        if (state == 0) {
            tvAnalyzeInfo.setVisibility(View.GONE);
        }
    }

    private void entryCommonInfo(List<NewCustomerDetailsBean.CommonInfoBean> commonInfo) {
        // An absent, empty or null-first list leaves the title and all phone fields unchanged.
        if (commonInfo == null || commonInfo.size() <= 0 || commonInfo.get(0) == null) {
            return;
        }
        NewCustomerDetailsBean.CommonInfoBean commonInfoBean = commonInfo.get(0);

        String propertyName = StringUtils.getValue(commonInfoBean.getPropertyName());
        String banNO = StringUtils.getValue(commonInfoBean.getBuildingName());
        String unit = StringUtils.getString(commonInfoBean.getUnitName());
        String adWord = StringUtils.getValue(commonInfoBean.getRoomNumber());

        // With state 0 or the placeholder building value, the title is the property name alone.
        // Otherwise, property "A", building "3", empty unit and room "101" give "A-3-101", and
        // unit "2" gives "A-3-2-101".
        tvProject.setText(
                propertyName + ((state == 0 || banNO.equals("暂无")) ? "" :
                        "-" + banNO + (unit.equals("") ? "" : "-") + unit + "-" + adWord));

        // 获取各种电话
        salePhone = commonInfoBean.getSaleUserPhone();
        marketPhone = commonInfoBean.getPlaceUserPhone();
        marketName = commonInfoBean.getPlaceUserName();
        saleName = commonInfoBean.getSaleUserName();
    }

    private void entryCustomerInfo(List<NewCustomerDetailsBean.CustomerListBean> customerListBeans) {
        // The adapter receives the list before element 0 is read for name and phone.
        newCustomerInfoAdapter.setNewData(customerListBeans);
        name = customerListBeans.get(0).getCustomerName();
        phone = customerListBeans.get(0).getCustomerPhone();
    }

    private String marketName;
    private String marketPhone;

    private String saleName;
    private String salePhone;

    private String name;
    private String phone;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors whose text contains the same word used in the follow count label are suppressed;
        // all other messages are shown as a toast.
        if (!msg.contains("跟进")) {
            ToastUtils.MyToastShort(msg);
        }
    }

    @Override
    public void returnCustomerDetailsBean(ResponseBody<NewCustomerDetailsBean> customerDetailsBean) {
        // A failed details response shows a toast and closes the screen, since none of the views
        // can be filled.
        if (customerDetailsBean.isSuccess()) {
            NewCustomerDetailsBean customerDetailBeans = customerDetailsBean.getData();
            entryValue(customerDetailBeans);
        } else {
            ToastUtils.MyToastShort("数据异常！");
            finish();
        }
    }

    @Override
    public void returnCustomerFollowListBean(ResponseBody<List<FollowNewListBean>> followNewListBean) {
        // Only success updates the follow section; an empty or null list hides it. A list of 3
        // items sets the count label ending in "(3)".
        if (followNewListBean.isSuccess(false)) {
            List<FollowNewListBean> data = followNewListBean.getData();
            if (data == null || data.size() <= 0) {
                llFollow.setVisibility(View.GONE);
            } else {
                llFollow.setVisibility(View.VISIBLE);
                tvFollowNum.setText("全部跟进(" + data.size() + ")");
                followListAdapter.setNewData(data);
            }
        }
    }

    /**
     * Makes the toolbar finish button clickable and points tvEdit at the analysis screen with
     * analyseList, which is null until details arrive.
     */
    protected void requestFinish() {
        setFinishClickable(true);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewCustomerAnalyzeActivity.class);
                intent.putParcelableArrayListExtra("analyze", (ArrayList<? extends Parcelable>) analyseList);
                startActivity(intent);
            }
        });
    }

    /**
     * 结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
        // Only a screen opened with state 0 closes itself when a ReportEvent is posted; it runs on
        // the main thread, so finish is called there.
        if (state == 0) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_FOLLOW:
                if (resultCode == RESULT_CODE_FOLLOW) {
                    // Reloads only the follow list; the customer details are not requested again.
                    mPresenter.requestCustomerFollowListBean(customerId);
                }
                break;
            default:
                break;
        }
    }
}
