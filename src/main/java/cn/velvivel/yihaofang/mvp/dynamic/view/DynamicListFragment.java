/*
 * Shows a paged list of property updates with pull-to-refresh and load-more. refresh resets
 * pageNum to 1, while loadMore keeps the current pageNum. Both ask the presenter for pageSize
 * items with an empty propertyId, and the presenter answers through returnDynamicList or
 * showErrorTip with the same isRefresh flag. setData advances pageNum after each successful page,
 * replaces or appends items, and ends load-more when a page comes back shorter than pageSize.
 * Tapping an item opens DynamicActivity with that item's url, image and texts.
 */
package cn.velvivel.yihaofang.mvp.dynamic.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.dynamic.adapter.DynamicListAdapter;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.dynamic.contract.DynamicContract;
import cn.velvivel.yihaofang.mvp.dynamic.model.DynamicListModel;
import cn.velvivel.yihaofang.mvp.dynamic.presenter.DynamicListPresenter;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.base.BaseMvpFragment;
import com.dalvinia.common.utils.Utils;

import java.util.List;

public class DynamicListFragment extends BaseMvpFragment<DynamicListPresenter, DynamicListModel> implements DynamicContract.IDynamicListView {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * pageNum is the next page to request. It starts at 1, goes back to 1 on refresh and is
     * advanced only in setData.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private DynamicListAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dynamic_list;
    }

    @Override
    public void initPresenter() {
        // The view and model must be handed to the presenter before any request runs.
        mPresenter.setVM(this, mModel);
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
    public void returnDynamicList(ResponseBody<List<DynamicInfoBean>> dynamicInfoBean, boolean isRefresh) {
        // A response with success false adds nothing, leaves pageNum alone and marks a failed
        // load-more for retry. Refreshing is still stopped and load-more is enabled again.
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


    @Override
    protected void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_dynamic);

        setTitle("楼盘动态");
        tvEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.topbar_ic_inform, 0);
        addStatusBar();
    }

    @Override
    protected void initData() {
        // The adapter and refresh layout are set up before refresh runs, because the presenter's
        // callbacks use both of them.
        initListener();
        initAdapter();
        initRefreshLayout();
        refresh();
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DynamicInfoActivity.class);
            }
        });
        //隐藏消息入口
        tvEdit.setVisibility(View.GONE);
    }

    private void initRefreshLayout() {
        // The spinner starts on, so the first request started by initData shows it.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorBlueNew));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    private void initAdapter() {
        adapter = new DynamicListAdapter();
        // The adapter calls loadMore when the user scrolls to the end of recyclerView.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // This view appears when the adapter list is empty.
        View emptyView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.customer_no_list, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_no_list);
        textView.setText("没有找到更多动态~");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(Utils.getContext(), DynamicActivity.class);
                // Only positions that fall inside the data list open the detail page.
                if (i < adapter.getData().size()) {
                    DynamicInfoBean dongtaiBean = adapter.getData().get(i);
                    intent.putExtra("propertyName", dongtaiBean.getPropertyName());
                    intent.putExtra("describe", StringUtils.getValue(dongtaiBean.getTitle()));
                    intent.putExtra("propertyId", dongtaiBean.getPropertyId() + "");
                    intent.putExtra("id", dongtaiBean.getId() + "");
                    // The url is built as URL_NEWS_SHARE + "id=<id>&memberId=<member>", so id 7
                    // gives "...id=7&memberId=...". DynamicActivity swaps this prefix for the
                    // share link.
                    intent.putExtra("url", ApiUtils.URL_NEWS_SHARE + "id=" + dongtaiBean.getId() + "&memberId=" + IDUtils.getMemberID());
                    // Only the first of the comma-separated pictures is used: "a.jpg,b.jpg" yields
                    // "a.jpg", which then goes through getImageUrl.
                    intent.putExtra("img", HttpImageUtils.getImageUrl(StringUtils.getValue(dongtaiBean.getMainPicture()).split(",")[0]));
                    intent.putExtra("content", StringUtils.getValue(dongtaiBean.getContent()));
                    startActivity(intent);
                }
            }
        });

    }

    private void loadMore() {
        // Load-more sends the current pageNum, which setData has already moved one past the last
        // loaded page.
        mPresenter.loadDynamicListRequest(pageNum + "", pageSize + "", "", false);
    }

    private void refresh() {
        pageNum = 1;
        mPresenter.loadDynamicListRequest(pageNum + "", pageSize + "", "", true);

    }

    private void setData(boolean isRefresh, List<DynamicInfoBean> dongtai) {
        // pageNum rises even when the page is empty. For example, a refresh returning 10 items
        // sets pageNum to 2, and if page 2 then returns 4 items, they are appended, 4 < 10 ends
        // load-more, and pageNum becomes 3.
        pageNum++;
        final int size = dongtai == null ? 0 : dongtai.size();
        if (isRefresh) {
            // On refresh, the adapter list is replaced with the page exactly as returned, even if
            // it is null.
            adapter.setNewData(dongtai);
        } else {
            if (size > 0) {
                adapter.addData(dongtai);
            }
        }
        // A short page, including an empty or null one, means there is nothing more to load. A
        // full page keeps load-more active.
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

}
