/*
 * Shows the current member's customer reports for one property as a paged list with
 * pull-to-refresh and load-more. The property id, property name and sell state are read from the
 * launching intent. The first page is requested through the presenter, which answers through
 * returnCustomerListBean. That response goes to setData, which replaces or extends the adapter's
 * list and advances pageNum for the next request. Tapping a row opens customer details, and the
 * toolbar action (hidden when sellState is 4) starts a quick report for this property.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.mvp.customer.helper.CustomerDetailsHelper;
import cn.velvivel.yihaofang.mvp.customer.model.CustomerListModel;
import cn.velvivel.yihaofang.mvp.customer.presenter.CustomerListPresenter;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.NewCustomerListAdapter;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyReportActivity extends BaseMvpActivity<CustomerListPresenter, CustomerListModel> implements CustomerContract.ICustomerListView {

    private static final String SHOW_BONUS  = "showBonus";
    private static final String DEAL_BONUS  = "dealBonus";
    private static final String TAG         = "MyReportActivity";
    private RecyclerView        recyclerView;
    private NewCustomerListAdapter adapter;
    private SwipeRefreshLayout  swipeRefreshLayout;
    /**
     * Next page to request. refresh sets it to 1 and each response adds one, so refresh asks for
     * page 1 and the first load-more asks for page 2.
     */
    private int                 pageNum     = 0;
    /**
     * Page length sent to the server, and the threshold for deciding whether more pages exist.
     */
    private int                 pageSize    = 10;
    private String              propertyName;
    private String id;
    private int                 sellState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_report_new;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {
        AppUtils.addReprotActivity(this);
        id = intent.getStringExtra("id");
        sellState = intent.getIntExtra("sellState", 0);
        propertyName = intent.getStringExtra("propertyName");
        initSwipeRefreshLayout();
        initRecyclerView();
        refresh();
    }

    @Override
    protected void initView() {
        sellState = getIntent().getIntExtra("sellState", 0);
        if (sellState == 4) {
            setToolbarTitle("   ", "我的报备", "");
        } else {
            setToolbarTitle("   ", "我的报备", "新增报备");
            tvEdit.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
            tvEdit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // The received intent is reused, so ReportActivity also gets its original
                    // extras (id, sellState, propertyName) along with the ones added here.
                    intent.putExtra("propertyName", propertyName);

                    // The property is wrapped as a one-item intention list; id must be a numeric
                    // string, or parseInt throws.
                    NewReportPropertyListBean.ListBean infoBean = new NewReportPropertyListBean.ListBean(Integer.parseInt(id),
                            propertyName);
                    List<NewReportPropertyListBean.ListBean> data = new ArrayList<>();
                    data.add(infoBean);
                    intent.putParcelableArrayListExtra("intentionProject", (ArrayList<NewReportPropertyListBean.ListBean>)
                            data);
                    intent.putExtra("quickReport", true);
                    startActivity(intent.setClass(MyReportActivity.this, ReportActivity.class));
                }
            });
        }
        recyclerView = findViewById(R.id.rv_client);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_widget);
    }




    @Override
    public void onClick(View view) {

    }


    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        // Shows the spinner for the initial load that initData starts; returnCustomerListBean
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewCustomerListAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<NewCustomerListBean.ListBean> data = adapter.getData();
                NewCustomerListBean.ListBean listBean = data.get(i);
                // map the customer state to the state passed to the details page
                int customerState = listBean.getCustomerState();

                // For example, customerState 4 gives state 2 and customerState 6 gives state 3; 1
                // and any unlisted value give 0.
                int state = 0;
                if (customerState == 1) {
                    state = 0;
                } else if (customerState == 2) {
                    state = 1;
                } else if (customerState ==3 ||customerState == 4) {
                    state = 2;
                } else if (customerState == 5 ||customerState == 6) {
                    state = 3;
                } else {
                    state = 0;
                }
                CustomerDetailsHelper.startDetailsActivity(MyReportActivity.this, listBean, state);

            }
        });
        recyclerView.setAdapter(adapter);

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

    private void loadMore() {
        // pageNum already points past the last loaded page. false makes setData append rather than
        // replace.
        mPresenter.requestCustomerList(IDUtils.getMemberID(), "0", propertyName, "" + pageNum, "" + pageSize, "0", id, false);
    }

    private void refresh() {
        pageNum = 1;
        mPresenter.requestCustomerList(IDUtils.getMemberID(), "0", propertyName, "" + pageNum, "" + pageSize, "0", id, true);
    }

    private void setData(boolean isRefresh, List listBeans) {
        // Advanced on every response, even an empty or null list, so the next loadMore asks for
        // the following page.
        pageNum++;

        final int size = listBeans == null ? 0 : listBeans.size();
        if (isRefresh) {
            // A refresh replaces the whole list, so a pull-to-refresh discards earlier pages.
            adapter.setNewData(listBeans);
        } else {
            if (size > 0) {
                adapter.addData(listBeans);
            }
        }
        // A page shorter than pageSize is treated as the last. For example, 7 rows with pageSize
        // 10 end load-more, while exactly 10 rows keep it open for another request.
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    //隐藏未读小红点
    protected void hindDot(View view) {
        TextView tvDot = (TextView) view.findViewById(R.id.tv_dot);
        View isRead = (View) view.findViewById(R.id.is_read);
        // INVISIBLE keeps the dot's space in the row layout, while GONE removes the is_read view
        // from it.
        tvDot.setVisibility(View.INVISIBLE);
        isRead.setVisibility(View.GONE);
    }

    @Override
    public void returnCustomerListBean(ResponseBody<NewCustomerListBean> customerListBean, boolean isRefresh) {
        // The isRefresh flag passed to the presenter comes back here and decides between replacing
        // and appending.
        setData(isRefresh, customerListBean.getData().getList());
        swipeRefreshLayout.setRefreshing(false);
        // Load-more is re-enabled after each response so the next scroll to the bottom can request
        // again.
        adapter.setEnableLoadMore(true);
    }

}
