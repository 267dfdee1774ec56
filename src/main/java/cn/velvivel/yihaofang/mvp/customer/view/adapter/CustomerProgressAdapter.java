/*
 * Draws a customer's progress as a timeline in which only the last item is expanded. Earlier rows
 * show a title and date through CustomerDetailsHelper.entryItemTitle. The last row shows its
 * content card through entryItem, with a taller line2 and a dot pushed down. The second-to-last
 * row checks the last item's bean type and examine state to choose a gray or normal line1. The
 * first row hides line2 and line3, and a tap on any row's content area reports the current adapter
 * position to the optional OnContentClickListener.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.helper.CustomerDetailsHelper;
import com.dalvinia.common.utils.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvinia.common.utils.Utils;

public class CustomerProgressAdapter extends BaseQuickAdapter<ICustomerDetailsBean, CustomerProgressAdapter.CustomerProgressHolder> {

    /**
     * Optional; when it is null, content taps are ignored.
     */
    private OnContentClickListener onContentClickListener;

    public CustomerProgressAdapter() {
        super(R.layout.item_customer_progress, null);

    }

    @Override
    protected void convert(CustomerProgressHolder holder, ICustomerDetailsBean iCustomerDetailsBean) {
        //是否是最后一个item
        if (holder.getAdapterPosition() == (getItemCount() - 1)) {
            // The last item shows its card and hides the title, title date and line1; with 4 items
            // that is position 3.
            holder.cvContent.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvTitleDate.setVisibility(View.GONE);
            holder.line1.setVisibility(View.INVISIBLE);
            // A commission item gets 130dp as line2's minimum height, and any other last item gets
            // 160dp.
            if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.CommissionInfoBean) {
                holder.line2.setMinimumHeight(DensityUtil.dip2px(mContext, 130));
            } else {
                holder.line2.setMinimumHeight(DensityUtil.dip2px(mContext, 160));
            }
            // The dot's existing LinearLayout params are edited and set back to give it a 15dp top
            // margin. The else branch resets that margin to zero, so recycled holders lose the
            // offset.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dot.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 15), 0, 0);
            holder.dot.setLayoutParams(layoutParams);
            CustomerDetailsHelper.entryItem(holder, iCustomerDetailsBean);

        } else {
            // Rows other than the last collapse the card and show the title and date instead.
            holder.cvContent.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitleDate.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            // The normal line1 background is applied on every bind before the gray check, so a
            // holder that was gray when second-to-last does not stay gray at another position.
            holder.line1.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.bg_customer_details_line));
            // Because && binds tighter than ||, the test reads as: the last item is a
            // DadingInfoBean with examine state other than 2, or a SignInfoBean with examine state
            // other than 4. Any other last type keeps the normal line.
            if (holder.getAdapterPosition() == (getItemCount() - 2)) {
                // 倒数第二个item：根据最后一个item的审核状态将连线设置为灰色
                if ((getData().get(getItemCount() - 1) instanceof NewCustomerDetailsBean.DadingInfoBean) && (((NewCustomerDetailsBean.DadingInfoBean) getData().get(getItemCount() - 1)).getExamineState() != 2) || (getData().get(getItemCount() - 1) instanceof NewCustomerDetailsBean.SignInfoBean) && (((NewCustomerDetailsBean.SignInfoBean) getData().get(getItemCount() - 1)).getExamineState() != 4)) {
                    holder.line1.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.bg_customer_details_line_gray));
                }
            }
            // Rows other than the last use 15dp as line2's minimum height.
            holder.line2.setMinimumHeight(DensityUtil.dip2px(mContext, 15));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dot.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            holder.dot.setLayoutParams(layoutParams);

            CustomerDetailsHelper.entryItemTitle(holder, iCustomerDetailsBean);
        }
        // A new listener is set on every bind. It reads getAdapterPosition at tap time, so the
        // reported index follows later inserts or removals, and it is -1 once the row has been
        // removed.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onContentClickListener != null) {
                    onContentClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
        // Runs after both branches, so in a one-item list the single row is expanded and also has
        // no line2 or line3.
        if (holder.getAdapterPosition() == 0) {
            holder.line2.setVisibility(View.GONE);
            holder.line3.setVisibility(View.GONE);

        } else {
            holder.line2.setVisibility(View.VISIBLE);
            holder.line3.setVisibility(View.VISIBLE);
        }
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnContentClickListener {
        void onClick(int position);
    }

    /**
     * Holds the timeline parts (line1, dot, line2, line3, title and title date) and the card
     * views, all public so code outside the adapter can fill them.
     */
    public class CustomerProgressHolder extends BaseViewHolder {

        public View line1;
        public View dot;
        public View line2;
        public View line3;
        public TextView tvTitle;
        public TextView tvTitleDate;
        public RelativeLayout rlContent;
        public CardView cvContent;
        public View line;
        public TextView tvState;
        public TextView tvProgress;
        public TextView tvDate;
        public TextView tv01;
        public TextView tv02;
        public TextView tv03;
        public TextView tv04;
        public TextView tvRemark;

        public CustomerProgressHolder(View view) {
            super(view);
            line1 = view.findViewById(R.id.line1);
            dot = view.findViewById(R.id.dot);
            line2 = view.findViewById(R.id.line2);
            line3 = view.findViewById(R.id.line3);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTitleDate = view.findViewById(R.id.tv_title_date);
            rlContent = view.findViewById(R.id.rl_content);
            cvContent = view.findViewById(R.id.cv_content);
            line = view.findViewById(R.id.line);
            tvState = view.findViewById(R.id.tv_state);
            tvProgress = view.findViewById(R.id.tv_state_progress);
            tvDate = view.findViewById(R.id.tv_state_date);
            tv01 = view.findViewById(R.id.tv_01);
            tv02 = view.findViewById(R.id.tv_02);
            tv03 = view.findViewById(R.id.tv_03);
            tv04 = view.findViewById(R.id.tv_04);
            tvRemark = view.findViewById(R.id.tv_remark);
        }
    }
}
