/*
 * Shows a list of labels and marks the one equal to the current check string with green text and a
 * tick icon. The selection is kept as that string, not as an index, so every row equal to it is
 * marked. A tap on an unmarked label reports its position, label, bean and the stored item value
 * to the listener. The adapter never changes check itself, so the caller must call setCheck or the
 * three-argument setData to move the mark.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.ScreenLabelBean;

import com.dalvinia.common.utils.Utils;

import java.util.List;

public class PopScreenAdapter extends RecyclerView.Adapter<PopScreenAdapter.PopScreenViewHolder> {

    private List<ScreenLabelBean> data;
    /**
     * Compared by equals against each label; while it is null no row is marked.
     */
    private String check;
    /**
     * Not read by the adapter; it is only handed back unchanged in each click callback.
     */
    private int item;

    public void setCheck(String check) {
        this.check = check;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the rows; the current check and item values are kept.
     */
    public void setData(List<ScreenLabelBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setData(List<ScreenLabelBean> data,String check,int item) {
        this.data = data;
        this.check = check;
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public PopScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopScreenViewHolder(Utils.getInflater().inflate(R.layout.item_pop_screen,parent,false));
    }

    @Override
    public void onBindViewHolder(PopScreenViewHolder holder, final int position) {
        final String label = data.get(position).getLabel();
        holder.tvScreen.setText(label);
        // For example, with check "A" and labels "A" and "B", only "A" turns green and shows the
        // tick, while "B" keeps the default color and no icon.
        if (label.equals(check)) {
            holder.tvScreen.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.colorGreen));
            holder.tvScreen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.project_ic_tick,0);
        } else {
            holder.tvScreen.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.colorDefaultText));
            // Clears the tick so that a recycled row that was marked before does not keep it.
            holder.tvScreen.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener and check are read when the tap happens, so a listener set after
                // binding still receives clicks.
                if (onItemClickListener != null) {
                    // 已选中的标签不再回调
                    if (!label.equals(check)) {
                        // The mark does not move here, so the row stays unmarked until the caller
                        // updates check.
                        onItemClickListener.onClick(position,label,item,data.get(position));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no data the count is 0, so onBindViewHolder never reads the list while it is null.
        return data != null ? data.size() : 0;
    }

    class PopScreenViewHolder extends RecyclerView.ViewHolder {
        TextView tvScreen;

        public PopScreenViewHolder(View itemView) {
            super(itemView);
            tvScreen = ((TextView) itemView.findViewById(R.id.tv_screen));
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
       /**
        * position and bean come from the tapped row, and item is the value last given to the
        * three-argument setData.
        */
       void onClick(int position,String label,int item, ScreenLabelBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
