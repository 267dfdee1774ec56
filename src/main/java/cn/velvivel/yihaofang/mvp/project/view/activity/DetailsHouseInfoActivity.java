/*
 * Shows a property's details as a list of text rows. initData reads the serialized details object
 * from the launching intent and flattens chosen fields into an ordered list of strings, and only
 * then does initRv attach the adapter. If the extra is missing, no adapter is set and the list
 * stays empty.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsProjectInfoAdapter;
import com.dalvinia.common.utils.DateUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘信息
 */
public class DetailsHouseInfoActivity extends BaseMvpActivity {

    private RecyclerView rvDetails;
    private DetailsProjectInfoAdapter adapter;
    /**
     * Details object from the "xmxqBean" intent extra; null when the extra is absent.
     */
    private PropertyDetailsBean.PropertyDeatilBean xmxqBean;
    /**
     * Row values in display order; the adapter gets plain strings, so the order of the adds fixes
     * which row shows which value.
     */
    private List<String> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_details;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        rvDetails = (RecyclerView) findViewById(R.id.rv_details);
    }

    /**
     * Runs only from initData once list is filled, so setNewData receives the complete rows.
     */
    private void initRv() {
        adapter = new DetailsProjectInfoAdapter();
        rvDetails.setHasFixedSize(true);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        rvDetails.setAdapter(adapter);
        adapter.setNewData(list);
    }

    @Override
    protected void initData() {
        setToolbarTitle("    ", "楼盘详情", "");
        xmxqBean = (PropertyDetailsBean.PropertyDeatilBean) intent.getSerializableExtra("xmxqBean");
        // Created even when the details extra is missing, but initRv is then skipped and no
        // adapter is attached.
        list = new ArrayList<>();
        if (xmxqBean != null) {

            // The value from StringUtils.getValue is used below without a null check on its
            // length.
            String openTime = StringUtils.getValue(xmxqBean.getOpenTime());
            String completedTime = StringUtils.getValue(xmxqBean.getCompletedTime());
            String confinishTime = StringUtils.getValue(xmxqBean.getFinishTime());

            // Values longer than 11 characters go through DateUtils.getDay and shorter ones are
            // shown as they are, e.g. a 10-character value passes unchanged while a 19-character
            // one is reformatted.
            list.add(openTime.length() > 11 ? DateUtils.getDay(openTime) : openTime);
            list.add(completedTime.length() > 11 ? DateUtils.getDay(completedTime) : completedTime);
            list.add(confinishTime.length() > 11 ? DateUtils.getDay(confinishTime) : confinishTime);
            list.add(StringUtils.getValue(xmxqBean.getDevelopers()));
            list.add(StringUtils.getValue(xmxqBean.getWuyeName()));
            list.add(StringUtils.getValue(xmxqBean.getBuildTypeName()));
            list.add(StringUtils.getValue(xmxqBean.getBuildCount()));
            list.add(StringUtils.getValue(xmxqBean.getCoverArea()));
            list.add(StringUtils.getValue(xmxqBean.getBuildArea()));
            list.add(StringUtils.getValue(xmxqBean.getVolume()));
            list.add(StringUtils.getValue(xmxqBean.getAfforest()));
            list.add(StringUtils.getValue(xmxqBean.getParkNumber()));
            list.add(StringUtils.getValue(xmxqBean.getManagementCost()));
            list.add(StringUtils.getValue(xmxqBean.getAddress()));

            initRv();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
