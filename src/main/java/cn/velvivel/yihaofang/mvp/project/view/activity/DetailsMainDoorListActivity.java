/*
 * Shows a pager of the property's main floor plans, opened at a chosen page. initData reads the
 * parcelable plan list and start index from the intent, then initRv builds the fragment-backed
 * adapter, fills it and moves to the index.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.view.adapter.MainDoorViewPagerAdapter;

import com.dalvinia.common.utils.StatusBarUtils;

import java.util.List;

/**
 * 主力户型
 */
public class DetailsMainDoorListActivity extends BaseMvpActivity {

    private ViewPager viewPager;
    /**
     * Start page from the "index" extra, defaulting to the first page.
     */
    private int index;
    /**
     * Floor plans from the "zlhxList" extra; can be null if the extra is absent.
     */
    private List<PropertyDetailsBean.PropertyHouseTypeBean> data;
    private MainDoorViewPagerAdapter adapter;
    private static final String TAG = "DetailsMainDoorListActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_door_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    private void initRv() {
        StatusBarUtils.hintStautsBar(this, false);
        adapter = new MainDoorViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.setList(data);
        // Runs after setList so the pager's page count already reflects the list when the index is
        // applied.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        data = intent.getParcelableArrayListExtra("zlhxList");
        index = intent.getIntExtra("index", 0);
        initRv();
    }

    @Override
    public void onClick(View v) {

    }

}
