/*
 * A ViewPager adapter in which every page is a video player for one advertising video, with its
 * thumbnail and title. setData turns the beans into parallel lists of video URLs, image URLs and
 * titles. instantiateItem reads all three lists by page position, while the page count comes from
 * the bean list. Removing a page stops all players. A static helper grabs a frame from a video
 * path.
 */
package cn.velvivel.yihaofang.mvp.project.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.velvivel.yihaofang.MyApp;
import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.ProjectDetailsBean;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import com.dalvinia.common.utils.LogUtils;

import com.bumptech.glide.Glide;
import cn.velvivel.yihaofang.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class VideoAdapter extends PagerAdapter {
    private Context context;
    /**
     * The page count comes from data, and urls, imgUrls and titles are indexed by the same
     * position. Each of those lists must therefore have at least data.size() entries.
     */
    private List<ProjectDetailsBean.AdvertisingVideo> data;
    private List<String> urls;
    private List<String> imgUrls;
    private List<String> titles;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * data must not be null. Each list gets one entry per bean, in order, with the URLs resolved
     * through HttpImageUtils.
     */
    public void setData(List<ProjectDetailsBean.AdvertisingVideo> data) {
        this.data = data;
        urls = new ArrayList<>();
        imgUrls = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            urls.add(HttpImageUtils.getImageUrl(data.get(i).getFileUrl()));
            imgUrls.add(HttpImageUtils.getImageUrl(data.get(i).getImageUrl()));
            titles.add(StringUtils.getString(data.get(i).getTitle()));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces only the URL lists, leaving data and titles unchanged. Lists shorter than data make
     * instantiateItem throw IndexOutOfBoundsException.
     */
    public void setUrls(List<String> urls, List<String> imgUrls) {
        this.urls = urls;
        this.imgUrls = imgUrls;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // The count is 0 until setData is called, so no page is built before the lists exist.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED keeps already-built pages after notifyDataSetChanged, so pages that
        // exist keep their old URLs until they are destroyed and rebuilt.
        return POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the player view itself, so this is an
        // identity check.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // releaseAllVideos is a static JZVideoPlayer call, so it stops all playback, not just the
        // page being removed.
        JZVideoPlayer.releaseAllVideos();
        container.removeView((JZVideoPlayerStandard)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        JZVideoPlayerStandard video = new JZVideoPlayerStandard(context);
        LinkedHashMap map = new LinkedHashMap();
        // Playback uses the URL returned by the app's proxy for the resolved video URL, not the
        // raw URL.
        String url = MyApp.getProxy(context).getProxyUrl(urls.get(position));
        map.put("高清", url);
        map.put("标清", url);
        map.put("普清", url);
        Object[] objects = new Object[]{map, false, new HashMap<>()};
        ((HashMap) objects[2]).put("key", "value");
        LogUtils.i("proxyUrl = " + url);

        // The player is set up with the proxied URL, mode 0 and this page's title.
        video.setUp(url, 0, titles.get(position));
        // The thumbnail loads without transformation or animation, with the same placeholder image
        // used while loading and on failure.
        Glide.with(context)
                .load(imgUrls.get(position))
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.all_bg_wait_small)
                .placeholder(R.mipmap.all_bg_wait_small)
                .into(video.thumbImageView);
        container.addView(video);
        return video;
    }

    /**
     * videoUrl 可以是本地文件地址,也可以是网络视频的路径
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // Returns null when setDataSource rejects the path with IllegalArgumentException. Other
        // runtime exceptions propagate, but the retriever is still released in the finally block.
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release is wrapped in a catch for IOException, which it declares on newer platform
            // levels.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }
}
