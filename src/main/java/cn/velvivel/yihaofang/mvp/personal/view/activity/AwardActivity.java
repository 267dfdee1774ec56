/*
 * Shows the member's prize-receipt records as a searchable, pull-to-refresh, paged list, plus a
 * statistics dialog requested by tapping tvEdit. Refresh and loadMore send the trimmed search
 * text, member id, page size and pageNum to the presenter. Results come back through
 * returnAwardListBean or showErrorTip with an isRefresh flag, and setData then replaces or appends
 * rows and moves pageNum. Tapping a row's tip icon opens a popup that starts the red-packet screen
 * for that record.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.OpenRedPacketActivity;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordStatisticsBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.AwardModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.AwardPresenter;
import cn.velvivel.yihaofang.mvp.personal.view.adapter.AwardListAdapter;
import cn.velvivel.yihaofang.mvp.personal.widget.AwardRecordDialog;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.MyNewPopWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.Utils;

import java.util.List;

/**
 * 描述：领奖记录
 */
public class AwardActivity extends BaseMvpActivity<AwardPresenter, AwardModel> implements PersonalContract.IAwardView {
    private EditText etSearch;
    private RecyclerView rvAward;
    private SwipeRefreshLayout swipe;
    private AwardListAdapter adapter;
    /**
     * setData treats any page with fewer rows than this as the last one.
     */
    private int pageSize = 20;
    /**
     * Page index sent to the server. It is 0 on refresh, set to 1 by setData when a first page
     * returns, and advanced by setData after each further delivered page.
     */
    private int pageNum = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        rvAward = (RecyclerView) findViewById(R.id.rv_project);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        etSearch.setHint(R.string.reword_record_search_hint);
        initListener();
    }

    @Override
    protected void initData() {
        setToolbarTitle("  ", "领奖记录", "统计");
        initSwipe();
        // Runs before refresh because refresh turns off load-more on the adapter created here.
        initRv();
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
        // A failed refresh turns load-more back on and stops the spinner. A failed page load
        // leaves pageNum unchanged, so a later load-more asks for the same page again.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipe.setRefreshing(false);
        } else{
            adapter.loadMoreFail();
        }
    }

    @Override
    public void returnAwardListBean(AwardRecordBean awardRecordBean, boolean isRefresh) {
        // Rows are handled first, and only then is load-more re-enabled for a refresh. The next
        // page request therefore uses the pageNum that setData has just set.
        setData(isRefresh, awardRecordBean.getData().getRecieveMoneyRecordList());
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void returnAwardStatisticsBean(AwardRecordStatisticsBean awardRecordStatisticsBean) {
        String status = awardRecordStatisticsBean.getStatus();
        // Only a status of exactly "success" opens the statistics dialog. Any other status,
        // including null, shows the server's info text instead.
        if ("success".equals(status)) {
            AwardRecordDialog rewordRecordDialog = new AwardRecordDialog(mContext, awardRecordStatisticsBean);
            rewordRecordDialog.showDialog(this);
        } else {
            ToastUtils.MyToastShort(StringUtils.getValue(awardRecordStatisticsBean.getInfo()));
        }
    }

    /**
     * 初始化Rv
     */
    private void initRv() {
        adapter = new AwardListAdapter();
        // Load-more is bound to this RecyclerView, so scrolling to the end calls loadMore while
        // load-more is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvAward);
        adapter.openLoadAnimation(1);
        rvAward.setLayoutManager(new LinearLayoutManager(mContext));
        rvAward.setAdapter(adapter);
        View view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.customer_no_list, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_no_list);
        textView.setText("您还没有领奖记录哦~");
        adapter.setEmptyView(view);
        // Each row's tip icon reports its record, the reward type and the icon view itself, which
        // popTip uses to anchor the popup.
        adapter.setOnTipClickListener(new AwardListAdapter.OnTipClickListener() {
            @Override
            public void onTipClick(AwardRecordBean.DataBean.RecieveMoneyRecordListBean recieveMoneyRecordListBean, int type, ImageView ivTip) {
                popTip(recieveMoneyRecordListBean, type, ivTip);
            }
        });
    }

    /**
     * 初始化 SwipeRefreshLayout
     */
    private void initSwipe() {
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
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
                // Each edit of the search text restarts paging from page 0 with the new filter.
                refresh();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statistics are requested for the current member; the answer arrives in
                // returnAwardStatisticsBean.
                mPresenter.loadAwardStatisticsRequest(IDUtils.getMemberID());
            }
        });
    }

    private void popTip(final AwardRecordBean.DataBean.RecieveMoneyRecordListBean recieveMoneyRecordListBean, final int type, ImageView ivTip) {
        ImageView view = new ImageView(Utils.getContext());
        view.setImageResource(R.mipmap.ic_profile_tip);
        final MyNewPopWindow popupWindow = new MyNewPopWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A fully transparent background leaves the image as the only visible content, while
        // outside touches can still dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 自定义要显示的View ，设置单击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Utils.getContext(), OpenRedPacketActivity.class);
                intent.putExtra("type", type);
                // Type 1 sends the DkStartMoney amount and any other type sends the CjStartMoney
                // amount. Each is divided by 100.0, so 12345 becomes 123.45.
                intent.putExtra("reword", (type == 1) ? cn.velvivel.yihaofang.utils.StringUtils.getValue(recieveMoneyRecordListBean.getDkStartMoney() / 100.0) : cn.velvivel.yihaofang.utils.StringUtils.getValue(recieveMoneyRecordListBean.getCjStartMoney() / 100.0));
                intent.putExtra("houseProcessId",cn.velvivel.yihaofang.utils.StringUtils.getValue(recieveMoneyRecordListBean.getHouseProcessID()));
                intent.putExtra("propertyId",cn.velvivel.yihaofang.utils.StringUtils.getValue(recieveMoneyRecordListBean.getPropertyID()));
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        // Specs built from size 0 and mode 0 (UNSPECIFIED) let the image report its natural size
        // before it is shown, since nothing has laid it out yet.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                0);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                0);
        view.measure(w, h);
        // Example: a 100 by 60 popup over a 40 by 20 icon gives an x offset of -(100-40)/2 = -30,
        // centring it on the icon. The y offset is -60 - 30 = -90, which lifts it above the icon.
        int width =view.getMeasuredWidth();
        int height =view.getMeasuredHeight();
        // x方向的偏移量指示器中心显示,y减去弹出框高度，以及跟指示器文字的偏移量
        popupWindow.showAsDropDown(ivTip, -(width - ivTip.getWidth()) / 2, -height - (int) (ivTip.getHeight() *1.5));
    }

    private void loadMore() {
        // Requests the page held in pageNum, which setData has already moved past the rows shown.
        mPresenter.loadAwardListRequest(etSearch.getText().toString().trim(), IDUtils.getMemberID(), "" + pageSize, "" + pageNum, false);
    }

    private void refresh() {
        pageNum = 0;
        // Load-more is turned off so a page request cannot run alongside the new first page; the
        // refresh answer or error turns it back on.
        adapter.setEnableLoadMore(false);
        mPresenter.loadAwardListRequest(etSearch.getText().toString().trim(), IDUtils.getMemberID(), "" + pageSize, "" + pageNum, true);
    }

    private void setData(boolean isRefresh, List<AwardRecordBean.DataBean.RecieveMoneyRecordListBean> recordListBeans) {
        // Example: a refresh returning 20 rows sets pageNum to 1 and keeps load-more going. A
        // following page of 8 rows is appended, sets pageNum to 2 and ends load-more because 8 is
        // below 20.
        pageNum = isRefresh ? 1 : pageNum + 1;
        final int size = recordListBeans == null ? 0 : recordListBeans.size();
        if (isRefresh) {
            adapter.setNewData(recordListBeans, etSearch.getText().toString().trim());
        } else {
            if (size > 0) {
                adapter.addData(recordListBeans);
            }
        }
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else{
            adapter.loadMoreComplete();
        }
    }
}
