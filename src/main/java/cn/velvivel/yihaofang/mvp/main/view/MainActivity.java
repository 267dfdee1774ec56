/*
 * Hosts the main screen, a five-tab bottom bar over four stacked fragments. All four fragments are
 * added to one container up front, and switching means hiding every fragment and then showing one.
 * Fragment indices 0–3 map to tabs 0, 1, 3 and 4. The centre tab 2 has no fragment: it opens the
 * report screen for agents and a branch-binding dialog for everyone else. shownFragment carries
 * the visible fragment index through resume and state restore. initData reads manager and
 * tabLayout, which initView sets, so initView must run first. Event-bus handlers refresh the push
 * token, rebuild the customer fragment, jump to the customer tab, or request storage permission
 * and start an APK download.
 */
package cn.velvivel.yihaofang.mvp.main.view;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.events.ClickPersonalEvent;
import cn.velvivel.yihaofang.events.DeviceTokenEvent;
import cn.velvivel.yihaofang.events.ReportEvent;
import cn.velvivel.yihaofang.events.RequestInfoEvent;
import cn.velvivel.yihaofang.events.UpdateApkEvent;
import cn.velvivel.yihaofang.manager.AppDownloadManager;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.manager.UpdateApkManager;
import cn.velvivel.yihaofang.mvp.customer.view.activity.ReportActivity;
import cn.velvivel.yihaofang.mvp.customer.view.fragment.CustomerInnerFragment;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicListFragment;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.personal.view.fragment.PersonalFragment;
import cn.velvivel.yihaofang.mvp.project.view.fragment.ProjectHomeFragment;
import cn.velvivel.yihaofang.utils.AppUtils;
import cn.velvivel.yihaofang.utils.BindBranchUtils;
import cn.velvivel.yihaofang.utils.GetMemberInfoUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.PushUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity {


    /**
     * These four fields start null. onAttachFragment may fill them from fragments the system
     * restores after recreation; otherwise initFragment creates new instances.
     */
    private CustomerInnerFragment customerInnerFragment;
    private ProjectHomeFragment projectHomeFragment;
    private PersonalFragment personalFragment;
    private FragmentManager manager;
    private List<Fragment> fragments;
    private DynamicListFragment dynamicListFragment;
    private TabLayout tabLayout;


    /**
     * Holds a fragment index (0–3), not a tab position. It starts at 0, and only
     * selectedAndShowFragmentAtPosition and onRestoreInstanceState change it.
     */
    private int shownFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null name and POP_BACK_STACK_INCLUSIVE, every back-stack entry left over from the
        // previous instance is popped at once.
        if (savedInstanceState != null){
            getSupportFragmentManager().popBackStackImmediate(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        StatusBarUtils.hintStautsBar(this, true);
        manager = getSupportFragmentManager();
        tabLayout = (TabLayout) findViewById(R.id.layout_tab_main);
    }

    @Override
    protected void initData() {

        SpUtils.putFirstBoolean("isLogin", true);
        EventBusManager.register(this);
        accessibility();
        MobclickAgent.onProfileSignIn(IDUtils.getPhone());
        // upDataApk calls downloadApk on this field without a null check, so it must be set before
        // any UpdateApkEvent reaches onUpdateEvent.
        mDownloadManager = new AppDownloadManager(this);
        UpdateApkManager.requestVersion(this, false);
        PushUtils.updateDeviceToken(this);
        AppUtils.addActivity(this);
        AppUtils.addMainActivity(this);
        AppUtils.removeLoginActivity();
        // initFragment must precede initTabLayout, because selecting tab 0 at the end of
        // initTabLayout calls selectedAndShowFragmentAtPosition, which reads the fragments list.
        initFragment();
        initTabLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause that happens before initData has created the download
        // manager.
        if (mDownloadManager != null)
            mDownloadManager.onPause();
    }

    @Override
    protected void onResume() {
        // Maps the fragment index back to a tab and skips the centre tab. For example,
        // shownFragment = 2 (dynamic list) selects tab 3.
        if (shownFragment < 2) {
            tabLayout.getTabAt(shownFragment).select();
        } else {
            tabLayout.getTabAt(shownFragment+1).select();
        }
        super.onResume();
        if (mDownloadManager != null)
            mDownloadManager.resume();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes 0 under the keys tabHome0 to tabHome4, one for each of the five tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            SpUtils.putInt(Utils.getContext(), "tabHome" + i, 0);
        }
        EventBusManager.unregister(this);
        Glide.with(Utils.getContext()).pauseRequests();
        if (mDownloadManager != null)
            mDownloadManager.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on every back press, after the default back handling has run.
        MobclickAgent.onKillProcess(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab position (0–4), not the fragment index; onRestoreInstanceState converts
        // it back.
        if (tabLayout != null)
            outState.putInt("checkItem", tabLayout.getSelectedTabPosition());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to -1 when the key is absent.
        int checkItem = savedInstanceState.getInt("checkItem", -1);
        // The centre tab has no fragment, so a saved position of 2 leaves shownFragment unchanged.
        // Otherwise tabs after the centre shift down by one: a saved 4 gives fragment 3, and a
        // saved 1 gives fragment 1.
        if (checkItem != 2) {
            shownFragment = checkItem < 2 ? checkItem : checkItem - 1;
        }
        if (tabLayout != null) {
            // This is the inverse mapping: fragment 2 selects tab 3, and fragment 0 selects tab 0.
            tabLayout.getTabAt(shownFragment < 2 ? shownFragment : shownFragment + 1).select();
        }

    }

    // 管理 Fragment
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each branch captures only the first fragment of its type and hides it, so initFragment's
        // null checks reuse it and isAdded prevents a second copy. For fresh instances added by
        // initFragment, the fields are already set, so no branch matches.
        if (projectHomeFragment == null && fragment instanceof ProjectHomeFragment) {
            projectHomeFragment = (ProjectHomeFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(projectHomeFragment).commit();
        } else if (customerInnerFragment == null && fragment instanceof CustomerInnerFragment) {
            customerInnerFragment = (CustomerInnerFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(customerInnerFragment).commit();
        } else if (dynamicListFragment == null && fragment instanceof DynamicListFragment) {
            dynamicListFragment = (DynamicListFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(dynamicListFragment).commit();
        } else if (personalFragment == null && fragment instanceof PersonalFragment) {
            personalFragment = (PersonalFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(personalFragment).commit();
        }
    }

    /**
     * 将底部 tab 设置为自定义的 view
     */
    private void addTayLayoutItemCustomerView() {
        // Each tab is added with setSelected false, so none is selected automatically;
        // initTabLayout selects tab 0 explicitly afterwards.
        for (int i = 0; i < 5; i++) {
            View customerView = inflaterCustomerView(i);
            tabLayout.addTab(tabLayout.newTab().setCustomView(customerView), i, false);
        }
    }

    /**
     * 为当前位置创建自定义的 View 对象
     *
     * @param i 当前位置
     */
    private View inflaterCustomerView(int i) {
        View customerView;
        // The centre tab gets its own layout, with no label or icon set here.
        if (i == 2) {
            customerView = Utils.getInflater().inflate(R.layout.view_custom_item_tab_layout_main_center, null);
        } else {
            customerView = Utils.getInflater().inflate(R.layout.view_custom_item_in_tablayout_main, null);
            TextView viewText = (TextView) customerView.findViewById(R.id.view_text_item_tab_layout_main);
            // The label and icon arrays are indexed by tab position 0, 1, 3 and 4, so each needs
            // at least five entries.
            viewText.setText(Constants.textAtTabLayoutOfMainSelected[i]);
            viewText.setCompoundDrawablesWithIntrinsicBounds(0,
                    Constants.imagesAtTabLayoutOfMainDef[i], 0, 0);
        }
        return customerView;
    }

    /**
     * 初始化 Fragment
     */
    private void initFragment() {
        // These null checks keep instances that onAttachFragment captured from restored state.
        if (projectHomeFragment == null)
            projectHomeFragment = ProjectHomeFragment.newInstance();
        if (customerInnerFragment == null)
            customerInnerFragment = CustomerInnerFragment.newInstance();
        if (dynamicListFragment == null)
            dynamicListFragment = new DynamicListFragment();
        if (personalFragment == null)
            personalFragment = new PersonalFragment();

        // List order defines the fragment index: 0 project home, 1 customer, 2 dynamic list, 3
        // personal. The tab mapping and the insert at index 1 in reLoadCustomerFragment depend on
        // it.
        fragments = new ArrayList<>(4);
        fragments.add(projectHomeFragment);
        fragments.add(customerInnerFragment);
        fragments.add(dynamicListFragment);
        fragments.add(personalFragment);

        for (int i = 0; i < 4; i++) {
            // Restored fragments are already in the container, so only fragments not yet added are
            // added.
            if (!fragments.get(i).isAdded())
            manager.beginTransaction()
                    .add(R.id.layout_frame_fragment_main, fragments.get(i))
                    .commit();
        }
    }

    /**
     * 显示第 position 个 Fragment
     *
     * @param position position
     */
    private void selectedAndShowFragmentAtPosition(int position) {
        // Hides all four fragments, then shows only the one at position. A position outside 0–3
        // leaves everything hidden and shownFragment unchanged. commitAllowingStateLoss lets this
        // run from event callbacks after the state has been saved.
        for (int i = 0; i < 4; i++) {
            Fragment fragment = fragments.get(i);
            manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            if (i == position) {
                manager.beginTransaction().show(fragment).commitAllowingStateLoss();
                shownFragment = i;
            }
        }
    }

    /**
     * 初始化 tab 布局
     */
    private void initTabLayout() {
        // Fixed mode spreads the five tabs evenly, and a zero indicator height hides the selection
        // underline.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorHeight(0);
        addTayLayoutItemCustomerView();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private ImageView viewImage;
            private TextView viewText;
            private ImageView ivReport;
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The analytics click or the personal-tab event is sent before the fragment
                // switch, including when a tab is selected in code.
                switch (position) {
                    case 1:
                        MobClickAgentUtils.agentClick("client");
                        break;
                    case 3:
                        MobClickAgentUtils.agentClick("dynamic");
                        break;
                    case 4:
                        EventBusManager.post(new ClickPersonalEvent(""));
                        break;
                    default:
                        break;
                }
                // 中间的 tab 不对应 Fragment，其后的 tab 下标需减一
                if (position < 2) {
                    selectedAndShowFragmentAtPosition(position);
                } else if (position > 2) {
                    selectedAndShowFragmentAtPosition(position - 1);
                } else {

                    // shownFragment is not touched here, so the previously shown fragment stays
                    // visible while the centre tab is selected.
                    if(IDUtils.isAgent()){
                        startActivity(ReportActivity.class);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                            // The custom transition is applied only on Lollipop and later.
                            overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                        }
                    }else{
                        BindBranchUtils.showBindingBranchDialog(MainActivity.this);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping a tab that is already selected calls onTabReselected rather than
                // onTabSelected. After a first tap the centre tab stays selected, so this repeats
                // the centre action for later taps.
                if(tab.getPosition() == 2){
                    if(IDUtils.isAgent()){
                        startActivity(ReportActivity.class);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                            overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                        }
                    }else{
                        BindBranchUtils.showBindingBranchDialog(MainActivity.this);
                    }
                }

            }
        });
        //手动初始化
        tabLayout.getTabAt(0).select();
        TabLayout.Tab tabAt = tabLayout.getTabAt(1);
        View customView = tabAt.getCustomView();

    }

    /**
     *  刷新客人界面
     */
    public void reLoadCustomerFragment() {
        // The customer fragment is discarded and rebuilt. Removing it from the list and
        // reinserting the new instance at index 1 keeps the list at four entries, in the order the
        // tab mapping expects.
        if (fragments.contains(customerInnerFragment)) {
            fragments.remove(customerInnerFragment);
        }
        // State loss is allowed because this can run from an event callback after the state has
        // been saved.
        getSupportFragmentManager().beginTransaction().remove(customerInnerFragment).commitAllowingStateLoss();
        customerInnerFragment = CustomerInnerFragment.newInstance();
        fragments.add(1, customerInnerFragment);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_frame_fragment_main, customerInnerFragment)
                .commitAllowingStateLoss();
        // Shows again the fragment of the selected tab (the fresh customer fragment on tab 1).
        selectedAndShowFragmentAtPosition(shownFragment);
    }

    private AppDownloadManager mDownloadManager;

    public void accessibility() {

        // Location, camera and storage permissions are requested together. Granting only logs a
        // message, and any denial shows a toast, so nothing here waits on the result.
        requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        LogUtils.i("给了权限");

                    }

                    @Override
                    public void denied() {
                        ToastUtils.MyToastShort("部分权限获取失败，正常功能受到影响");
                    }
                });
    }

    public void upDataApk() {

        requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new RequestPermissionCallBack() {
                    @Override
                    public void granted() {

                        // The download starts only after write access to external storage has been
                        // granted.
                        mDownloadManager.downloadApk();
                    }

                    @Override
                    public void denied() {
                        ToastUtils.MyToastShort("部分权限获取失败，正常功能受到影响");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceTokenEvent(DeviceTokenEvent event) {
        LogUtils.i("接收到了 DeviceTokenEvent");
        // Pushes the device token again whenever the event arrives.
        PushUtils.updateDeviceToken(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestInfoEvent(RequestInfoEvent event) {
        LogUtils.i("MAIN 接收到了 RequestInfoEvent");
            new GetMemberInfoUtils() {
                @Override
                public void toDo(NewLoginBean loginBean) {
                    reLoadCustomerFragment();
                }
            }.refreshInfo(this, event.getMessage());
    }

    /**
     * 切换到 我的客户界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
        LogUtils.i("接收到了 ReportEvent");
        if(tabLayout!=null){
            // Selecting tab 1 goes through onTabSelected, which logs the client click and shows
            // fragment 1. If tab 1 is already selected, onTabReselected runs instead and does
            // nothing for that position.
            tabLayout.getTabAt(1).select();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateApkEvent event) {
        LogUtils.i("接收到了 UpdateApkEvent");
        // Goes through the storage permission request before mDownloadManager downloads the APK.
        upDataApk();
    }

}
