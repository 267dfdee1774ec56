/*
 * Shows commission review steps as a vertical timeline. Each bind sets the row's layout params
 * from its position and hides the line on the first row. It then fills the title and date, and
 * styles the icon, text colors and line background by check type. Type 3 gets the
 * colorHomeCommission color and the ic_client_all icon; every other type gets colorTheme and
 * colorGray9 with the green icon. Both branches set all four styled properties, so a recycled row
 * never keeps the other branch's look.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.DensityUtil;
import com.dalvinia.common.utils.Utils;

public class CommissionProgressAdapter extends BaseQuickAdapter<NewCustomerDetailsBean.CommissionChecksBean, CommissionProgressAdapter.MyHolder> {
    public CommissionProgressAdapter() {
        super(R.layout.item_commission_progress_new, null);
    }

    @Override
    protected void convert(MyHolder holder, NewCustomerDetailsBean.CommissionChecksBean commissionChecksBean) {
        // The position is read from the holder at bind time to decide whether this is the first or
        // last row.
        int position = holder.getAdapterPosition();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
        // content. New params are built on each bind, so margins from an earlier position do not
        // carry over.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // Only the last row gets a 15dp top margin. With 4 items, position 3 gets it and positions
        // 0 to 2 get zero. With a single item, position 0 is both first and last.
        if (position == (getData().size() - 1)) {
            layoutParams.setMargins(0, DensityUtil.dip2px(Utils.getContext(), 15), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(layoutParams);
        // The first row hides its line with INVISIBLE, which still keeps the space the line takes;
        // every other row shows it.
        if (position == 0) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(StringUtils.getValue(commissionChecksBean.getShowContent()));
        holder.tvDate.setText(StringUtils.getValue(commissionChecksBean.getCreateTime()));
        if (commissionChecksBean.getCheckType() == 3) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
            Drawable drawable = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_all);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvTitle.setCompoundDrawables(drawable, null, null, null);
            holder.tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorHomeCommission));
            holder.line.setBackgroundResource(R.drawable.bg_line_commission_progress);
        } else {
            Drawable drawable = ContextCompat.getDrawable(Utils.getContext(), R.mipmap.ic_client_all_green);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvTitle.setCompoundDrawables(drawable, null, null, null);
            holder.tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorTheme));
            holder.tvDate.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGray9));
            holder.line.setBackgroundResource(R.color.colorTheme);
        }
    }

    /**
     * Caches the title, date and line views once per holder, so convert does not look them up on
     * every bind.
     */
    class MyHolder extends BaseViewHolder {

        private TextView tvTitle;
        private TextView tvDate;
        private View line;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            line = itemView.findViewById(R.id.line);
        }
    }
}
