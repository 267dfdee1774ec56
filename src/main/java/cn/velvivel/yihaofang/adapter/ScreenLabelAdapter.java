/*
 * Shows each ScreenLabelBean's label as one text item in a RecyclerView; the list is empty until
 * data is set.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.ScreenLabelBean;

import com.dalvinia.common.utils.Utils;

import java.util.List;

/**
 * 筛选标签adapter
 */

public class ScreenLabelAdapter extends RecyclerView.Adapter<ScreenLabelAdapter.ScreenViewHolder> {


    private List<ScreenLabelBean> data;

    public void setData(List<ScreenLabelBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScreenViewHolder(Utils.getInflater().inflate(R.layout.item_screen_select, parent, false));
    }

    /**
     * The item view itself is cast to TextView, so the root of item_screen_select must be a
     * TextView.
     */
    @Override
    public void onBindViewHolder(ScreenViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getLabel());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * This holds only the item view; binding reads it directly, so no child views are stored.
     */
    class ScreenViewHolder extends RecyclerView.ViewHolder {

        public ScreenViewHolder(View itemView) {
            super(itemView);
        }
    }
}
