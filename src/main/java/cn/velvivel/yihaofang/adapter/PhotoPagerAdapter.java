/*
 * Builds one zoomable image view per page when the pager asks for it, loads its URL through
 * HttpImageUtils.getImageUrl with the caller's Glide RequestManager, and removes the view when the
 * page is destroyed. The view itself is the page's key object.
 */
package cn.velvivel.yihaofang.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.utils.HttpImageUtils;

import com.bumptech.glide.RequestManager;

import java.util.List;

import me.iwf.photopicker.widget.TouchImageView;

/**
 * Full-screen, zoomable pages of images given by URL. With icon set the images are avatars and a
 * missing one shows the default head picture. A tap on an image reports the image and its URL.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Supplied by the caller, so loads follow the lifecycle the caller's Glide RequestManager is
     * bound to.
     */
    private final RequestManager glide;
    private final List<String> list;
    /**
     * Picks the placeholder: the default head picture for avatars, the default banner otherwise.
     */
    private final boolean icon;
    private OnImageTouchListener onImageTouchListener;

    public PhotoPagerAdapter(RequestManager glide, List<String> list, boolean icon) {
        this.glide = glide;
        this.list = list;
        this.icon = icon;
    }

    public interface OnImageTouchListener {
        void onTouch(ImageView imageView, String url);
    }

    public void setOnImageTouchListener(OnImageTouchListener onImageTouchListener) {
        this.onImageTouchListener = onImageTouchListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works by identity, because instantiateItem returns the view it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final TouchImageView imageView = new TouchImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final String url = list.get(position);
        // The same picture is used while loading and on failure, so a failed load looks like one
        // still loading.
        int placeholder = icon ? R.mipmap.profile_img_head_man : R.mipmap.bg_default_335_217;
        glide.load(HttpImageUtils.getImageUrl(url))
                .placeholder(placeholder)
                .error(placeholder)
                .fitCenter()
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageTouchListener != null) {
                    // Reports the raw list entry, not the URL built by getImageUrl.
                    onImageTouchListener.onTouch(imageView, url);
                }
            }
        });
        // Each page fills the pager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
