/*
 * Shows a pull-to-refresh list of property projects, filtered through a screen pop view, with a
 * "guess you like" list when a result comes back empty. initData wires the filter pop, the swipe
 * layout and both RecyclerViews, asks for location permission and fetches the city list. The
 * project list is requested from the location callback or the permission-denied path, and again on
 * pull-to-refresh or a filter change. requestProject reads the filter values from
 * projectScreenPopView plus the stored state, latitude and longitude, and the presenter answers
 * through returnAllProjectListBean or showErrorTip. A successful result is cached with ACache
 * under "newAllProject" and shown again if a later project-list error arrives while the list is
 * empty.
 */
package cn.velvivel.yihaofang.mvp.project.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.beans.ScreenLabelBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewCityListBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyBean;
import cn.velvivel.yihaofang.mvp.project.bean.NewPropertyListBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;
import cn.velvivel.yihaofang.mvp.project.model.AllProjectListModel;
import cn.velvivel.yihaofang.mvp.project.presenter.AllProjectListPresenter;
import cn.velvivel.yihaofang.mvp.project.view.adapter.ProjectListAdapter;
import cn.velvivel.yihaofang.mvp.project.widget.ProjectScreenPopView;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.LocationUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.utils.ACache;
import com.dalvinia.common.utils.ToolbarUtils;
import com.dalvinia.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目列表
 */
public class AllProjectActivity extends BaseMvpActivity<AllProjectListPresenter, AllProjectListModel>
        implements ProjectContract.IAllProjectListView {

    /**
     * adapter holds the filtered results; guessLikeAdapter holds the recommendations shown only
     * when a successful result has no properties.
     */
    private ProjectListAdapter adapter, guessLikeAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvProperty, rvGuessLike;
    private TextView tvResult;
    /**
     * One runnable instance is kept so showResult can cancel a pending hide with removeCallbacks
     * before posting a new one.
     */
    private Handler handler;
    private Run hideResultRunnable;
    //纬度
    private double mCurrentLantitude;
    //经度
    private double mCurrentLongitude;
    //判断是否定位成功
    private int state;
    private Toolbar mToolbar;
    private ProjectScreenPopView projectScreenPopView;
    /**
     * rlGuessLike wraps the guess-like list and is shown or hidden on every successful project
     * response.
     */
    private RelativeLayout rlSearch, rlGuessLike;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_property;
    }

    @Override
    protected void initPresenter() {
        // Binds this activity as the view and mModel as the model, so the presenter can call back
        // into the view methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.m_toolbar);
        rlSearch = findViewById(R.id.rl_search);
        tvResult = findViewById(R.id.tv_result);
        rvProperty = findViewById(R.id.rv_property);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        projectScreenPopView = findViewById(R.id.pspv);
        rlGuessLike = findViewById(R.id.rl_guess_like);
        rvGuessLike = findViewById(R.id.rv_property_like);

        handler = new Handler();
        hideResultRunnable = new Run();


        // The activity itself is the click listener; onClick dispatches on the view id.
        rlSearch.setOnClickListener(this);

        initMToolbar();
    }

    /**
     * Inflates a custom toolbar layout with a title, a back view and a map button, wires their
     * clicks and installs the view with ToolbarUtils.
     */
    private void initMToolbar() {
        View view = getLayoutInflater().inflate(R.layout.view_toolbar, mContentView, false);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvBack = view.findViewById(R.id.tv_back);
        TextView mTvEdit = view.findViewById(R.id.tv_edit);
        mTvTitle.setText("全部楼盘");
        mTvEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.topbar_ic_map, 0);
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty parameter map is sent, so only the event name "tab_look_map_houses" is
                // logged before HouseMapActivity opens.
                Map<String, String> map = new HashMap<>();
                MobClickAgentUtils.agentClick("tab_look_map_houses", map);
                startActivity(new Intent(Utils.getContext(), HouseMapActivity.class));
            }
        });

        // Back wiring is skipped if tv_back is not found in the inflated layout.
        if (mTvBack != null) {
            mTvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ToolbarUtils.setToolbar(this, mToolbar, view);
    }

    @Override
    protected void initData() {
        // Adapters and the swipe listener are set up before initLocation, because its callbacks
        // call requestProject and the response writes into adapter, guessLikeAdapter and
        // swipeRefreshLayout.
        initPop();
        initSwipe();
        initRv();
        initGuessRv();
        initLocation();
        initListener();

        // Passes show=false through to setCityList; the city-tab click in initPop fetches the same
        // list with show=true.
        requestArea(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Intent intent = new Intent(Utils.getContext(), SearchHousesActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only messages containing "楼盘" are handled as project-list failures, which stop the
        // spinner and may restore cached data; every message is toasted.
        if (msg.contains("楼盘")) {
            swipeRefreshLayout.setRefreshing(false);
            // The cache is used only while the list has no items; a list already showing results
            // is left as it is, and with nothing cached the list stays empty.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                // 列表为空时显示缓存的数据
                NewPropertyListBean.DataBean cachedData = (NewPropertyListBean.DataBean) ACache.get(Utils.getContext()).getAsObject("newAllProject");
                if (cachedData != null) {
                    adapter.setNewData(cachedData.getPropertyList());
                }
            }
        }
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnAllProjectListBean(NewPropertyListBean projectListBean) {
        swipeRefreshLayout.setRefreshing(false);
        // The update needs a non-null bean whose msg equals "SUCCESS" exactly; otherwise the list
        // is untouched, but the spinner still stops and the empty view is still set.
        if (projectListBean != null && "SUCCESS".equals(projectListBean.getMsg())) {
            NewPropertyListBean.DataBean data = projectListBean.getData();
            if (data != null) {
                List<NewPropertyBean> projectInf = data.getPropertyList();
                adapter.setNewData(projectInf);
                // The banner and footer use data.getSize() from the server, not the length of the
                // list that was set.
                showResult(data.getSize());
                // Each success overwrites the cached DataBean that showErrorTip falls back to.
                ACache.get(Utils.getContext()).put("newAllProject", data);

                View view = View.inflate(AllProjectActivity.this, R.layout.item_foot_result, null);
                TextView tvFoot = view.findViewById(R.id.tv_foot);
                tvFoot.setText("共" + data.getSize() + "条结果, 已经到底啦");
                // Removing old footers first keeps repeated refreshes from stacking several
                // "已经到底啦" footers.
                adapter.removeAllFooterView();
                adapter.addFooterView(view);

                // An empty filtered list shows the guess-you-like properties carried in the same
                // response; a non-empty one hides that section.
                if (projectInf.size() == 0) {
                    guessLikeAdapter.setNewData(data.getGuessYouLikePropertyList());
                    rlGuessLike.setVisibility(View.VISIBLE);
                } else {
                    rlGuessLike.setVisibility(View.GONE);
                }
            }
        }
        // A fresh empty view is inflated and set after every response, successful or not.
        View emptyView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.customer_no_property, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void returnCityListBean(ResponseBody<NewCityListBean> cityListBean, boolean show) {
        // Builds the city filter labels with an "全部" label first. Example: cities A with id 3 and
        // B with id 7 give labels (1,0,"全部"), (1,3,"A"), (1,7,"B").
        if (cityListBean.isSuccess()) {
            NewCityListBean data = cityListBean.getData();
            if (data != null) {
                List<NewCityListBean.CityListBean> cityList = data.getCityList();
                List<ScreenLabelBean> list = new ArrayList<>();
                list.add(new ScreenLabelBean(1, 0, "全部"));
                // A null city list still yields a one-label list holding only "全部".
                if (cityList != null) {
                    for (int i = 0; i < cityList.size(); i++) {
                        NewCityListBean.CityListBean cityListBean1 = cityList.get(i);
                        list.add(new ScreenLabelBean(1, cityListBean1.getId(), StringUtils.getString(cityListBean1.getCityName())));
                    }
                }
                projectScreenPopView.setCityList(list, show);
            }
        }
    }

    private void initLocation() {
        // Both location permissions are requested together; granting starts location updates, and
        // denying still loads the list with the coordinates and state held at that moment.
        requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new RequestPermissionCallBack() {
            @Override
            public void granted() {
                LocationUtils locationUtils = new LocationUtils() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        state = 1;
                        mCurrentLantitude = location.getLatitude();
                        mCurrentLongitude = location.getLongitude();
                        requestProject();
                    }
                };
                locationUtils.start();
            }

            @Override
            public void denied() {
                ToastUtils.MyToastShort("部分权限获取失败，正常功能受到影响");
                // Without permission, state stays 0 and both coordinates stay 0.0 unless an
                // earlier location callback set them.
                requestProject();
            }
        });
    }

    private void initPop() {
        projectScreenPopView.initPop(this);
        projectScreenPopView.setOnItemClickListener(new ProjectScreenPopView.OnItemClickListener() {
            @Override
            public void onClick(int item, String sellState, String city, String price, String type, int sort) {
                // Item 4 sets the adapter's sort and reloads only for sort 0 when both location
                // permissions are held; without them it re-runs initLocation, whose callbacks
                // reload. Any other item reloads directly.
                if (item == 4) {
                    adapter.setSort(sort);
                    if (ContextCompat.checkSelfPermission(AllProjectActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AllProjectActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (sort == 0) {
                            requestProject();
                        }
                    } else {
                        initLocation();
                    }
                } else {
                    requestProject();
                }
            }
        });
        projectScreenPopView.setOnCityListClickListener(new ProjectScreenPopView.OnCityListClickListener() {
            @Override
            public void onClick() {
                // Opening the city tab fetches the city list again with show=true.
                requestArea(true);
            }
        });
    }

    private void initSwipe() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestProject();
            }
        });
    }

    private void initRv() {
        adapter = new ProjectListAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvProperty.setHasFixedSize(true);
        rvProperty.setLayoutManager(new LinearLayoutManager(this));
        rvProperty.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped position indexes adapter.getData() directly to pick the project to
                // open with tag "houses".
                AppUtils.startProjectActivity(mContext, adapter.getData().get(position), "houses");
            }
        });
    }

    private void initGuessRv() {
        guessLikeAdapter = new ProjectListAdapter();
        guessLikeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvGuessLike.setHasFixedSize(true);
        rvGuessLike.setLayoutManager(new LinearLayoutManager(this));
        rvGuessLike.setAdapter(guessLikeAdapter);

        guessLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                AppUtils.startProjectActivity(mContext, guessLikeAdapter.getData().get(position), "houses");
            }
        });
    }

    private void initListener() {
    }

    /**
     * Cancels any pending hide, slides out a banner that is still visible, then sets the new
     * count, slides the banner in and schedules its hide after 2000 ms. Example: size 12 shows
     * "共找到12条结果".
     */
    private void showResult(int size) {
        // Without this, the timer from an earlier call could hide the new banner before its own 2
        // s are up.
        handler.removeCallbacks(hideResultRunnable);

        if (tvResult.getVisibility() == View.VISIBLE) {
            // Y moves from 0 to -1 of the view's own height over 300 ms, sliding the banner up out
            // of sight.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, -1);
            translateAnimation.setDuration(300);
            tvResult.startAnimation(translateAnimation);
            tvResult.setVisibility(View.GONE);
        }

        tvResult.setText("共找到" + size + "条结果");
        // Y moves from -1 to 0 of its own height, sliding the banner down into place.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(300);
        tvResult.startAnimation(translateAnimation);
        tvResult.setVisibility(View.VISIBLE);

        handler.postDelayed(hideResultRunnable, 2000);
    }

    private void requestArea(boolean show) {
        mPresenter.loadCityListRequest(IDUtils.getMemberID(), show);
    }

    /**
     * Starts the spinner before the request; returnAllProjectListBean or a project-list
     * showErrorTip stops it.
     */
    private void requestProject() {
        swipeRefreshLayout.setRefreshing(true);
        // Numbers go out as strings by concatenation, e.g. state 1 becomes "1" and latitude 31.2
        // becomes "31.2"; the fourth argument is always "".
        mPresenter.loadAllProjectListRequest(IDUtils.getMemberID(),
                "" + state, projectScreenPopView.getCity(), "",
                projectScreenPopView.getSellState(), projectScreenPopView.getType(),
                "" + mCurrentLantitude, "" + mCurrentLongitude,
                projectScreenPopView.getMinPrice(), projectScreenPopView.getMaxPrice());
    }

    /**
     * Hides the banner with the same 300 ms slide-up as showResult, and only while it is still
     * visible, so an already hidden banner is not animated again.
     */
    class Run implements Runnable {
        @Override
        public void run() {
            if (tvResult.getVisibility() == View.VISIBLE) {
                TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, -1);
                translateAnimation.setDuration(300);
                tvResult.startAnimation(translateAnimation);
                tvResult.setVisibility(View.GONE);
            }
        }
    }

}
