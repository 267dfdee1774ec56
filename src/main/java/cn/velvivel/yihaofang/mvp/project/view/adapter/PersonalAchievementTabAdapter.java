/*
 * Supplies a ViewPager with one PersonalAchievementFragment per entry of
 * Constants.personalAchievementTitle. The same array gives both the page count and the tab titles,
 * so adding a title adds a page.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.project.view.fragment.PersonalAchievementFragment;

/**
 * One performance page per period in Constants.personalAchievementTitle (上周/本周/本月/全部); the
 * page position is the period sent with the request.
 */
public class PersonalAchievementTabAdapter extends FragmentPagerAdapter {

    public PersonalAchievementTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it does not already hold a fragment for the
        // position. The position is passed unchanged to the fragment.
        return PersonalAchievementFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return Constants.personalAchievementTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the array throws ArrayIndexOutOfBoundsException, so getCount must
        // keep the pager within the array.
        return Constants.personalAchievementTitle[position];
    }
}
