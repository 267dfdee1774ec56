/*
 * Fills rows of a customer report list whose holders and row filling live in BaseCustomerAdapter.
 * Each row is first split on review state and then on house sale type, which decide the state
 * badge, its text and colour, the right-hand label, and whether the commission amount, reward icon
 * and read marker show. Name, phone, property and creation time are then handed to the base class
 * for every row. The count is the data size plus one, the last position getting view type 1 and
 * the rest 0, and entryValue reads the entry at i + 1.
 */
package cn.velvivel.yihaofang.adapter;

import android.app.Activity;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseCustomerAdapter;
import cn.velvivel.yihaofang.beans.CustomerListBean;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.dalvinia.common.utils.Utils;

public class MyReportListAdapter extends BaseCustomerAdapter {
    private LocalBroadcastManager mbroadcastManager;
    private IntentFilter mIntentFilter;
    private Activity mActivity;

    public MyReportListAdapter(Activity mContext) {
        super(mContext);
        mActivity = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 entries give a count of 6; position 5 is type 1 and positions 0 to 4 are type
        // 0.
        return position + 1 == getItemCount() ? 1 : 0;

    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, while an empty list still gives the one extra row.
        return data != null ? data.size() + 1 : 0;
    }

    /**
     * 加载数据
     *
     * @param holder
     * @param i
     */
    @Override
    protected void entryValue(final CustomerHolder holder, int i) {
        // Reads the entry one past i and casts it to ListBean.
        CustomerListBean.ListBean listBean = (CustomerListBean.ListBean) data.get(i + 1);
        Object reviewState = listBean.getReviewState();
        // Any non-null review state takes the commission branch whatever the sale type is.
        if (reviewState == null) {
            int houseSaleType = listBean.getHouseSaleType();
            if (houseSaleType == 0) {//报备
                holder.tvState.setBackgroundResource(R.drawable.bg_report_state);
                holder.tvRight.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
                holder.tvState.setText("报\n备");
                holder.tvCommissionIcon.setVisibility(View.GONE);
                holder.tvCommission.setVisibility(View.GONE);
                // The right label depends on shuttle reading "0" after getValue; any other value
                // gives the second label.
                holder.tvRight.setText(getValue(listBean.getShuttle()).equals("0") ? "班车" : "自驾");
                holder.ivReword.setVisibility(View.INVISIBLE);
            } else if (houseSaleType == 1) {//来访
                holder.tvState.setBackgroundResource(R.drawable.bg_deal_state);
                holder.tvRight.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlue));
                holder.tvCommissionIcon.setVisibility(View.GONE);
                holder.tvCommission.setVisibility(View.GONE);
                holder.tvState.setText("来\n访");
                holder.tvRight.setText(listBean.getLookcount() + "访");
                String showBonus = getValue(listBean.getShowBonus());
                // Reward icon and read marker use the visit-stage flags, showBonus and ISRead.
                showReword(holder, showBonus);
                String isRead = getValue(listBean.getISRead());
                showIsRead(holder, isRead);
            } else if (houseSaleType == 9) {//退房
                holder.tvState.setBackgroundResource(R.drawable.bg_no_other_state);
                holder.tvRight.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlack));
                holder.tvCommissionIcon.setVisibility(View.GONE);
                holder.tvCommission.setVisibility(View.GONE);
                holder.ivReword.setVisibility(View.INVISIBLE);
                holder.tvRight.setText("退房");
            } else if (houseSaleType < 11) {//成交
                holder.tvState.setBackgroundResource(R.drawable.bg_no_commission_state);
                holder.tvRight.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellow));
                holder.tvCommissionIcon.setVisibility(View.GONE);
                holder.tvCommission.setVisibility(View.GONE);
                holder.tvState.setText("成\n交");
                holder.tvRight.setText(houseSaleType <= 3 ? "大定" : "签约");
                String dealBonus = getValue(listBean.getDealBonus());
                if (houseSaleType >= 4) showReword(holder, dealBonus);
                // Deal rows take their read marker from the finished-read flag, not from ISRead.
                String isRead = getValue(listBean.getISFinishedRead());
                showIsRead(holder, isRead);
            } else {//其他
                holder.tvState.setBackgroundResource(R.drawable.bg_no_other_state);
                holder.tvRight.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlack));
                holder.tvCommissionIcon.setVisibility(View.GONE);
                holder.tvCommission.setVisibility(View.GONE);
                holder.ivReword.setVisibility(View.INVISIBLE);
                holder.tvState.setText("其\n他");
            }
        } else {//佣金
            holder.tvState.setBackgroundResource(R.drawable.bg_commission_state);
            holder.tvRight.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
            holder.tvCommissionIcon.setVisibility(View.VISIBLE);
            holder.tvCommission.setVisibility(View.VISIBLE);
            holder.tvState.setText("发\n佣");
            // Review state "6" shows as paid, any other value as pending; the amount is formatted
            // by getDoubleString with 元 appended.
            holder.tvRight.setText(StringUtils.getValue(reviewState).equals("6") ? "已发" : "待发");
            holder.tvCommission.setText(StringUtils.getDoubleString(listBean.getCommissionAmount()) + "元");
        }
        // Runs for every row after the state-specific fields are set.
        entryCustomerInfo(holder, listBean.getFullName(), listBean.getPhoneNum(),
                listBean.getPropertyName(), listBean.getCreatetime());
    }


}
