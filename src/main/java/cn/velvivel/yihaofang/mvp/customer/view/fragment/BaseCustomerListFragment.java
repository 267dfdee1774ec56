/*
 * Base for paged customer list fragments. Subclasses supply the adapter, refresh, loadMore and the
 * swipe colour. This base wires pull-to-refresh and search events, and builds the shared header,
 * empty and footer views. initData registers for events, builds the adapter, sets up the refresh
 * layout, then refreshes, and the adapter must exist before that first refresh delivers data.
 * setData takes each page of results, either replacing or appending rows. It tells the adapter
 * whether more pages remain and advances pageNum. A CustomerSearchEvent replaces searchStr and
 * triggers a refresh.
 */
package cn.velvivel.yihaofang.mvp.customer.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.events.CustomerSearchEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.BaseCustomerListAdapter;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.view.EmptyView;

import com.dalvinia.common.base.BaseModel;
import com.dalvinia.common.base.BaseMvpFragment;
import com.dalvinia.common.base.BasePresenter;
import com.dalvinia.common.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户列表fragment的基类
 */
public abstract class BaseCustomerListFragment<T extends BasePresenter, E extends BaseModel> extends
        BaseMvpFragment<T, E> {

    /**
     * A page with fewer rows than this is treated as the last page by setData.
     */
    protected int pageSize = 20;
    /**
     * Starts at 1 and is incremented by setData for every delivered page, including refreshes.
     * Nothing in this base class resets it.
     */
    protected int pageNum = 1;
    protected BaseCustomerListAdapter adapter;
    protected RecyclerView rvCustomer;
    protected SwipeRefreshLayout swipe;
    /**
     * Search text from the latest CustomerSearchEvent, for subclasses to use when loading.
     */
    protected String searchStr = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_customer_list;
    }

    @Override
    protected void initView() {
        rvCustomer = rootView.findViewById(R.id.rv_customer);
        swipe = rootView.findViewById(R.id.swipe_refresh);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so search events are received for the
        // fragment's whole lifetime after initData.
        EventBusManager.register(this);//注册
        initAdapter();
        initRefreshLayout();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);//反注册
    }

    private void initRefreshLayout() {
        // The spinner is shown at once because initData calls refresh right after this setup.
        swipe.setRefreshing(true);
        swipe.setColorSchemeColors(ContextCompat.getColor(getContext(), getSwipeColor()));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    protected abstract void initAdapter();

    protected abstract void refresh();

    protected abstract void loadMore();

    protected abstract int getSwipeColor();

    @NonNull
    protected EmptyView getEmptyView() {
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.setTitle("客户列表");
        emptyView.setContent("没有找到更多客户~");
        return emptyView;
    }

    @NonNull
    protected TextView getTopView() {
        TextView topView = new TextView(getContext());
        topView.setText("客户列表");
        // The explicit colour and setTextSize(14), which is in sp, are applied after the style, so
        // they override the style's colour and size.
        topView.setTextAppearance(Utils.getContext(),
                R.style.details_activity_item_title);
        topView.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
        // Left padding of 15dp and top padding of 20dp, converted to pixels for the current screen
        // density.
        topView
                .setPadding(
                        DensityUtil.dip2px(Utils.getContext(), 15),
                        DensityUtil.dip2px(Utils.getContext(), 20), 0, 0);
        topView.setTextSize(14);
        return topView;
    }

    protected View getFootView() {
        View footView = Utils.getInflater().inflate(R.layout.item_foot_mouth, null);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View inner_view) {
            }
        });
        return footView;
    }

    /**
     * 设置数据
     *
     * @param isRefresh 是否是第一页
     * @param data      list集合
     */
    protected void setData(boolean isRefresh, List data) {
        pageNum++;
        // Null data counts as zero rows, so it ends paging without adding anything.
        final int size = data == null ? 0 : data.size();
        // A refresh replaces all rows and scrolls to the top. A later page is appended only when
        // it has rows.
        if (isRefresh) {
            adapter.setNewData(data);
            rvCustomer.scrollToPosition(0);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // With pageSize 20, a page of 20 calls loadMoreComplete so another page can load. A page
        // of 7 calls loadMoreEnd, and passing isRefresh hides the end footer when the first page
        // is already the last.
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The dot becomes INVISIBLE and keeps its space in the layout, while the is_read view becomes
     * GONE and takes no space.
     */
    protected void hindDot(View customerListItemView) {
        TextView textView = customerListItemView.findViewById(R.id.tv_dot);
        View view = customerListItemView.findViewById(R.id.is_read);
        textView.setVisibility(View.INVISIBLE);
        view.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread, so refresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerSearchEvent event) {
        searchStr = event.getMessage();
        refresh();
    }
}
