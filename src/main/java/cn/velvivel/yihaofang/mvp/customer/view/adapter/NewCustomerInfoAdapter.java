/*
 * Binds customer name and phone rows and reports taps on a callable phone number to a listener.
 * With exactly one row, the phone is shown in tv_customer_phone2 and tv_customer_phone is hidden;
 * otherwise the reverse. Numbers that are masked or equal to "-" get no icon and no click
 * handling. The listener is read when the tap happens, so it can be set after rows are bound.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewCustomerInfoAdapter extends
        BaseQuickAdapter<NewCustomerDetailsBean.CustomerListBean, BaseViewHolder> {

    public NewCustomerInfoAdapter() {
        // BaseQuickAdapter treats null data as a new empty list, so the adapter starts empty until
        // data is supplied.
        super(R.layout.item_customer_name_phone, null);
    }

    @Override
    protected void convert(BaseViewHolder helper,
            NewCustomerDetailsBean.CustomerListBean item) {
        // The click handler reports this captured value, which is the row's position at bind time.
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_customer_name, item.getCustomerName());
        TextView tvPhone;
        // Both phone views are set on every bind because holders are recycled, and a view left
        // visible by an earlier bind would otherwise stay shown.
        if (getItemCount() == 1) {
            helper.getView(R.id.tv_customer_phone).setVisibility(View.GONE);
            tvPhone = helper.getView(R.id.tv_customer_phone2);
        } else {
            helper.getView(R.id.tv_customer_phone2).setVisibility(View.GONE);
            tvPhone = helper.getView(R.id.tv_customer_phone);
        }
        tvPhone.setVisibility(View.VISIBLE);
        // The phone must be non-null, since contains is called on it below.
        String phone = item.getCustomerPhone();
        tvPhone.setText(phone);
        // A masked number (one containing "*") or "-" shows no phone icon and has its click
        // listener cleared.
        if (phone.contains("*") || phone.equals("-")) {
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvPhone.setOnClickListener(null);
        } else {
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.svg_ic_phone, 0);
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCallClickedListener != null) {
                        onCallClickedListener.onCallClickedListener(position);
                    }
                }

            });
        }
    }

    private OnCallClickedListener onCallClickedListener;

    public void setOnCallClickedListener(OnCallClickedListener onCallClickedListener) {
        this.onCallClickedListener = onCallClickedListener;
    }

    public interface OnCallClickedListener {

        void onCallClickedListener(int position);
    }
}
