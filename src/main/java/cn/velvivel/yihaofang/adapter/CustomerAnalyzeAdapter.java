package cn.velvivel.yihaofang.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.AnaylyzeBean;

import java.util.List;

/**
 * Rows of the customer analysis edit screen: each row shows a field title and the chosen option
 * name, and a tap reports the row so its options can be picked. The 14 rows follow the order of
 * the edit form: the R.array.customerAnalyzeList titles, with the visit area as row 3 and the
 * purchase-limit and credit rows as rows 7 and 8.
 */
public class CustomerAnalyzeAdapter extends RecyclerView.Adapter<CustomerAnalyzeAdapter.AnalyzeViewHolder> {

    private List<AnaylyzeBean> data;
    private OnItemClickedListener onItemClickedListener;

    public interface OnItemClickedListener {
        void ItemClicked(View view, int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void setData(List<AnaylyzeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public AnalyzeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnalyzeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.views_item_analyze_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(AnalyzeViewHolder holder, final int position) {
        holder.tvTitle.setText(getTitle(holder.itemView.getResources(), position));
        String name = data.get(position).getName();
        // An empty choice shows "-", as on the analysis screen.
        holder.tvValue.setText(name == null || name.length() == 0 ? "-" : name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) {
                    onItemClickedListener.ItemClicked(v, position);
                }
            }
        });
    }

    /**
     * Row 3 is the visit area, rows 7 and 8 are purchase limit and credit; the other rows take the
     * customerAnalyzeList titles in order.
     */
    private String getTitle(Resources resources, int position) {
        if (position == 3) {
            return resources.getString(R.string.analyze_lf_area);
        } else if (position == 7) {
            return resources.getString(R.string.analyze_is_limit);
        } else if (position == 8) {
            return resources.getString(R.string.analyze_is_credit);
        }
        int index = position < 3 ? position : position < 7 ? position - 1 : position - 3;
        String[] titles = resources.getStringArray(R.array.customerAnalyzeList);
        return index < titles.length ? titles[index] : "";
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class AnalyzeViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvValue;

        AnalyzeViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_analyze_title);
            tvValue = (TextView) itemView.findViewById(R.id.tv_analyze_value);
        }
    }
}
