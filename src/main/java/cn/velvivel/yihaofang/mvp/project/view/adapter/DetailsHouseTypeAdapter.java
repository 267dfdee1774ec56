/*
 * Shows floor plans as cards in a row. Each card has a large image, the plan name, a summary line
 * of rooms, area, type and decoration, and a starting price in units of ten thousand. Cards wrap
 * their content, and the first and last have 20 dp outer margins.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

/**
 * 项目详情 门型列表 适配器
 */
public class DetailsHouseTypeAdapter extends BaseQuickAdapter<PropertyDetailsBean.PropertyHouseTypeBean, BaseViewHolder> {

    public DetailsHouseTypeAdapter() {
        super(R.layout.item_rv_details_main_door, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyDetailsBean.PropertyHouseTypeBean item) {

        GlideUtils.showBigImageView(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_main_door));
        // The format is bedroom室hall厅bathroom卫·area m²·type·decoration, e.g. 3, 2, 1 and area 89
        // give "3室2厅1卫·89m²·" followed by the type and decoration names.
        String details = item.getBedroom() + "室" + item.getHall() + "厅" + item.getBathroom() + "卫·" + StringUtils.getValue(item.getConstructionArea()) + "m²·" +
                item.getHouseTypeName() + "·" + StringUtils.getValue(item.getDecorateSituationName());
        helper.setText(R.id.tv_door_type, item.getDoorModelName());
        helper.setText(R.id.tv_door_details, details);
        // The cast applies before the division, so the price is truncated to an int and then
        // integer-divided. For example, 1859000 becomes "185万起", and any price below 10000 shows
        // "0万起".
        helper.setText(R.id.tv_sale_price, (int) item.getTablePrice() / 10000 + "万起");

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is 20 dp at position 0 and the right margin is 20 dp at the last
        // position; all other sides get 5 dp, so neighbours sit 10 dp apart.
        layout.setMargins(DensityUtil.dip2px(Utils.getContext(),
                helper.getLayoutPosition() == 0 ? 20 : 5),
                0,
                DensityUtil.dip2px(Utils.getContext(),
                        helper.getLayoutPosition() == getItemCount() - 1 ? 20 : 5),
                0);
        helper.itemView.setLayoutParams(layout);
    }
}
