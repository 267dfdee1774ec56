/*
 * Binds each commission entry to a plain row showing its amount and plan name; unlike
 * DetailsCommissionAdapter it sets no per-position layout params.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 项目详情 红包列表 适配器
 *
 */
public class DetailsCommissionListAdapter extends BaseQuickAdapter<PropertyDetailsBean.PropertyCommissionBean, BaseViewHolder> {
    public DetailsCommissionListAdapter() {
        super(R.layout.item_rv_commission, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, PropertyDetailsBean.PropertyCommissionBean item) {

        // The amount goes through getNoValue while the plan name below goes through getValue, so
        // the two fields can format empty input differently.
        helper.setText(R.id.tv_commission, StringUtils.getNoValue(item.getCommissionMoney()));
        helper.setText(R.id.tv_commission_type, StringUtils.getValue(item.getCommissionPlanName()));
    }
}
