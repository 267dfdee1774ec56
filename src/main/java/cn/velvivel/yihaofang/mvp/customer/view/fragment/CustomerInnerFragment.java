/*
 * Shows the customer list screen: agents get a tab strip bound to a pager of customer lists with a
 * search bar, and other users get a layout whose button opens a branch-binding dialog. For agents,
 * initData registers on the event bus, builds the tab options into Constants.OPTIONS and
 * Constants.CUSTOMER_TAB_TITLE, then refreshTab wires pager and tabs and asks the presenter for
 * per-tab counts. Presenter callbacks push those counts into the pager adapter through update, and
 * a failed option load falls back to tabs built from the local titles. initTopTab uses viewPager
 * and tabSmall, which only initView assigns, so initView has to run before the tab setup.
 */
package cn.velvivel.yihaofang.mvp.customer.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.adapter.CustomerPagerAdapter;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.events.RefreshListSumEvent;
import cn.velvivel.yihaofang.events.ReportEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDataBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerOptionBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListSumBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerDataModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.CustomerDataPresenter;
import cn.velvivel.yihaofang.mvp.customer.view.activity.CustomerSearchActivity;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.CustomerTabAdapter;
import cn.velvivel.yihaofang.utils.BindBranchUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.base.BaseMvpFragment;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerInnerFragment extends BaseMvpFragment<CustomerDataPresenter, CustomerDataModel>
        implements CustomerContract.ICustomerDataView {

    /**
     * Static and mutable, so one value is shared by every instance; this class never writes it
     * after the initializer.
     */
    public static String searchStr = "";

    private RelativeLayout rlSearch;

    private TabLayout tabSmall;
    private ViewPager vpTab;
    /**
     * Holds whichever tab custom view the tab listener styled last; it is overwritten on every
     * selection change.
     */
    private View customView;
    private TextView tvLineTab;

    private AppBarLayout appBarLayout;
    private Button btnBindBranch;

    private CustomerPagerAdapter customerPagerAdapter;
    private CustomerTabAdapter customerTabAdapter;
    private ViewPager viewPager;

    public static CustomerInnerFragment newInstance() {
        Bundle args = new Bundle();
        CustomerInnerFragment fragment = new CustomerInnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutResource() {
        // The same IDUtils.isAgent() check decides in initView and initData which views exist, so
        // all three must agree or findViewById would look up ids missing from the inflated layout.
        return IDUtils.isAgent() ? R.layout.fragment_customer_inner : R.layout.view_customer_no_have_branch;
    }

    @Override public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override protected void initView() {
        setTitle("客户列表");
        addStatusBar();
        // For non-agents the tab, pager and search fields stay null, which is why onReportEvent
        // checks tabSmall before using it.
        if (IDUtils.isAgent()) {
            tabSmall = (TabLayout) rootView.findViewById(R.id.tab_small);
            appBarLayout = (AppBarLayout) rootView.findViewById(R.id.layout_app_bar);
            viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
            tvLineTab = (TextView) rootView.findViewById(R.id.tv_tab_line);

            rlSearch = (RelativeLayout) rootView.findViewById(R.id.rl_search);
            initListener();
        } else {
            btnBindBranch = (Button) rootView.findViewById(R.id.btn_binding_branch);
            btnBindBranch.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    BindBranchUtils.showBindingBranchDialog(getContext());
                }
            });
        }
    }

    private void initListener() {
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent(Utils.getContext(), CustomerSearchActivity.class);
                // Shared-element transitions need API 21; the search bar is paired under the
                // transition name "search", and older versions start the activity with no
                // animation.
                if (Build.VERSION.SDK_INT >= 21) {
                    //解决兼容性问题
                    Pair<View, String> rlPair = Pair.create(rlSearch, "search");
                    ActivityOptionsCompat compat = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(getActivity(), rlPair);

                    ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    private void requestCustomerInfo() {
        mPresenter.requestCustomerListSum(IDUtils.getMemberID());
    }

    @Override protected void initData() {
        if (IDUtils.isAgent()) {
            EventBusManager.register(this);

            // The child fragment manager nests the pager's pages inside this fragment rather than
            // the host activity.
            customerPagerAdapter = new CustomerPagerAdapter(getChildFragmentManager());
            initCustomerOption();
        }
    }

    /**
     * 初始化 TAB
     */
    private void initCustomerOption() {
        // getTabOption reads the current CUSTOMER_TAB_TITLE, so rebuilding the title array from
        // the option names writes back the same strings; e.g. titles {"A","B"} become options
        // (1,"A"),(2,"B") and titles {"A","B"} again.
        Constants.OPTIONS = getTabOption();
        String[] title = new String[Constants.OPTIONS.size()];
        for (int i = 0; i < Constants.OPTIONS.size(); i++) {
            title[i] = Constants.OPTIONS.get(i).getName();
        }
        Constants.CUSTOMER_TAB_TITLE = title;
        refreshTab();
    }

    private void refreshTab() {
        initTopTab();
        requestCustomerInfo();
    }

    /**
     * Creates size dot images, blue for index 0 and gray for the rest, all sharing one
     * LayoutParams with 5-pixel left and right margins.
     */
    private void addDots(int size) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 0, 5, 0);
        for (int i = 0; i < size; i++) {
            ImageView viewDot = new ImageView(getContext());
            if (i == 0) {
                viewDot.setBackgroundResource(R.mipmap.ic_customer_dot_blue);
            } else {
                viewDot.setBackgroundResource(R.mipmap.ic_customer_dot_gray);
            }
            viewDot.setLayoutParams(lp);
        }
    }

    private void initTopTab() {
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // set after it; setting them earlier would leave getTabAt returning no tabs.
        viewPager.setAdapter(customerPagerAdapter);
        tabSmall.setupWithViewPager(viewPager);
        for (int i = 0; i < tabSmall.getTabCount(); i++) {
            TabLayout.Tab tab = tabSmall.getTabAt(i);
            tab.setCustomView(customerPagerAdapter.getTabViewSmall(i));
        }
        // Counts start at zero until returnListSumBean or returnCustomerDataBean supplies real
        // numbers.
        customerPagerAdapter.update(0, 0, 0, 0, 0);
        initTabLayout();
        // Selecting tab 0 after the listener is added makes the listener give it the highlighted
        // style, through onTabSelected or, if it is already selected, onTabReselected.
        tabSmall.getTabAt(0).select();
    }

    private void initTabLayout() {
        tabSmall.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            TextView tvTitle;
            TextView tvIndicator;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                // The tab position indexes MobClickAgentUtils.CUSTOMER_LIST here and
                // Constants.customerListColor in getView, so both arrays need at least one entry
                // per tab.
                MobClickAgentUtils.agentClick(MobClickAgentUtils.CUSTOMER_LIST[tab.getPosition()], map);
                getView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                getView(tab, true);
            }

            // With b true the title takes the per-position color, bold type and a visible
            // indicator; with b false it goes back to gray, normal type and a hidden indicator.
            private void getView(TabLayout.Tab tab, boolean b) {
                customView = tab.getCustomView();
                int position = tab.getPosition();
                tvTitle = (TextView) customView.findViewById(R.id.tv_tab_title);
                tvIndicator = (TextView) customView.findViewById(R.id.tv_indicator);
                if (b) {
                    tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), Constants.customerListColor[position]));
                    tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    tvIndicator.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray7C));
                    tvTitle.setTypeface(Typeface.DEFAULT);
                    tvIndicator.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override public void showLoading(String title) {

    }

    @Override public void stopLoading() {

    }

    @Override public void showErrorTip(String msg) {
        // Only a message containing "TAB" rebuilds the tabs from the local titles; the toast is
        // shown for every message.
        if (msg.contains("TAB")) {
            Constants.OPTIONS = getTabOption();
            String[] title = new String[Constants.OPTIONS.size()];
            for (int i = 0; i < Constants.OPTIONS.size(); i++) {
                title[i] = Constants.OPTIONS.get(i).getName();
            }
            Constants.CUSTOMER_TAB_TITLE = title;
            refreshTab();
        }
        ToastUtils.MyToastShort(msg);
    }

    @Override public void returnCustomerDataBean(CustomerDataBean customerListBean) {
        if (customerListBean != null) {
            // The five counts are passed in the order noDK, noCJ, dfy, fy, allbb, which sets their
            // positions in the adapter's update.
            customerPagerAdapter.update(customerListBean.getNoDK(), customerListBean.getNoCJ(), customerListBean.getDfy(),
                    customerListBean.getFy(), customerListBean.getAllbb());
        } else {
            ToastUtils.MyToastShort("统计数据查看异常");
        }
    }

    @Override public void returnCustomerOptionBean(ResponseBody<CustomerOptionBean> customerOptionBean) {
        // On success the server's status list replaces the tabs; on failure the local titles are
        // reused, so the screen still gets tabs, and the server message is shown with a prompt to
        // refresh.
        if (customerOptionBean.isSuccess()) {
            Constants.OPTIONS = customerOptionBean.getData().getCustomerStatus();
            String[] title = new String[Constants.OPTIONS.size()];
            for (int i = 0; i < Constants.OPTIONS.size(); i++) {
                title[i] = Constants.OPTIONS.get(i).getName();
            }
            Constants.CUSTOMER_TAB_TITLE = title;
            refreshTab();
        } else {
            Constants.OPTIONS = getTabOption();
            String[] title = new String[Constants.OPTIONS.size()];
            for (int i = 0; i < Constants.OPTIONS.size(); i++) {
                title[i] = Constants.OPTIONS.get(i).getName();
            }
            Constants.CUSTOMER_TAB_TITLE = title;
            refreshTab();
            ToastUtils.MyToastShort(customerOptionBean.getMsg() + ", 请刷新列表!");
            showOptionError();
        }
    }

    private void showOptionError() {
    }

    @Override public void returnListSumBean(ResponseBody<NewCustomerListSumBean> listSumBean) {
        // Both a success flag and non-null data are required; the fifth count is passed as 0
        // because this response has no fifth total.
        if (listSumBean.isSuccess() && listSumBean.getData() != null) {
            NewCustomerListSumBean data = listSumBean.getData();
            customerPagerAdapter.update(
                    data.getReportCount(),
                    data.getVisitCount(),
                    data.getCJCount(),
                    data.getCommissionCount(),
                    0
            );
        } else {
            ToastUtils.MyToastShort("统计数据查看异常");
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * List pages post this event when they refresh, so the counts above the tabs reload with them;
     * non-agents have no pager, hence the check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshListSumEvent event) {
        if (IDUtils.isAgent()) {
            requestCustomerInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
        // tabSmall is null for non-agents, whose layout has no tabs.
        if (tabSmall != null) {
            tabSmall.getTabAt(0).select();
        }
    }

    /**
     * Codes are numbered from 1, so the tab at index i gets code i + 1; e.g. three titles give
     * codes 1, 2 and 3.
     */
    private List<CustomerOptionBean.CustomerStatusBean> getTabOption() {
        List<CustomerOptionBean.CustomerStatusBean> customerStatus = new ArrayList<>();
        for (int i = 0; i < Constants.CUSTOMER_TAB_TITLE.length; i++) {
            customerStatus.add(new CustomerOptionBean.CustomerStatusBean(i + 1, Constants.CUSTOMER_TAB_TITLE[i]));
        }
        return customerStatus;
    }
}
