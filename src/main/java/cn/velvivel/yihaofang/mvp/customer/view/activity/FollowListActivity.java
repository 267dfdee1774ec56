/*
 * Shows a list of follow-up entries passed in by the caller; there is no presenter or request.
 * initView builds the adapter, and initData fills it from the "follow" intent extra.
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowNewListBean;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.FollowListAdapter;

import java.util.List;

public class FollowListActivity extends BaseMvpActivity {

    private FollowListAdapter adapter;
    private List<FollowNewListBean> data;
    private RecyclerView rvFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("   ", "跟进列表", "");
        rvFollow = (RecyclerView) findViewById(R.id.rv_follow);

        initAdapter();
    }


    @Override
    protected void initData() {
        // Reads the parcelable list under "follow"; the adapter created in initView must already
        // exist.
        data = intent.getParcelableArrayListExtra("follow");
        adapter.setNewData(data);
    }

    @Override
    public void onClick(View view) {

    }

    private void initAdapter(){
        adapter = new FollowListAdapter(true);
        rvFollow.setHasFixedSize(true);
        rvFollow.setLayoutManager(new LinearLayoutManager(mContext));
        rvFollow.setAdapter(adapter);
    }
}
