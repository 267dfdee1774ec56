/*
 * Lays out commission entries as fixed-width cards in a row, each with its amount and plan name,
 * and gives the first and last card wider outer margins.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.widget.LinearLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

/**
 * 项目详情 红包列表 适配器
 *
 */
public class DetailsCommissionAdapter extends BaseQuickAdapter<PropertyDetailsBean.PropertyCommissionBean, BaseViewHolder> {

    public DetailsCommissionAdapter() {
        super(R.layout.item_rv_commission_in_details, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, PropertyDetailsBean.PropertyCommissionBean item) {

        helper.setText(R.id.tv_commission, StringUtils.getNoValue(item.getCommissionMoney()));
        helper.setText(R.id.tv_commission_type,  item.getCommissionPlanName());
        // Each card is 115 dp wide and wraps its height. The params are rebuilt on every bind
        // because a recycled view keeps the previous item's margins.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DensityUtil.dip2px(Utils.getContext(), 115), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is 20 dp at position 0, otherwise 5; the right margin is 20 dp at the
        // last position, otherwise 5. With 3 items the margins are (20,5), (5,5), (5,20), so
        // neighbours sit 10 dp apart; a single item gets 20 dp on both sides.
        layout.setMargins(DensityUtil.dip2px(Utils.getContext(),
                helper.getLayoutPosition() == 0 ? 20 : 5),
                0,
                DensityUtil.dip2px(Utils.getContext(),
                        helper.getLayoutPosition() == getItemCount() - 1 ? 20 : 5),
                0);
        helper.itemView.setLayoutParams(layout);
    }
}
