/*
 * Lists the properties the current member follows as a pull-to-refresh list, filtered by the
 * search box. A refresh runs on first load, on each search edit and on a swipe; it turns load-more
 * off and asks the presenter for the list. The presenter answers through returnAttentionListBean
 * or showErrorTip, each with an isRefresh flag. That flag decides whether rows are replaced or
 * appended, and whether the spinner and load-more are restored.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.AttentionListModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.AttentionListPresenter;
import cn.velvivel.yihaofang.mvp.personal.view.adapter.ProjectListAdapter;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.Utils;

import java.util.List;

/**
 * 描述：关注列表界面
 */
public class AttentionActivity extends BaseMvpActivity<AttentionListPresenter, AttentionListModel> implements PersonalContract.IAttentionListView {
    private EditText etSearch;
    private RecyclerView rvProject;
    private SwipeRefreshLayout swipe;
    private ProjectListAdapter adapter;
    /**
     * setData treats a returned page shorter than this as the last page.
     */
    private int pageSize = 20;
    /**
     * Counts the pages delivered since the last refresh: refresh resets it to 0 and setData adds
     * one for each delivered page.
     */
    private int pageNum = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        rvProject = (RecyclerView) findViewById(R.id.rv_project);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        initListener();
    }

    @Override
    protected void initData() {
        setToolbarTitle("  ", "我的关注", "");
        initAdapter();
        initRefreshLayout();
        // Runs after initAdapter and initRefreshLayout because refresh uses the adapter, and its
        // answer stops the swipe spinner.
        refresh();
    }

    @Override
    public void onClick(View v) {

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
    public void showErrorTip(String msg, boolean isRefresh) {
        ToastUtils.MyToastShort(msg);
        // A failed refresh stops the spinner and turns load-more back on, since refresh had turned
        // it off. A failed page load marks the load-more footer as failed instead.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipe.setRefreshing(false);
        } else{
            adapter.loadMoreFail();
        }
    }

    @Override
    public void returnAttentionListBean(NewPropertyListBean attentionListBean, boolean isRefresh) {
            // setData runs before the refresh flags are restored, so load-more comes back only
            // once the new first page is in place.
            setData(isRefresh, attentionListBean.getData().getPropertyList());
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipe.setRefreshing(false);
        }
    }

    /**
     * 输入框的监听
     */
    private void initListener(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the search text starts a fresh first-page request with the
                // trimmed text.
                refresh();
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        // Shows the spinner at once because initData calls refresh right after this.
        swipe.setRefreshing(true);
        swipe.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorBlueNew));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter(){
        adapter = new ProjectListAdapter();
        adapter.openLoadAnimation(1);
        rvProject.setLayoutManager(new LinearLayoutManager(mContext));
        rvProject.setAdapter(adapter);
        // The adapter shows this view when its data is empty, here with a no-followed-properties
        // message.
        View view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.customer_no_list, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_no_list);
        textView.setText("您还没有关注的楼盘哦~");
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewPropertyBean mProjectBean = (NewPropertyBean) AttentionActivity.this.adapter.getData().get(position);
                AppUtils.startProjectActivity(AttentionActivity.this, mProjectBean, "my_attention");
            }
        });
    }

    private void loadMore() {
        // Asks with the same search text and member. Passing false makes the answer append rows
        // instead of replacing them.
        mPresenter.loadAttentionListRequest(etSearch.getText().toString().trim(), IDUtils.getMemberID(), false);
    }

    private void refresh() {
        pageNum = 0;
        // Load-more stays off until a refresh answer or error turns it back on, so a page load
        // cannot mix with the new first page.
        adapter.setEnableLoadMore(false);
        mPresenter.loadAttentionListRequest(etSearch.getText().toString().trim(), IDUtils.getMemberID(), true);
    }

    private void setData(boolean isRefresh, List<NewPropertyBean> projectBeanList) {
        // Example: a refresh returning 20 items replaces the list and calls loadMoreComplete. A
        // later answer with 7 items is appended, and since 7 is below 20 it ends load-more. A null
        // list counts as zero items.
        pageNum++;
        final int size = projectBeanList == null ? 0 : projectBeanList.size();
        if (isRefresh) {
            adapter.setNewData(projectBeanList);
        } else {
            if (size > 0) {
                adapter.addData(projectBeanList);
            }
        }
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else{
            adapter.loadMoreComplete();
        }
    }
}
