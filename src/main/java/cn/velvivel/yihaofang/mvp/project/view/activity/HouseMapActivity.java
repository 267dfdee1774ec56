/*
 * Shows property projects as price-labelled markers on a Baidu map, with a horizontal card strip
 * that snaps one card at a time, and keeps the two in step. Once the map has loaded and the first
 * location fix has arrived, requestProperty reads the visible bounds through getLatLng and adds
 * the drawer filters before calling the presenter. In returnHouseMapBean, a non-reload response
 * draws markers through showMarker, while an empty reload response zooms out and lets the
 * map-status callback search again. Marker titles hold indexes into data, which links marker
 * clicks to strip positions and settled strip scrolls back to markers.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.Manifest;
import android.graphics.Point;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.project.bean.NewMapHouseBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.helper.PagingScrollHelper;
import cn.velvivel.yihaofang.mvp.project.model.HouseMapModel;
import cn.velvivel.yihaofang.mvp.project.presenter.HouseMapPresenter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.MapProjectAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.MapScreenAdapter;
import cn.velvivel.yihaofang.mvp.project.widget.ProjectScreenPopView;
import cn.velvivel.yihaofang.utils.AppUtils;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.LocationUtils;
import com.dalvinia.common.utils.LogUtils;
import com.dalvinia.common.utils.StatusBarUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.MyOrientationListener;
import cn.velvivel.yihaofang.view.RecycleViewDivider;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.ToolbarUtils;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/*
 * 房源地图看盘
 * */

public class HouseMapActivity extends BaseMvpActivity<HouseMapPresenter, HouseMapModel> implements ProjectContract.IHouseMapView {


    private Toolbar mToolbar;
    private ProjectScreenPopView projectScreenPopView;
    private TextureMapView mapView;
    private ImageButton ibBackMyLoca;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private RelativeLayout rlProject;
    private RecyclerView rvProject;
    private EditText etPrice1;
    private EditText etPrice2;
    private TextView tvClear;
    private TextView tvFinish;
    private RecyclerView rv1;
    private RecyclerView rv2;
    private RecyclerView rv3;


    private BaiduMap baiduMap;
    /**
     * Latitude, longitude and radius of the latest location fix; latitude stays 0 until a fix
     * arrives, and onClick treats 0 as "no fix yet".
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private float mCurrentAccracy;
    private MyOrientationListener myOrientationListener;
    /**
     * Heading in whole degrees from the orientation sensor, pushed to the map together with the
     * stored fix.
     */
    private int mXDirection;
    /**
     * Markers added by showMarker, in the same order as data; each marker's title is its index.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * bitmapDescriptor holds the icon built for the last marker in showMarker; recycleBitmap
     * releases it.
     */
    private BitmapDescriptor bitmapDescriptor,selectBitmapDescriptor;
    private Marker marker;
    /**
     * Created on the first strip scroll and then reused, so each later scroll can cancel the
     * pending highlight before posting it again.
     */
    private Handler handler;
    private Runnable r;
    /**
     * Both flags must be true before the first requestProperty(true); whichever of the location
     * and map-loaded callbacks finishes second starts it.
     */
    private boolean locationFinish;
    private boolean loadFinish;
    /**
     * Set when an empty reload result triggers a zoom-out; the next onMapStatusChangeFinish passes
     * it to requestProperty and resets it.
     */
    private boolean zoomRetry;
    private MapProjectAdapter mapProjectAdapter;
    private PagerSnapHelper snapHelper;
    private MapScreenAdapter adapter1,adapter2,adapter3;
    /**
     * Zoom level used when centring the map; it starts at 13 and drops by 0.3 for each empty
     * reload while above 9.
     */
    private float zoom = 13f;
    /**
     * Marker currently drawn as selected, with its bean in selectBean; setMarkerIcon only assigns
     * them when highlighting.
     */
    private Marker selectMarker;
    /**
     * Bounds of the visible map as decimal strings, filled by getLatLng and sent with every
     * request.
     */
    private String maxLongitude;
    private String maxlatitude;
    private String minLongitude;
    private String minlatitude;
    private PagingScrollHelper scrollHelper = new PagingScrollHelper();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_map;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Binds views, then sets up the toolbar, the card strip and the three filter grids;
        // initNavView creates adapter1 to adapter3, which initData, the click handlers and
        // requestProperty all dereference.
        mToolbar = (Toolbar) findViewById(R.id.m_toolbar);
        projectScreenPopView = (ProjectScreenPopView) findViewById(R.id.pspv);
        mapView = (TextureMapView) findViewById(R.id.map_view);
        ibBackMyLoca = (ImageButton) findViewById(R.id.ib_back_myloc);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.draw_layout);
        rlProject = (RelativeLayout) findViewById(R.id.rl_project);
        rvProject = (RecyclerView) findViewById(R.id.rv_project);
        etPrice1 = (EditText) findViewById(R.id.et_price1);
        etPrice2 = (EditText) findViewById(R.id.et_price2);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        rv1 = (RecyclerView) findViewById(R.id.rv_01);
        rv2 = (RecyclerView) findViewById(R.id.rv_02);
        rv3 = (RecyclerView) findViewById(R.id.rv_03);
        initMToolbar();
        initAdapter();
        initNavView();
    }


    /**
     * Sets up the card strip: a horizontal list whose PagerSnapHelper settles on one card per
     * swipe, so one card is fully visible once scrolling stops.
     */
    private void initAdapter() {
        mapProjectAdapter = new MapProjectAdapter();
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvProject);
        rvProject.setHasFixedSize(true);
        rvProject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvProject.setAdapter(mapProjectAdapter);

        mapProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into the adapter's data, which showMarker sets to the
                // same list as the markers.
                NewPropertyBean mapKanFangBean = (NewPropertyBean) mapProjectAdapter.getData().get(position);
                AppUtils.startProjectActivity(HouseMapActivity.this, mapKanFangBean, "map_house");
            }
        });
        rvProject.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Highlights the marker of the card that stays fully visible 100ms after scrolling
        rvProject.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position read here is only logged; the runnable reads it again when it runs.
                final LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int itemPosition = l.findFirstCompletelyVisibleItemPosition();
                final int itemCount = l.getItemCount();
                LogUtils.i("itemPosition = " + itemPosition+"， itemCount = "+itemCount);
                // Debounce: each scroll removes the pending runnable and posts it again, so only
                // the run 100 ms after the last onScrolled executes. Scroll events at 0, 30 and 60
                // ms give a single run at about 160 ms.
                if (handler == null) {
                    handler = new Handler();
                    r = new Runnable() {
                        @Override
                        public void run() {
                            // -1 is returned when no card is fully visible, for example mid-swipe;
                            // the >= 0 check then skips the highlight.
                            int itemPosition = l.findFirstCompletelyVisibleItemPosition();
                            LogUtils.i("run  itemPosition = " + itemPosition+"， itemCount = "+itemCount);
                            if (data!=null && itemPosition >= 0 && data.size()>itemPosition){
                                NewPropertyBean newPropertyBean = data.get(itemPosition);
                                // The previous selection is set back to the plain icon before the
                                // new one is highlighted, so at most one marker shows as selected.
                                if (selectBean!=null)
                                    setMarkerIcon(selectMarker,selectBean,false,2);

                                for (Marker m : markers) {
                                    // The title was written as the marker's index in showMarker,
                                    // so parsing it gives the card position it belongs to.
                                    int markerPosition = Integer.parseInt(m.getTitle());
                                    if (itemPosition == markerPosition){
                                        setMarkerIcon(m,newPropertyBean,true,2);
                                        break;
                                    }

                                }
                            }

                        }
                    };
                } else {
                    handler.removeCallbacks(r);
                }
                handler.postDelayed(r, 100);
            }
        });
    }

    private void initNavView() {
        // Builds three grids of three columns each (span count 3, orientation 1 meaning vertical),
        // each with its own MapScreenAdapter type number and a 15 dp white divider.
        adapter1 = new MapScreenAdapter(1);
        rv1.setHasFixedSize(true);
        rv1.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 15), R.color.white, 0));
        rv1.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        rv1.setAdapter(adapter1);

        adapter2 = new MapScreenAdapter(2);
        rv2.setHasFixedSize(true);
        rv2.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 15), R.color.white, 0));
        rv2.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        rv2.setAdapter(adapter2);

        adapter3 = new MapScreenAdapter(3);
        rv3.setHasFixedSize(true);
        rv3.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 15), R.color.white, 0));
        rv3.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        rv3.setAdapter(adapter3);

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("onItemClick = " + position);
                // Both text fields are cleared before setSelect is called, because the text
                // watcher resets adapter1's selection on each change. Clearing them first lets the
                // tapped item win, and requestProperty only uses the grid's price range when both
                // fields are empty.
                if (!etPrice1.getText().toString().equals("")) {
                    etPrice1.setText("");
                    etPrice1.clearFocus();
                }
                if (!etPrice2.getText().toString().equals("")) {
                    etPrice2.setText("");
                    etPrice2.clearFocus();
                }
                adapter1.setSelect(position);
            }
        });

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter2.setSelect(position);
            }
        });

        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter3.setSelect(position);
            }
        });
    }

    /**
     * Inflates a custom toolbar view: the first action opens the filter drawer, the second opens
     * the search screen, and the back text closes this screen.
     */
    private void initMToolbar() {
        StatusBarUtils.hintStautsBar(this);
        View toolbarView = LayoutInflater.from(this).inflate(R.layout.view_toolbar, null);
        TextView tvTitle = (TextView) toolbarView.findViewById(R.id.tv_title);
        TextView tvBack = (TextView) toolbarView.findViewById(R.id.tv_back);
        TextView tvEdit = (TextView) toolbarView.findViewById(R.id.tv_edit);
        TextView tvEdit2 = (TextView) toolbarView.findViewById(R.id.tv_edit2);


        tvTitle.setText("地图看盘");
        tvEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.map_ic_select, 0);
        tvEdit2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_map_ic_search, 0);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(navigationView);
            }
        });
        tvEdit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchHousesActivity.class);
            }
        });

        // The back handler is attached only when the inflated layout contains the back view.
        if (tvBack != null) {
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        ToolbarUtils.setToolbar(this, mToolbar, toolbarView, true);
    }

    @Override
    protected void initData() {
        // The map and orientation listener are created before permissions are requested, because
        // the location callback uses baiduMap and myOrientationListener.
        initMapView();
        getLocationPermissions();

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        // Grids 1 and 2 take TAB_POPUP rows 1 and 2, while grid 3 takes row 0.
        for (String string : Constants.TAB_POPUP[1]) {
            list1.add(string);
        }
        for (String string : Constants.TAB_POPUP[2]) {
            list2.add(string);
        }

        for (String string : Constants.TAB_POPUP[0]) {
            list3.add(string);
        }

        adapter1.setNewData(list1);
        adapter2.setNewData(list2);
        adapter3.setNewData(list3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets all three grids to their first item and closes the drawer without sending a
            // request; the typed prices are left as they are.
            case R.id.tv_clear:
                adapter1.setSelect(0);
                adapter2.setSelect(0);
                adapter3.setSelect(0);
                drawerLayout.closeDrawers();
                break;
            case R.id.ib_back_myloc:
                // Without a fix the map would centre on (0, 0), so a new location request is
                // started instead.
                if (mCurrentLantitude == 0) {
                    getLocationPermissions();
                } else
                    backMyLocation(true, zoom, 0, 0);
                break;
            case R.id.tv_finish:
                // The range is checked only when both fields are filled. A minimum above the
                // maximum (for example 500 to 300) or text that does not parse shows a toast and
                // returns with the drawer still open. If only one field is filled, the request
                // goes ahead unchecked.
                if (!etPrice1.getText().toString().trim().equals("") && !etPrice2.getText().toString().trim().equals(""))
                    try {
                        if (Double.parseDouble(etPrice1.getText().toString().trim()) > Double.parseDouble(etPrice2.getText().toString().trim())) {
                            ToastUtils.MyToastShort("您输入的价格区间有误");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.MyToastShort("您输入的价格区间有误");
                        return;
                    }

                // Sent as a non-reload request, so returnHouseMapBean draws the markers from the
                // response.
                requestProperty(false);
                drawerLayout.closeDrawers();
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        // Shows the progress bar; every path through returnHouseMapBean and showErrorTip hides it
        // again.
        progressBarTitle.setVisibility(View.VISIBLE);

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        progressBarTitle.setVisibility(View.GONE);
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnHouseMapBean(ResponseBody<NewMapHouseBean> mapHouseBean, boolean reload) {
        // With reload false, a non-null list replaces the markers. With reload true, only an empty
        // or null list has an effect.
        if (mapHouseBean.isSuccess()) {
            NewMapHouseBean data = mapHouseBean.getData();
            List<NewPropertyBean> mapKanFang = data.getMap();
            progressBarTitle.setVisibility(View.GONE);
            if (!reload) {
                if (mapKanFang != null)
                    showMarker(mapKanFang);
            } else {
                // Nothing found around the location: zoom out step by step and search again
                if (mapKanFang == null || mapKanFang.size() == 0) {
                    // Each empty reload lowers zoom by 0.3, so from 13 about fourteen retries run,
                    // ending near 8.8, after which the search stops zooming out.
                    if (zoom>9){
                        zoom = zoom-0.3f;
                        zoomRetry = true;
                        // Recentres on the stored fix at the lower zoom; when that animation
                        // finishes, onMapStatusChangeFinish sees zoomRetry and asks again as a
                        // reload.
                        backMyLocation(false, zoom,mCurrentLantitude,mCurrentLongitude);
                    }
                }
            }
        } else {
            progressBarTitle.setVisibility(View.GONE);
            ToastUtils.MyToastShort("查询失败!");
        }
    }

    private void initPop() {
        // Any selection in the pop view sends a non-reload request; the filters actually sent come
        // from the drawer, not from the callback's arguments.
        projectScreenPopView.initPop(this);
        projectScreenPopView.setSellState(2);
        projectScreenPopView.setOnItemClickListener(new ProjectScreenPopView.OnItemClickListener() {
            @Override
            public void onClick(int item, String sellState, String city, String price, String type, int sort) {
                requestProperty(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the orientation callback so sensor updates stop writing location data to the
        // map.
        myOrientationListener.setOnOrientationListener(null);
    }

    private void initMapView() {
        // Turns on the my-location layer, which stays empty until the orientation callback
        // supplies data.
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        myOrientationListener = new MyOrientationListener(getApplicationContext());
        initListener();
    }


    private void getLocationPermissions() {
        // After the location permissions are granted, a fix stores the position and radius,
        // installs the orientation callback, centres the map at the current zoom and, if the map
        // has loaded, starts the first reload request.
        requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new BaseMvpActivity.RequestPermissionCallBack() {
            @Override
            public void granted() {
                new LocationUtils() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        mCurrentAccracy = location.getRadius();
                        mCurrentLantitude = location.getLatitude();
                        mCurrentLongitude = location.getLongitude();
                        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                            @Override
                            public void onOrientationChanged(float degree) {
                                mXDirection = (int) degree;
                                // Location data reaches the map only from this orientation
                                // callback, so the position dot appears once the sensor first
                                // reports, using the fix stored at that moment.
                                MyLocationData locData = new MyLocationData.Builder()
                                        .accuracy(mCurrentAccracy)
                                        .direction(mXDirection)
                                        .latitude(mCurrentLantitude)
                                        .longitude(mCurrentLongitude).build();
                                baiduMap.setMyLocationData(locData);
                                MyLocationConfiguration config = new MyLocationConfiguration(
                                        MyLocationConfiguration.LocationMode.NORMAL, true, null);
                                baiduMap.setMyLocationConfigeration(config);

                            }
                        });

                        backMyLocation(true, zoom, 0, 0);
                        locationFinish = true;
                        // Sends a reload request, so an empty result near the user starts the
                        // zoom-out loop in returnHouseMapBean.
                        if (loadFinish && locationFinish)
                            requestProperty(true);

                    }
                }.start();


            }

            @Override
            public void denied() {
                ToastUtils.MyToastShort("部分权限获取失败，正常功能受到影响");
            }
        });


    }

    private void backMyLocation(boolean b, float v, double d1, double d2) {
        LogUtils.i("b = " + b + ", v = " + v + ", d1 = " + d1 + ", d2 = " + d2);
        // b: centre on the current location; otherwise on (d1, d2)
        if (b) {
            LatLng ll = new LatLng(mCurrentLantitude, mCurrentLongitude);
            // Animates the map to the given centre and zoom; the finished animation then fires
            // onMapStatusChangeFinish, which triggers a new request.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, v);
            baiduMap.animateMapStatus(u);
        } else {
            LatLng ll = new LatLng(d1, d2);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, v);
            baiduMap.animateMapStatus(u);
        }
    }

    private void initListener() {
        ibBackMyLoca.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LogUtils.i("setOnMapLoadedCallback");
                // Centres the scale bar near the bottom edge: x = width/2 - 50 and y = height - 2
                // * scaleHeight - 10. For a 1080 x 1600 view with a 40 px scale bar, that gives
                // (490, 1510).
                mapView.setLogoPosition(LogoPosition.logoPostionCenterBottom);
                int j = mapView.getHeight() - 2 * mapView.getScaleControlViewHeight() - 10;
                int i = mapView.getWidth() / 2 - 50;
                mapView.setScaleControlPosition(new Point(i, j));
                loadFinish = true;
                if (loadFinish && locationFinish)
                    requestProperty(true);
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marke) {
                // Shows the strip, restores the previous marker unless the same one was tapped,
                // highlights the tapped marker and scrolls the strip to its index. Returning true
                // consumes the click, and the scroll then highlights again through the debounced
                // scroll listener.
                showProject(true);
                LogUtils.i("marker:{id = " + marke.getId() + ", title = " + marke.getTitle() + "}");
                if (selectMarker != null) {
                    if (!selectMarker.getTitle().equals(marke.getTitle())) {
                        setMarkerIcon(selectMarker, selectBean, false, 1);
                    }
                }
                int i = Integer.parseInt(marke.getTitle());
                NewPropertyBean mapKanFangBean = data.get(i);
                setMarkerIcon(marke, mapKanFangBean, true, 1);
                rvProject.smoothScrollToPosition(Integer.parseInt(marke.getTitle()));

                return true;
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }


            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every pan or zoom that finishes hides the card strip and reloads markers for the
                // new visible bounds. After a zoom-out for an empty result it asks as a reload, so
                // another empty result zooms out again.
                showProject(false);
                requestProperty(zoomRetry);
                zoomRetry = false;
            }
        });

        // Keeps the price grid consistent with the text fields: both empty selects the first price
        // item, and any typed text clears the selection with -1, since requestProperty then uses
        // the typed values.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().equals("") && etPrice2.getText().toString().trim().equals(""))
                    adapter1.setSelect(0);
                else adapter1.setSelect(-1);
            }
        };

        etPrice1.addTextChangedListener(watcher);
        etPrice2.addTextChangedListener(watcher);

    }


    /**
     * Hides or shows the card strip; a marker click shows it and every finished map move hides it.
     */
    private void showProject(boolean b) {
        if (b)
            rlProject.setVisibility(View.VISIBLE);
        else rlProject.setVisibility(View.GONE);

    }

    private View view;
    private TextView tvName, tvPrice;
    private List<String> list1, list2, list3;
    private NewPropertyBean selectBean;
    private List<NewPropertyBean> data;

    /**
     * One inflated view is reused to render every marker icon. Its texts and selected state are
     * set on each call just before fromView takes a snapshot, so a call must not reuse another
     * bean's text. With b false, selectMarker and selectBean are left unchanged; type only appears
     * in the log.
     */
    private void setMarkerIcon(Marker marker, NewPropertyBean mapKanFangBean, boolean b, int type) {
        if (view == null){
            view = Utils.getInflater().inflate(R.layout.layout_pop_map_marker, null);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
        LogUtils.i((b?"选中了":"取消了")+mapKanFangBean.getName()+"  "+type);
        if (mapKanFangBean != null) {
            tvName.setText(StringUtils.getString(mapKanFangBean.getName()));
            // The minimum price is formatted through StringUtils and given the per-square-metre
            // unit.
            tvPrice.setText(StringUtils.getString(Double.valueOf(mapKanFangBean.getMinPrice())) + "元/平");
        }

        view.setSelected(b);

        if (b){
            marker.setToTop();
            selectMarker = marker;
            selectBean = mapKanFangBean;
        }
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    private void showMarker(List<NewPropertyBean> mapKanFang) {
        // clearData removes every overlay and empties the previous list before the new list
        // becomes data.
        clearData();
        data = mapKanFang;
        for (int i = 0; i < mapKanFang.size(); i++) {
            NewPropertyBean mapKanFangBean = mapKanFang.get(i);
            LatLng mLatLng = new LatLng(mapKanFangBean.getLatitude(), mapKanFangBean.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            if (view == null) {
                view = Utils.getInflater().inflate(R.layout.layout_pop_map_marker, null);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvPrice = (TextView) view.findViewById(R.id.tv_price);
            }
            view.setSelected(false);
            tvName.setText(StringUtils.getString(mapKanFangBean.getName()));
            tvPrice.setText(StringUtils.getString(Double.valueOf(mapKanFangBean.getMinPrice())) + "元/平");

            // fromView takes a snapshot of the shared view's current text, so each marker keeps
            // its own label even though the view is rewritten in the next iteration.
            bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            markerOptions.icon(bitmapDescriptor);
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            markerOptions.position(mLatLng);
            Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
            // The title holds the index into data
            marker.setTitle(i + "");
            marker.setAlpha(0.8f);
            markers.add(marker);
        }

        // The strip shows the same list, so card position i and marker title i refer to the same
        // bean.
        mapProjectAdapter.setNewData(data);
    }

    private void getLatLng() {
        // Derives the visible bounds from the whole screen: the top-right point is (screenWidth,
        // screenHeight - 2 * targetScreen.y) and the bottom-left point is (0, screenHeight). On a
        // 1080 x 1920 screen with target y 900, the corners are (1080, 120) and (0, 1920). They
        // are converted to coordinates and sorted into maximum and minimum values.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;
        int x = baiduMap.getMapStatus().targetScreen.x;
        int targetScreenY = baiduMap.getMapStatus().targetScreen.y;
        int navHeight = screenHeigh - targetScreenY * 2;
        Point rightup = new Point(screenWidth, navHeight);
        Point leftdown = new Point(0, screenHeigh);
        Projection projection = baiduMap.getProjection();
        // Without a projection the bounds fields keep their earlier values, which are null before
        // the first successful call.
        if (projection != null) {
            LatLng northeast = projection.fromScreenLocation(rightup);
            LatLng southwest = projection.fromScreenLocation(leftdown);
            double longOne = northeast.longitude;
            double longTwo = southwest.longitude;
            double latOne = northeast.latitude;
            double latTwo = southwest.latitude;
            if (latOne > latTwo) {
                maxlatitude = String.valueOf(latOne);
                minlatitude = String.valueOf(latTwo);
            } else {
                maxlatitude = String.valueOf(latTwo);
                minlatitude = String.valueOf(latOne);
            }
            if (longOne > longTwo) {
                maxLongitude = String.valueOf(longOne);
                minLongitude = String.valueOf(longTwo);
            } else {
                minLongitude = String.valueOf(longOne);
                maxLongitude = String.valueOf(longTwo);
            }

        } else {
            LogUtils.i("baiduMap 定位失败");
        }
    }

    private void clearData() {
        // baiduMap.clear removes all overlays, markers included, so the list and the map are
        // emptied together.
        if (markers != null) {
            markers.clear();
            baiduMap.clear();
        }

        if (marker != null) {
            marker = null;
        }

        if (data != null) {
            data.clear();
        }

    }

    private void recycleBitmap(){
        // Releases the icon descriptors held in the two fields; each marker in showMarker got its
        // own descriptor, and only the last one is kept here.
        if (bitmapDescriptor!=null){
            bitmapDescriptor.recycle();
        }

        if (selectBitmapDescriptor!=null)
            selectBitmapDescriptor.recycle();
    }

    private void requestProperty(boolean zoom) {
        // The parameter shadows the zoom field and is a reload flag, passed on as the last
        // argument of loadHouseMapRequest. The bounds are recomputed first, so each request
        // matches the map as it is now.
        progressBarTitle.setVisibility(View.VISIBLE);
        getLatLng();
        String p1, p2;
        // The grid's price range is used only when both fields are empty; otherwise both typed
        // strings are sent, even if one of them is empty.
        if (etPrice1.getText().toString().trim().equals("") && etPrice2.getText().toString().trim().equals("")) {
            p1 = adapter1.getMinPrice();
            p2 = adapter1.getMaxPrice();
        } else {
            p1 = etPrice1.getText().toString().trim();
            p2 = etPrice2.getText().toString().trim();
        }
        // Arguments go in the order maximum latitude, maximum longitude, minimum latitude, minimum
        // longitude, grid 3 selection, grid 2 selection, then the price range.
        mPresenter.loadHouseMapRequest(IDUtils.getMemberID(), maxlatitude, maxLongitude, minlatitude, minLongitude, adapter3.getSelect(), adapter2.getSelect(), p1, p2, zoom);

    }
}
