/*
 * Shows one stage of a customer's progress: report, visit, deposit (大定), signing or commission.
 * The stage is chosen by the runtime type of a parcelable bean passed in the launching intent.
 * initView looks up the views and attaches the two list adapters, and initData then reads the
 * intent extras and calls entryValue. entryValue fills the toolbar title, a coloured state label
 * and a list of label/value rows. Only the commission stage also shows a progress list, built from
 * a separate "progress" extra.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsInfoListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.CommissionProgressAdapter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.CustomerDetailsInfoListAdapter;
import cn.velvivel.yihaofang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * No presenter is created. Everything shown comes from intent extras read once in initData, so the
 * screen makes no requests of its own.
 */
public class CustomerDetailsInfoActivity extends BaseMvpActivity {
    private int state;

    private TextView tvState;
    private RecyclerView rvInfo;

    private RecyclerView rvCommission;
    private LinearLayout llCommission;
    private CommissionProgressAdapter commissionProgressAdapter;
    /**
     * Holds the "progress" extra. Only the commission branch of entryValue reads it.
     */
    private ArrayList<NewCustomerDetailsBean.CommissionChecksBean> checksBeanList;

    private CustomerDetailsInfoListAdapter customerDetailsInfoListAdapter;

    private ScrollView scrollView;

    /**
     * Indexed by stage in entryValue: 0 report, 1 visit, 2 both deposit and signing, 3 commission.
     */
    private String[] titles = {"报备详情", "来访详情", "成交详情", "佣金详情"};
    /**
     * Holds the "customerDetailsBean" extra. entryValue dispatches on its concrete subtype, so a
     * bean of any other type, or null, matches no branch.
     */
    private ICustomerDetailsBean iCustomerDetailsBean;
    /**
     * Row buffer appended to by entryValue. initData replaces it with a new empty list before each
     * fill, so rows from an earlier fill are not repeated.
     */
    private List<CustomerDetailsInfoListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_details_info;
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * These lookups and initAdapter must run before initData, because entryValue writes to tvState
     * and both adapters without null checks.
     */
    @Override
    protected void initView() {
        tvState = ((TextView) findViewById(R.id.tv_state));
        rvInfo = (RecyclerView) findViewById(R.id.rv_info);
        rvCommission = ((RecyclerView) findViewById(R.id.rv_commission));
        llCommission = ((LinearLayout) findViewById(R.id.ll_commission));
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        initAdapter();
    }

    private void initAdapter() {
        customerDetailsInfoListAdapter = new CustomerDetailsInfoListAdapter();
        rvInfo.setHasFixedSize(true);
        rvInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvInfo.setAdapter(customerDetailsInfoListAdapter);

        commissionProgressAdapter = new CommissionProgressAdapter();
        rvCommission.setHasFixedSize(true);
        // The third argument true makes the layout reverse, so item 0 sits at the bottom and later
        // checks stack above it.
        rvCommission.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, true));
        rvCommission.setAdapter(commissionProgressAdapter);
    }

    /**
     * Reads the extras, fills the rows, and only then scrolls to the top. Scrolling after the rows
     * and the commission list are set accounts for the content they add.
     */
    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent. Nothing else in this class reads the value.
        state = intent.getIntExtra("state", 0);
        checksBeanList = intent.getParcelableArrayListExtra("progress");

        iCustomerDetailsBean = intent.getParcelableExtra("customerDetailsBean");

        list = new ArrayList<>();
        entryValue();

        // 滚回顶部
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Picks exactly one branch by instanceof. Each branch sets the title, the label text and
     * colour, and that stage's rows, in display order. If no branch matches, the title and label
     * are left untouched and the adapter receives the empty list, so the screen shows no rows.
     */
    private void entryValue() {
        if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.ReportInfoBean) {
            setToolbarTitle("   ", titles[0], "");
            tvState.setText("报备");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen2));
            NewCustomerDetailsBean.ReportInfoBean reportInfoBean =
                    (NewCustomerDetailsBean.ReportInfoBean) iCustomerDetailsBean;
            list.add(new CustomerDetailsInfoListBean("报备时间",
                    StringUtils.getValue(reportInfoBean.getReportTime())));
            list.add(new CustomerDetailsInfoListBean("预计来访",
                    StringUtils.getValue(reportInfoBean.getVisitTime())));
            list.add(new CustomerDetailsInfoListBean("预约案场",
                    StringUtils.getValue(reportInfoBean.getSaleUserName())));
            list.add(new CustomerDetailsInfoListBean("来访方式",
                    StringUtils.getValue(reportInfoBean.getVisitType())));
            list.add(new CustomerDetailsInfoListBean("备注",
                    StringUtils.getValue(reportInfoBean.getRemark())));

        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.VisitInfoBean) {
            setToolbarTitle("   ", titles[1], "");
            NewCustomerDetailsBean.VisitInfoBean visitInfoBean =
                    (NewCustomerDetailsBean.VisitInfoBean) iCustomerDetailsBean;
            // Builds the label from the visit count, so a visit number of 2 gives "2访".
            tvState.setText(visitInfoBean.getVisitNum() + "访");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue2));
            list.add(new CustomerDetailsInfoListBean("来访时间",
                    StringUtils.getValue(visitInfoBean.getRealVisitTime())));
            list.add(new CustomerDetailsInfoListBean("案场接待",
                    StringUtils.getValue(visitInfoBean.getSaleUserName())));
            list.add(new CustomerDetailsInfoListBean("来访人数",
                    StringUtils.getValue(visitInfoBean.getVisitorsNumber())));
            list.add(new CustomerDetailsInfoListBean("价格预算",
                    StringUtils.getValue(visitInfoBean.getOfferPrice()) + " 万元"));
            list.add(new CustomerDetailsInfoListBean("落座",
                    StringUtils.getValue(visitInfoBean.getIsSitDown())));
            list.add(new CustomerDetailsInfoListBean("落位",
                    StringUtils.getValue(visitInfoBean.getIsEngoyHouse())));
            list.add(new CustomerDetailsInfoListBean("下次来访",
                    StringUtils.getValue(visitInfoBean.getNextComeTime())));
            list.add(new CustomerDetailsInfoListBean("备注",
                    StringUtils.getValue(visitInfoBean.getRemark())));
            // The image row differs from every other row: it uses StringUtils.getString instead of
            // getValue and passes true as the extra constructor argument.
            list.add(new CustomerDetailsInfoListBean("带看单",
                    StringUtils.getString(visitInfoBean.getImageUrl()), true));

        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.DadingInfoBean) {
            // The deposit and signing branches share titles[2] and colorYellow2 and differ only in
            // the label and rows.
            setToolbarTitle("   ", titles[2], "");
            tvState.setText("大定");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow2));
            NewCustomerDetailsBean.DadingInfoBean dadingInfoBean =
                    (NewCustomerDetailsBean.DadingInfoBean) iCustomerDetailsBean;
            list.add(new CustomerDetailsInfoListBean("大定时间",
                    StringUtils.getValue(dadingInfoBean.getDdTime())));
            list.add(new CustomerDetailsInfoListBean("案场销售",
                    StringUtils.getValue(dadingInfoBean.getSaleUserName())));
            list.add(new CustomerDetailsInfoListBean("大定总价",
                    StringUtils.getValue(dadingInfoBean.getTotalPrice()) + " 元"));
            list.add(new CustomerDetailsInfoListBean("大定金额",
                    StringUtils.getValue(dadingInfoBean.getPrice()) + " 元"));
            list.add(new CustomerDetailsInfoListBean("优惠方案",
                    StringUtils.getValue(dadingInfoBean.getActivityName())));
            list.add(new CustomerDetailsInfoListBean("约签时间",
                    StringUtils.getValue(dadingInfoBean.getNextContractTime())));
            list.add(new CustomerDetailsInfoListBean("备注",
                    StringUtils.getValue(dadingInfoBean.getRemark())));

        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.SignInfoBean) {
            setToolbarTitle("   ", titles[2], "");
            tvState.setText("成交");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow2));
            NewCustomerDetailsBean.SignInfoBean signInfoBean =
                    (NewCustomerDetailsBean.SignInfoBean) iCustomerDetailsBean;
            list.add(new CustomerDetailsInfoListBean("签约时间",
                    StringUtils.getValue(signInfoBean.getSignTime())));
            list.add(new CustomerDetailsInfoListBean("案场销售",
                    StringUtils.getValue(signInfoBean.getSaleUserName())));
            list.add(new CustomerDetailsInfoListBean("签约总价",
                    StringUtils.getValue(signInfoBean.getTotalPrice()) + " 元"));
            list.add(new CustomerDetailsInfoListBean("签约面积",
                    StringUtils.getValue(signInfoBean.getBuildArea()) + " m²"));
            list.add(new CustomerDetailsInfoListBean("优惠方案",
                    StringUtils.getValue(signInfoBean.getActivityName())));
            list.add(new CustomerDetailsInfoListBean("备注",
                    StringUtils.getValue(signInfoBean.getRemark())));

        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.CommissionInfoBean) {
            // Only this branch touches llCommission and the progress adapter, so the other stages
            // leave that section as the layout defines it.
            setToolbarTitle("   ", titles[3], "");
            tvState.setText("发佣");
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed2));
            NewCustomerDetailsBean.CommissionInfoBean commissionInfoBean =
                    (NewCustomerDetailsBean.CommissionInfoBean) iCustomerDetailsBean;
            list.add(new CustomerDetailsInfoListBean("佣金金额",
                    StringUtils.getValue(commissionInfoBean.getCommissionMoney()) + " 元"));
            list.add(new CustomerDetailsInfoListBean("折佣金额",
                    StringUtils.getValue(commissionInfoBean.getZyMoney()) + " 元"));
            list.add(new CustomerDetailsInfoListBean("提供发票",
                    StringUtils.getValue(commissionInfoBean.getIsInvoice())));
            list.add(new CustomerDetailsInfoListBean("应发佣金",
                    StringUtils.getValue(commissionInfoBean.getShouldSendMoney()) + " 元"));

            // 进度
            llCommission.setVisibility(View.VISIBLE);
            commissionProgressAdapter.setNewData(checksBeanList);
            // Scrolls to the last check. Because rvCommission uses a reversed layout, that item is
            // drawn at the top: with 3 checks, index 2 appears first. This call depends on
            // setNewData having just replaced the adapter's data with checksBeanList.
            rvCommission.scrollToPosition(commissionProgressAdapter.getData().size() - 1);
        }

        // Runs after every branch, including the no-match case. It hands the adapter the same list
        // object that entryValue appended to.
        customerDetailsInfoListAdapter.setNewData(list);
    }

    @Override
    public void onClick(View view) {

    }
}
