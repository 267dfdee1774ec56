/*
 * Shows a message list in a RecyclerView. initAdapter fills it with 20 newly constructed
 * DynamicInfoBean objects rather than loaded data. initView sets a toolbar with a "隐藏已读" action,
 * whose click handler is empty, as are onClick and initData.
 */
package cn.velvivel.yihaofang.mvp.dynamic.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.dynamic.adapter.DynamicInfoAdapter;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：消息
 */
public class DynamicInfoActivity extends BaseMvpActivity {

    private RecyclerView rvInfo;
    private DynamicInfoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_info;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("   ", "消息", "隐藏已读");
        rvInfo = (RecyclerView) findViewById(R.id.rv_info);
        initAdapter();
        // initAdapter runs first, so the adapter is set before any listener is attached.
        initListener();
    }

    private void initListener() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void initAdapter() {
        adapter = new DynamicInfoAdapter();
        // The item list never changes the RecyclerView's own size, which lets it skip relayout of
        // itself on changes.
        rvInfo.setHasFixedSize(true);
        rvInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvInfo.setAdapter(adapter);
        //模拟假数据
        List<DynamicInfoBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            DynamicInfoBean bean = new DynamicInfoBean();
            list.add(bean);
        }
        // setNewData replaces the adapter's whole list with the 20 beans.
        adapter.setNewData(list);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }
}
