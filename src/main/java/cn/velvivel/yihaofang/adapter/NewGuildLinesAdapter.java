/*
 * Shows one image per entry of the fixed drawable-id array in Constants, in array order, with the
 * count taken from the array length.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.dalvinia.common.utils.Utils;

public class NewGuildLinesAdapter extends RecyclerView.Adapter<NewGuildLinesAdapter.MyViewHolder> {

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.getInflater().inflate(R.layout.item_rv_new_guildlines, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position stays within the array because getItemCount returns its length.
        holder.ivNewGuildLines.setImageResource(Constants.NEW_GUILDLINES_IMGS[position]);
    }

    @Override
    public int getItemCount() {
        return Constants.NEW_GUILDLINES_IMGS.length;
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivNewGuildLines;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivNewGuildLines = (ImageView) StringUtils.getView(itemView, R.id.iv_new_guildlines);
        }
    }
}
