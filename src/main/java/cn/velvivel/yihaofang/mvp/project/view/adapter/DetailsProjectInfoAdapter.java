/*
 * Shows property facts as label-value rows. Values come in as the data strings, and labels come
 * from a fixed array indexed by row position, so the data must follow the array's order. Padding,
 * the divider and an extra gap depend on position and split the rows into sections.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.widget.LinearLayout;

import cn.velvivel.yihaofang.R;
import com.dalvinia.common.utils.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

/**
 * 楼盘详情adapter
 */
public class DetailsProjectInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds fifteen labels, the last one blank. A row at position 15 or beyond would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"开盘时间", "竣工时间", "交房时间", "开发商", "物业公司", "建筑类型",
            "楼栋总数", "占地面积", "建筑面积", "容积率", "绿化率", "停车位", "物业费", "楼盘地址", ""};

    public DetailsProjectInfoAdapter() {
        super(R.layout.item_house_details, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        int layoutPosition = helper.getLayoutPosition();

        // The label is chosen by layout position, so a header added to the adapter would shift
        // every label.
        helper.setText(R.id.tv_title, titles[layoutPosition]);//标题

        helper.setText(R.id.tv_value, item);//内容

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row gets 20 dp of top padding and the others 15 dp; the sides are 15 dp and
        // the bottom is 0.
        if (layoutPosition==0){
            helper.itemView.setPadding(DensityUtil.dip2px(Utils.getContext(),15),
                    DensityUtil.dip2px(Utils.getContext(),20),
                    DensityUtil.dip2px(Utils.getContext(),15),0);
        }else {
            helper.itemView.setPadding(DensityUtil.dip2px(Utils.getContext(),15),
                    DensityUtil.dip2px(Utils.getContext(),15),
                    DensityUtil.dip2px(Utils.getContext(),15),0);
        }
        // Positions 2, 5 and 13 (交房时间, 建筑类型, 楼盘地址) end a section. Their divider view is hidden; a
        // 10 dp bottom gap follows positions 2 and 5 but not 13.
        if (layoutPosition == 2 || layoutPosition == 5 || layoutPosition == 13) {
            helper.setVisible(R.id.view, false);
            layoutParams.setMargins(0, 0, 0, layoutPosition == 13 ? 0 : DensityUtil.dip2px(Utils.getContext(), 10));//分割线颜色不同的部分
        } else {
            helper.setVisible(R.id.view, true);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        helper.itemView.setLayoutParams(layoutParams);
    }
}
