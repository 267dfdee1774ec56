/*
 * Fragment shell that combines a toolbar with a content container. After its base layout is
 * inflated, it asks the subclass for a toolbar custom view and a content fragment, and installs
 * the toolbar as the activity's support action bar. It then either shows the custom view or hides
 * the toolbar, and adds the content fragment as a child. Status bar helpers adjust the window and
 * push the toolbar below a transparent status bar.
 */
package cn.velvivel.yihaofang.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.utils.ToolbarUtils;

import com.dalvinia.common.utils.DensityUtil;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.Utils;

/**
 * ToolBar 和 content 组成 的Fragment
 * 可从外界set需要显示的最外层Fragment，当然也可以设置自定义toolbar
 */

public abstract class BaseTabFragment extends Fragment {

    //-------------fragmet Base Layout 的组件---------------
    private ActionBar actionBar;
    /**
     * Assigned in initView; showToolBar and addStatusBar use it without a null check.
     */
    protected Toolbar toolbar;

    //内容布局
    private Fragment contentFragment;
    /**
     * Null from addToolBarCustomerView means the toolbar is hidden.
     */
    private View toolBarCustomerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView must run first because it fills toolbar, actionBar and both subclass-supplied
        // objects used below.
        initView(view);

        showToolBar();

        // The container check skips the add when the child fragment manager already holds a
        // fragment there, such as one restored after recreation, so no second copy is stacked.
        if(contentFragment!=null
                && getChildFragmentManager().findFragmentById(R.id.layout_fragment_base_fragment)==null){
            getChildFragmentManager().beginTransaction().add(R.id.layout_fragment_base_fragment,contentFragment).commit();
        }
    }

    private void showToolBar() {
        if(toolBarCustomerView==null){
            toolbar.setVisibility(View.GONE);
        }else{
            actionBar.setCustomView(toolBarCustomerView, new android.support.v7.app.ActionBar.LayoutParams(-1, -1));
        }
    }

    private void initView(View view){

        // Both factory methods run each time the view is created, so a fresh custom view and
        // content fragment are requested every time.
        toolBarCustomerView = addToolBarCustomerView();
        contentFragment = addContentFragment();

        toolbar =
                ((android.support.v7.widget.Toolbar) view.findViewById(R.id.toolbar_base_fragment));

        // The host must be an AppCompatActivity, otherwise this cast throws.
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (toolbar!=null){
            ToolbarUtils.setToolbar(toolbar,activity);
        }

        // Read after setToolbar so it returns the action bar backed by this fragment's toolbar
        // when one was found.
        actionBar = activity.getSupportActionBar();

        ToolbarUtils.setActionBar(actionBar);



    }


    /**
     * 添加内容Fragment
     * @return
     */
    abstract protected Fragment addContentFragment();

    abstract protected View addToolBarCustomerView();


    public void hideStateBar(boolean enableMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            if(enableMode){
                // Light status bar icons need API 23. This branch sets only those two visibility
                // flags and leaves the window flags as they were, while API 21 and 22 fall back to
                // the same setup as the false branch.
                if(Build.VERSION.SDK_INT >=23) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
            }else{
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    protected void addStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(-1, DensityUtil.dip2px(Utils.getContext(), 48));
            // The toolbar is 48dp tall at full width, with a top margin equal to the status bar
            // height so it sits just below the bar.
            params.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            toolbar.setLayoutParams(params);
        }
    }


}
