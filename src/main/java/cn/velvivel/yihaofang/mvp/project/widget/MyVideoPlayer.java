/*
 * Extends the JZ standard video player with previous/next buttons from a custom layout, and plays
 * items from a list of advertising videos by index. Tapping a button sends a local broadcast and
 * calls an optional listener, which leaves the host to choose the next index and call
 * startVideo(int). The buttons are shown when playback pauses or completes and hidden while it
 * plays. The list must be supplied through setUp or the four-argument init before startVideo(int)
 * is used.
 */
package cn.velvivel.yihaofang.mvp.project.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.velvivel.yihaofang.MyApp;
import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.ProjectDetailsBean;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;

public class MyVideoPlayer extends JZVideoPlayerStandard {

    /**
     * Source of the videos that startVideo(int) plays by position; set through setUp or the
     * four-argument init, and it must be non-null before startVideo(int) runs.
     */
    private ArrayList<ProjectDetailsBean.AdvertisingVideo> list;

    private OnLastOrNextClickListener onLastOrNextClickListener;

    /**
     * Found in init(Context) and used without null checks by the state callbacks and
     * setAllControlsVisiblity, so both ids must exist in jz_layout_standard_my.
     */
    private ImageView last;
    private ImageView next;

    private int current;
    private int size;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard_my;
    }

    public void init(Context context, ArrayList<ProjectDetailsBean.AdvertisingVideo> list, int current, int size) {
        super.init(context);
        setUp(list, current, size);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        last = (ImageView) findViewById(R.id.last);
        next = (ImageView) findViewById(R.id.next);

        last.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    /**
     * Base handling runs first so the standard controls keep working. Each extra button then
     * notifies in two ways: a local broadcast with action "videoIndex" and extra "index" set to
     * "last" or "next", and the optional listener with 0 for previous or 1 for next.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            //播放上一个视频
            case R.id.last:
                Intent last = new Intent("videoIndex");
                last.putExtra("index", "last");
                LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(last);
                if (onLastOrNextClickListener != null) {
                    onLastOrNextClickListener.onClick(0);
                }
                break;

            //播放下一个视频
            case R.id.next:
                Intent next = new Intent("videoIndex");
                next.putExtra("index", "next");
                LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(next);
                if (onLastOrNextClickListener != null) {
                    onLastOrNextClickListener.onClick(1);
                }
                break;
        }
    }

    /**
     * Navigation buttons appear when paused or after completion and are hidden again in
     * onStatePlaying, so they stay off a running video.
     */
    @Override
    public void onStatePause() {
        super.onStatePause();

        next.setVisibility(VISIBLE);
        last.setVisibility(VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        last.setVisibility(GONE);
        next.setVisibility(GONE);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();

        next.setVisibility(VISIBLE);
        last.setVisibility(VISIBLE);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    public void setUp(ArrayList<ProjectDetailsBean.AdvertisingVideo> list, int current, int size) {
        this.list = list;
        this.current = current;
        this.size = size;
    }

    /**
     * Builds the item's file URL with HttpImageUtils, routes it through the application's proxy,
     * and gives the proxied URL and title to the base setUp in normal window mode. It then loads
     * the item's image into the thumbnail with Glide without transformation and starts playback.
     * An index outside the list throws.
     */
    public void startVideo(int index) {
        ProjectDetailsBean.AdvertisingVideo bean = list.get(index);
        LogUtils.i("url = " + HttpImageUtils.getImageUrl(bean.getFileUrl()));
        String up = MyApp.getProxy(Utils.getContext()).getProxyUrl(HttpImageUtils.getImageUrl(bean.getFileUrl()));
        setUp(up, SCREEN_WINDOW_NORMAL,
                StringUtils.getString(bean.getTitle()));
        Glide.with(getContext())
                .load(HttpImageUtils.getImageUrl(bean.getImageUrl()))
                .dontTransform()
                .into(thumbImageView);
        startVideo();
    }

    public void setCurrent(int current, int size) {
        this.current = current;
        this.size = size;
    }

    public void setOnLastOrNextClickListener(OnLastOrNextClickListener onLastOrNextClickListener) {
        this.onLastOrNextClickListener = onLastOrNextClickListener;
    }

    /**
     * Adds one visibility value to the base seven-argument overload and applies it to both
     * navigation buttons together.
     */
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int
            thumbImg, int bottomPro, int retryLayout, int lastAndNext) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);

        last.setVisibility(lastAndNext);
        next.setVisibility(lastAndNext);
    }

    public interface OnLastOrNextClickListener {
        void onClick(int index);
    }
}
