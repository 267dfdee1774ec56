/*
 * Shows a destination on a Baidu map, lets the user search nearby places by category, and hands
 * navigation off to an external map app. initData reads the destination name, address and
 * coordinates from the launching intent. initView centers the map there and drops a destination
 * marker whose info window has a button that slides up a share panel. Selecting one of five tabs
 * runs a nearby POI search around the destination, and the listener from initPoiSearch turns each
 * result into a marker after the previous tab's markers are removed. The share panel's options
 * build route intents from the same coordinates and address.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ToolbarActivity;
import cn.velvivel.yihaofang.constants.Constants;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.MyLocationListener;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.ProgressDialog;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dalvinia.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * @function 地图页面
 */

public class MapActivity extends ToolbarActivity implements View.OnClickListener {

    private static final double LATITUDE_A = 28.1903;
    private static final double LATITUDE_B = 28.187519;
    private static final double LONGTITUDE_A = 113.031738;
    private static final double LONGTITUDE_B = 113.029713;

    // TabLayout
    private TabLayout tabLayout;

    //私有的
    private float longitude, latitude; // 经、纬度
    private Intent intent;
    private String name, address;

    /**
     * Destination point built in initMyLocation from latitude and longitude; it is the map center,
     * the info window's anchor and the center of every nearby search.
     */
    private LatLng ll; //经纬度

    // 导航
    private RelativeLayout rlGPS;

    /**
     * Loading dialog shown when a tab starts a search and dismissed by the search listener on both
     * success and failure, and again in onDestroy.
     */
    private Dialog dialog; // 加载动画

    //地图
    private MapView mapView;                              // 布局中MapView
    public LocationClient mLocationClient = null;         // 地图服务
    public MyLocationListener myListener = new MyLocationListener();
    public BaiduMap baiduMap = null;                      // 地图
    private MyLocationData myLocationData;                // 定位数据

    // 覆盖物
    private View view;
    /**
     * Holds only the most recently added search marker; every one of them is also kept in markers.
     */
    Marker marker;           // 搜索的覆盖物
    /**
     * Destination marker added in initView; showGps compares marker ids against it to decide
     * whether to open the info window.
     */
    private Marker marker1;  // 当前的覆盖物

    // 覆盖物集合
    List<PoiInfo> allPoi;
    /**
     * Filled in the same loop that walks allPoi, so markers.get(i) is the overlay for
     * allPoi.get(i); both click handlers rely on that index pairing. Null until the first search
     * succeeds.
     */
    List<Marker> markers;

    // 分享
    private LinearLayout llShare;
    private TextView tvBaidu, tvGaode, tvTencent, tvCancel;

    // PopWindow
    private TextView tvName, tvAddress, tvGo;

    /**
     * Created in onCreate, given its listener by initPoiSearch, used on each tab selection and
     * destroyed in onDestroy.
     */
    private PoiSearch poiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        setToolbarAttribute("位置及周边", "    ");

        //  创建POI数据实例
        poiSearch = PoiSearch.newInstance();
        //  初始化poiSearch
        initPoiSearch();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_map);
    }

    // POI检索结果回掉
    private void initPoiSearch() {
        // POI检索的监听器
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult.getAllPoi() != null) {
                    LogUtils.i("搜索结果回掉: " + poiResult.getAllPoi().size());
                } else {
                    LogUtils.i("搜索结果回掉: null");
                }

                // On a missing result or an error code, tells the user nothing was found and
                // closes the loading dialog; the map is left without search markers because
                // onTabSelected already removed them.
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(getApplicationContext(), "没有搜索内容", Toast.LENGTH_SHORT).show();
                    if (dialog != null) dialog.dismiss();
                } else {
                    allPoi = poiResult.getAllPoi();
                    markers = new ArrayList<>();
                    for (PoiInfo poiInfo : allPoi) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        // The icon comes from MAP_SEARCH_ICON at the selected tab's index, so all
                        // results of one category share an icon; the array needs an entry for each
                        // of the five tabs.
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(Constants.MAP_SEARCH_ICON[tabLayout.getSelectedTabPosition()]));
                        markerOptions.position(poiInfo.location);
                        marker = (Marker) baiduMap.addOverlay(markerOptions);
                        LogUtils.d("name:" + poiInfo.name + "address:" + poiInfo.address);
                        // Address, phone and name travel with the marker as its extra info.
                        Bundle bundle = new Bundle();
                        bundle.putString("arr", poiInfo.address);
                        bundle.putString("phone", poiInfo.phoneNum);
                        bundle.putString("name", poiInfo.name);
                        marker.setExtraInfo(bundle);
                        markers.add(marker);
                    }

                    // Each successful result installs a new click listener, replacing the one from
                    // any earlier search.
                    baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            // Finds the clicked marker's index by identity and shows that POI's
                            // name and address; the size check guards against the two lists having
                            // different lengths.
                            for (int i = 0; i < markers.size(); i++) {
                                if (marker == markers.get(i)) {
                                    if (allPoi.size() > i) {
                                        ToastUtils.MyToastShort(allPoi.get(i).name + allPoi.get(i).address);
                                    }
                                }
                            }
                            // Returning true reports the click as handled by this listener.
                            return true;
                        }
                    });

                    if (dialog != null) dialog.dismiss();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        //  监听poiSearch
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    // 添加覆盖物
    private void showGps(Marker marker) {
        // Logs both ids, then opens the info window when the marker is the destination; initView
        // always passes marker1, so from there the first branch is taken.
        LogUtils.i(marker.getId() + ", " + marker1.getId());
        //当点击这个 marker 时

        if (marker.getId() == marker1.getId()) {
            // The -85 is the info window's vertical pixel offset from ll, lifting the popup view
            // above the marker icon.
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -85);
            baiduMap.showInfoWindow(mInfoWindow);
        } else {
            // For a search marker, looks up its index in markers and shows the POI name at the
            // same index.
            for (int i = 0; i < markers.size(); i++) {
                if (marker == markers.get(i)) {
                    ToastUtils.MyToastShort(allPoi.get(i).name);
                }
            }
        }
    }

    // 初始化我的位置
    private void initMyLocation() {
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 定位数据
        myLocationData = new MyLocationData.Builder()
                .accuracy(100)
                .direction(90).latitude(latitude).longitude(longitude)
                .build();

        // 地图级别
        float zoomLevel = baiduMap.getMaxZoomLevel();

        // Feeds the destination coordinates, with a fixed accuracy of 100 and direction of 90,
        // into the location layer enabled above.
        baiduMap.setMyLocationData(myLocationData);
        //设置地图中心点

        ll = new LatLng(latitude,
                longitude);
        // Zooms to five levels below the map's maximum; with a maximum of 21 this animates to
        // level 16, centered on ll.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevel - 5);
        baiduMap.animateMapStatus(u);
    }

    private void initMap() {
        //经纬度转换
        convertCoordinates();
    }

    //经纬度转换，传入的是原始的坐标
    private void convertCoordinates() {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.convert();
    }

    @Override
    protected void initView() {
        //获得地图实例，并初始化UI
        mapView = (MapView) findViewById(R.id.mv_map);
        // initMyLocation reads latitude and longitude, which initData fills from the intent, so
        // those fields need to be set before this runs.
        baiduMap = mapView.getMap();

        //  初始化定位图层并且添加到mapView
        initMyLocation();
        //设置地图类型为普通地图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        rlGPS = (RelativeLayout) findViewById(R.id.rl_gps);

        // 分享内容
        llShare = (LinearLayout) getView(R.id.ll_share);
        tvBaidu = (TextView) findViewById(R.id.tv_baidu);
        tvGaode = (TextView) findViewById(R.id.tv_gaode);
        tvTencent = (TextView) findViewById(R.id.tv_tencent);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvBaidu.setOnClickListener(this);
        tvGaode.setOnClickListener(this);
        tvTencent.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Tapping the panel container hides the panel, the same as cancel; see onClick.
        rlGPS.setOnClickListener(this);

        // Builds the five tabs; no search runs until the user selects one.
        initTabLayout();
        //初始化覆盖物信息
        MarkerOptions ooC = new MarkerOptions();
        // Popup view for the destination's info window; its texts are the intent's name and
        // address.
        view = Utils.getInflater().inflate(R.layout.layout_pop_map_location, null);

        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvGo = (TextView) view.findViewById(R.id.tv_go);
        tvName.setText(name);
        tvAddress.setText(address);
        // The popup's go button opens the share panel.
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGPS();
            }
        });

        // 定义Maker坐标点
        ooC.icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.home_ic_map_red));
        ooC.position(new LatLng(
                latitude, longitude));
        // 在地图上添加Marker，并显示
        marker1 = (Marker) baiduMap.addOverlay(ooC);

        //  添加覆盖物
        showGps(marker1);
    }

    @Override
    protected void initData() {
        // 获取Intent
        intent = getIntent();
        // Name and address may be null; the route builders replace a null address with an empty
        // destination.
        name = intent.getStringExtra("name");
        address = intent.getStringExtra("address");

        // 获取经度和纬度
        String longitude = intent.getStringExtra("longitude");
        String latitude = intent.getStringExtra("latitude");
        LogUtils.i("longitude:" + longitude);
        LogUtils.i("latitude:" + latitude);

        // Missing or empty coordinate extras fall back to 121.42 longitude and 31.22 latitude; any
        // other text goes through Float.parseFloat, which throws NumberFormatException if it is
        // not a number.
        if (longitude == null || "".equals(longitude)) {
            this.longitude = 121.42f;
        } else {
            this.longitude = Float.parseFloat(longitude);
        }
        if (latitude == null || "".equals(latitude)) {
            this.latitude = 31.22f;
        } else {
            this.latitude = Float.parseFloat(latitude);
        }

        // Starts location updates delivered to myListener; the client is stopped in onDestroy.
        mLocationClient = new LocationClient(getApplicationContext());
        //  注册监听函数，定位失败或者成功都会调用这个函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

        // Created here but shown only when a tab is selected.
        dialog = ProgressDialog.createLoadingDialog(this, "搜索中...");
    }

    // 初始化TabLayout
    private void initTabLayout() {
        //  设置Tablayout的属性
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A zero indicator height hides the underline; selection is shown by swapping the icon and
        // text color instead.
        tabLayout.setSelectedTabIndicatorHeight(0);
        //创建tab的小部件
        addTayLayoutItemCustomerView();

        // viewText and viewImage cache the custom views of the tab last passed to getView, which
        // only onTabSelected calls.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private TextView viewText;
            private ImageView viewImage;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // POI搜索
                if (dialog != null) dialog.show();
                // 如果覆盖物的集合不为空，则将所有的覆盖物清除
                if (markers != null) for (Marker marker : markers) marker.remove();
                // position indexes TAB_IMAGE_AT_MAP2 and TEXT_AT_TAB_MAP_POI, so both arrays need
                // five entries.
                int position = tab.getPosition();
                getView(tab);

                viewImage.setImageResource(Constants.TAB_IMAGE_AT_MAP2[position]);
                viewText.setTextColor(getResources().getColor(R.color.colorHomeCommission));

                // Searches the category keyword within 3000 m of ll, first page only, up to 50
                // results, nearest first; the results arrive in onGetPoiResult.
                PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
                poiNearbySearchOption.keyword(Constants.TEXT_AT_TAB_MAP_POI[position]);
                poiNearbySearchOption.pageNum(0);
                poiNearbySearchOption.location(ll);
                poiNearbySearchOption.radius(3000);

                poiNearbySearchOption.pageCapacity(50);
                poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
                poiSearch.searchNearby(poiNearbySearchOption);
            }

            // Restores the plain icon and gray text through the cached views, not views looked up
            // from the tab passed in.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //  position
                int position = tab.getPosition();
                //  imageView
                viewImage.setImageResource(Constants.TAB_IMAGE_AT_MAP[position]);
                //  tvText
                viewText.setTextColor(getResources().getColor(R.color.colorLightGray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Both lookups assume the tab carries the custom view set by
            // addTayLayoutItemCustomerView.
            private void getView(TabLayout.Tab tab) {
                //  view
                viewText = (TextView) tab.getCustomView().findViewById(R.id.view_text_item_tab_layout_main);
                viewImage = (ImageView) tab.getCustomView().findViewById(R.id.view_image_item_tab_layout_main);
            }
        });
    }

    //  给每一个Tab添加自定义视图
    private void addTayLayoutItemCustomerView() {
        // Adds five tabs with selection off, so TEXT_AT_TAB_MAP must hold at least five labels.
        for (int i = 0; i < 5; i++) {
            View inflaterCustomerView = inflaterCustomerView(i);
            //  添加tab
            tabLayout.addTab(tabLayout.newTab().setCustomView(inflaterCustomerView), i, false);
        }
    }

    //  给每一个Tab创建布局
    private View inflaterCustomerView(int i) {
        //  创建Tab的自定义布局
        View view = Utils.getInflater().inflate(R.layout.view_custom_item_in_tablayout_main, null);
        //  布局中的子控件
        TextView tvTabText = (TextView) view.findViewById(R.id.view_text_item_tab_layout_main);
        //  设置Tab文字
        tvTabText.setText(Constants.TEXT_AT_TAB_MAP[i]);
        return view;
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        mLocationClient.setLocOption(option);//将option设置进LocationClient
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume (),实现地图生命周期管理
        mapView.onResume();
        // The map view and analytics calls follow the activity's own lifecycle, paired with
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause (),实现地图生命周期管理
        mapView.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Turns off the location layer, destroys the map view, then stops location updates and the
        // POI search started in initData and onCreate.
        super.onDestroy();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);

        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();

        // 停止定位
        mLocationClient.stop();

        // 销毁搜索
        poiSearch.destroy();

        mapView = null;

        // Dismissing here keeps the loading dialog from outliving the activity if a search was
        // still running.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // 显示GPS分享内容
    public void showGPS() {
        // Makes the panel visible, then slides llShare up from one of its own heights below its
        // resting place over 500 ms; x stays at zero.
        rlGPS.setVisibility(View.VISIBLE);

        TranslateAnimation showAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        showAnim.setDuration(500);
        llShare.startAnimation(showAnim);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baidu: // 百度
                setUpBaiduAPPByMine();
                break;
            case R.id.tv_gaode: // 高德
                setUpGaodeAppByMine();
                break;
            // Both the panel container and cancel only hide the panel.
            case R.id.rl_gps:
            case R.id.tv_cancel: // 取消
                rlGPS.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * An app counts as installed when the package manager knows its package.
     */
    private boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    void setUpGaodeAppByMine() {
        try {
            // Route from the device's location to the destination latitude and longitude, labelled
            // with the URL-encoded address or empty when null; dev, m and t are passed as 0, 0 and
            // 1.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname" + "&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=" +
                            (address == null ? "" : Uri.encode(address)) + "&dev=" + 0 + "&m=" + 0 + "&t=" + 1);
            // The intent is parsed before this check, so a malformed URI is caught below even when
            // the app is missing; otherwise the route starts only if the package is installed,
            // else a toast asks the user to install the app.
            if (isInstalled("com.autonavi.minimap")) {
                startActivity(intent);
                LogUtils.i("高德地图客户端已经安装");
            } else {
                LogUtils.i("没有安装高德地图客户端");
                ToastUtils.MyToastShort("请安装高德地图！");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    void setUpBaiduAPPByMine() {
        try {
            // Driving directions from the device's location to the URL-encoded address, empty when
            // null; unlike the other route it carries no coordinates, and the intent: URI names
            // the target package itself.
            Intent intent = Intent.getIntent("intent://map/direction?" + "origin=我的位置&" + "destination=" +
                    (address == null ? "" : Uri.encode(address)) + "&" + "mode=driving&" +
                    "src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isInstalled("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
                LogUtils.i("百度地图客户端已经安装");
            } else {
                LogUtils.i("没有安装百度地图客户端");
                ToastUtils.MyToastShort("请安装百度地图！");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    void setUpTencentAPPByMine() {
    }

}
