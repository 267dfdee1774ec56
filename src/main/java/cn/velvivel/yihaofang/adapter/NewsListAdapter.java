/*
 * Binds a list of news items to a RecyclerView, with one extra footer row after them that shows
 * either a loading spinner or an end-of-list total. setData supplies the items and setAll switches
 * the footer state; both redraw the whole list. getItemCount and getItemViewType place the footer
 * at the last position, and onCreateViewHolder and onBindViewHolder pick the row layout and holder
 * from that type. A tap on a news row reports the row's property name, property id and news id
 * through OnRecyclerViewItemClickListener.
 */
package cn.velvivel.yihaofang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.beans.NewsBean;
import com.dalvinia.common.utils.DateUtils;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.dalvinia.common.utils.Utils;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 标识 item 的下标
    private static final int TYPE_ITEM = 0;
    // 标识为为footView
    private static final int TYPE_FOOTER = 1;

    private Context context;
    /**
     * Stays null until setData is called, and while it is null the adapter shows no rows at all,
     * footer included.
     */
    private List<NewsBean.DongtaiBean> data;
    /**
     * Chooses the footer's state: true shows the result count and "reached the bottom" text, false
     * shows the loading text and spinner.
     */
    private boolean isAll;
    private int count;

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = Utils.getInflater().inflate(R.layout.item_rv_news, parent, false);
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = Utils.getInflater().inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any holder that is not a MyViewHolder is treated as the footer and cast to
        // FootViewHolder in the else branch.
        if (holder instanceof MyViewHolder) {

            // These start as null so that the click handler still has values to pass when data is
            // null.
            String propertyName = null ;
            String propertyId = null ;
            String url = null;
            String id = null ;
            if (data != null) {
                // Only the last news row gets a white divider, so it blends into the footer; for
                // example with 5 items, position 4 is white and positions 0 to 3 are gray.
                if (position == data.size() - 1) {
                    ((MyViewHolder) holder).line.setBackgroundResource(R.color.colorWhite);
                } else {
                    ((MyViewHolder) holder).line.setBackgroundResource(R.color.colorGrayF5);
                }

                // The index is always within data here, because position data.size() is the footer
                // and goes to the other branch.
                NewsBean.DongtaiBean prostate = data.get(position);
                propertyName = prostate.getPropertyName();
                propertyId = String.valueOf(prostate.getPropertyID());
                id = "" + prostate.getID();
                String imgUrl = "" + prostate.getImgUrl();
                // Rows without an image hide the view. Otherwise only the first comma-separated
                // entry is loaded, so "a.jpg,b.jpg" loads "a.jpg".
                if (prostate.getImgUrl().equals("")) {
                    ((MyViewHolder) holder).ivNews.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).ivNews.setVisibility(View.VISIBLE);
                    // 只显示第一张图片
                    Glide.with(context).load(HttpImageUtils.getImageUrl(imgUrl.split(",")[0])).dontTransform().dontAnimate().error(R.mipmap
                            .all_bg_wait_small).placeholder(R.mipmap.all_bg_wait_small)
                            .into(((MyViewHolder) holder).ivNews);
                }
                ((MyViewHolder) holder).tvProject.setText(prostate.getPropertyName());
                ((MyViewHolder) holder).tvTitle.setText(StringUtils.getValue(prostate.getTitle()));
                ((MyViewHolder) holder).tvTime.setText(DateUtils.getDay(prostate.getCreatTime()));
            } else {
                LogUtils.i("news的data为空");
            }
            if (onRecyclerViewItemClickListener != null) {
                // Copied into final locals because the anonymous listener below can only capture
                // final variables.
                final String finalPropertyName = propertyName;
                final String finalPropertyId = propertyId;
                final Object finalUrl = url;
                final String finalId = id;
                ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position passed is the one captured when this row was bound, not one
                        // looked up at click time.
                        onRecyclerViewItemClickListener.OnItemClicked(v, position,
                                finalPropertyName,finalPropertyId,(String)finalUrl, finalId);
                    }
                });
            }
        } else {
            // Gives the footer 15dp of padding left and right, 50dp on top and 20dp at the bottom,
            // converted to pixels.
            holder.itemView.setPadding(DensityUtil.dip2px(Utils.getContext(),15),DensityUtil.dip2px(Utils
                    .getContext(),50),DensityUtil.dip2px(Utils.getContext(),15),DensityUtil.dip2px(Utils.getContext(),20));
            // When all items are loaded, the footer shows the total, for example "共12条结果" for 12
            // items.
            if (isAll()) {
                ((FootViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((FootViewHolder) holder).textView.setText("共" + (data == null ? 0 : data.size()) + "条结果, 已经到底啦");
                ((FootViewHolder) holder).progressBar.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).line.setVisibility(View.GONE);
                ((FootViewHolder) holder).textView.setText(Utils.getContext().getResources().getString(R
                        .string.list_loading));
                ((FootViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Redraws every row, so the footer switches between loading and finished at once.
     */
    public void setAll(boolean all) {
        isAll = all;
        notifyDataSetChanged();
    }

    /**
     * The list is kept as given, and every row is rebound.
     */
    public void setData(List<NewsBean.DongtaiBean> prostates) {
        this.data = prostates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 3 items the count is 4, so position 3 is the
        // footer and 0 to 2 are news rows.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer when data is set; with no data there are no rows, so no footer
        // either.
        return data == null ? 0 : data.size() + 1;
    }

    /**
     * Holds the views of one news row, found once when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivNews;
        TextView tvTitle;
        TextView tvProject;
        TextView tvTime;
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivNews = ((ImageView) itemView.findViewById(R.id.iv_news));
            tvTitle = ((TextView) itemView.findViewById(R.id.tv_news));
            tvProject = ((TextView) itemView.findViewById(R.id.tv_project));
            tvTime = ((TextView) itemView.findViewById(R.id.tv_news_time));
            line = itemView.findViewById(R.id.line);
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener
                                                           onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        /**
         * The view is the tapped row, position is its bound index, and the three strings come from
         * the news item shown in that row.
         */
        void OnItemClicked(View view, int position, String propertyName, String propertyId, String url, String id);
    }

    /**
     * Holds the footer's text, progress spinner and divider line.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ProgressBar progressBar;
        View line;

        public FootViewHolder(View view) {
            super(view);
            textView = ((TextView) view.findViewById(R.id.tv_foot));
            progressBar = ((ProgressBar) view.findViewById(R.id.progress));
            line = view.findViewById(R.id.line_view);
        }
    }
}
