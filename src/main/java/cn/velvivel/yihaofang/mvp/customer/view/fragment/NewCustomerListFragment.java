/*
 * Shows one page of the customer pager: a paged customer list filtered by the status option at
 * index item in Constants.OPTIONS. refresh goes back to page 1, requests the list and posts
 * RefreshListSumEvent so the parent's counts reload, while loadMore asks for the page at the
 * current pageNum. Responses go through setData with the refresh flag, after which the spinner
 * stops and load-more is turned back on.
 */
package cn.velvivel.yihaofang.mvp.customer.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.events.RefreshListSumEvent;
import cn.velvivel.yihaofang.events.ReportEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.helper.CustomerDetailsHelper;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerListModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.CustomerListPresenter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.NewCustomerListAdapter;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCustomerListFragment extends BaseCustomerListFragment<CustomerListPresenter, CustomerListModel>
        implements CustomerContract.ICustomerListView {

    /**
     * Tab index taken from the arguments; it selects the status option, the swipe color and the
     * adapter mode, and is passed to the detail screen.
     */
    private int item;

    public static NewCustomerListFragment newInstance(int item) {
        Bundle args = new Bundle();
        args.putInt("item", item);
        NewCustomerListFragment fragment = new NewCustomerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance; created any other way, getArguments() returns
        // null and this line throws.
        item = getArguments().getInt("item");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initAdapter() {
        // Load-more is attached to rvCustomer, so scrolling to the end calls loadMore.
        adapter = new NewCustomerListAdapter(item);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvCustomer);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvCustomer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCustomer.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only ListBean entries.
                NewCustomerListBean.ListBean bean = (NewCustomerListBean.ListBean) adapter.getData().get(position);
                CustomerDetailsHelper.startDetailsActivity(getContext(), bean, item);
            }
        });
    }

    @Override
    protected void loadMore() {
        // Sends member ID, the option's status code, the search text, page number and size as
        // strings, then "0", "" and false, where false marks a load-more call as opposed to
        // refresh's true.
        mPresenter.requestCustomerList(IDUtils.getMemberID(),
                "" + Constants.OPTIONS.get(item).getCode(),
                searchStr, "" + pageNum, "" + pageSize, "0", "", false);
    }

    @Override
    protected void refresh() {
        // Resets paging before the request, so a refresh always asks for the first page.
        pageNum = 1;
        mPresenter.requestCustomerList(IDUtils.getMemberID(), "" + Constants.OPTIONS.get(item).getCode(),
                searchStr, "" + pageNum, "" + pageSize, "0", "", true);
        // CustomerInnerFragment.onRefreshEvent reacts to this event by re-requesting the per-tab
        // counts.
        EventBusManager.post(new RefreshListSumEvent("" + item));
    }

    @Override
    protected int getSwipeColor() {
        return Constants.customerListColor[item];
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
    public void returnCustomerListBean(ResponseBody<NewCustomerListBean> customerListBean, boolean b) {
        if (customerListBean.isSuccess() && customerListBean.getData() != null) {
            setData(b, customerListBean.getData().getList());
        } else {
            ToastUtils.MyToastShort(customerListBean.getMsg());
        }
        // Runs on success and failure alike, so a failed request never leaves the spinner running
        // or load-more disabled.
        swipe.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
        // Only the first tab reloads on a report; CustomerInnerFragment switches to that tab on
        // the same event.
        if (item == 0) {
            refresh();
        }
    }
}
