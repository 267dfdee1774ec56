/*
 * Feeds a ViewPager with one page per advertising video. Each page shows a cover image, a title
 * and a formatted length, and taps go to an optional listener. The page count and content come
 * from the list given to setData. Pages are inflated when the pager asks for them and removed from
 * the container when it destroys them.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.ProjectDetailsBean;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.dalvinia.common.utils.Utils;

import java.util.List;

/**
 * 项目图片、视频轮播适配器
 */

public class DetailsVideoAdapter extends PagerAdapter {
    /**
     * Used for image loading; inflation uses the app-wide context from Utils instead.
     */
    private Context context;
    private List<String> urls;
    private List<String> title;
    private List<ProjectDetailsBean.AdvertisingVideo> data;
    private DetailsVideoAdapter.OnItemClickListener onItemClickListener;

    public DetailsVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list and notifies the pager so it re-reads the count.
     */
    public void setData(List<ProjectDetailsBean.AdvertisingVideo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setUrls(List<String> urls, List<String> title) {
        this.urls = urls;
        this.title = title;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so the pager can be attached before data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED keeps pages that already exist after notifyDataSetChanged. A changed
        // item in an already-created page is not redrawn until that page is recreated.
        return PagerAdapter.POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned and added.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The pager asks only for positions below getCount, so data is non-null here.
        ProjectDetailsBean.AdvertisingVideo video = data.get(position);
        // The view is inflated without attaching and then added explicitly below, because the
        // pager needs the page to be in the container.
        View inflate = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_video_image, container, false);
        final ImageView ivVideo = (ImageView) inflate.findViewById(R.id.iv_image);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_video_title);
        TextView tvTime = (TextView) inflate.findViewById(R.id.tv_video_time);
        GlideUtils.showBigImageView(context, video.getImageUrl(), ivVideo);
        tvTitle.setText(StringUtils.getString(video.getTitle()));
        tvTime.setText(StringUtils.getTime(video.getVideoLength()));
        container.addView(inflate);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the page was created; the listener also gets the
                // cover ImageView.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(ivVideo, position);
            }
        });
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the view itself, matching what instantiateItem returns.
        return view == object;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(ImageView view, int position);
    }
}
