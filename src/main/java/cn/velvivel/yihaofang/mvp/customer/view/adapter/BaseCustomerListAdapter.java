/*
 * Base for customer-list adapters. Each subclass binds ICustomerListBean rows into the
 * item_customer layout and starts with no data list.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseCustomerListAdapter extends BaseQuickAdapter<ICustomerListBean, BaseViewHolder> {

    public BaseCustomerListAdapter() {
        super(R.layout.item_customer, null);
    }

}
