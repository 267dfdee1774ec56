/*
 * Plays videos from a list passed in the launching intent, one at a time in a player view, and
 * steps backward or forward through that list when a local broadcast asks it to. onCreate reads
 * the list and the start position, plays that item and registers a receiver. Each "videoIndex"
 * broadcast moves currentItem, calls startVideo and then announces the new position with a
 * "videoItem" broadcast. The player's static orientation settings are set on each start and reset
 * when the activity pauses, and the receiver is unregistered in onDestroy.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.velvivel.yihaofang.MyApp;
import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.mvp.project.bean.VideoBean;
import cn.velvivel.yihaofang.mvp.project.widget.MyVideoPlayer;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.dalvinia.common.utils.NetworkUtils;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;

/**
 * 视频页面
 */
public class DetailsVideoActivity extends AppCompatActivity {

    private MyVideoPlayer player;
    /**
     * Read from the "list" extra; startVideo and the receiver use it without a null check, so the
     * launching intent must supply it.
     */
    private ArrayList<VideoBean> list;
    /**
     * Start position from the "index" extra, defaulting to 0; it only seeds currentItem.
     */
    private int index;
    /**
     * Position now playing; the receiver moves it only while the result stays within 0 to
     * list.size() - 1.
     */
    private int currentItem;
    private VideoReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        StatusBarUtils.hintStautsBar(this, false);
        player = (MyVideoPlayer) findViewById(R.id.player);
        list = getIntent().getParcelableArrayListExtra("list");
        index = getIntent().getIntExtra("index", 0);
        currentItem = index;
        startVideo(currentItem);
        // Tapping the content area closes the screen; on API 21 and later finishAfterTransition
        // lets a return transition run first.
        findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Registered on the app-context LocalBroadcastManager, the same instance onDestroy
        // unregisters from.
        receiver = new VideoReceiver();
        LocalBroadcastManager.getInstance(Utils.getContext()).registerReceiver(
                receiver, new IntentFilter("videoIndex"));
    }

    /**
     * An index at or past the list's end only shows a "no more" toast and leaves the player as it
     * was.
     */
    private void startVideo(int index) {
        if (index < list.size()) {
            VideoBean advertisingVideo = list.get(index);
            // The item's address goes through the app's proxy; a result not starting with "http"
            // is treated as a local file and played at once.
            String proxyUrl = MyApp.getProxy(Utils.getContext()).getProxyUrl(HttpImageUtils.getImageUrl(advertisingVideo.getVideoUrl()));
            LogUtils.i("url = " + HttpImageUtils.getImageUrl(advertisingVideo.getVideoUrl()) + "\nproxyUrl = " + proxyUrl);
            player.setCurrent(index, list.size());
            player.setUp(proxyUrl, 0, StringUtils.getString(advertisingVideo.getTitle()));
            //加载缩略图
            Glide.with(this).load(HttpImageUtils.getImageUrl(advertisingVideo.getVideoImageUrl())).dontTransform().into(player.thumbImageView);
            // On Wi-Fi playback starts directly and on mobile data the player asks first, but with
            // no connection it still starts after a toast.
            if (proxyUrl.startsWith("http")) {
                //网络视频时检查网络
                if (NetworkUtils.isConnected()) {
                    //当前网络为wifi直接播放
                    if (NetworkUtils.getWifiEnabled()) {
                        player.startVideo();
                    } else {
                        //当前网络为数据网路弹出提示框
                        player.showWifiDialog();
                    }
                } else {
                    ToastUtils.MyToastShort("无网络连接!");
                    player.startVideo();
                }
            } else {
                //本地视频直接播放
                player.startVideo();
            }
            //全屏模式下的屏幕方向，这里默认传递（0）横屏
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            //普通模式下的屏幕方向，这里默认传递（1）竖屏
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            ToastUtils.MyToastShort("没有更多了!");
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity only closes when backPress returns
        // false.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback on leaving; the orientation values are static and shared by every
        // player, so they are reset here.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    class VideoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "last" steps back and "next" steps forward, each refusing with a toast at the list's
            // ends; for a 3-item list at item 2, "next" leaves currentItem at 2.
            if (intent.getAction().equals("videoIndex")) {
                String index = intent.getStringExtra("index");
                if ("last".equals(index)) {
                    if (currentItem > 0) {
                        --currentItem;
                        startVideo(currentItem);
                    } else {
                        ToastUtils.MyToastShort("没有上一个了");
                    }
                } else if ("next".equals(index)) {
                    if (currentItem < list.size() - 1) {
                        ++currentItem;
                        startVideo(currentItem);
                    } else {
                        ToastUtils.MyToastShort("没有下一个了");
                    }
                }
                // Sent after every "videoIndex" message, even when the step was refused or the
                // extra matched neither word, so listeners always get the current position.
                Intent videoItem = new Intent("videoItem");
                videoItem.putExtra("item", currentItem);
                LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(videoItem);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(Utils.getContext()).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
