package cn.velvivel.yihaofang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.customer.view.fragment.NewCustomerListFragment;

import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer list pages, one NewCustomerListFragment per title in Constants.CUSTOMER_TAB_TITLE.
 * It also makes the small tab views (count above title, indicator below) and keeps their counts.
 */
public class CustomerPagerAdapter extends FragmentPagerAdapter {

    private final List<TextView> tabNums = new ArrayList<>();
    private int[] counts = new int[0];

    public CustomerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return NewCustomerListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return Constants.CUSTOMER_TAB_TITLE.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Constants.CUSTOMER_TAB_TITLE[position];
    }

    /**
     * Tab view for position: tv_tab_title holds the title, tv_tab_num the count and tv_indicator
     * the selection bar (hidden).
     */
    public View getTabViewSmall(int position) {
        View view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.views_tab_customer, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_tab_num);
        tvTitle.setText(getPageTitle(position));
        while (tabNums.size() <= position) {
            tabNums.add(null);
        }
        tabNums.set(position, tvNum);
        tvNum.setText(String.valueOf(position < counts.length ? counts[position] : 0));
        return view;
    }

    /**
     * Counts in tab order; a count without a tab is kept but not shown.
     */
    public void update(int... counts) {
        this.counts = counts;
        for (int i = 0; i < tabNums.size() && i < counts.length; i++) {
            TextView tvNum = tabNums.get(i);
            if (tvNum != null) {
                tvNum.setText(String.valueOf(counts[i]));
            }
        }
    }
}
