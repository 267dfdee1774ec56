/*
 * Shows the commission list passed in the launching intent under "yjfaBeanList", under a toolbar
 * titled "佣金信息", with no presenter or network request. initListView uses rvCommission, which is
 * set in initView.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsCommissionListAdapter;

import java.util.List;

public class DetailsCommissionActivity extends BaseMvpActivity {
    private RecyclerView rvCommission;
    private List<PropertyDetailsBean.PropertyCommissionBean> data;
    private DetailsCommissionListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // Stores the launching intent in the inherited intent field before reading the extra from
        // it.
        intent = getIntent();
        data = intent.getParcelableArrayListExtra("yjfaBeanList");
        setToolbarTitle("    ", "佣金信息", "");
        initListView();
    }

    @Override
    protected void initView() {
        rvCommission = findViewById(R.id.lv_commission);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Attaches the adapter with a vertical LinearLayoutManager and fills it with the list read in
     * initData.
     */
    private void initListView() {
        adapter = new DetailsCommissionListAdapter();
        rvCommission.setHasFixedSize(true);
        rvCommission.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommission.setAdapter(adapter);
        adapter.setNewData(data);
    }
}
