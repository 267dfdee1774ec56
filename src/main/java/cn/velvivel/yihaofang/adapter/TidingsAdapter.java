/*
 * Lists success reports, each showing company abbreviation, member name, property, a timed label
 * and a unit count, followed by one extra footer row. While data is null the list consists of that
 * footer alone, with a spinner and loading text. After setData supplies a list, the footer reports
 * how many entries there are. The entry's type string chooses the wording: "1" for signed deals,
 * "2" for commission claims.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.TidingsBean;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.dalvinia.common.utils.Utils;

import java.util.List;

public class TidingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TidingsBean.XibaoBean> data;
    /**
     * View type values; getItemViewType returns one of these and onCreateViewHolder inflates the
     * matching layout.
     */
    private int ITEM_NOR = 0;
    private int ITEM_BOTTOM = 1;

    //添加数据
    public void setData(List<TidingsBean.XibaoBean> data) {
        // Replacing the list redraws everything, including switching the footer from loading to
        // its end message.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index data.size(): with three entries, positions 0 to 2 are normal
        // rows and 3 is the footer; with null data, position 0 is the footer.
        return data == null ? ITEM_BOTTOM : (position == data.size() ? ITEM_BOTTOM : ITEM_NOR);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_BOTTOM) {
            return new BottomHolder(Utils.getInflater().inflate(R.layout.item_new_bottom,
                    viewGroup, false));
        } else {
            return new TidingsHolder(Utils.getInflater().inflate(R.layout.item_tidings,
                    viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer gets 30dp top and 100dp bottom padding, converted to pixels for the current
        // screen.
        if (holder instanceof BottomHolder) {
            ((BottomHolder) holder).itemView.setPadding(0, DensityUtil.dip2px(Utils.getContext(), 30), 0,
                    DensityUtil.dip2px(Utils.getContext(), 100));
            // A non-null but empty list still counts as loaded and shows a total of 0.
            if (data != null) {
                ((BottomHolder) holder).progressBar.setVisibility(View.GONE);
                ((BottomHolder) holder).tvMsg.setText("------------" +
                        " 共" + data.size() + "条结果, 已经到底啦 " +
                        "------------");
            } else {
                ((BottomHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((BottomHolder) holder).tvMsg.setText("加载中...");
            }

        } else {
            // Guards the index so a normal holder bound at an out-of-range position is left
            // untouched.
            if (data != null && position < data.size()) {
                // A null member name is shown as "**"; the other text fields go through
                // StringUtils.getString.
                TidingsBean.XibaoBean xibaoBean = data.get(position);
                ((TidingsHolder)holder).tvCompany.setText(StringUtils.getString(xibaoBean.getAbbreviation()));
                ((TidingsHolder)holder).tvName.setText(xibaoBean.getMemberName() == null ?
                        "**" : xibaoBean.getMemberName());
                ((TidingsHolder)holder).tvProperty.setText(StringUtils.getString(xibaoBean.getPropertyName()));
                //1成交  2申佣
                String  type = StringUtils.getString(xibaoBean.getType());
                // The type is compared with equals, so it must be exactly "1" or "2" for the time
                // and info lines to be set.
                if(type.equals("1")){
                    ((TidingsHolder)holder).tvTime.setText("成交时间:"
                            + xibaoBean.getTimeType());
                    ((TidingsHolder)holder).tvInfo.setText
                            ("成功签约" + xibaoBean.getNumber() + "套");
                }else if (type.equals("2")){
                    ((TidingsHolder)holder).tvTime.setText("申佣时间:"
                            + xibaoBean.getTimeType());
                    ((TidingsHolder)holder).tvInfo.setText
                            ("成功提佣" + xibaoBean.getNumber() + "套");
                }
               // The divider is hidden under the last data row and shown otherwise; both branches
               // are set because recycled holders keep their previous visibility.
               if (position == data.size() - 1) {
                    ((TidingsHolder)holder).view.setVisibility(View.GONE);
                } else {
                    ((TidingsHolder)holder).view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer, or 1 when no list has been set.
        return data == null ? 1 : (data.size() + 1);
    }

    class BottomHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;
        private TextView tvMsg;

        public BottomHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            tvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    class TidingsHolder extends RecyclerView.ViewHolder {

        private TextView tvCompany, tvName, tvProperty, tvTime, tvInfo;
        private View view;

        public TidingsHolder(View itemView) {
            super(itemView);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvProperty = (TextView) itemView.findViewById(R.id.tv_property);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            view = itemView.findViewById(R.id.view);
        }
    }

}
