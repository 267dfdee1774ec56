/*
 * Shows a paged list of news entries for one property, whose id comes from the intent under
 * "propertyId", fetched through the presenter 10 at a time. Pull-to-refresh reloads page 1, and
 * scrolling to the end loads the next page. Responses arrive in returnDynamicList or
 * showErrorTip(msg, isRefresh); a successful page goes through setData, which advances pageNum so
 * the next loadMore asks for the following page. Tapping an entry opens DynamicActivity with that
 * entry's fields, a share URL and its first image.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.dynamic.contract.DynamicContract;
import cn.velvivel.yihaofang.mvp.dynamic.model.DynamicListModel;
import cn.velvivel.yihaofang.mvp.dynamic.presenter.DynamicListPresenter;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsDynamicAdapter;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.Utils;

import java.util.List;

/**
 * 楼盘动态列表
 */
public class DetailsDynamicListActivity extends BaseMvpActivity<DynamicListPresenter, DynamicListModel>
        implements DynamicContract.IDynamicListView {

    private List<DynamicInfoBean> prostateList;
    private String propertyName;
    private String propertyId;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DetailsDynamicAdapter adapter;
    private RecyclerView rvDynamic;
    /**
     * pageNum is the next page to ask for: refresh resets it to 1 and setData adds one after each
     * successful response, so after a successful refresh a loadMore asks for page 2.
     */
    private int pageNum = 1;
    /**
     * pageSize also serves as the full-page threshold; a page with fewer items ends load more.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        rvDynamic = (RecyclerView) findViewById(R.id.rv_dynamic);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);

    }

    @Override
    protected void initData() {
        setToolbarTitle("    ", "楼盘动态", "");
        prostateList = intent.getParcelableArrayListExtra("lpdtBeanList");
        propertyName = intent.getStringExtra("propertyName");
        propertyId = intent.getStringExtra("propertyId");
        // The adapter is built before refresh because the response writes into it;
        // initRefreshLayout turns the spinner on for this first load.
        initAdapter();
        initRefreshLayout();
        refresh();
    }

    @Override
    public void onClick(View view) {

    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorBlueNew));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void initAdapter() {

        adapter = new DetailsDynamicAdapter(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvDynamic);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvDynamic.setLayoutManager(new LinearLayoutManager(mContext));
        rvDynamic.setAdapter(adapter);
        // The empty view reads "没有找到更多动态~" while the adapter holds no items.
        View emptyView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.customer_no_list, null);
        ((TextView) emptyView.findViewById(R.id.tv_no_list)).setText("没有找到更多动态~");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(Utils.getContext(), DynamicActivity.class);
                DynamicInfoBean dongtaiBean = adapter.getData().get(position);
                intent.putExtra("propertyName", dongtaiBean.getPropertyName());
                intent.putExtra("describe", StringUtils.getValue(dongtaiBean.getTitle()));
                // Numeric ids are turned into strings by concatenation before going into the
                // intent.
                intent.putExtra("propertyId", dongtaiBean.getPropertyId() + "");
                intent.putExtra("id", dongtaiBean.getId() + "");
                // The share URL appends the entry id and the current member id as query parameters
                // to ApiUtils.URL_NEWS_SHARE.
                intent.putExtra("url", ApiUtils.URL_NEWS_SHARE + "id=" + dongtaiBean.getId() + "&memberId=" + IDUtils.getMemberID());
                // mainPicture may hold several comma-separated paths, and only the first is used;
                // e.g. "a.jpg,b.jpg" passes "a.jpg" to HttpImageUtils.
                intent.putExtra("img", HttpImageUtils.getImageUrl(StringUtils.getValue(dongtaiBean.getMainPicture()).split(",")[0]));
                intent.putExtra("content", StringUtils.getValue(dongtaiBean.getContent()));
                startActivity(intent);
            }
        });

    }

    private void loadMore() {
        mPresenter.loadDynamicListRequest(pageNum + "", pageSize + "", propertyId, false);
    }

    private void refresh() {
        // The reset happens before the request so that setData's increment moves pageNum to 2.
        pageNum = 1;
        mPresenter.loadDynamicListRequest(pageNum + "", pageSize + "", propertyId, true);
    }

    /**
     * A refresh replaces the list and a load more appends only non-empty pages. A page shorter
     * than pageSize ends load more, while a full page keeps it open; e.g. 7 items end it and 10
     * allow another load.
     */
    private void setData(boolean isRefresh, List<DynamicInfoBean> dongtai) {
        // pageNum advances even when the page is empty.
        pageNum++;
        final int size = dongtai == null ? 0 : dongtai.size();
        if (isRefresh) {
            adapter.setNewData(dongtai);
        } else {
            if (size > 0) {
                adapter.addData(dongtai);
            }
        }
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * A non-success response leaves the list and pageNum unchanged, marks a failed load-more for
     * retry, stops the spinner and re-enables load more.
     */
    @Override
    public void returnDynamicList(ResponseBody<List<DynamicInfoBean>> dynamicInfoBean, boolean isRefresh) {
        if (dynamicInfoBean.isSuccess()) {
            setData(isRefresh, dynamicInfoBean.getData());
        } else if (!isRefresh) {
            adapter.loadMoreFail();
        }
        swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showErrorTip(String msg, boolean isRefresh) {
        ToastUtils.MyToastShort(msg);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }
}
