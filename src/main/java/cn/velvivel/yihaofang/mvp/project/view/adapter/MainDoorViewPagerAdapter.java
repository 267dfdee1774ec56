/*
 * Feeds MainDoorFragment pages from a house-type list that is supplied later through setList.
 * Until then the count is 0, so the pager asks for no items.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.view.fragment.MainDoorFragment;

import java.util.List;

/**
 * One full-screen page per main house type. Each page is told its 1-based number and the total,
 * e.g. "2/5".
 */
public class MainDoorViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<PropertyDetailsBean.PropertyHouseTypeBean> list;

    public MainDoorViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<PropertyDetailsBean.PropertyHouseTypeBean> list) {
        // The caller's list is stored as is, and the pager is then told to rebuild its pages.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Page numbers are 1-based: position 1 of a five-item list becomes page 2 of 5.
        return MainDoorFragment.newInstance(list.get(position), position + 1, list.size());
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return list == null ? 0 : list.size();
    }
}
