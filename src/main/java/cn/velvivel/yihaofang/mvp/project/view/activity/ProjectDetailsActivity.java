/*
 * Drives the screen that shows one property project, with its media banner, facts, commission and
 * group-buy plans, house types, a map with nearby places, news, interested agents and bottom
 * actions. initData reads the project id and fires four presenter requests, and the presenter
 * answers through the return* callbacks and showErrorTip. The details answer goes to entryValues,
 * which inflates the lazy content stub, fills every section, starts the map and nearby search,
 * builds the share content and, for fresh server data, adds the section tabs. The banner is filled
 * only after both the photo and the video answers have arrived. The tab bar and the scroll
 * position steer each other through shared flags.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.view.activity.MyReportActivity;
import cn.velvivel.yihaofang.mvp.customer.view.activity.ReportActivity;
import cn.velvivel.yihaofang.mvp.dynamic.bean.DynamicInfoBean;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.project.bean.LikeAgentBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.bean.PhotoBean;
import cn.velvivel.yihaofang.mvp.project.bean.PropertyDetailsBean;
import cn.velvivel.yihaofang.mvp.project.bean.SalePhoneBean;
import cn.velvivel.yihaofang.mvp.project.bean.VideoBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.model.ProjectDetailsModel;
import cn.velvivel.yihaofang.mvp.project.presenter.ProjectDetailsPresenter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsAgentListAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsCommissionAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsDynamicAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsGuessYouLikeAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsHouseTypeAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.DetailsRulerAdapter;
import cn.velvivel.yihaofang.utils.ApiUtils;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.BindBranchUtils;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.DeviceUtils;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.LocationUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.AppBarStateChangeListener;
import cn.velvivel.yihaofang.view.CallDialog;
import cn.velvivel.yihaofang.view.DetailsScrollView;
import cn.velvivel.yihaofang.view.FlashView;
import cn.velvivel.yihaofang.view.LabelsView;
import cn.velvivel.yihaofang.view.ShareDialog;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.ACache;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.ToolbarUtils;
import com.dalvinia.common.utils.Utils;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 新详情页面
 */
public class ProjectDetailsActivity extends BaseMvpActivity<ProjectDetailsPresenter, ProjectDetailsModel> implements ProjectContract.IProjectDetailsView {
    /**
     * Stays null until findDetailsId inflates the details stub, and is set back to null in
     * onDestroy, so the lifecycle forwards below check it first.
     */
    private TextureMapView mapView;
    private ImageView ivShare;
    private CheckBox ivAttention;
    private RecyclerView rvAgent, rvCommission, rvDoorImg, rvDynamic, rvRuler;
    private TextView tvBindBranch, tvBack, tvTitle, tvMap, tvMapMore, tvMapContent, tvQuickReport, tvSignProperty;
    private LabelsView labelsView;
    private TextView tvPrice, tvCommissionNum, tvGroupNum, tvDynamicNum, tvLikeNoData, tvDoorMainNoData;
    private TextView tvAddress;
    private LinearLayout rlGuessLikeProperty, llRuler1, llRuler2;
    private RelativeLayout rlMap, rlMapDetails, rlDiscount, rlMyReport;
    private ImageView ivBus, ivSchool, ivRestaurant, ivShop, ivHospital, ivHead01, ivHead02, ivHead03, ivHead04, ivHead05, ivHead06;
    private TextView tvName, tvIsSale, tvAgentLike, ivImgNum;
    private XTabLayout tabLayout;
    private FlashView flashView;
    private RecyclerView rvLikeProperty;
    private LinearLayout llCommission, llSalePosition, llDoorImg, llTab, llDynamic;
    private LinearLayout llBindCommission, llMakePosterAndTel;
    private RelativeLayout rlMakePoster, rlBottom, rlProperty, rlAsk;
    private DetailsCommissionAdapter detailsCommissionAdapter;
    private DetailsRulerAdapter detailsRulerAdapter;
    private DetailsAgentListAdapter detailsAgentListAdapter;
    private DetailsDynamicAdapter dynamicListAdapter;
    private DetailsHouseTypeAdapter detailsHouseTypeAdapter;
    private DetailsGuessYouLikeAdapter detailsGuessYouLikeAdapter;
    private DetailsScrollView nestedScrollView;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private Toolbar toolbar;
    /**
     * Full video records handed to the video screen; videoList holds their cover image URLs in the
     * same order, so a banner page index is also an index into this list.
     */
    private ArrayList<VideoBean> videoBeanList;
    private List<DynamicInfoBean> dynamicList;
    /**
     * headList holds the agent head image slots that returnLikeAgent fills; ivMaps holds the five
     * category icons in the order bus, school, restaurant, shop, hospital, which matches the
     * mapType indexes used with the Constants map arrays.
     */
    private List<ImageView> headList, ivMaps;
    private List<String> videoList, photoList;
    private List<PoiInfo> allPoi;
    /**
     * Markers now drawn on the map; clearMarkers removes each of them from the map and empties
     * this list.
     */
    private List<Marker> markers;
    private MarkerOptions markerOptions;
    private BaiduMap baiduMap;
    private PoiSearch poiSearch;
    /**
     * One nearby-search option reused for every category; only its keyword changes between
     * searches.
     */
    private PoiNearbySearchOption option;
    /**
     * Each stub is null until it has been inflated, so the null check doubles as a run-once guard
     * for inflating it and looking up its views.
     */
    private ViewStub viewStub, vsBottom;
    /**
     * mapType is the selected nearby-place category, 0 to 4, starting at 0. yjfaSize is the number
     * of commission plans and stays 0 unless the user is an agent and the list is non-empty; it
     * decides whether the first tab exists and how tab positions map to sections.
     */
    private int id, sellState, mapType, yjfaSize;
    /**
     * propertyAttribute holds the build types joined with "；" and starts empty because the share
     * title calls replace on it; longitude and latitude are kept as strings and parsed where
     * needed.
     */
    private String phone, propertyAttribute = "", propertyName, propertyArea = "", longitude, latitude;
    /**
     * flash and video turn true when the photo and the video answers, or their errors, arrive.
     * scrollFlag is true after a finger touches the scroll view and false after a tab click, so
     * only scrolls the user started move the tab indicator.
     */
    private boolean isSign, flash, video, /*是否由手指触摸滚动触发*/
            scrollFlag = false;
    private List<PropertyDetailsBean.PropertyactivityListBean> propertyactivityList;
    private List<PropertyDetailsBean.PropertyCommissionBean> propertyCommission;
    private PropertyDetailsBean.PropertyDeatilBean propertyDeatilBean;
    private UMWeb web;
    /**
     * Device position from the location fix, used only to show the distance to the project.
     */
    private double mCurrentLantitude, mCurrentLongitude;
    private LatLng latLng;
    /**
     * Together these two fields make refreshContent2NavigationFlag act once each time the visible
     * section changes instead of on every scroll step.
     */
    private int lastTagIndex = 0;
    private boolean content2NavigateFlagInnerLock = false;
    private MyLocationData myLocationData;

    @Override
    protected int getLayoutId() {
        // Root layout; most of the content sits in view stubs that are inflated once data arrives.
        return R.layout.activity_details_new;
    }

    @Override
    protected void initPresenter() {
        // Hands this view and the model to the presenter so its request results come back through
        // the return* callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Makes the header image draw under a hidden status bar.
        StatusBarUtils.hintStautsBar(this, true);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_collapsing);
        ViewGroup.LayoutParams para = collapsingToolbarLayout.getLayoutParams();
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Keeps the header at a 375:281 ratio of the screen width using integer math, e.g. a width
        // of 1080 gives 1080 * 281 / 375 = 809 px.
        para.height = DeviceUtils.width * 281 / 375;
        collapsingToolbarLayout.setLayoutParams(para);

        toolbar = (Toolbar) findViewById(R.id.toolbar_details);
        appBarLayout = (AppBarLayout) findViewById(R.id.layout_app_bar);

        tabLayout = (XTabLayout) findViewById(R.id.tab_details);
        llTab = (LinearLayout) findViewById(R.id.ll_tab);
        flashView = (FlashView) findViewById(R.id.flash_view);
        ivImgNum = (TextView) findViewById(R.id.tv_img_num);
        // Must come after toolbar and appBarLayout are found, because setToolbar attaches the
        // custom bar to one and a listener to the other.
        setToolbar();
    }

    @Override
    protected void initData() {
        // Takes the "id" extra, and falls back to the "ID" extra when "id" is missing or 0; e.g.
        // only ID=57 gives id 57.
        id = intent.getIntExtra("id", 0) == 0 ? intent.getIntExtra("ID", 0) : intent.getIntExtra("id", 0);
        propertyName = intent.getStringExtra("propertyName");
        isSign = intent.getBooleanExtra("isSign", false);
        sellState = intent.getIntExtra("sellState", 0);
        // These lists must exist before requestDetails, because the photo and video callbacks
        // append to them.
        markers = new ArrayList<>();
        photoList = new ArrayList<>();
        videoList = new ArrayList<>();
        requestDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view only exists once the details stub is inflated, so early lifecycle calls
        // skip it.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        // Most branches reuse the intent field this screen was opened with, so it still carries
        // the incoming extras plus anything added by earlier clicks when setClass retargets it.
        switch (v.getId()) {
            case R.id.tv_quick_binding://去绑定
                // Agents get no action here; anyone else is shown the dialog for binding to a
                // branch.
                if (!IDUtils.isAgent()) {
                    BindBranchUtils.showBindingBranchDialog(this);
                }
                break;
            case R.id.rl_make_poster://制作海报
                MobClickAgentUtils.agentClick("make_posters");
                intent.putExtra("propertyName", propertyName).putExtra("propertyID", id);
                startActivity(intent.setClass(this, MakePosterActivity.class));
                break;
            case R.id.rl_project_question://项目咨询
                MobClickAgentUtils.agentClick("project_consulting");
                // phone is only set after returnPhone succeeds, so before that, or without a sales
                // phone, the toast is shown instead of the call dialog.
                if (phone != null && !"".equals(phone)) {
                    CallDialog callDialog = new CallDialog(this, phone);
                    callDialog.showDialog(this);
                } else {
                    ToastUtils.MyToastShort("该项目没有推荐的案场");
                }
                break;

            case R.id.rl_my_report://我的报备
                if (IDUtils.isAgent()) {
                    intent.putExtra("propertyName", propertyName)
                            .putExtra("sellState", sellState)
                            .putExtra("id", String.valueOf(id));
                    startActivity(intent.setClass(this, MyReportActivity.class));
                } else {
                    BindBranchUtils.showBindingBranchDialog(this);
                }
                break;
            case R.id.tv_quick_report://快速报备
                if (IDUtils.isAgent()) {
                    intent.putExtra("propertyName", propertyName);
                    // Builds a one-item list holding this project so the report screen opens with
                    // it already chosen.
                    NewReportPropertyListBean.ListBean infoBean = new NewReportPropertyListBean.ListBean(id, propertyName);
                    List<NewReportPropertyListBean.ListBean> data = new ArrayList<>();
                    data.add(infoBean);
                    intent.putParcelableArrayListExtra("intentionProject", (ArrayList<? extends Parcelable>) data);
                    startActivity(intent.setClass(this, ReportActivity.class).putExtra("quickReport", true));
                } else {
                    BindBranchUtils.showBindingBranchDialog(this);
                }
                break;

            case R.id.tv_more_lpdt://楼盘动态 更多
                intent.putExtra("propertyId", "" + id);
                startActivity(intent.setClass(this, DetailsDynamicListActivity.class));
                break;
            case R.id.tv_more_yjfa:
                if (IDUtils.isAgent()) {
                    MobClickAgentUtils.agentClick("commission_plans");
                    // Commission plans are only open to agents; others get the branch binding
                    // dialog.
                    intent.putParcelableArrayListExtra("yjfaBeanList", (ArrayList<? extends Parcelable>) propertyCommission);
                    startActivity(intent.setClass(this, DetailsCommissionActivity.class));
                } else {
                    BindBranchUtils.showBindingBranchDialog(this);
                }
                break;
            case R.id.tv_map_more:
            case R.id.rl_map:
                // selectTab passes the current category so the full map opens on the same
                // nearby-place type.
                startActivity(new Intent(this, DetailsMapActivity.class)
                        .putExtra("longitude", longitude)
                        .putExtra("latitude", latitude)
                        .putExtra("name", propertyName)
                        .putExtra("address", tvAddress.getText().toString())
                        .putExtra("selectTab", mapType));


                break;

            case R.id.iv_bus:
                // The indexes 0 to 4 here must match the order of ivMaps and of the Constants map
                // arrays.
                searchPoi(0, false);
                break;
            case R.id.iv_school:
                searchPoi(1, false);
                break;
            case R.id.iv_restaurant:
                searchPoi(2, false);
                break;
            case R.id.iv_shop:
                searchPoi(3, false);
                break;
            case R.id.iv_hospital:
                searchPoi(4, false);
                break;
            case R.id.tv_more_tgfa:
            case R.id.rl_discounts://团购优惠
                // The number label and the discount row both open the group-buy list with the
                // plans from the last details load.
                intent.putParcelableArrayListExtra("tgxqBeanList", (ArrayList<? extends Parcelable>) propertyactivityList);
                startActivity(intent.setClass(this, DetailsGroupActivity.class));
                break;
            case R.id.rl_property_details:
                MobClickAgentUtils.agentClick("housing_details");
                // Passes the first detail record kept by entryValues.
                intent.putExtra("xmxqBean", propertyDeatilBean);
                startActivity(intent.setClass(this, DetailsHouseInfoActivity.class));


                break;

            default:
        }
    }

    /**
     * type only labels the log line. Pages are laid out with all video covers first and then
     * photos, so indexes below videoList.size() are videos; e.g. 2 covers and 3 photos give 5
     * pages, with pages 0 and 1 as videos and the count label showing 3.
     */
    private void setFlash(int type) {
        LogUtils.i(type + ":" + "video = " + video + ", flash = " + flash);
        // Waits until both the photo and the video answers are in, so the banner is built with
        // both lists together.
        if (video && flash) {
            flashView.setVideoNum(videoList.size());
            List<String> imgUrl = new ArrayList<>();
            imgUrl.addAll(videoList);
            imgUrl.addAll(photoList);
            flashView.setImageUris(imgUrl, null);
            ivImgNum.setText("查看相册(" + photoList.size() + ")");
        }
    }

    /**
     * Does nothing when the tapped category is already selected, unless isFirst forces the opening
     * search. The old icon shrinks back to scale 1 and the new one grows to 1.2 over 300 ms, the
     * markers are cleared and a nearby search starts with the new keyword. It needs initPoiSearch
     * and the ivMaps and baiduMap setup to have run first.
     */
    private void searchPoi(int type, boolean isFirst) {
        if (mapType != type || isFirst) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator move = ObjectAnimator.ofFloat(ivMaps.get(mapType), "scaleX", 1);
            ObjectAnimator move2 = ObjectAnimator.ofFloat(ivMaps.get(mapType), "scaleY", 1);
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());
            set.play(move).with(move2);
            set.start();

            AnimatorSet set2 = new AnimatorSet();
            ObjectAnimator move3 = ObjectAnimator.ofFloat(ivMaps.get(type), "scaleX", 1.2f);
            ObjectAnimator move4 = ObjectAnimator.ofFloat(ivMaps.get(type), "scaleY", 1.2f);
            set2.setDuration(300);
            set2.setInterpolator(new DecelerateInterpolator());
            set2.play(move3).with(move4);
            set2.start();

            // mapType is updated before the search starts because the result listener reads it to
            // pick marker icons and label text.
            mapType = type;
            clearMarkers();
            option.keyword(Constants.TEXT_AT_TAB_MAP_POI[mapType]);
            poiSearch.searchNearby(option);
        }
    }

    private void clearMarkers() {
        // Closes any open info window as well, so nothing stays attached to a removed marker.
        baiduMap.hideInfoWindow();
        //从地图上消失
        if (markers != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    /**
     * activity销毁,地图也要销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            if (baiduMap != null) {
                // The location layer is switched off before the map view is destroyed, and the
                // search object is released along with it.
                baiduMap.setMyLocationEnabled(false);
            }
            mapView.onDestroy();
            if (poiSearch != null) {
                poiSearch.destroy();
            }
            // Clearing the field makes the onResume and onPause guards skip the destroyed map.
            mapView = null;
        }
        // Closes any dialog the base activity still shows.
        dialogDismiss();
    }

    /**
     * Inflates the custom toolbar content, picking a different layout on Lollipop and later than
     * on older versions. It wires the back, share and follow buttons, and switches the toolbar
     * colours as the header collapses or expands.
     */
    private void setToolbar() {
        View tlView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tlView = Utils.getInflater().inflate(R.layout.toolbar_project_details, null);
        } else {
            tlView = Utils.getInflater().inflate(R.layout.toolbar_project_details_2, null);
        }

        tvBack = (TextView) tlView.findViewById(R.id.tv_back);
        tvTitle = (TextView) tlView.findViewById(R.id.tv_toolbar_title);
        ivShare = (ImageView) tlView.findViewById(R.id.iv_share);
        ivAttention = (CheckBox) tlView.findViewById(R.id.iv_intention);

        ivShare.setOnClickListener(v -> {
            // Reads web at click time; it is built by initShare after the details arrive.
            ShareDialog dialog = new ShareDialog(mContext, web);
            dialog.show();
        });
        tvBack.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and later this plays the reverse shared-element transition before
                // closing.
                finishAfterTransition();
            } else {
                finish();
            }
        });
        // The CheckBox toggles itself before the request goes out; the callbacks undo the toggle
        // if the request fails.
        ivAttention.setOnClickListener(v -> attentionProperty());

        ToolbarUtils.setToolbar(this, toolbar, tlView, true);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Both the collapsed and the in-between states use the dark style, and only the
                // fully expanded header gets the white one.
                if (state == State.COLLAPSED) {
                    //折叠
                    setToolbarColor(false);
                } else if (state == State.CENTER) {
                    //中间状态
                    setToolbarColor(false);
                } else {
                    //展开
                    setToolbarColor(true);

                }
            }
        });
    }

    /**
     * White icons with an empty title are used over the header image; the dark style shows the
     * project name as the title.
     */
    private void setToolbarColor(boolean isWhite) {
        if (isWhite) {
            tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back_white, 0, 0, 0);
            tvBack.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorWhite));
            tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorWhite));
            tvTitle.setText("");
            ivShare.setImageResource(R.mipmap.icon_share_white);
            ivAttention.setButtonDrawable(R.drawable.bg_attention_white);
        } else {
            tvBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_back, 0, 0, 0);
            tvBack.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorDefaultText));
            tvTitle.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorDefaultText));
            tvTitle.setText(propertyName);
            ivShare.setImageResource(R.mipmap.icon_share);
            ivAttention.setButtonDrawable(R.drawable.bg_attention);
        }

    }

    /**
     * Fills the whole details section from one details record. type 1 means fresh server data and
     * 0 means the cached copy, and only type 1 builds the tab bar. It starts the agent and news
     * requests for this project, and hides each section that has no data. The order matters: views
     * come first, then coordinates before location and map, then price and attributes before the
     * share content.
     */
    private void entryValues(PropertyDetailsBean projectDetailsBean, int type) {
        // Every view field used below comes from the details stub, so it must be inflated before
        // anything else.
        findDetailsId();
        mPresenter.loadLikeAgentBeanRequest(id + "");
        mPresenter.loadDynamicInfoBeanRequest("1", "10", id + "");
        propertyactivityList = projectDetailsBean.getPropertyactivityList();

        propertyCommission = projectDetailsBean.getPropertyCommission();
        List<PropertyDetailsBean.PropertyDeatilBean> propertyDeatil = projectDetailsBean.getPropertyDeatil();

        projectDetailsBean.getPropertyRemark();
        List<PropertyDetailsBean.PropertyHouseTypeBean> houseTypeList = projectDetailsBean.getHouseTypeList();
        List<NewPropertyBean> guessYouLikePropertyList = projectDetailsBean.getGuessYouLikePropertyList();

        // Only the first detail record is used; without one, placeholder price and address text
        // are shown and the map, labels and sale state are not set up.
        if (propertyDeatil != null && propertyDeatil.size() > 0) {
            List<String> list = new ArrayList<>();

            propertyDeatilBean = propertyDeatil.get(0);
            // Builds a range label, e.g. a min of 80 and a max of 120 give "80-120m²".
            propertyArea = StringUtils.getString(propertyDeatilBean.getMinArea()) + "-" + StringUtils.getString(propertyDeatilBean.getMaxArea()) + "m²";
            list.add(propertyArea);

            // Splitting with -1 keeps trailing empty parts. E.g. "A,B" adds the labels "A" and "B"
            // after the area label and gives propertyAttribute "A；B".
            String[] typeArray = StringUtils.getString(propertyDeatilBean.getBuildTypeName()).split(",", -1);
            StringBuilder typeBuilder = new StringBuilder();
            for (int index = 0; index < typeArray.length; index++) {
                typeBuilder.append(typeArray[index] + (index == typeArray.length - 1 ? "" : "；"));
                list.add(typeArray[index]);
            }

            labelsView.setLabels(list);
            propertyAttribute = typeBuilder.toString();

            longitude = StringUtils.getString(propertyDeatilBean.getLongitude());
            latitude = StringUtils.getString(propertyDeatilBean.getLatitude());
            tvMap.setVisibility(View.VISIBLE);
            // Needs longitude and latitude set just above, because the location callback measures
            // the distance to them.
            initLocation();

            tvName.setText(StringUtils.getString(propertyDeatilBean.getName()));
            tvPrice.setText(StringUtils.getHousePrice(Double.valueOf(propertyDeatilBean.getMinPrice())));
            tvAddress.setText(StringUtils.getValue(propertyDeatilBean.getAddress()));
            showSellState(propertyDeatilBean.getSaleState());
            // The follow box is checked only when the flag is the string "1".
            ivAttention.setChecked("1".equals(propertyDeatilBean.getIsAttention()));
            initMapView();
        } else {
            tvPrice.setText("暂无定价");
            tvAddress.setText("暂无");
        }

        // Non-agents see the bind-branch prompt in place of the plan list. For agents with no
        // plans the whole section is hidden and yjfaSize stays 0, which also removes the first
        // tab.
        if (IDUtils.isAgent()) {
            if (propertyCommission != null && propertyCommission.size() > 0) {
                yjfaSize = propertyCommission.size();
                tvCommissionNum.setText(propertyCommission.size() + "套方案");
                detailsCommissionAdapter.setNewData(propertyCommission);
                rvCommission.setVisibility(View.VISIBLE);
            } else {
                llCommission.setVisibility(View.GONE);
            }
        } else {
            rvCommission.setVisibility(View.GONE);
            llBindCommission.setVisibility(View.VISIBLE);
        }

        if (propertyactivityList != null && propertyactivityList.size() > 0) {
            tvGroupNum.setText(propertyactivityList.size() + "套方案");
        } else {
            rlDiscount.setVisibility(View.GONE);
        }

        if (houseTypeList != null && houseTypeList.size() > 0) {
            detailsHouseTypeAdapter.setNewData(houseTypeList);
            tvDoorMainNoData.setVisibility(View.GONE);
            rvDoorImg.setVisibility(View.VISIBLE);
        } else {
            rvDoorImg.setVisibility(View.GONE);
            tvDoorMainNoData.setVisibility(View.VISIBLE);
        }

        if (guessYouLikePropertyList != null && guessYouLikePropertyList.size() > 0) {
            detailsGuessYouLikeAdapter.setNewData(guessYouLikePropertyList);
            rvLikeProperty.setVisibility(View.VISIBLE);
            tvLikeNoData.setVisibility(View.GONE);
            rlGuessLikeProperty.setVisibility(View.VISIBLE);
            // The bottom padding of the second ruler block is 20 dp when the guess-you-like
            // section shows and 80 dp when it is hidden.
            llRuler2.setPadding(0, DensityUtil.dip2px(Utils.getContext(), 20), 0, DensityUtil.dip2px(Utils.getContext(), 20));
        } else {
            rlGuessLikeProperty.setVisibility(View.GONE);
            llRuler2.setPadding(0, DensityUtil.dip2px(Utils.getContext(), 20), 0, DensityUtil.dip2px(Utils.getContext(), 80));
        }

        // Runs after tvPrice and propertyAttribute are set, because the share title reads both.
        initShare();
        // Only fresh data builds the tabs, so the cached fallback from showErrorTip shows no tab
        // bar.
        if (type == 1) {
            initTab();
        }
    }

    /**
     * Inflates the details stub and looks up and wires its views only on the first call, so
     * entryValues can run more than once without inflating twice.
     */
    private void findDetailsId() {
        if (viewStub == null) {
            viewStub = (ViewStub) findViewById(R.id.vs_details);
            viewStub.inflate();//vs_details

            rlDiscount = (RelativeLayout) findViewById(R.id.rl_discounts);
            rlProperty = (RelativeLayout) findViewById(R.id.rl_property_details);

            tvName = (TextView) findViewById(R.id.tv_property_name);

            tvIsSale = (TextView) findViewById(R.id.tv_is_sale_project);
            tvSignProperty = (TextView) findViewById(R.id.tv_sign_project);
            tvPrice = (TextView) findViewById(R.id.tv_average_price);
            labelsView = (LabelsView) findViewById(R.id.labels_view);
            tvAddress = (TextView) findViewById(R.id.tv_address);
            tvMap = (TextView) findViewById(R.id.tv_map);
            tvCommissionNum = (TextView) findViewById(R.id.tv_more_yjfa);
            tvGroupNum = (TextView) findViewById(R.id.tv_more_tgfa);
            tvDynamicNum = (TextView) findViewById(R.id.tv_more_lpdt);
            rvAgent = (RecyclerView) findViewById(R.id.rv_agents);
            llBindCommission = (LinearLayout) findViewById(R.id.ll_binding_branch);

            rvCommission = (RecyclerView) findViewById(R.id.rv_commission);
            rvDoorImg = (RecyclerView) findViewById(R.id.rv_main_door);
            rvLikeProperty = (RecyclerView) findViewById(R.id.rv_location_houses);
            rvDynamic = (RecyclerView) findViewById(R.id.rv_houses_news);

            nestedScrollView = (DetailsScrollView) findViewById(R.id.scroll_view);
            llCommission = (LinearLayout) findViewById(R.id.rl_details_second);
            llSalePosition = (LinearLayout) findViewById(R.id.rl_details_sale_top);
            llDoorImg = (LinearLayout) findViewById(R.id.rl_details_fifth);

            llRuler1 = (LinearLayout) findViewById(R.id.rl_details_new_first);
            llDynamic = (LinearLayout) findViewById(R.id.rl_details_fourth);
            tvLikeNoData = (TextView) findViewById(R.id.tv_like_no_data);
            tvDoorMainNoData = (TextView) findViewById(R.id.tv_door_main_no_data);
            tvBindBranch = (TextView) findViewById(R.id.tv_quick_binding);

            rlGuessLikeProperty = (LinearLayout) findViewById(R.id.rl_details_seventh);
            llRuler2 = (LinearLayout) findViewById(R.id.rl_details_new_second);


            rlMap = (RelativeLayout) findViewById(R.id.rl_map);
            rvRuler = (RecyclerView) findViewById(R.id.rv_ruler);
            mapView = (TextureMapView) findViewById(R.id.map_view);
            tvMapMore = (TextView) findViewById(R.id.tv_map_more);
            ivBus = (ImageView) findViewById(R.id.iv_bus);
            ivSchool = (ImageView) findViewById(R.id.iv_school);
            ivRestaurant = (ImageView) findViewById(R.id.iv_restaurant);
            ivShop = (ImageView) findViewById(R.id.iv_shop);
            ivHospital = (ImageView) findViewById(R.id.iv_hospital);
            tvMapContent = (TextView) findViewById(R.id.tv_map_result);


            tvAgentLike = (TextView) findViewById(R.id.tv_agent_like);
            ivHead01 = (ImageView) findViewById(R.id.iv_head_01);
            ivHead02 = (ImageView) findViewById(R.id.iv_head_02);
            ivHead03 = (ImageView) findViewById(R.id.iv_head_03);
            ivHead04 = (ImageView) findViewById(R.id.iv_head_04);
            ivHead05 = (ImageView) findViewById(R.id.iv_head_05);
            ivHead06 = (ImageView) findViewById(R.id.iv_head_06);
            headList = new ArrayList<>();
            headList.add(ivHead01);
            headList.add(ivHead02);
            headList.add(ivHead03);
            headList.add(ivHead04);
            headList.add(ivHead05);
            // Every clickable view in the stub routes to onClick, which dispatches by view id.
            ivBus.setOnClickListener(this);
            ivSchool.setOnClickListener(this);
            ivRestaurant.setOnClickListener(this);
            ivShop.setOnClickListener(this);
            ivHospital.setOnClickListener(this);


            rlMap.setOnClickListener(this);
            tvMapMore.setOnClickListener(this);
            rlProperty.setOnClickListener(this);
            tvCommissionNum.setOnClickListener(this);
            tvGroupNum.setOnClickListener(this);
            tvDynamicNum.setOnClickListener(this);
            tvBindBranch.setOnClickListener(this);
            rlDiscount.setOnClickListener(this);
            // Adapters are created here because they need the recycler views found above.
            initRecyclerView();
        }
    }

    /**
     * Sets up the map around the project coordinates: the category icon list, the map type, a
     * location dot placed on the project, a zoomed camera, a tap handler that opens the full map,
     * and then the nearby search for the first category.
     */
    private void initMapView() {


        ivMaps = new ArrayList<>();
        ivMaps.add(ivBus);
        ivMaps.add(ivSchool);
        ivMaps.add(ivRestaurant);
        ivMaps.add(ivShop);
        ivMaps.add(ivHospital);


        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置地图类型
        baiduMap.setMyLocationEnabled(true);//开启地图的定位图层

        double dLatitude = 0.0, dLongitude = 0.0;
        // If either value fails to parse, both coordinates end up as 0.0, since dLongitude keeps
        // its initial value when an earlier parse throws.
        try {

            dLatitude = Double.parseDouble(latitude);
            dLongitude = Double.parseDouble(longitude);
        } catch (Exception e) {
            dLatitude = 0.0;
        }

        // The location layer shows the project's position rather than the device's.
        myLocationData = new MyLocationData.Builder()
                .accuracy(100)
                .direction(90)
                .latitude(dLatitude)
                .longitude(dLongitude)
                .build();


        float maxZoomLevel = baiduMap.getMaxZoomLevel();
        baiduMap.setMyLocationData(myLocationData);


        latLng = new LatLng(dLatitude, dLongitude);
        // Zooms eight levels out from the map's maximum, e.g. a maximum of 21 gives zoom 13.
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLngZoom(latLng, maxZoomLevel - 8);

        baiduMap.animateMapStatus(mapstatusupdate);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(mContext, DetailsMapActivity.class);
                intent
                        .putExtra("longitude", longitude)
                        .putExtra("latitude", latitude)
                        .putExtra("name", propertyName)
                        .putExtra("address", tvAddress
                                .getText().toString())
                        .putExtra("selectTab", mapType);
                startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps unconsumed, so the map handles them in its
                // default way.
                return false;
            }
        });

        // initPoiSearch must run first because it creates option and poiSearch; isFirst forces the
        // search even though mapType is already 0.
        initPoiSearch();
        searchPoi(0, true);
    }

    /**
     * Searches within 2000 m of latLng, asking for the first page of up to 10 results sorted
     * nearest first. latLng must be set beforehand, which initMapView does.
     */
    private void initPoiSearch() {
        option = new PoiNearbySearchOption();
        option.pageNum(0);
        option.location(latLng);
        option.radius(2000);
        option.pageCapacity(10);
        option.sortType(PoiSortType.distance_from_near_to_far);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A missing or failed result leaves the current markers and summary text
                // unchanged.
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }

                allPoi = poiResult.getAllPoi();
                //清除之前查询到的标记点
                clearMarkers();
                // One MarkerOptions is created once and reused, with its position and icon
                // overwritten for each place before the marker is added.
                if (markerOptions == null) {
                    markerOptions = new MarkerOptions();
                    markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
                }

                for (PoiInfo poi : allPoi) {
                    markerOptions.position(poi.location);
                    // The icon is chosen by the current mapType, so results are drawn in the
                    // category selected when they arrive.
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(Constants.MAP_SEARCH_ICON[mapType]));
                    // 在地图上添加Marker，并显示
                    Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                    marker.setTitle(poi.name);
                    markers.add(marker);
                }
                // Results are sorted nearest first, so the summary names the closest place of the
                // category.
                if (allPoi != null && allPoi.size() > 0) {
                    tvMapContent.setText(Constants.TEXT_AT_TAB_MAP[mapType] + ":" + allPoi.get(0).name);
                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

        });
    }

    /**
     * Shows the sale tag and shapes the bottom bar for the state. 1 and 2 hide the bar and show a
     * pending tag. 3 shows every action plus share and follow with an on-sale tag. 4 and 5 keep
     * only the my-report action, hide share and follow and show a sold-out tag. Any other value
     * hides the tag. The bottom stub is inflated on the first call.
     */
    private void showSellState(int stateNum) {
        tvIsSale.setVisibility(View.VISIBLE);
        if (vsBottom == null) {
            vsBottom = (ViewStub) findViewById(R.id.vs_bottom);
            vsBottom.inflate();

            rlBottom = (RelativeLayout) findViewById(R.id.layout_details_bottom);
            rlMakePoster = (RelativeLayout) findViewById(R.id.rl_make_poster);
            rlAsk = (RelativeLayout) findViewById(R.id.rl_project_question);
            rlMyReport = (RelativeLayout) findViewById(R.id.rl_my_report);
            tvQuickReport = (TextView) findViewById(R.id.tv_quick_report);
            llMakePosterAndTel = (LinearLayout) findViewById(R.id.ll_make_poster);
            rlMakePoster.setOnClickListener(this);
            rlAsk.setOnClickListener(this);
            rlMyReport.setOnClickListener(this);
            tvQuickReport.setOnClickListener(this);
        }
        // Shows the signed-project tag when the launching intent said so; it is never hidden here.
        if (isSign) {
            tvSignProperty.setVisibility(View.VISIBLE);
        }
        switch (stateNum) {
            case 1:
            case 2:
                rlBottom.setVisibility(View.GONE);
                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_will_sale);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorYellowNew));
                tvIsSale.setText("待售");
                break;
            case 3:
                rlBottom.setVisibility(View.VISIBLE);
                rlMyReport.setVisibility(View.VISIBLE);
                llMakePosterAndTel.setVisibility(View.VISIBLE);
                tvQuickReport.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
                ivAttention.setVisibility(View.VISIBLE);

                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_sale);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorBlueNew));
                tvIsSale.setText("在售");
                break;
            case 4:
            case 5:
                rlBottom.setVisibility(View.VISIBLE);
                tvQuickReport.setVisibility(View.GONE);
                llMakePosterAndTel.setVisibility(View.GONE);
                rlMyReport.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.GONE);
                ivAttention.setVisibility(View.GONE);


                tvIsSale.setBackgroundResource(R.drawable.bg_project_is_sale_dark);
                tvIsSale.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.colorGrayNew));
                tvIsSale.setText("售罄");
                break;
            default:
                tvIsSale.setVisibility(View.GONE);
                break;

        }


    }

    /**
     * Builds the share card: a URL with the project id and member id, a thumbnail from the first
     * photo or a bundled default, the name as description, and a title of name, price and
     * attributes. E.g. attributes "A；B" become "A+B" in the title.
     */
    private void initShare() {
        web = new UMWeb(ApiUtils.URL_PROJECT_DETAIL_SHARE_NEW + "propertyID=" + id + "&memberId=" + IDUtils.getMemberID());
        UMImage thumb;
        if (photoList != null && photoList.size() > 0) {
            thumb = new UMImage(mContext, photoList.get(0));
        } else {
            thumb = new UMImage(mContext, R.mipmap.bg_default_335_217);
        }
        web.setThumb(thumb);
        web.setDescription(propertyName);
        String price = tvPrice.getText().toString();
        web.setTitle(propertyName + " " + price + " " + propertyAttribute.replace("；", "+"));

    }

    /**
     * Creates the adapters for the agent, news, ruler, commission, house-type and guess-you-like
     * lists, all horizontal except news, and fills the ruler list at once from
     * Constants.detailsRuler.
     */
    private void initRecyclerView() {
        setAgentAdapter();
        setDynamicAdapter();
        detailsRulerAdapter = new DetailsRulerAdapter();
        rvRuler.setHasFixedSize(true);
        rvRuler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRuler.setAdapter(detailsRulerAdapter);
        List<Integer> list = new ArrayList<>();
        for (int icon : Constants.detailsRuler) {
            list.add(icon);
        }
        detailsRulerAdapter.setNewData(list);


        detailsCommissionAdapter = new DetailsCommissionAdapter();
        rvCommission.setHasFixedSize(true);
        rvCommission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCommission.setAdapter(detailsCommissionAdapter);

        detailsHouseTypeAdapter = new DetailsHouseTypeAdapter();
        rvDoorImg.setHasFixedSize(true);
        rvDoorImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDoorImg.setAdapter(detailsHouseTypeAdapter);
        detailsHouseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, DetailsMainDoorListActivity.class);
                // Passes the adapter's whole house-type list plus the tapped position, so the list
                // screen opens on that item.
                List<PropertyDetailsBean.PropertyHouseTypeBean> houseTypeList = adapter.getData();
                intent.putParcelableArrayListExtra("zlhxList", (ArrayList<? extends Parcelable>) houseTypeList).putExtra("index", position);
                startActivity(intent);
            }
        });

        detailsGuessYouLikeAdapter = new DetailsGuessYouLikeAdapter();
        rvLikeProperty.setHasFixedSize(true);
        rvLikeProperty.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLikeProperty.setAdapter(detailsGuessYouLikeAdapter);
        detailsGuessYouLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped similar project through the shared launcher, tagged with the
                // "houses_you_like" source.
                NewPropertyBean projectBean = detailsGuessYouLikeAdapter.getData().get(position);
                AppUtils.startProjectActivity(mContext, projectBean, "houses_you_like");
            }
        });

    }

    /**
     * Creates the news adapter at most once; both initRecyclerView and returnDynamic call this, so
     * either may come first.
     */
    private void setDynamicAdapter() {
        if (dynamicListAdapter == null) {
            dynamicListAdapter = new DetailsDynamicAdapter(true);
            rvDynamic.setHasFixedSize(true);
            rvDynamic.setLayoutManager(new LinearLayoutManager(this));
            rvDynamic.setAdapter(dynamicListAdapter);
            dynamicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(Utils.getContext(), DynamicActivity.class);
                    DynamicInfoBean listBean = dynamicListAdapter.getData().get(position);
                    intent.putExtra("propertyName", propertyName).
                            putExtra("describe", StringUtils.getValue(listBean.getTitle())).
                            putExtra("propertyId", listBean.getPropertyId()).
                            putExtra("id", String.valueOf(listBean.getId())).
                            putExtra("url", ApiUtils.URL_NEWS_SHARE + "id=" + listBean.getId() + "&memberId=" + IDUtils.getMemberID()).
                            putExtra("img", HttpImageUtils.getImageUrl(StringUtils.getValue(listBean.getMainPicture()).split(",")[0])).
                            putExtra("content", listBean.getTitle());

                    startActivity(intent);
                }
            });
        }


    }

    /**
     * Creates the agent adapter at most once, on the first findDetailsId call.
     */
    private void setAgentAdapter() {
        if (detailsAgentListAdapter == null) {
            detailsAgentListAdapter = new DetailsAgentListAdapter();
            rvAgent.setHasFixedSize(true);
            rvAgent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvAgent.setAdapter(detailsAgentListAdapter);
        }


    }

    private void initTab() {
        // Posting to the scroll view delays the tabs until after the pending layout pass, so the
        // section tops read later are measured.
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                //没有佣金方案时不添加第一个Tab
                for (int index = 0; index < Constants.tabDetailsText.length; index++) {
                    // With no commission plans the first tab is skipped, so each later tab moves
                    // down one position; e.g. the house-type tab is position 2 with plans and 1
                    // without.
                    if (index == 0 && yjfaSize == 0) {
                        continue;
                    }
                    XTabLayout.Tab tab = tabLayout.newTab().setText(Constants.tabDetailsText[index]);
                    tabLayout.addTab(tab);
                }
                initScrollListener();
            }
        });
    }

    /**
     * Links the tabs and the scroll view both ways: a tab click scrolls to its section, and a user
     * scroll shows the tab bar and moves its indicator.
     */
    private void initScrollListener() {
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollFlag = true;
                }
                // Returning false lets the scroll view still handle the touch; the listener only
                // records that the user started the scroll.
                return false;
            }
        });
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                scrollTo(tab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                scrollTo(tab);
            }

            // Clearing scrollFlag stops the jump from feeding back into the tab indicator.
            // Positions map to sections as set up in initTab, and the target sits one tab-bar
            // height above the section top plus 10 dp; e.g. a top of 1200 px, a 120 px bar and 10
            // dp as 30 px give 1110.
            private void scrollTo(XTabLayout.Tab tab) {
                scrollFlag = false;
                int position = tab.getPosition();
                int y = 0;

                if (yjfaSize == 0) {
                    switch (position) {
                        case 0:
                            y = llSalePosition.getTop();
                            break;
                        case 1:
                            y = llDoorImg.getTop();
                            break;
                        case 2:
                            y = llRuler1.getTop();
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            y = llCommission.getTop();
                            break;
                        case 1:
                            y = llSalePosition.getTop();
                            break;
                        case 2:
                            y = llDoorImg.getTop();
                            break;
                        case 3:
                            y = llRuler1.getTop();
                            break;
                    }
                }

                LogUtils.i("nestedScrollView.smoothScrollTo(0, " + (y + llTab.getHeight()) + " ), " + nestedScrollView.getMeasuredHeight());
                nestedScrollView.scrollTo(0, y - llTab.getHeight() + DensityUtil.dip2px(Utils.getContext(), 10));
            }
        });
        nestedScrollView.setScrollViewListener(new DetailsScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The tab bar appears once the scroll passes the first tabbed section's top minus
                // the bar height, and hides above that point.
                if (yjfaSize == 0) {
                    if (scrollView.getScrollY() >= llSalePosition.getTop() - llTab.getHeight()) {
                        llTab.setVisibility(View.VISIBLE);
                        scrollRefreshNavigationTag(scrollView);
                    } else {
                        llTab.setVisibility(View.GONE);
                    }
                } else {
                    if (scrollView.getScrollY() >= llCommission.getTop() - llTab.getHeight()) {
                        llTab.setVisibility(View.VISIBLE);
                        scrollRefreshNavigationTag(scrollView);
                    } else {
                        llTab.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStop(boolean ret) {

            }
        });
    }

    //监听content2区域滚动，刷新tab标签
    private void scrollRefreshNavigationTag(NestedScrollView paramNestedScrollView) {
        if (paramNestedScrollView == null) {
            return;
        }
        int currentScrollY = paramNestedScrollView.getScrollY();

        //根据滚动位置所在的区域选中对应的Tab
        if (yjfaSize == 0) {
            if (currentScrollY > llRuler1.getTop() - tabLayout.getHeight()) {
                refreshContent2NavigationFlag(2);
            } else if (currentScrollY > llDoorImg.getTop() - tabLayout.getHeight()) {
                refreshContent2NavigationFlag(1);
            } else if (currentScrollY > llSalePosition.getTop() - tabLayout.getHeight()) {
                refreshContent2NavigationFlag(0);
            }
        } else {
            if (currentScrollY > llRuler1.getTop() - tabLayout.getHeight()) {
                refreshContent2NavigationFlag(3);
            } else if (currentScrollY > llDoorImg.getTop() - tabLayout.getHeight()) {
                refreshContent2NavigationFlag(2);
            } else if (currentScrollY > llSalePosition.getTop() - tabLayout.getHeight()) {
                refreshContent2NavigationFlag(1);
            } else if (currentScrollY > llCommission.getTop() - tabLayout.getHeight() - 5) {
                refreshContent2NavigationFlag(0);
            }
        }

    }

    /**
     * The lock is cleared only when the section changes and set after the first update, so the
     * indicator moves once per section entry; e.g. many scroll steps inside section 2 move it just
     * once. It moves only when the user started the scroll.
     */
    private void refreshContent2NavigationFlag(int indexId) {
        if (lastTagIndex != indexId) {
            content2NavigateFlagInnerLock = false;
        }
        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;
            if (scrollFlag) {
                tabLayout.setScrollPosition(indexId, 0, true);
            }

        }
        // Stored on every call so the next call can tell whether the section changed.
        lastTagIndex = indexId;
    }

    /**
     * Sends four independent requests whose answers may arrive in any order; the photo and video
     * flags are what keep the banner from being built early. The video request passes "2" for
     * agents and "1" otherwise.
     */
    private void requestDetails() {
        mPresenter.loadProjectDetailsRequest(IDUtils.getMemberID(), id + "");
        mPresenter.loadVideoBeanRequest(id + "", IDUtils.isAgent() ? "2" : "1");

        mPresenter.loadPropertyImageBeanRequest(id + "");
        mPresenter.loadSalePhoneBeanRequest(id + "");

    }

    private void attentionProperty() {
        // The result comes back in returnUpdateAttentionProject, or in showErrorTip on failure.
        mPresenter.loadUpdateAttentionProjectRequest(IDUtils.getMemberID(), id + "");
    }

    /**
     * Asks for location permission. Once granted, each fix shows the distance from the device to
     * the project, in metres up to 1000 and in whole kilometres above that, cut down rather than
     * rounded; e.g. 850 m gives "(850m)" and 2560 m gives "(2km)". If denied, a toast is shown and
     * the distance text is cleared.
     */
    private void initLocation() {
        requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                new BaseMvpActivity.RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        new LocationUtils() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                mCurrentLantitude = location.getLatitude();
                                mCurrentLongitude = location.getLongitude();
                                // No distance is computed when the project longitude is empty.
                                if (!"".equals(longitude)) {
                                    double distance = DistanceUtil.getDistance(new LatLng(mCurrentLantitude, mCurrentLongitude),
                                            new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                                    //超过1000米按公里显示
                                    tvMap.setText("(" + (int) (distance / (distance > 1000 ? 1000 : 1)) + (distance > 1000 ? "km)" : "m)"));
                                } else {
                                    tvMap.setText("");
                                }
                            }
                        }.start();
                    }

                    @Override
                    public void denied() {
                        ToastUtils.MyToastShort("部分权限获取失败，正常功能受到影响");
                        tvMap.setText("");
                    }
                });
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Dispatches on the error message text. A details failure shows the toast and fills the screen
     * from the cached copy with type 0. Album and video failures still set their flag so the
     * banner can be built from the other list. A follow failure undoes the CheckBox toggle.
     */
    @Override
    public void showErrorTip(String msg) {
        if (msg.contains("楼盘详情")) {
            ToastUtils.MyToastShort(msg);
            // The cache key matches the one written in returnProjectDetails, so only a project
            // opened successfully before has a fallback.
            PropertyDetailsBean projectDetailsBean = (PropertyDetailsBean) ACache.get(Utils.getContext()).getAsObject("newProperty" + id);
            if (projectDetailsBean != null) {
                entryValues(projectDetailsBean, 0);
            }
        } else if (msg.equals("楼盘相册")) {
            flash = true;
            setFlash(1);
        } else if (msg.equals("楼盘视频")) {
            video = true;
            setFlash(2);
        } else if (msg.contains("关注楼盘")) {
            ivAttention.setChecked(!ivAttention.isChecked());
            ToastUtils.MyToastShort(msg);
        }
    }

    @Override
    public void returnProjectDetails(ResponseBody<PropertyDetailsBean> projectDetailsBean) {
        // Unsuccessful responses are ignored here.
        if (projectDetailsBean.isSuccess()) {
            entryValues(projectDetailsBean.getData(), 1);
            // Caches the data for showErrorTip after filling the screen.
            ACache.get(Utils.getContext()).put("newProperty" + id, projectDetailsBean.getData());
        }
    }

    @Override
    public void returnUpdateAttentionProject(ResponseBody updateAttentionBean) {
        // The CheckBox already toggled on click, so a failure flips it back; a success reloads the
        // interested-agent list.
        if (!updateAttentionBean.isSuccess()) {
            ivAttention.setChecked(!ivAttention.isChecked());
            ToastUtils.MyToastShort(updateAttentionBean.getMsg());
        } else {
            mPresenter.loadLikeAgentBeanRequest(id + "");
        }
    }

    @Override
    public void returnImage(ResponseBody<PhotoBean> propertyImageBean) {
        // Set before the success check so the banner still builds when this answer fails.
        flash = true;
        if (propertyImageBean.isSuccess(false)) {
            PhotoBean photoBean = propertyImageBean.getData();

            List<PhotoBean.ImageBean> effectImage = photoBean.getEffectImage();

            // Effect images are added only when the list's first entry is non-null.
            if (effectImage != null && effectImage.size() > 0 && effectImage.get(0) != null) {
                for (PhotoBean.ImageBean imageBean : effectImage) {
                    photoList.add(imageBean.getImageUrl());
                }
            }

            if (flashView != null) {
                flashView.setScroll(false);
                flashView.setGravity(Gravity.LEFT);
                flashView.setOnPageClickListener(new FlashView.FlashViewListener() {
                    @Override
                    public void onClick(int index, View view) {
                        // Pages below videoList.size() are videos. The rest open the photo album
                        // at the photo's own index.
                        if (videoList == null || index >= videoList.size()) {
                            // E.g. with 2 video pages, page 3 opens the album at photo 1.
                            startActivity(new Intent(mContext, PhotoActivity.class).putExtra("propertyID", id + "").putExtra("currentItem", index - videoList.size()));
                        } else {
                            Intent intent = new Intent(mContext, DetailsVideoActivity.class);
                            intent.putParcelableArrayListExtra("list", videoBeanList);
                            intent.putExtra("index", index);
                            // On 5.0 and later the tapped page becomes a shared element named
                            // "video" for the transition into the video screen.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //判断是否是5.0以上
                                Pair<View, String> rlPair = Pair.create(view, "video");
                                ActivityOptionsCompat compat = ActivityOptionsCompat.
                                        makeSceneTransitionAnimation((Activity) mContext, rlPair);
                                ActivityCompat.startActivity(mContext, intent, compat.toBundle());
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
            // An empty string is added when no photo URL was found, so photoList is never empty
            // when setFlash runs.
            if (photoList.size() == 0) {
                photoList.add("");
            }
        } else {
            photoList.add("");
        }
        setFlash(3);
    }

    @Override
    public void returnPhone(ResponseBody<SalePhoneBean> salePhoneBean) {
        if (salePhoneBean.isSuccess(false) && salePhoneBean.getData() != null) {
            // phone stays null until this succeeds, which the project-question click checks.
            phone = StringUtils.getString(salePhoneBean.getData().getSaleUserPhone());
        }
    }

    @Override
    public void returnVideo(ResponseBody<List<VideoBean>> videoBean) {
        // Set before the success check so a failed answer does not hold back the banner.
        video = true;
        if (videoBean.isSuccess(false)) {
            videoBeanList = (ArrayList<VideoBean>) videoBean.getData();
            // Cover URLs are appended in the order of videoBeanList, keeping banner page indexes
            // and video list indexes in step.
            for (VideoBean video : videoBean.getData()) {
                String url = video.getVideoImageUrl();
                videoList.add(url);
            }
        }
        setFlash(4);
    }

    @Override
    public void returnDynamic(ResponseBody<List<DynamicInfoBean>> dynamicInfoBean) {
        List<DynamicInfoBean> list = dynamicInfoBean.getData();
        if (dynamicInfoBean.isSuccess(false) && list != null) {
            if (list == null || list.size() == 0) {
                llDynamic.setVisibility(View.GONE);
            } else {
                // Makes sure the adapter exists before new data is set on it.
                setDynamicAdapter();

                dynamicList = list;
                dynamicListAdapter.setNewData(dynamicList);
                llDynamic.setVisibility(View.VISIBLE);
            }
        } else {
            llDynamic.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnLikeAgent(ResponseBody<List<LikeAgentBean>> likeAgentBean) {
        if (likeAgentBean.isSuccess(false) && likeAgentBean.getData() != null) {
            List<LikeAgentBean> agentList = likeAgentBean.getData();


            // Fills the first five head slots, using the agent pictures where there are enough
            // agents and the default head image where there are not.
            for (int index = 0; index < 5; index++) {
                if (index < agentList.size()) {
                    GlideUtils.showImageView(mContext, R.mipmap.home_tags_head, agentList.get(index).getPicture(), headList.get(index));
                } else {
                    GlideUtils.showImageView(mContext, R.mipmap.home_tags_head, "", headList.get(index));
                }
                if (index == 5) {

                    headList.get(index).setImageResource(R.drawable.svg_ic_more);
                }
            }
            // The shown count is the list size plus 6; e.g. 3 agents give "...等9位经纪人都在关注".
            tvAgentLike.setText("...等" + (agentList.size() + 6) + "位经纪人都在关注");
        }

    }
}
