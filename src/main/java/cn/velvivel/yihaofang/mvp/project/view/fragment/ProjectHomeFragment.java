/*
 * Builds a home screen with a collapsing header holding a banner carousel and a news marquee, a
 * row of shortcut tabs, and two horizontal property lists. initView finds and sizes the views,
 * then wires the toolbar, tabs, pull-to-refresh, lists and location in that order. initData
 * registers on the event bus and fires four presenter requests. Each presenter callback, whether a
 * result or showErrorTip, sets one of four shared flags and stops the refresh spinner only once
 * all four are set. A location fix, a pull-to-refresh or a logOut/company event re-issues requests
 * using the state, lat and lon fields.
 */
package cn.velvivel.yihaofang.mvp.project.view.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.events.RefreshInfoEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.project.bean.FlashViewBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.bean.TidingsBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.model.ProjectHomeModel;
import cn.velvivel.yihaofang.mvp.project.presenter.ProjectHomePresenter;
import cn.velvivel.yihaofang.mvp.project.view.activity.AllProjectActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.CalculatorActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.HouseMapActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.RecruitActivity;
import cn.velvivel.yihaofang.mvp.project.view.activity.SearchHousesActivity;
import cn.velvivel.yihaofang.mvp.project.view.adapter.HomeBeComingAdapter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.HomeNearbyAdapter;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.BindBranchUtils;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.DeviceUtils;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.LocationUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.AppBarStateChangeListener;
import cn.velvivel.yihaofang.view.FlashView;
import cn.velvivel.yihaofang.view.MyMarqueeView;
import cn.velvivel.yihaofang.view.MyRecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.base.BaseMvpFragment;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.ToolbarUtils;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works as the view side of the presenter/model pair; mPresenter and mModel are not declared here,
 * so they come from BaseMvpFragment, and results come back through the IProjectHomeView methods
 * below.
 */
public class ProjectHomeFragment extends BaseMvpFragment<ProjectHomePresenter, ProjectHomeModel> implements ProjectContract.IProjectHomeView, View.OnClickListener {

    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ImageView ivTop, ivMarquee;
    private RelativeLayout rlSearch;
    private TextView tvSearch, tvLikeNoData;
    private MyRecyclerView rvNearby;
    private RecyclerView rvBeComing;
    private FlashView flashView;
    private MyMarqueeView mvTidings;
    private NestedScrollView nestedScrollView;
    private TabLayout tabLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View line;

    private HomeNearbyAdapter homeNearbyAdapter;
    private HomeBeComingAdapter homeBeComingAdapter;

    /**
     * Keep the most recent successful lists; the same list object is handed to the adapter, so the
     * field and the adapter show the same data.
     */
    private List<NewPropertyBean> nearbyList;
    private List<NewPropertyBean> beComingList;

    /**
     * state stays "0" with empty lat/lon until a location fix in initLocation sets state to "1"
     * and fills both, and requestNearby sends whichever values are current.
     */
    private String state = "0";
    private String lat = "";
    private String lon = "";

    /**
     * One completion flag per request: 1 is the banner, 2 is the news items, 3 is nearby, and 4 is
     * coming soon.
     */
    private boolean request1, request2, request3, request4;

    public static ProjectHomeFragment newInstance() {
        Bundle args = new Bundle();
        ProjectHomeFragment fragment = new ProjectHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_inner_new_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.toolbar_collapsing);
        ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Header height is two thirds of the screen width in dp plus 30 dp, converted back to
        // pixels; e.g. 1080 px at density 3 gives 360 dp, then 240 + 30 = 270 dp, which is 810 px.
        layoutParams.height = DensityUtil.dip2px(Utils.getContext(), (DensityUtil.px2dip(Utils.getContext(), DeviceUtils.width) * 2 / 3) + 30);
        collapsingToolbarLayout.setLayoutParams(layoutParams);

        ivTop = (ImageView) rootView.findViewById(R.id.iv_top);
        ViewGroup.LayoutParams ivLayoutParams = ivTop.getLayoutParams();
        ivLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The image is 30 dp shorter than the header (810 - 90 = 720 px in the example), so a 30
        // dp band of the header is left uncovered by it.
        ivLayoutParams.height = layoutParams.height - DensityUtil.dip2px(Utils.getContext(), 30);
        ivTop.setLayoutParams(ivLayoutParams);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        flashView = (FlashView) rootView.findViewById(R.id.flash_view);
        mvTidings = (MyMarqueeView) rootView.findViewById(R.id.marquee_view);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);

        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.layout_app_bar);
        nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nested_sv);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);

        rvNearby = (MyRecyclerView) rootView.findViewById(R.id.rv_nearby_property);
        rvBeComing = (RecyclerView) rootView.findViewById(R.id.rv_be_coming_soon);

        tvLikeNoData = (TextView) rootView.findViewById(R.id.tv_like_no_data);

        ivMarquee = (ImageView) rootView.findViewById(R.id.iv_marquee);

        // The "look nearby" link is routed through this fragment's onClick, the same as the search
        // box wired in initToolbar.
        rootView.findViewById(R.id.tv_look_nearby).setOnClickListener(this);

        // These steps rely on the findViewById calls above, since the toolbar listener touches
        // appBarLayout and swipeRefreshLayout. initLocation runs last because its callback calls
        // requestNearby.
        initToolbar();

        initTabLayout();

        initSwipeRefreshLayout();

        initRecyclerView();

        initLocation();
    }

    /**
     * Swings ivMarquee from -45 to 45 degrees and back over 1.5 s, restarting without end, around
     * a pivot 17 dp from its left edge on its top edge.
     */
    @SuppressLint("WrongConstant")
    private void startMarqueeAnim() {
        final int delay = 1500;

        ivMarquee.setPivotX(DensityUtil.dip2px(Utils.getContext(), 17));
        ivMarquee.setPivotY(0f);

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivMarquee, "rotation", -45f, 45f, -45f);
        rotationAnim.setDuration(delay);
        rotationAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnim.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnim.start();

    }

    @Override
    protected void initData() {
        // Registration lets onRefreshInfoEvent receive events; onDestroy undoes it, so the two
        // must stay paired.
        EventBusManager.register(this);
        LogUtils.i("home initData");
        request();
    }

    /**
     * The flags are cleared before sending, so the spinner stops only after all four responses of
     * this round have arrived.
     */
    public void request() {
        request1 = request2 = request3 = request4 = false;
        requestBanner();
        requestNewTidings();
        requestNearby();
        requestBeComing();
    }

    @Override
    public void onClick(View view) {
        // rl_search lives in the toolbar view inflated in initToolbar, not in rootView.
        if (view.getId() == R.id.rl_search) {
            Intent intent = new Intent(Utils.getContext(), SearchHousesActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_look_nearby) {
            Map<String, String> map = new HashMap<>();
            // This records the same analytics event name, with an empty map, as the first shortcut
            // tab, which opens the same screen.
            MobClickAgentUtils.agentClick("tab_all_houses", map);

            Intent intent = new Intent(Utils.getContext(), AllProjectActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped; initFlashView checks for null, so a banner response
        // arriving after this point does not touch the view.
        if (flashView != null) {
            flashView = null;
        }
        EventBusManager.unregister(this);
    }

    /**
     * Left empty; loading feedback comes from the swipe-refresh spinner, which the four flags
     * control.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
        // The request to mark done is chosen by substring match on the message text. A message
        // containing none of the four section names sets no flag.
        if (msg.contains("轮播图")) {
            request1 = true;
        } else if (msg.contains("喜报")) {
            request2 = true;
        } else if (msg.contains("附近优推")) {
            request3 = true;
        } else if (msg.contains("即将上线")) {
            request4 = true;
        }
        // The spinner is stopped only when every flag is true, whether each request ended in
        // success or error.
        if (request1 && request2 && request3 && request4) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void returnFlashViewBean(FlashViewBean flashViewBean) {
        // The flag is set before the banner is built, so the spinner can stop even if
        // initFlashView then fails.
        request1 = true;
        if (request1 && request2 && request3 && request4) {
            swipeRefreshLayout.setRefreshing(false);
        }
        initFlashView(flashViewBean);
    }

    @Override
    public void returnTidings(ResponseBody<List<TidingsBean>> tidingsBean) {
        request2 = true;
        if (request1 && request2 && request3 && request4) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // On failure the marquee keeps its previous items and nothing is shown to the user.
        if (tidingsBean.isSuccess()) {
            List<TidingsBean> lists = tidingsBean.getData();
            mvTidings.startWithList(lists);
        }

    }

    @Override
    public void returnNearbyList(NewPropertyListBean nearbyProjectBean) {
        request3 = true;
        if (request1 && request2 && request3 && request4) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // On failure the server message is toasted and the adapter keeps its old list.
        if (nearbyProjectBean.isSuccess()) {
            nearbyList = nearbyProjectBean.getData().getPropertyList();
            homeNearbyAdapter.setNewData(nearbyList);
        } else {
            ToastUtils.MyToastShort(nearbyProjectBean.getMsg());
        }
    }

    @Override
    public void returnBeComingSoon(NewPropertyListBean beComingSoonBean) {
        request4 = true;
        if (request1 && request2 && request3 && request4) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed response, a missing list or an empty list shows the no-data text and hides the
        // list. The adapter keeps its previous data while hidden.
        if (beComingSoonBean.isSuccess() && beComingSoonBean.getData() != null
                && beComingSoonBean.getData().getPropertyList() != null && beComingSoonBean.getData().getPropertyList().size() > 0) {
            beComingList = beComingSoonBean.getData().getPropertyList();
            homeBeComingAdapter.setNewData(beComingList);
            tvLikeNoData.setVisibility(View.GONE);
            rvBeComing.setVisibility(View.VISIBLE);
        } else {
            tvLikeNoData.setVisibility(View.VISIBLE);
            rvBeComing.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        // The toolbar content is a separate layout inflated without a parent; the search box, hint
        // text and divider come from it.
        View inflate = Utils.getInflater().inflate(R.layout.toolbar_home, null);
        rlSearch = (RelativeLayout) inflate.findViewById(R.id.rl_search);
        tvSearch = (TextView) inflate.findViewById(R.id.tv_search);
        line = inflate.findViewById(R.id.line);
        if (rlSearch != null) {
            rlSearch.setOnClickListener(this);
        }
        ToolbarUtils.setToolbar(getActivity(), toolbar, inflate);

        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar down by the status bar height on API 21 and above; below that the top
        // margin is 0.
        layoutParams.setMargins(0, Build.VERSION.SDK_INT < 21 ? 0 : StatusBarUtils.getStatusHeight2(getActivity()), 0, 0);
        toolbar.setLayoutParams(layoutParams);

        // Collapsed gives a gray search box, a visible divider and no elevation. CENTER and every
        // other state give the other background, a hidden divider and elevation 8.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    notOpen();
                } else if (state == State.CENTER) {
                    open();
                } else {
                    open();
                }
                if (swipeRefreshLayout != null) {
                    // Pull-to-refresh is enabled only while the header is fully expanded, so the
                    // pull gesture cannot start while the header is partly or fully collapsed.
                    swipeRefreshLayout.setEnabled(state == State.EXPANDED);
                }
            }

            private void open() {
                rlSearch.setBackgroundResource(R.drawable.bg_home_top_search);
                line.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    rlSearch.setElevation(8);
                }
            }

            private void notOpen() {
                rlSearch.setBackgroundResource(R.drawable.bg_home_top_search_gray);
                line.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    rlSearch.setElevation(0);
                }
            }
        });
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Adds one custom tab per entry of Constants.tabHomeText, with its icon from tabHomeIcon
        // at the same index; tabHomeIcon must be at least as long.
        for (int i = 0; i < Constants.tabHomeText.length; i++) {
            View view = Utils.getInflater().inflate(R.layout.item_tab_home, null);
            ImageView ivTab = (ImageView) view.findViewById(R.id.iv_tab);
            TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
            ivTab.setImageResource(Constants.tabHomeIcon[i]);
            tvTab.setText(Constants.tabHomeText[i]);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view), i, false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                startActivities(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection also navigates, so tapping the current tab again opens its screen
                // again.
                startActivities(tab);
            }

            private void startActivities(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each position logs its own analytics event with an empty map, then starts its
                // screen.
                switch (position) {
                    case 0:
                        Map<String, String> map = new HashMap<>();
                        MobClickAgentUtils.agentClick("tab_all_houses", map);

                        Intent intent1 = new Intent(Utils.getContext(), AllProjectActivity.class);
                        startActivity(intent1);
                        break;
                    case 1:
                        Map<String, String> map1 = new HashMap<>();
                        MobClickAgentUtils.agentClick("tab_look_map_houses", map1);

                        Intent intent2 = new Intent(Utils.getContext(), HouseMapActivity.class);
                        startActivity(intent2);
                        break;
                    case 2:
                        Map<String, String> map2 = new HashMap<>();
                        MobClickAgentUtils.agentClick("tab_calculator", map2);

                        Intent intent3 = new Intent(Utils.getContext(), CalculatorActivity.class);
                        startActivity(intent3);
                        break;
                    case 3:
                        // Agents go to the recruit screen; anyone else gets the branch-binding
                        // dialog instead.
                        if (IDUtils.isAgent()) {
                            Map<String, String> map3 = new HashMap<>();
                            MobClickAgentUtils.agentClick("tab_e_recruit", map3);

                            Intent intent4 = new Intent(Utils.getContext(), RecruitActivity.class);
                            startActivity(intent4);
                        } else {
                            BindBranchUtils.showBindingBranchDialog(getContext());
                        }
                        break;
                }
            }
        });
        // Index 4 is removed before index 3 so the first removal does not shift the second. This
        // needs at least five tabs, and leaves positions 0 to 2.
        tabLayout.removeTabAt(4);
        tabLayout.removeTabAt(3);
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-runs all four requests and resets their flags.
                request();
            }
        });
    }

    private void initRecyclerView() {
        homeNearbyAdapter = new HomeNearbyAdapter();
        rvNearby.setHasFixedSize(true);
        // Both lists scroll horizontally, and each click passes its own source tag
        // ("houses_nearby_property" or "houses_be_coming") to AppUtils.startProjectActivity.
        rvNearby.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvNearby.setAdapter(homeNearbyAdapter);
        homeNearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the last list passed to
                // setNewData.
                AppUtils.startProjectActivity(getContext(), homeNearbyAdapter.getData().get(position), "houses_nearby_property");
            }
        });

        homeBeComingAdapter = new HomeBeComingAdapter();
        rvBeComing.setHasFixedSize(true);
        rvBeComing.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvBeComing.setAdapter(homeBeComingAdapter);
        homeBeComingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppUtils.startProjectActivity(getContext(), homeBeComingAdapter.getData().get(position), "houses_be_coming");
            }
        });
    }

    private void initFlashView(final FlashViewBean s) {
        List<String> imageUrls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Builds image URLs and titles index-aligned with s.getImage(). Only the first
        // comma-separated piece of imgUrl is used, e.g. "a.jpg,b.jpg" gives "a.jpg". A null imgUrl
        // adds "" so the lists stay the same length.
        for (int i = 0; i < s.getImage().size(); i++) {
            String imgUrl = s.getImage().get(i).getImgUrl();
            if (imgUrl != null) {
                imageUrls.add((HttpImageUtils.getImageUrl(imgUrl.split(",")[0])));
            } else {
                imageUrls.add("");
            }
            titles.add(StringUtils.getValue(s.getImage().get(i).getTitle()));
        }

        if (flashView != null) {
            flashView.setOnPageClickListener(new FlashView.FlashViewListener() {
                @Override
                public void onClick(int position, View view) {
                    // The click handler reads the bean captured when the banner was built, and
                    // shows a refresh toast if the position is past its list.
                    if (s == null || s.getImage() == null || s.getImage().size() <= position) {
                        ToastUtils.MyToastShort("请刷新列表!");
                        return;
                    }
                    FlashViewBean.ImageBean imageBean = s.getImage().get(position);

                    Map<String, String> map = new HashMap<>();
                    map.put("bar_url", StringUtils.getValue(imageBean.getRContent()));

                    MobClickAgentUtils.agentClick("click_bar", map);

                    Intent intent = new Intent(Utils.getContext(), DynamicActivity.class);
                    intent.putExtra("url", StringUtils.getValue(imageBean.getRContent()));
                    // The same first-piece rule as the carousel; a null imgUrl is passed to
                    // getImageUrl as null.
                    intent.putExtra("img", HttpImageUtils.getImageUrl(imageBean.getImgUrl() != null ? imageBean.getImgUrl().split(",")[0] : imageBean.getImgUrl()));
                    // isLink "2" chooses the property-detail label and tag 2; any other value
                    // chooses the other label and tag 1.
                    intent.putExtra("propertyName", StringUtils.getValue(imageBean.getIsLink()).equals("2") ? "楼盘详情" : "示例咨询");
                    intent.putExtra("describe", imageBean.getTitle());
                    intent.putExtra("tag", StringUtils.getValue(imageBean.getIsLink()).equals("2") ? 2 : 1);
                    startActivity(intent);
                }
            });
            flashView.setImageUris(imageUrls, titles);
        }
    }

    private void initLocation() {
        // Location starts only if both permissions are already granted; nothing asks for them
        // here. Without them, nearby requests keep state "0" and empty coordinates.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            new LocationUtils() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    state = "1";
                    // Coordinates become strings by concatenation, e.g. 31.23 becomes "31.23".
                    // requestNearby then re-sends the nearby request with state "1".
                    lat = location.getLatitude() + "";
                    lon = location.getLongitude() + "";
                    requestNearby();
                }
            }.start();
        }

    }

    private void requestBanner() {
        mPresenter.loadFlashViewRequest();
    }

    private void requestNewTidings() {
        // The second argument is "1" for agents and "0" for everyone else.
        mPresenter.loadTidingsRequest(IDUtils.getMemberID(), IDUtils.isAgent() ? "1" : "0");
    }

    private void requestNearby() {
        // Reads the state, lat and lon fields at call time, so the result depends on whether a
        // location fix has arrived.
        mPresenter.loadNearbyProjectRequest(IDUtils.getMemberID(), state, lat, lon);
    }

    private void requestBeComing() {
        mPresenter.loadBeComingSoonRequest(IDUtils.getMemberID());
    }

    /**
     * Runs on the main thread. Only logOut and company messages act, reloading the two requests
     * that send the member ID without resetting the flags, so the spinner is not involved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshInfoEvent(RefreshInfoEvent event) {
        LogUtils.i("home event = " + event.getMessage());
        if ("logOut".equals(event.getMessage()) || "company".equals(event.getMessage())) {
            requestNewTidings();
            requestNearby();
        }
    }

}
