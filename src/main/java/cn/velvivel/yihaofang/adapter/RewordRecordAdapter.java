/*
 * Lists reward records with one extra footer row after them. Each record row shows the property
 * and customer names, handing the search text to the highlight calls. It also shows up to two
 * RewordTextView blocks: rtvReword1 for the cj fields with type 2 and rtvReword2 for the dk fields
 * with type 1, each hidden when its start time is empty. Taps on a block's tip icon go to the
 * OnTipClickListener with the row position and that block's type. The footer shows a total count
 * once isAll is set, or a loading spinner before that.
 */
package cn.velvivel.yihaofang.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.RewordRecordBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.TextUtils;
import cn.velvivel.yihaofang.view.RewordTextView;

import com.dalvinia.common.utils.Utils;

import java.util.List;

/**
 * 悬赏记录适配器
 */

public class RewordRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes; getItemViewType gives TYPE_FOOT only to the position equal to
     * data.size().
     */
    private int TYPE_ITEM = 1;
    private int TYPE_FOOT = 2;
    private List<RewordRecordBean.DataBean.RecieveMoneyRecordListBean> data;
    private boolean isAll;
    private Activity activity;
    /**
     * The search text comes from the two-argument setData and goes to every highlight and
     * setReword call; the one-argument setData keeps the previous value.
     */
    private String search;

    public RewordRecordAdapter() {
    }

    public RewordRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<RewordRecordBean.DataBean.RecieveMoneyRecordListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setData(List<RewordRecordBean.DataBean.RecieveMoneyRecordListBean> data, String search) {
        this.data = data;
        this.search = search;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This reads data.size() with no null check; RecyclerView only asks about positions below
        // getItemCount, which is 0 while data is null.
        return position == data.size() ? TYPE_FOOT : TYPE_ITEM;
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Unlike setData, this does not call notifyDataSetChanged, so the footer changes only on its
     * next bind.
     */
    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOT ? new FootViewHolder(Utils.getInflater().inflate(R.layout.item_foot, parent, false)) : new MyViewHolder(Utils.getInflater().inflate(R.layout.item_reword_record, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvPropertyName;
        TextView tvCustomerName;
        RewordTextView rtvReword1;
        RewordTextView rtvReword2;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvPropertyName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCustomerName = (TextView) itemView.findViewById(R.id.tv_customer_name);
            rtvReword1 = (RewordTextView) itemView.findViewById(R.id.rtv_reword1);
            rtvReword2 = (RewordTextView) itemView.findViewById(R.id.rtv_reword2);
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View line;
        ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_foot);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            line = view.findViewById(R.id.line_view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder) {
            // The check keeps data.get in range; item positions stay below data.size() because
            // only the last position is the footer.
            if (position < data.size()) {
                RewordRecordBean.DataBean.RecieveMoneyRecordListBean dataBean = data.get(position);
                String dkStartCreatTime = StringUtils.getValue(dataBean.getDkStartCreatTime());
                String dkEndCreatTime = StringUtils.getValue(dataBean.getDkEndCreatTime());

                String cjStartCreatTime = StringUtils.getValue(dataBean.getCjStartCreatTime());
                String cjEndCreatTime = StringUtils.getValue(dataBean.getCjEndCreatTime());

                String cjEndIsAchieve = StringUtils.getValue(dataBean.getCjEndIsAchieve());
                String dkEndIsAchieve = StringUtils.getValue(dataBean.getDkEndIsAchieve());

                // Each block is shown or hidden on every bind, since a recycled holder may still
                // be in the other state from an earlier record.
                if (cjStartCreatTime.equals("")) {
                    ((MyViewHolder) holder).rtvReword1.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).rtvReword1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).rtvReword1.setReword(StringUtils.getValue(dataBean.getCjStartMoney()), StringUtils.getValue(dataBean.getCjEndMoney())
                            , cjStartCreatTime, cjEndCreatTime, cjEndIsAchieve, 2, search);
                }
                // The dk block mirrors the cj block above, but goes into rtvReword2 with type 1.
                if (dkStartCreatTime.equals("")) {
                    ((MyViewHolder) holder).rtvReword2.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).rtvReword2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).rtvReword2.setReword(StringUtils.getValue(dataBean.getDkStartMoney()), StringUtils.getValue(dataBean.getDkEndMoney())
                            , dkStartCreatTime, dkEndCreatTime, dkEndIsAchieve, 1, search);
                }
                TextUtils.textChangeColor(((MyViewHolder) holder).tvPropertyName, StringUtils.getValue(dataBean.getPropertyName()), search);
                TextUtils.textChangeColor(((MyViewHolder) holder).tvCustomerName, StringUtils.getValue(dataBean.getCustomerName()), search);
            }

            ((MyViewHolder) holder).rtvReword2.setOnTipClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setOnTipClickListener also
                    // reaches rows bound earlier; position is the value captured at bind. The type
                    // 1 here and 2 below match the types given to setReword for the same view.
                    if (onTipClickListener != null) {
                        onTipClickListener.onTipClick(position, 1, ((MyViewHolder) holder).rtvReword2.getIvTip());
                    }
                }
            });
            ((MyViewHolder) holder).rtvReword1.setOnTipClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTipClickListener != null) {
                        onTipClickListener.onTipClick(position, 2, ((MyViewHolder) holder).rtvReword1.getIvTip());
                    }
                }
            });
        } else {
            // The footer padding of 15, 50, 15 and 20 dp (left, top, right, bottom) is converted
            // to pixels for the current screen density.
            holder.itemView.setPadding(DensityUtil.dip2px(Utils.getContext(), 15), DensityUtil.dip2px(Utils.getContext(), 50),
                    DensityUtil.dip2px(Utils.getContext(), 15), DensityUtil.dip2px(Utils.getContext(), 20));
            // When everything is loaded, this shows the divider line and a total text, such as
            // "共12条结果, 已经到底啦" for 12 records.
            if (isAll()) {
                ((FootViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).textView.setText(new StringBuilder().append("共").append(data == null ? 0 : data.size())
                        .append("条结果, 已经到底啦").toString());
                ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).line.setVisibility(View.GONE);
                ((FootViewHolder) holder).textView.setText(Utils.getContext().getResources().getString(R.string.list_loading));
                ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one footer row after the records, and no rows at all while data is null; an empty
        // list still gives 1, the footer alone.
        return data == null ? 0 : data.size() + 1;
    }

    public interface OnTipClickListener {
        void onTipClick(int position, int type, ImageView ivTip);
    }

    /**
     * This may stay null; both tip click handlers check it before calling.
     */
    private OnTipClickListener onTipClickListener;

    public void setOnTipClickListener(OnTipClickListener onTipClickListener) {
        this.onTipClickListener = onTipClickListener;
    }
}
