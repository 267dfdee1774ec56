/*
 * Binds every group-buy activity, with no cap, to a row in a commission-style layout, putting the
 * activity name in tv_type and its amount in tv_commission.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 项目详情 团购列表 适配器
 *
 */
public class DetailsGroupListAdapter extends BaseQuickAdapter<PropertyDetailsBean.PropertyactivityListBean, BaseViewHolder> {
    public DetailsGroupListAdapter() {
        super(R.layout.item_lv_commission, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, PropertyDetailsBean.PropertyactivityListBean item) {

        // Both fields pass through getValue, so a null name or amount goes through the same helper
        // before display.
        helper.setText(R.id.tv_type, StringUtils.getValue(item.getActivityName()));
        helper.setText(R.id.tv_commission, StringUtils.getValue(item.getActivityMoney()));
    }
}
