package cn.velvivel.yihaofang.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyImageBean;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.view.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per entry in Constants.tabPhoto once setList has given the photos, none before. list must
 * have at least that many entries, because pages and titles index it by position.
 */
public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<ArrayList<PhotoBean.ImageBean>> list;
    private List<NewPropertyImageBean.PropertyImageBean> data;
    private int currentItem;
    private int num;
    private ArrayList<String> images;

    public void setList(List<ArrayList<PhotoBean.ImageBean>> list,int index,int num) {
        this.list = list;
        this.currentItem = index;
        this.num = num;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<String> images,int columnType,int index) {
        this.num = columnType;
        this.currentItem = index;
        this.images = images;
        notifyDataSetChanged();
    }

    public PhotoViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // before is the number of photos in the pages ahead; the tapped index belongs to the first page (效果图).
        int before = 0;
        for (int i = 0; i < position; i++) {
            before += list.get(i).size();
        }
        return PhotoFragment.newInstance(list.get(position),num,before,position == 0 ? currentItem : 0,"1");
    }

    @Override
    public int getCount() {
        return list == null ? 0 : Constants.tabPhoto.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the tab name followed by that page's photo count in brackets, e.g.
        // "name(4)".
        return Constants.tabPhoto[position] + "(" + list.get(position).size() + ")";
    }
}
