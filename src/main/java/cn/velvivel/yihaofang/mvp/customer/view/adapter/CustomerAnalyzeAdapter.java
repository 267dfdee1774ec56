/*
 * Shows a customer's analysis entries, one key and value pair per row, in a MyTextView styled by
 * setTitleTextHint.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.view.MyTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerAnalyzeAdapter extends BaseQuickAdapter<NewCustomerDetailsBean.AnalyseListBean, BaseViewHolder> {

    public CustomerAnalyzeAdapter() {
        super(R.layout.item_analyze_new, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCustomerDetailsBean.AnalyseListBean analyseListBean) {
        MyTextView mtv = holder.getView(R.id.mtv);
        mtv.setTitleTextHint();
        // Both key and value pass through StringUtils.getString. Commas in the value then become
        // line breaks, so "a,b,c" shows as three lines.
        mtv.setTextAnlyze(StringUtils.getString(analyseListBean.getKeyName()), StringUtils.getString(analyseListBean.getKeyValue()).replace(",", "\n"));
    }

}
