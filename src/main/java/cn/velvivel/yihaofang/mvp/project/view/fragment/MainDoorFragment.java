/*
 * Shows one floor plan as a full page: its image, a position counter, the price, the room layout,
 * the decoration, the name and the area. newInstance packs the PropertyHouseTypeBean, index and
 * total into the arguments, and onCreate copies them into fields. onViewCreated then binds the
 * views and calls entryValue, which fills them and wires up the clicks. entryValue dereferences
 * bean, so the fragment must be created with a bean argument. Tapping the image slides the bottom
 * panel and counter in or out, and the close button finishes the host activity.
 */
package cn.velvivel.yihaofang.mvp.project.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.dalvinia.common.utils.Utils;

import me.iwf.photopicker.widget.TouchImageView;

/**
 * 主力户型
 */
public class MainDoorFragment extends Fragment {

    private TouchImageView ivImg;//门型
    private TextView tvDoorType;//户型名称
    private TextView tvSalePrice;//售价
    private TextView tvType;//户型卧厅
    private TextView tvBuildType;//装修情况
    private TextView tvHouseName;//户型名
    private TextView tvAreas;//面积
    private TextView tvNum;    //图片位置

    private PropertyDetailsBean.PropertyHouseTypeBean bean;

    private int index;  //图片位置
    private int all; //图片总数
    private ImageView btnClose;
    private RelativeLayout rlBottom;

    /**
     * The bean is stored as a Parcelable, so the fragment can rebuild its fields from the
     * arguments in onCreate.
     */
    public static MainDoorFragment newInstance(PropertyDetailsBean.PropertyHouseTypeBean bean, int index, int all) {
        Bundle args = new Bundle();
        MainDoorFragment fragment = new MainDoorFragment();
        args.putParcelable("bean", bean);
        args.putInt("index", index);
        args.putInt("all", all);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields keep their defaults (null bean, zero counts) when no arguments were set.
        if (getArguments() != null) {
            bean = getArguments().getParcelable("bean");
            index = getArguments().getInt("index");
            all = getArguments().getInt("all");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return Utils.getInflater().inflate(R.layout.fragment_main_door, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivImg = (TouchImageView) view.findViewById(R.id.iv_img);
        tvDoorType = (TextView) view.findViewById(R.id.tv_door_type);
        tvSalePrice = (TextView) view.findViewById(R.id.tv_price);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvBuildType = (TextView) view.findViewById(R.id.tv_build_type);
        tvHouseName = (TextView) view.findViewById(R.id.tv_house_name);
        tvAreas = (TextView) view.findViewById(R.id.tv_areas);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        btnClose = (ImageView) view.findViewById(R.id.btn_close);
        rlBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);

        entryValue();
    }

    /**
     * Fills every bound view from bean, so it must run only after onViewCreated has looked up all
     * the views.
     */
    private void entryValue() {
        GlideUtils.showBestImageView(getContext(), bean.getImageUrl(), ivImg);
        // The index is shown exactly as passed, with no offset; for example, index 2 and all 5
        // give "2/5".
        tvNum.setText(index + "" + "/" + all);
        tvDoorType.setText(StringUtils.getValue(bean.getDoorModelName()));
        // The cast applies to the price before the integer division, so the result is truncated to
        // whole 万; for example, 1,258,000 becomes 125, shown as "125万起".
        tvSalePrice.setText(StringUtils.getValue((int) bean.getTablePrice() / 10000) + "万起");
        tvHouseName.setText(StringUtils.getValue(bean.getHouseTypeName()));
        // Concatenates the raw counts; for example, 3, 2 and 1 give "3室2厅1卫".
        tvType.setText(bean.getBedroom() + "室" + bean.getHall() + "厅" + bean.getBathroom() + "卫");
        tvBuildType.setText(StringUtils.getValue(bean.getDecorateSituationName()));
        tvAreas.setText(bean.getConstructionArea() + "m²");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rlBottom != null) {
                    // isShown is true only while rlBottom and all its ancestors are visible, so
                    // each tap flips between the hide branch and the show branch.
                    if (rlBottom.isShown()) {
                        // On hide, the panel slides down by its own height and the counter slides
                        // up by four of its own heights.
                        setAnimation(0f, 1f, rlBottom);
                        setAnimation(0f, -4f, tvNum);
                        rlBottom.setVisibility(View.GONE);
                        if (tvNum != null)
                            tvNum.setVisibility(View.GONE);
                    } else {
                        // On show, the offsets are reversed so both views slide back to their
                        // resting place.
                        setAnimation(1f, 0f, rlBottom);
                        setAnimation(-4f, 0f, tvNum);
                        rlBottom.setVisibility(View.VISIBLE);
                        if (tvNum != null)
                            tvNum.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Builds a 300 ms vertical slide. Both X values are 0, so only Y moves, and startY and endY
     * are fractions of the view's own height. The animation is attached with setAnimation, and a
     * null view is skipped.
     */
    private void setAnimation(float startY, float endY, View v) {
        //创建纵向位移动画（按自身高度的比例）
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, endY);
//            设置动画的显示时长
        animation.setDuration(300);
//            开始动画
        if (v != null)
            v.setAnimation(animation);
    }
}
