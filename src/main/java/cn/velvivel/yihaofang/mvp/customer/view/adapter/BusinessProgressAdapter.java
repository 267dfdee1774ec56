/*
 * Shows a customer's business progress as a list of stages. Each item goes to one
 * CustomerDetailsHelper entry method, chosen by its concrete bean type: report, visit, dading,
 * sign or commission. Every bind first restores the holder through showAll, because holders are
 * recycled and each helper call sets the holder's views for its own stage. Only commission rows
 * receive the commission checks list set from outside. Only commission rows also make the date
 * view clickable, passing taps to the optional OnProgressClickListener.
 */
package cn.velvivel.yihaofang.mvp.customer.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.ICustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.helper.CustomerDetailsHelper;
import cn.velvivel.yihaofang.view.MyTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are typed as ICustomerDetailsBean; an item that matches none of the five types in convert
 * gets only the showAll reset.
 */
public class BusinessProgressAdapter extends BaseQuickAdapter<ICustomerDetailsBean, BusinessProgressAdapter.BusinessHolder> {

    /**
     * Optional; when it is null, taps on a commission row's date view do nothing.
     */
    private OnProgressClickListener onProgressClickListener;
    /**
     * Passed to entryCommission on each commission bind; it stays null until
     * setCommissionChecksBean is called.
     */
    private List<NewCustomerDetailsBean.CommissionChecksBean> commissionChecksBean;

    public BusinessProgressAdapter() {
        super(R.layout.item_business_progress, null);
    }


    /**
     * Replaces the checks list and rebinds every row, so a commission row already on screen is
     * redrawn with the new list.
     */
    public void setCommissionChecksBean(List<NewCustomerDetailsBean.CommissionChecksBean> commissionChecksBean) {
        this.commissionChecksBean = commissionChecksBean;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BusinessHolder holder, ICustomerDetailsBean iCustomerDetailsBean) {
        // Must run before the type dispatch, so a recycled holder does not keep hidden views,
        // images or the click listener from the stage it showed last.
        showAll(holder);
        if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.ReportInfoBean) {
            CustomerDetailsHelper.entryReport(holder, (NewCustomerDetailsBean.ReportInfoBean) iCustomerDetailsBean);
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.VisitInfoBean) {
            CustomerDetailsHelper.entryVisit(holder, (NewCustomerDetailsBean.VisitInfoBean) iCustomerDetailsBean, mContext);
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.DadingInfoBean) {
            CustomerDetailsHelper.entryConfirm(holder, (NewCustomerDetailsBean.DadingInfoBean) iCustomerDetailsBean);
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.SignInfoBean) {
            CustomerDetailsHelper.entrySign(holder, (NewCustomerDetailsBean.SignInfoBean) iCustomerDetailsBean);
        } else if (iCustomerDetailsBean instanceof NewCustomerDetailsBean.CommissionInfoBean) {
            // The listener is attached after entryCommission. showAll cleared it at the start of
            // the bind, so only commission rows end up with it.
            CustomerDetailsHelper.entryCommission(holder, (NewCustomerDetailsBean.CommissionInfoBean) iCustomerDetailsBean, commissionChecksBean);
            holder.tvData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onProgressClickListener != null) {
                        onProgressClickListener.onClick();
                    }
                }
            });
        }
    }

    /**
     * Returns a holder to its default state: all eleven MyTextView rows visible, the image strip
     * gone, and the date view with no listener and not clickable.
     */
    private void showAll(BusinessHolder holder) {
        holder.mtv01.setVisibility(View.VISIBLE);
        holder.mtv02.setVisibility(View.VISIBLE);
        holder.mtv03.setVisibility(View.VISIBLE);
        holder.mtv04.setVisibility(View.VISIBLE);
        holder.mtv05.setVisibility(View.VISIBLE);
        holder.mtv06.setVisibility(View.VISIBLE);
        holder.mtv07.setVisibility(View.VISIBLE);
        holder.mtv08.setVisibility(View.VISIBLE);
        holder.mtv09.setVisibility(View.VISIBLE);
        holder.mtv10.setVisibility(View.VISIBLE);
        holder.mtv11.setVisibility(View.VISIBLE);
        holder.llImage.setVisibility(View.GONE);
        // setOnClickListener makes a view clickable even when given null, so setClickable(false)
        // on the next line is needed to undo that.
        holder.tvData.setOnClickListener(null);
        holder.tvData.setClickable(false);
    }

    public void setOnProgressClickListener(OnProgressClickListener onProgressClickListener) {
        this.onProgressClickListener = onProgressClickListener;
    }

    /**
     * Callback for taps on a commission row's date view; it carries no position or item.
     */
    public interface OnProgressClickListener {
        void onClick();
    }

    /**
     * Looks up every view of item_business_progress once per holder. The fields are public so code
     * outside the adapter, such as the helper calls in convert, can set them.
     */
    public class BusinessHolder extends BaseViewHolder {
        public TextView tvType;
        public TextView tvData;
        public MyTextView mtv01;
        public MyTextView mtv02;
        public MyTextView mtv03;
        public MyTextView mtv04;
        public MyTextView mtv05;
        public MyTextView mtv06;
        public MyTextView mtv07;
        public MyTextView mtv08;
        public MyTextView mtv09;
        public MyTextView mtv10;
        public MyTextView mtv11;
        public LinearLayout llImage;
        public FrameLayout flImg01;
        public FrameLayout flImg02;
        public ImageView iv01;
        public ImageView iv02;
        public List<ImageView> ivImgs;
        public List<FrameLayout> flImgs;

        public BusinessHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            // tvData is bound to the tv_date view, and it is the view whose click listener showAll
            // clears.
            tvData = itemView.findViewById(R.id.tv_date);
            mtv01 = itemView.findViewById(R.id.mtv_01);
            mtv02 = itemView.findViewById(R.id.mtv_02);
            mtv03 = itemView.findViewById(R.id.mtv_03);
            mtv04 = itemView.findViewById(R.id.mtv_04);
            mtv05 = itemView.findViewById(R.id.mtv_05);
            mtv06 = itemView.findViewById(R.id.mtv_06);
            mtv07 = itemView.findViewById(R.id.mtv_07);
            mtv08 = itemView.findViewById(R.id.mtv_08);
            mtv09 = itemView.findViewById(R.id.mtv_09);
            mtv10 = itemView.findViewById(R.id.mtv_10);
            mtv11 = itemView.findViewById(R.id.mtv_11);
            llImage = itemView.findViewById(R.id.ll_look_img);
            flImg01 = itemView.findViewById(R.id.fl_img1);
            flImg02 = itemView.findViewById(R.id.fl_img2);
            iv01 = itemView.findViewById(R.id.iv_img1);
            iv02 = itemView.findViewById(R.id.iv_img2);
            // The two lists pair by index: flImgs.get(i) holds the frame of the slot whose image
            // view is ivImgs.get(i), for i of 0 or 1.
            ivImgs = new ArrayList<>();
            flImgs = new ArrayList<>();
            flImgs.add(flImg01);
            flImgs.add(flImg02);
            ivImgs.add(iv01);
            ivImgs.add(iv02);
        }
    }

}
