/*
 * Receives location callbacks from the location SDK and writes a readable summary of each result
 * to the log; nothing is returned or stored. The text always starts with time, result code,
 * latitude, longitude and radius, adds fields that depend on the result type, then appends the
 * location description and any POI entries.
 */
package cn.velvivel.yihaofang.utils;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;

import java.util.List;

/**
 * 实现定位结果监听
 *
 */

public class MyLocationListener extends BDAbstractLocationListener {



    @Override
    public void onReceiveLocation(BDLocation location) {
        //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
        //以下只列举部分获取经纬度相关（常用）的结果信息

        StringBuffer sb = new StringBuffer(256);

            sb.append("time\u00a0: ");
            sb.append(location.getTime());
            sb.append("\nerror code\u00a0: ");
            sb.append(location.getLocType());
            sb.append("\nlatitude\u00a0: ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude\u00a0: ");
            sb.append(location.getLongitude());
            sb.append("\nradius\u00a0: ");
            sb.append(location.getRadius());

            // Result codes are compared against BDLocation constants; a GPS fix adds speed,
            // satellite count, altitude, direction and address.
            if (location.getLocType() == BDLocation.TypeGpsLocation){
                sb.append("\nspeed\u00a0: ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite\u00a0: ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight\u00a0: ");
                sb.append(location.getAltitude());
                sb.append("\ndirection\u00a0: ");
                sb.append(location.getDirection());
                sb.append("\naddr\u00a0: ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe\u00a0: ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
                sb.append("\naddr\u00a0: ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers\u00a0: ");
                sb.append(location.getOperators());
                sb.append("\ndescribe\u00a0: ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                // Offline results and the three failure codes only add a fixed description; a code
                // matching none of these branches adds no type-specific text.
                sb.append("\ndescribe\u00a0: ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe\u00a0: ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe\u00a0: ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe\u00a0: ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // Appended for every result type, failures included.
            sb.append("\nlocationdescribe\u00a0: ");
            sb.append(location.getLocationDescribe());
            List<Poi> list = location.getPoiList();
            // A null POI list skips this section; otherwise a list of two adds one size line and
            // two poi lines, each giving id, name and rank separated by spaces.
            if (list != null) {
                sb.append("\npoilist size =\u00a0: ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi=\u00a0: ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
        Log.i("BaiduLocationApiDem", sb.toString());

    }
}
