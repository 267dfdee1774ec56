/*
 * Pages through a list of album images as zoomable views. Each page is a TouchImageView created
 * when the pager asks for it, loaded by Glide from the image's resolved URL, and removed again
 * when the pager drops it.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.utils.HttpImageUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import me.iwf.photopicker.widget.TouchImageView;

/**
 * Zoomable pages of one photo category of a project album.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final List<PhotoBean.ImageBean> imgList;

    public PhotoPagerAdapter(List<PhotoBean.ImageBean> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imageView = new TouchImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The relative path is completed by HttpImageUtils before loading. The same default
        // picture covers both loading and failure.
        Glide.with(container.getContext())
                .load(HttpImageUtils.getImageUrl(imgList.get(position).getImageUrl()))
                .placeholder(R.mipmap.bg_default_335_217)
                .error(R.mipmap.bg_default_335_217)
                .fitCenter()
                .into(imageView);
        // The pager does not attach the page itself, so without this the view would never be
        // shown.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
