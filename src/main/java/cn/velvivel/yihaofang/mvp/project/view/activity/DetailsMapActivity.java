/*
 * Shows a property's position on a Baidu map and searches nearby points of interest by category
 * tab. initData reads the name, address, coordinates and starting tab from the intent, builds the
 * tabs, then initMap places the property marker, sets up the nearby search and runs it for the
 * starting tab. Results arrive in a listener that replaces the result markers, and each later tab
 * selection searches again. The property popup's go button slides up a panel whose buttons pass
 * the destination to an installed navigation app through an intent URI.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.constants.Constants;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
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
import com.dalvinia.common.utils.Utils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bd地图
 */
public class DetailsMapActivity extends BaseMvpActivity {

    private TextureMapView mapView;
    private TabLayout tabLayout;
    /**
     * Markers from the latest search only; marker1 is never added here, so clearing them leaves
     * the property marker in place.
     */
    private List<Marker> markers;
    public BaiduMap baiduMap;
    /**
     * Property marker, created once by addGps.
     */
    private Marker marker1;
    private MarkerOptions overlay;
    private MarkerOptions markerOptions;
    private TextView tvName;
    private TextView tvAddress;
    private TextView tvGo;
    /**
     * Property popup view, inflated on first use and reused after that.
     */
    private View view;
    /**
     * Popup for result markers, inflated lazily and reused.
     */
    private View viewInfo;
    private TextView tvInfo;
    /**
     * Property position, set in initMyLocation. It serves as the search centre and the popup
     * anchor, and marker clicks compare against it.
     */
    private LatLng ll;
    private PoiSearch poiSearch;
    private List<PoiInfo> allPoi;
    /**
     * Starting tab index; tabs are built for indices 0 to 4, so a value outside that range selects
     * no tab.
     */
    private int selectTab;
    private String name;
    private String address;
    private float latitude;
    private float longitude;
    private Intent intent;
    private RelativeLayout rlGPS;
    private TextView tvBaidu;
    private TextView tvGaode;
    private TextView tvTencent;
    private TextView tvCancel;
    private LinearLayout llShare;
    /**
     * Search settings built once in initPoiSearch; searchPoi changes only the keyword before each
     * search.
     */
    private PoiNearbySearchOption option;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout holds a map view, and the SDK must be initialised before that view is built,
        // so this comes ahead of super.onCreate.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_map;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("    ", "位置及周边", "    ");
        mapView = (TextureMapView) findViewById(R.id.mv_map);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        rlGPS = (RelativeLayout) findViewById(R.id.rl_gps);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        tvBaidu = (TextView) findViewById(R.id.tv_baidu);
        tvGaode = (TextView) findViewById(R.id.tv_gaode);
        tvTencent = (TextView) findViewById(R.id.tv_tencent);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // tv_go is not in this layout; it lives in the property popup and gets its listener in
        // showInfo.
        tvBaidu.setOnClickListener(this);
        tvGaode.setOnClickListener(this);
        tvTencent.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlGPS.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        name = intent.getStringExtra("name");
        address = intent.getStringExtra("address");
        selectTab = intent.getIntExtra("selectTab", 0);
        String longitu = intent.getStringExtra("longitude");
        String latitu = intent.getStringExtra("latitude");
        // A missing or empty value falls back to fixed coordinates, while non-numeric text makes
        // parseFloat throw NumberFormatException.
        if (longitu != null && !"".equals(longitu)) {
            longitude = Float.parseFloat(longitu);
        } else {
            longitude = 121.42f;
        }

        if (latitu != null && !"".equals(latitu)) {
            latitude = Float.parseFloat(latitu);
        } else {
            latitude = 31.22f;
        }

        // Tabs are added before their selection listener, so building them starts no search;
        // initMap runs the first one. The result listener also reads the selected tab, so the tabs
        // must exist first.
        initTabLayout();
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity lifecycle forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location layer, map view and search object are released here.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        poiSearch.destroy();
        mapView = null;
        dialogDismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel button and a tap on the panel background both close the navigation panel.
            case R.id.tv_cancel:
            case R.id.rl_gps:
                rlGPS.setVisibility(View.GONE);
                break;
            case R.id.tv_baidu:
                setUpBaiduAPPByMine();
                break;
            case R.id.tv_gaode:
                setUpGaodeAppByMine();
                break;
            // The go button inside the property popup.
            case R.id.tv_go:
                showGPS();
                break;
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        markers = new ArrayList<>();
        baiduMap = mapView.getMap();

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置地图的模式为普通地图

        // Positions are compared through their string forms. A marker at exactly the property's
        // coordinates shows the property popup and any other shows its own title. Returning true
        // consumes the click.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                boolean b = ll.toString().equals(marker.getPosition().toString());
                showInfo(marker, b);
                return true;
            }
        });

        // initMyLocation sets ll, which addGps and the search options read, so it must run first;
        // otherwise option.location would get null.
        initMyLocation();
        addGps();

        initPoiSearch();
        searchPoi(selectTab);
    }

    /**
     * 加载自己的地址位置
     */
    private void initMyLocation() {
        baiduMap.setMyLocationEnabled(true);
        // The location layer shows the property coordinates from the intent, not the device's
        // position, with fixed accuracy and direction values.
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(100)
                .direction(90)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        float maxZoomLevel = baiduMap.getMaxZoomLevel();
        baiduMap.setMyLocationData(data);
        ll = new LatLng(latitude, longitude);
        // Zoom sits 7 levels below the map's maximum, e.g. a maximum of 21 gives 14.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, maxZoomLevel - 7);
        baiduMap.animateMapStatus(u);
    }

    /**
     * 初始化搜索
     */
    private void initPoiSearch() {
        // Results are limited to the first page of 10 within a 2000 m radius, nearest first; no
        // later page is requested.
        option = new PoiNearbySearchOption();
        option.pageNum(0);
        option.location(ll);
        option.radius(2000);
        option.pageCapacity(10);
        option.sortType(PoiSortType.distance_from_near_to_far);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {

                // The searching dialog is dismissed on both branches, so a failed or empty search
                // doesn't leave it open.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    allPoi = result.getAllPoi();
                    // The previous markers are removed again here, since a result can arrive after
                    // searchPoi has already cleared them.
                    clearMarkers();
                    // One options object is reused. Each addOverlay call creates a separate
                    // marker, so overwriting position and icon in the loop is fine.
                    if (markerOptions == null) {
                        markerOptions = new MarkerOptions();
                        markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
                    }
                    for (PoiInfo p : allPoi) {
                        markerOptions.position(p.location);
                        // The icon follows the tab selected when the result arrives, not the tab
                        // that started the search.
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(Constants.MAP_SEARCH_ICON[tabLayout.getSelectedTabPosition()]));
                        Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                        marker.setTitle(p.name);
                        markers.add(marker);
                    }
                    dialogDismiss();
                } else {
                    Toast.makeText(DetailsMapActivity.this, "没有搜索内容", Toast.LENGTH_SHORT).show();
                    dialogDismiss();
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    /**
     * 搜索Poi
     */
    private void searchPoi(int position) {
        showDialog("搜索中...");
        clearMarkers();
        // The search keyword comes from the per-tab array at the same index as the tab.
        option.keyword(Constants.TEXT_AT_TAB_MAP_POI[position]);
        poiSearch.searchNearby(option);
    }

    /**
     * 清除Markers
     */
    private void clearMarkers() {
        // This also hides the property popup if it is showing.
        baiduMap.hideInfoWindow();
        if (markers != null) {
            for (Marker m : markers) {
                m.remove();
            }
            markers.clear();
        }
    }

    /**
     * 添加自己的位置
     */
    private void addGps() {
        // Created only once; later calls reuse the marker and just show its popup again.
        if (marker1 == null) {
            overlay = new MarkerOptions();
            overlay.icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_ic_map_red));
            // Same coordinates as the ll field.
            LatLng ll = new LatLng(latitude, longitude);
            overlay.position(ll);
            overlay.animateType(MarkerOptions.MarkerAnimateType.jump);
            marker1 = (Marker) baiduMap.addOverlay(overlay);
        }
        showInfo(marker1, true);
    }

    /**
     * 显示Info
     *
     * @param marker
     * @param isShow
     */
    private void showInfo(Marker marker, boolean isShow) {
        marker.setToTop();
        if (isShow) {
            if (view == null) {
                view = Utils.getInflater().inflate(R.layout.layout_pop_map_location, null);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvAddress = (TextView) view.findViewById(R.id.tv_address);
                tvGo = (TextView) view.findViewById(R.id.tv_go);
                tvGo.setOnClickListener(this);
            }
            tvName.setText(name);
            tvAddress.setText(address);
            // The property popup is anchored at ll whatever marker is passed, raised by a vertical
            // pixel offset.
            InfoWindow mInfoWindow = new InfoWindow(view, ll, -125);
            baiduMap.showInfoWindow(mInfoWindow);
        } else {
            if (viewInfo == null) {
                viewInfo = LayoutInflater.from(mContext).inflate(R.layout.layout_map_info, null);
                tvInfo = (TextView) viewInfo.findViewById(R.id.tv_info);
            }
            tvInfo.setText(marker.getTitle());
            // Result popups are drawn slightly see-through.
            viewInfo.setAlpha((float) 0.8);
            InfoWindow infoWindow = new InfoWindow(viewInfo, marker.getPosition(), -95);
            baiduMap.showInfoWindow(infoWindow);
        }
    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // Mode 1 is fixed tabs. A zero indicator height hides the underline, so selection shows
        // only through the custom views' selected state.
        tabLayout.setTabMode(1);
        tabLayout.setSelectedTabIndicatorHeight(0);
        addTayLayoutItemCustomerView();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedTabPosition = tab.getPosition();
                searchPoi(selectedTabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 添加TabLayout自定义itemView
     */
    private void addTayLayoutItemCustomerView() {
        // Five tabs, whose indices also index the constant text and icon arrays.
        for (int i = 0; i < 5; i++) {
            View tabView = inflaterCustomerView(i);
            // Marks the starting tab's view selected, and addTab selects that tab as well.
            tabView.setSelected(i == selectTab);
            TabLayout.Tab tabItem = tabLayout.newTab().setCustomView(tabView);
            tabLayout.addTab(tabItem, i, i == selectTab);
        }
    }


    /**
     * 设置tabLayout的customerView
     *
     * @param position
     * @return
     */
    private View inflaterCustomerView(int position) {
        View customerView = Utils.getInflater().inflate(
                R.layout.view_custom_item_in_tablayout_map, null);
        TextView tvTab = (TextView) customerView.findViewById(R.id.tv);
        tvTab.setText(Constants.TEXT_AT_TAB_MAP[position]);
        tvTab.setCompoundDrawablesWithIntrinsicBounds(0, Constants.TAB_IMAGE_AT_MAP_NEW[position], 0, 0);
        return customerView;
    }

    /**
     * 显示GPS
     */
    private void showGPS() {
        rlGPS.setVisibility(View.VISIBLE);
        // X stays put while Y moves from one full height of the panel below its place to its
        // resting place, so the panel slides up over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);//移动自身的位置
        animation.setDuration(300);
        llShare.startAnimation(animation);
    }

    /**
     * 是否安装地图
     *
     * @param uri
     * @return
     */
    private boolean isInstalled(String uri) {
        // An app counts as installed when the package manager knows its package.
        try {
            // The argument is a package name; getPackageInfo throws NameNotFoundException when no
            // such package is installed.
            getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 调用高德地图客户端
     */
    void setUpGaodeAppByMine() {

        try {
            // The address is URI-encoded for the query, and the destination coordinates come from
            // the fields. A malformed URI throws before the install check.
            Intent intent = Intent
                    .getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
                            + latitude
                            + "&dlon="
                            + longitude
                            + "&dname="
                            + Uri.encode(address)
                            + "&dev=0&m=0&t=1");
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

    /**
     * 调用百度地图
     */

    void setUpBaiduAPPByMine() {

        try {
            // Only the encoded address is passed as destination here, with no coordinates.
            Intent intent = Intent
                    .getIntent("intent://map/direction?origin=我的位置&destination="
                            + Uri.encode(address)
                            + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Without the app, the user only gets a toast and nothing is launched.
            if (isInstalled("com.baidu.BaiduMap")) {
                startActivity(intent); // 启动调用
                LogUtils.i("百度地图客户端已经安装");
            } else {
                LogUtils.i("没有安装百度地图客户端");
                ToastUtils.MyToastShort("请安装百度地图！");

            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }


}
