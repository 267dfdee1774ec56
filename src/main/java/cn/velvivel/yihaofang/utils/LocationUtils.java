/*
 * Asks the Baidu location SDK for a position, stops the client as soon as one result arrives, and
 * passes that result to the subclass.
 */
package cn.velvivel.yihaofang.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalvinia.common.utils.Utils;

/**
 * 百度定位一次: start()开始定位, 得到结果后停止定位并回调onReceiveLocation.
 * 用法: new LocationUtils() { onReceiveLocation(location) {...} }.start();
 */
public abstract class LocationUtils {

    /**
     * Replaced on every start call. The listener reads this field, so it has to be set before the
     * client starts.
     */
    private LocationClient locationClient;

    public void start() {
        locationClient = new LocationClient(Utils.getContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping before the callback keeps further results from arriving after the first
                // one.
                locationClient.stop();
                LocationUtils.this.onReceiveLocation(location);
            }
        });
        // 默认参数: 只定位一次
        locationClient.setLocOption(new LocationClientOption());
        // Starts only after the listener and options are in place, so the first result is not
        // missed.
        locationClient.start();
    }

    /**
     * 定位结果
     */
    public abstract void onReceiveLocation(BDLocation location);
}
