/*
 * Pages through one list of images with a counter that places the current image within a larger
 * numbered sequence. newInstance packs the image list, the counter total (num), the offset
 * (before), the tapped position and a type flag into the arguments. onViewCreated reads them,
 * attaches a PhotoPagerAdapter over the list, and jumps to the tapped image only when type is "1".
 * After that, a page-change listener keeps the counter in step with the visible page.
 */
package cn.velvivel.yihaofang.mvp.project.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.view.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

public class PhotoFragment extends Fragment {

    private TextView tvNum; //图片索引/图片总数
    private ViewPager viewPager;
    private int num; //当前大类总数
    /**
     * Added to the zero-based page position, so the counter continues numbering from where earlier
     * images left off.
     */
    private int before; //当前大类 前面的个数
    private int currentItem;    //点击图片位置
    private PhotoPagerAdapter photoPagerAdapter;
    private ArrayList<PhotoBean.ImageBean> imgList;
    /**
     * Only the value "1" causes the jump to currentItem.
     */
    private String type;    //是否刚开始加载

    public static PhotoFragment newInstance(ArrayList<PhotoBean.ImageBean> imgList, int num, int before, int currentItem, String type) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("imgList", imgList);
        args.putInt("num", num);
        args.putInt("before", before);
        args.putInt("currentItem", currentItem);
        args.putString("type", type);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here rather than in onCreate, so they are re-read every time the
        // view is recreated.
        imgList = getArguments().getParcelableArrayList("imgList");
        num = getArguments().getInt("num");
        before = getArguments().getInt("before");
        currentItem = getArguments().getInt("currentItem");
        type = getArguments().getString("type");

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        photoPagerAdapter = new PhotoPagerAdapter(imgList);
        viewPager.setAdapter(photoPagerAdapter);
        // For any other type, the pager stays on its first page, position 0.
        if ("1".equals(type)) {
            viewPager.setCurrentItem(currentItem);
        }

        // The counter is before plus the current page plus 1, over num; for example, before 4,
        // page 2 and num 10 give "7/10".
        tvNum.setText((before + viewPager.getCurrentItem() + 1) + "/" + num);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same formula as the initial text, so the counter matches whichever page
                // the user swipes to.
                tvNum.setText((before + position + 1) + "/" + num);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
