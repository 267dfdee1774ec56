/*
 * Lists business progress entries in a RecyclerView and opens the commission progress screen from
 * it. initView finds the list. initData then reads the "progress" and "commission" parcelable
 * lists from the inherited intent, builds the adapter and gives it both lists. The adapter's
 * progress click hands the same commission list to CommissionProgressActivity under the key
 * "progress".
 */
package cn.velvivel.yihaofang.mvp.customer.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.view.adapter.BusinessProgressAdapter;

import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BusinessProgressActivity extends BaseMvpActivity {

    /**
     * Null if the launching Intent has no "progress" extra; it is passed to the adapter as it is.
     */
    private List<ICustomerDetailsBean> customerDetailsBeans;
    private List<NewCustomerDetailsBean.CommissionChecksBean> commissionChecksBeans; //佣金进度
    private RecyclerView rvBusinessProgress;
    private BusinessProgressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("    ", "业务进度", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_progress_new;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        rvBusinessProgress = findViewById(R.id.rv_business_progress);
    }

    /**
     * Uses rvBusinessProgress, so initView must have run first; each call creates a new adapter.
     */
    private void initRv(){
        adapter = new BusinessProgressAdapter();
        rvBusinessProgress.setHasFixedSize(true);
        rvBusinessProgress.setLayoutManager(new LinearLayoutManager(this));
        rvBusinessProgress.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        customerDetailsBeans = intent.getParcelableArrayListExtra("progress");
        commissionChecksBeans = intent.getParcelableArrayListExtra("commission");

        initRv();

        // The commission list is set before setNewData, so the adapter already holds it when the
        // rows arrive.
        adapter.setCommissionChecksBean(commissionChecksBeans);
        adapter.setNewData(customerDetailsBeans);

        adapter.setOnProgressClickListener(new BusinessProgressAdapter.OnProgressClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(Utils.getContext(), CommissionProgressActivity.class);
                // The cast holds because the list came from getParcelableArrayListExtra, which
                // yields an ArrayList or null.
                intent.putParcelableArrayListExtra("progress", (ArrayList<? extends Parcelable>) commissionChecksBeans);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }
}
