/*
 * Shows the discount activity list passed in the intent under "tgxqBeanList", under a toolbar
 * titled "优惠活动", with no presenter or network request. initListView uses lvGroup, which is set in
 * initView.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsGroupListAdapter;

import com.dalvinia.common.utils.Utils;

import java.util.List;

public class DetailsGroupActivity extends BaseMvpActivity {

    private RecyclerView lvGroup;
    private List<PropertyDetailsBean.PropertyactivityListBean> data;
    private DetailsGroupListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        data = intent.getParcelableArrayListExtra("tgxqBeanList");
        // The adapter is created before initListView attaches it and loads the list read from the
        // intent.
        adapter = new DetailsGroupListAdapter();
        setToolbarTitle("    ", "优惠活动", "");
        initListView();
    }

    private void initListView() {
        // Sets a fixed size and a vertical LinearLayoutManager built on the application context.
        lvGroup.setHasFixedSize(true);
        lvGroup.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
        lvGroup.setAdapter(adapter);
        adapter.setNewData(data);
    }

    @Override
    protected void initView() {
        lvGroup = findViewById(R.id.lv_group);
    }

    @Override
    public void onClick(View view) {

    }


}
