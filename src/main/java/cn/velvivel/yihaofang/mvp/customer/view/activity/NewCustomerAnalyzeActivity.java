/*
 * Shows a read-only list of customer analysis entries that the launching intent passes under
 * "analyze". initView sets the title and finds the RecyclerView. initData then reads the list and
 * hands it to a CustomerAnalyzeAdapter. No presenter is used, so initPresenter does nothing.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.CustomerAnalyzeAdapter;

import java.util.ArrayList;

public class NewCustomerAnalyzeActivity extends BaseMvpActivity {

    private CustomerAnalyzeAdapter              adapter;
    private RecyclerView                        rvAnalyze;
    private ArrayList<NewCustomerDetailsBean.AnalyseListBean> analyze;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_customer_anaylze;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("   ", "客户分析", "");
        rvAnalyze = (RecyclerView) findViewById(R.id.rv_analyze);
    }

    @Override
    protected void initData() {
        // The list comes only from the intent, so nothing is fetched here; if the extra is absent
        // this is null.
        analyze = intent.getParcelableArrayListExtra("analyze");
        initAdapter();
    }

    /**
     * Uses rvAnalyze, so it must run after initView has found it.
     */
    private void initAdapter() {
        adapter = new CustomerAnalyzeAdapter();
        rvAnalyze.setHasFixedSize(true);
        rvAnalyze.setLayoutManager(new LinearLayoutManager(this));
        rvAnalyze.setAdapter(adapter);
        adapter.setNewData(analyze);
    }

    @Override
    public void onClick(View view) {

    }
}
