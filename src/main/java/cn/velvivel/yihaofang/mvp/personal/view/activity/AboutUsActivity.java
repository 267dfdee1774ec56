/*
 * Shows the About screen: after setting the toolbar title, it builds a version label from the
 * app's version name and a fixed suffix, and appends the package's channel metadata value when
 * that value can be read.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.manager.UpdateApkManager;

import com.dalvinia.common.utils.Utils;

/**
 * 描述：关于界面
 */
public class AboutUsActivity extends BaseMvpActivity {
    private TextView tvVersion;
    private String verName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        tvVersion = (TextView) findViewById(R.id.tv_version);
    }

    @Override
    protected void initData() {
        setToolbarTitle("", "关于", "");
        verName = UpdateApkManager.getVerName(Utils.getContext()) + ".180619";
        try {
            // Reading the channel entry needs GET_META_DATA. If the package lookup throws
            // NameNotFoundException, the catch block still shows the version without the channel
            // part.
            ApplicationInfo info =getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String msg = info.metaData.getString("UMENG_CHANNEL");
            tvVersion.append(verName + "_by_" + msg);
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            tvVersion.append(verName);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
