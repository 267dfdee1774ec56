/*
 * Searches customers by the typed text and keeps a short search history. Each text change posts a
 * delayed check to a Handler. The check calls refresh, which stores the term in searchKey, asks
 * the presenter for page 1 and records the term in the history. The presenter answers through
 * returnCustomerListBean, and setData fills the list and moves pageNum on. Scrolling to the end
 * calls loadMore with the same searchKey. The history list is shared with ACache under
 * "searchCustomerList" and is written back whenever it changes. initData uses the history adapter
 * that initView creates.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.helper.CustomerDetailsHelper;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerListModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.CustomerListPresenter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.NewCustomerListAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.CustomerSearchHistoryAdapter;
import com.dalvinia.common.utils.ACache;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.Utils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the list view for CustomerListPresenter; the presenter calls returnCustomerListBean with
 * each response, and isRefresh tells a first page from a following page.
 */
public class CustomerSearchActivity extends BaseMvpActivity<CustomerListPresenter, CustomerListModel> implements CustomerContract.ICustomerListView {


    private EditText etCustomerSearch;
    private NewCustomerListAdapter adapter;
    private RecyclerView rvCustomer;
    private SwipeRefreshLayout swipe;
    private TextView tvClear;

    /**
     * Page size sent with every request; setData also compares each response against it to decide
     * whether more pages remain.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    private CustomerSearchHistoryAdapter customerSearchHistoryAdapter;

    private RecyclerView rvHistory;
    private LinearLayout llHistory;
    private List<String> searchList;
    private Handler handler;
    private WeakReference<Handler> weakReference;
    /**
     * Term of the last refresh, kept apart from the live EditText so that loadMore pages keep
     * matching what is shown even after the user edits the field.
     */
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        setToolbarTitle("   ", "搜索", "");
        llHistory = (LinearLayout) findViewById(R.id.ll_history);
        rvHistory = (RecyclerView) findViewById(R.id.rv_history);
        rvCustomer = (RecyclerView) findViewById(R.id.rv_result);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        etCustomerSearch = (EditText) findViewById(R.id.et_search);
        tvClear = (TextView) findViewById(R.id.tv_clear);

        initListener();
        initHistoryAdapter();

    }

    private void initListener() {
        etCustomerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change queues its own run after 500 ms, and typing does not cancel earlier runs.
                // The runnable reads the field when it fires, so every queued run searches the
                // latest text. This relies on weakReference having been set in initData.
                weakReference.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A blank field clears the results and hides the list without sending a
                        // request.
                        if (!etCustomerSearch.getText().toString().trim().equals("")) {
                            swipe.setVisibility(View.VISIBLE);
                            refresh();
                        } else {
                            adapter.setNewData(null);
                            swipe.setVisibility(View.GONE);
                        }
                    }
                }, 500L);

            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing writes the now empty list to the cache, so the history stays empty
                // after the screen is reopened.
                searchList.clear();
                customerSearchHistoryAdapter.setNewData(searchList);
                ACache.get(Utils.getContext()).put("searchCustomerList", (Serializable) searchList);
                llHistory.setVisibility(View.GONE);
            }
        });
    }





    @Override
    protected void initData() {
        // Unchecked cast of the cached object; a missing or empty entry gets a fresh list and
        // leaves the history panel as it is.
        searchList = (List<String>) ACache.get(Utils.getContext()).getAsObject("searchCustomerList");
        if (searchList == null || searchList.size() == 0) {
            searchList = new ArrayList<>();
        } else {
            llHistory.setVisibility(View.VISIBLE);
        }
        // The adapter is handed the same list object that refresh and the delete listener change
        // later, and they pass it to setNewData again after each change.
        customerSearchHistoryAdapter.setNewData(searchList);

        // The Handler runs the delayed searches from afterTextChanged; onDestroy removes them
        // through the same Handler.
        handler = new Handler();
        weakReference = new WeakReference<Handler>(handler);
        initAdapter();
        initRefreshLayout();

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Drops any searches still waiting on their 500 ms delay, so none runs after the screen is
        // gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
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
    public void returnCustomerListBean(ResponseBody<NewCustomerListBean> customerListBean, boolean isRefresh) {
        // A failed response or one without data only shows its message. In both cases the spinner
        // stops and load-more is enabled again for the next page.
        if (customerListBean.isSuccess() && customerListBean.getData() != null) {
            setData(isRefresh, customerListBean.getData().getList());
        } else {
            ToastUtils.MyToastShort(customerListBean.getMsg());
        }
        swipe.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    private void initRefreshLayout() {
        //初始化 SwipeRefreshLayout
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    protected void initAdapter() {
        adapter = new NewCustomerListAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvCustomer);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        rvCustomer.setAdapter(adapter);
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setTitle("客户列表");
        emptyView.setContent("没有找到更多客户~");
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked row's customer state goes to the helper with the item, alongside the
                // row itself.
                NewCustomerListBean.ListBean item = (NewCustomerListBean.ListBean) baseQuickAdapter.getData().get(i);
                CustomerDetailsHelper.startDetailsActivity(mContext, (NewCustomerListBean.ListBean) baseQuickAdapter.getData().get(i), item.getCustomerState());
            }
        });
    }

    private void initHistoryAdapter() {
        customerSearchHistoryAdapter = new CustomerSearchHistoryAdapter();
        rvHistory.setHasFixedSize(true);
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvHistory.setAdapter(customerSearchHistoryAdapter);

        customerSearchHistoryAdapter.setOnNameClickListener(new CustomerSearchHistoryAdapter.OnNameClickListener() {
            @Override
            public void onClick(String name, int position) {
                // setText fires the TextWatcher, so tapping a history entry runs a search for it
                // after the same 500 ms delay.
                etCustomerSearch.setText(name);
            }
        });
        customerSearchHistoryAdapter.setOnDeleteClickListener(new CustomerSearchHistoryAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(int position) {
                // The position comes from the history adapter. The updated list is written back
                // to the cache.
                searchList.remove(position);
                ACache.get(Utils.getContext()).put("searchCustomerList", (Serializable) searchList);
                customerSearchHistoryAdapter.setNewData(searchList);
                if (searchList.size() == 0) {
                    llHistory.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void setData(boolean isRefresh, List data) {
        // pageNum always points at the next page to request. After refresh sets it to 1, the first
        // response moves it to 2, so loadMore asks for page 2, however many refreshes answer.
        pageNum = isRefresh ? 2 : pageNum + 1;
        // A null page counts as zero rows: it adds nothing and ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            rvCustomer.scrollToPosition(0);

        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short page means the last page. For example, 20 rows call loadMoreComplete and allow
        // another request, while 7 rows end paging.
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 加载更多
     */
    protected void loadMore() {
        // Uses the term of the last refresh, so following pages match the results already shown.
        mPresenter.requestCustomerList(IDUtils.getMemberID(), "", searchKey,
                "" + pageNum, "" + pageSize, "0", "", false);
    }


    /**
     * 刷新
     */
    protected void refresh() {
        LogUtils.i("refresh = " + etCustomerSearch.getText().toString().trim());
        // Every refresh starts again at page 1 with the current text; setData then moves pageNum
        // on when the answer arrives.
        pageNum = 1;
        searchKey = etCustomerSearch.getText().toString().trim();
        mPresenter.requestCustomerList(IDUtils.getMemberID(), "", searchKey,
                "" + pageNum, "" + pageSize, "0", "", true);

        // The request is already sent before this point, so the early return for a known term only
        // skips the history update.
        if (!etCustomerSearch.getText().toString().trim().equals("")) {
            for (String s : searchList) {
                if (s.equals(etCustomerSearch.getText().toString().trim())) {
                    return;
                }
            }
            searchList.add(etCustomerSearch.getText().toString().trim());

            // Keeps the three newest terms, with the newest last. For example, [a, b, c] plus d
            // becomes [a, b, c, d], and dropping index 0 leaves [b, c, d].
            if (searchList.size() > 3) {
                searchList.remove(0);
            }
            ACache.get(Utils.getContext()).put("searchCustomerList", (Serializable) searchList);

            customerSearchHistoryAdapter.setNewData(searchList);
            if (searchList.size() > 0) {
                llHistory.setVisibility(View.VISIBLE);
            }
        }
    }
}
