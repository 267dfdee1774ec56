/*
 * Shows a checkable list of property entries grouped under sticky letter headers, each row showing
 * the property name and a check box set from the entry's checked flag. A row's header id is the
 * char code of the first character of its sort letters, so neighbouring rows with the same first
 * letter share one header, and that letter is also the header text. Row clicks and long clicks go
 * to an OnRecyclerViewListener with the position stored at bind time. getPositionForSection maps a
 * letter to the first row that starts with it, for jumping to a section.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import com.dalvinia.common.utils.LogUtils;

import com.dalvinia.common.utils.Utils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class IntentionProjectAdapter extends RecyclerView.Adapter<IntentionProjectAdapter.MyViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private List<NewReportPropertyListBean.ListBean> list;
    private OnRecyclerViewListener onRecyclerViewListener;
    private boolean isChecked;

    public IntentionProjectAdapter() {
    }

    public IntentionProjectAdapter(List<NewReportPropertyListBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws every row; a null list is allowed because
     * getItemCount then reports 0.
     */
    public void setList(List<NewReportPropertyListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<NewReportPropertyListBean.ListBean> getList() {
        return list;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = Utils.getInflater().inflate(R.layout.item_intention_project, parent, false);
        MyViewHolder vh = new MyViewHolder(view);

        return vh;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewReportPropertyListBean.ListBean infoBean = list.get(position);
        // The click handlers report this stored value, so it is the adapter position as of the
        // last bind, not as of the click.
        holder.vhPosition = holder.getAdapterPosition();
        holder.sortLetters = infoBean.getSortLetters();
        holder.tvName.setText(infoBean.getPropertyName());
        // The check state is rebuilt from the bean on every bind, so a recycled holder does not
        // carry over another row's check.
        holder.checkBox.setChecked(infoBean.isChecked());
    }

    @Override
    public long getHeaderId(int i) {
        // Example: sort letters "Bj" give header id 'B' = 66; empty sort letters give 0, so all
        // such rows share one header.
        return getItemSortLetter(i).length() > 0 ? getItemSortLetter(i).charAt(0) : 0;
    }

    public String getItemSortLetter(int i) {
        // Returns a one-character string, or the empty sort letters unchanged, so header text and
        // header id agree.
        return list.get(i).getSortLetters().length() > 0 ? list.get(i).getSortLetters().substring(0, 1) : list.get(i).getSortLetters();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = Utils.getInflater().inflate(R.layout.item_intention_project_header, viewGroup, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used for the
        // header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.headerText);
        String showValue = getItemSortLetter(i);
        textView.setText(showValue);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private CheckBox checkBox;
        private TextView tvName;
        private TextView tvSortLetters;
        /**
         * 数据对应的位置
         */
        private int vhPosition;
        String sortLetters;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_intention_project);
            tvName = (TextView) itemView.findViewById(R.id.tv_intention_project);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(vhPosition, checkBox);
            }
        }


        @Override
        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemLongClick(vhPosition);
            }
            // The listener's boolean result is ignored and the long press is always reported as
            // not consumed.
            return false;
        }
    }

    /**
     * Linear scan from the top that returns the first index whose sort letters start with the
     * char, or -1 if none does; e.g. rows "A","B","B" and 'B' give 1.
     */
    public int getPositionForSection(char sectionIndex) {//根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = list.get(i).getSortLetters().charAt(0);
            if (firstChar == sectionIndex) {
                LogUtils.i("i : " + i);
                return i;
            }

        }
        return -1;
    }


    /**
     * onItemClick gets the row's check box so the caller can toggle it and update its own data.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position, CheckBox checkBox);

        boolean onItemLongClick(int position);
    }

}
