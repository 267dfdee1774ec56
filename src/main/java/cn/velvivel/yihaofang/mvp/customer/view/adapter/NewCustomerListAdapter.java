/*
 * Renders customer list rows by mapping the server's customerState to a local index from 0 to 4.
 * The index picks the status text color from Constants.customerListColor and a progress label.
 * CustomerListHelper fills the remaining row fields. The item field is reassigned on every bind
 * before it is read, so the value passed to the constructor is not used when rendering.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.helper.CustomerListHelper;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseViewHolder;

public class NewCustomerListAdapter extends BaseCustomerListAdapter {


    //如果服务器返回的数据与界面的不同 则需要使用本地处理procession
    private int item;

    public NewCustomerListAdapter() {
        super();
    }


    public NewCustomerListAdapter(int item) {
        super();
        this.item = item;
    }

    @Override
    protected void convert(BaseViewHolder helper, ICustomerListBean item) {
        // Each item must be a NewCustomerListBean.ListBean, or this cast throws
        // ClassCastException.
        NewCustomerListBean.ListBean bean = (NewCustomerListBean.ListBean) item;

        //转换成本地的状态
        int customerState = bean.getCustomerState();
        // The mapping is 1→0, 2→1, 3 or 4→2, 5 or 6→3, and any other value →4. For example, state
        // 6 gives index 3 and colour customerListColor[3].
        if (customerState == 1) {
            this.item = 0;
        } else if (customerState == 2) {
            this.item = 1;
        } else if (customerState == 3 || customerState == 4) {
            this.item = 2;
        } else if (customerState == 5 || customerState == 6) {
            this.item = 3;
        } else {
            this.item = 4;
        }
        TextView tvState = helper.getView(R.id.tv_state);
        tvState.setTextColor(ContextCompat.getColor(mContext, Constants.customerListColor[this.item]));
        // Indexes 0–3 show "进度：" plus the server stateName. If that name is empty, the name of the
        // Constants.OPTIONS entry at the same index is used instead. Index 4 shows "其他" with no
        // prefix.
        if (this.item < 4) {
            tvState.setText("进度：" + (StringUtils.getString(bean.getStateName()).equals("") ? Constants.OPTIONS
                    .get(this.item).getName()
                    : StringUtils.getString(bean.getStateName())));
        } else {
            tvState.setText("其他");
        }

        // An empty string is passed as the second field, so that part of the row gets no value
        // from this bean.
        CustomerListHelper.entryCustomerInfo(helper,
                StringUtils.getString(bean.getCustomerName()), "",
                StringUtils.getString(bean.getPropertyName()),
                StringUtils.getString(bean.getTheDate()));

    }


}
