/*
 * Shows the commission check entries passed under the "progress" extra in a RecyclerView. initView
 * finds the list. initData reads the extra first and then calls initRv, which builds the adapter
 * and hands it the list.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.CommissionProgressAdapter;

import java.util.ArrayList;

public class CommissionProgressActivity extends BaseMvpActivity {

    private static final String TAG = "CommissionProgressActivity";
    private RecyclerView rv;
    private ArrayList<NewCustomerDetailsBean.CommissionChecksBean> checksBeanList;
    private CommissionProgressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("    ", "佣金发放进度", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_progress_new;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        rv = findViewById(R.id.rv_progress);
    }

    /**
     * Needs rv from initView and checksBeanList from initData, which sets the list before calling
     * here.
     */
    private void initRv(){
        adapter = new CommissionProgressAdapter();
        rv.setHasFixedSize(true);
        // The third argument, true, turns on reverse layout, which draws item 0 at the bottom, so
        // the last entry in the list appears at the top.
        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,true));
        rv.setAdapter(adapter);

        adapter.setNewData(checksBeanList);
    }

    @Override
    protected void initData() {
        // Null when the extra is absent, in which case setNewData receives null.
        checksBeanList = intent.getParcelableArrayListExtra("progress");
        initRv();

    }

    @Override
    public void onClick(View v) {

    }
}
