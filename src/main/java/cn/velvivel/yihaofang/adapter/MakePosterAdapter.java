/*
 * Shows a row of fixed-width poster thumbnails followed by one footer cell that reports loading
 * progress. Thumbnails are loaded through the RequestManager from a URL built from a fixed
 * image-host prefix, the poster's image path and a fixed suffix. One position, check, gets a
 * highlight background. Tapping a poster makes it the checked one, redraws every cell and then
 * notifies the click listener. The footer shows a spinner and a loading text while fewer posters
 * are held than the total passed to setData, and an all-loaded text otherwise.
 */
package cn.velvivel.yihaofang.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PosterBean;
import cn.velvivel.yihaofang.utils.ApiUtils;
import com.dalvinia.common.utils.DensityUtil;

import com.bumptech.glide.RequestManager;
import com.dalvinia.common.utils.Utils;

import java.util.List;

public class MakePosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int TYPE_ITEM = 1;
    private int TYPE_FOOT = 2;
    private List<PosterBean> data;
    /**
     * Position of the highlighted poster; it starts at 0, so the first poster is highlighted until
     * another is tapped.
     */
    private int check;
    private OnPosterClickListener onPosterClickListener;
    private RequestManager requestManager;
    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private boolean isAll;
    /**
     * Total number of posters available, compared with data.size() to choose the footer text.
     */
    private int count;
    private Activity activity;

    public MakePosterAdapter() {
    }

    public MakePosterAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * count is the total available, not the size of data; e.g. 20 loaded of 35 keeps the footer in
     * its loading state.
     */
    public void setData(List<PosterBean> data, int count) {
        this.data = data;
        this.count = count;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_ITEM ? new MyViewHolder(Utils.getInflater().inflate(R.layout.item_make_poster, parent, false)) :
                new MyPosterFootHolder(Utils.getInflater().inflate(R.layout.item_poster_foot, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, even when data is null or empty.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every cell is 90dp wide and fills the height; only its margins depend on position.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(Utils.getContext(), 90f), ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: the first cell gets a 15dp left margin, the last a 15dp right margin, all
        // others 10dp on both sides, with 10dp top and 5dp bottom everywhere. With no posters the
        // footer is position 0 and takes this first branch.
        if (0 == position) {
            params.setMargins(DensityUtil.dip2px(Utils.getContext(), 15f), DensityUtil.dip2px(Utils.getContext(), 10f), DensityUtil.dip2px(Utils.getContext(), 10f), DensityUtil.dip2px(Utils.getContext(), 5f));
        } else if (position == (getItemCount() - 1)) {
            params.setMargins(DensityUtil.dip2px(Utils.getContext(), 10f), DensityUtil.dip2px(Utils.getContext(), 10f), DensityUtil.dip2px(Utils.getContext(), 15f), DensityUtil.dip2px(Utils.getContext(), 5f));
        } else {
            params.setMargins(DensityUtil.dip2px(Utils.getContext(), 10f), DensityUtil.dip2px(Utils.getContext(), 10f), DensityUtil.dip2px(Utils.getContext(), 10f), DensityUtil.dip2px(Utils.getContext(), 5f));
        }
        if (holder instanceof MakePosterAdapter.MyViewHolder) {
            // Only the checked position gets the poster background; others are cleared to
            // transparent so a recycled holder loses an old highlight.
            if (position == check) {
                ((MyViewHolder) holder).bg.setBackgroundResource(R.drawable.bg_poster);
            } else {
                ((MyViewHolder) holder).bg.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), R.color.transparent));
            }
            final PosterBean louPanHaiBaoBean = data.get(position);
            String imgUrl = louPanHaiBaoBean.getImageUrl();
            // No animation or transform is applied, and a default image is shown if loading fails.
            requestManager.load(ApiUtils.URL_IMG_SEVEN_CLOUD + imgUrl + (ApiUtils.URL_POSTER_FOOT_MIN))
                    .dontAnimate()
                    .dontTransform()
                    .error(R.mipmap.bg_default_105_105)
                    .into(((MyViewHolder) holder).ivPoster);
            if (onPosterClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check is updated before the callback, so the listener already sees
                        // checkedItem() equal to the tapped position.
                        setCheck(position);
                        onPosterClickListener.onClick(holder.itemView, position);
                    }
                });
            }
        } else {
            // Centres the footer inside its cell.
            params.gravity = Gravity.CENTER;
            // A null list falls to the all-loaded branch, since the loading state needs data held
            // and fewer items than count.
            if (data != null && data.size() < count) {
                ((MyPosterFootHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((MyPosterFootHolder) holder).tvFoot.setText("正在加载...");
            } else {
                ((MyPosterFootHolder) holder).progressBar.setVisibility(View.GONE);
                ((MyPosterFootHolder) holder).tvFoot.setText("已加载全部");
            }
        }
        // The params are replaced on every bind, overriding those from the inflated layout.
        holder.itemView.setLayoutParams(params);
    }

    /**
     * A full refresh is needed so the previously checked cell loses its highlight.
     */
    public void setCheck(int position) {
        this.check = position;
        notifyDataSetChanged();
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    @Override
    public int getItemCount() {
        // Always one more than the poster count, for the footer.
        return data == null ? 1 : data.size() + 1;
    }

    public int checkedItem() {
        return check;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPoster;
        private View bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPoster = (ImageView) itemView.findViewById(R.id.iv_poster);
            bg = itemView.findViewById(R.id.view_bg);
        }
    }

    public class MyPosterFootHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        private TextView tvFoot;

        public MyPosterFootHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            tvFoot = (TextView) itemView.findViewById(R.id.tv_foot);
        }
    }

    public void setOnPosterClickListener(OnPosterClickListener onPosterClickListener) {
        this.onPosterClickListener = onPosterClickListener;
    }

    public interface OnPosterClickListener {
        void onClick(View v, int position);
    }

}
