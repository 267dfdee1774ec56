/*
 * Shows at most three group-buy activities, each with its name and amount, and hides the divider
 * under the last row shown.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 项目详情 团购 列表适配器
 */
public class DetailsGroupAdapter extends BaseQuickAdapter<PropertyDetailsBean.PropertyactivityListBean, BaseViewHolder> {

    public DetailsGroupAdapter() {
        super(R.layout.item_rv_group_in_details, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyDetailsBean.PropertyactivityListBean item) {
        helper.setText(R.id.tv_group_name, StringUtils.getValue(item.getActivityName()));//团购名称
        helper.setText(R.id.tv_group, StringUtils.getValue(item.getActivityMoney()));//团购佣金
        // The check compares against the capped count: with 5 activities, rows 0 to 2 are shown
        // and row 2 has no line.
        if(helper.getLayoutPosition()==getItemCount()-1)
            helper.setVisible(R.id.line,false);
        else
            helper.setVisible(R.id.line,true);
    }

    @Override
    public int getItemCount() {
        // Caps the count at 3, e.g. 7 items give 3 and 2 items give 2.
        return super.getItemCount()<=3?super.getItemCount():3;
    }
}
