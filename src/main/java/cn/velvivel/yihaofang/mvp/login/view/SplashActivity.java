/*
 * Splash screen that decides where the app goes at launch. On first open it hands off to
 * GuideActivity; otherwise initData reads the stored login flag and login way and re-logs in by
 * phone or WeChat through the presenter, or just starts a 4-second skip countdown. Each login
 * response updates the stored login state and then starts the countdown, whose end or a tap on the
 * skip text calls startMainActivity to open MainActivity or LoginActivity based on "isLogin". A
 * splash image request runs alongside and may load an image whose link DynamicActivity opens when
 * a logged-in user taps it.
 */
package cn.velvivel.yihaofang.mvp.login.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.dynamic.view.DynamicActivity;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.NewPhoneLoginBean;
import cn.velvivel.yihaofang.mvp.login.bean.SplashBean;
import cn.velvivel.yihaofang.mvp.login.contract.LoginContract;
import cn.velvivel.yihaofang.mvp.login.model.SplashModel;
import cn.velvivel.yihaofang.mvp.login.presenter.SplashPresenter;
import cn.velvivel.yihaofang.mvp.main.view.MainActivity;
import cn.velvivel.yihaofang.utils.DeviceUtils;
import cn.velvivel.yihaofang.utils.HttpImageUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.PushUtils;
import cn.velvivel.yihaofang.utils.SpUtils;

import com.bumptech.glide.Glide;
import com.dalvinia.common.utils.StatusBarUtils;
import com.dalvinia.common.utils.Utils;

public class SplashActivity extends BaseMvpActivity<SplashPresenter, SplashModel> implements LoginContract.ISplashView {
    private ImageView ivSplash;
    private TextView tvTime;

    Handler handler = new Handler();
    Runnable r = new Runnable() {
        @Override
        public void run() {
            startMainActivity();
        }
    };
    private TimeCount timeCount;
    /**
     * Empty until returnSplashView finds an entry; it is passed as the "url" extra to
     * DynamicActivity.
     */
    private String url = "";

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The flag defaults to true when nothing is stored, so a fresh install goes to
        // GuideActivity; the rest of initView still runs after finish.
        if (SpUtils.getFirstBoolean("firstOpen", true)){
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
        StatusBarUtils.hintStautsBar(this, false);
        ivSplash = (ImageView) findViewById(R.id.iv_splash);
        tvTime = (TextView) findViewById(R.id.tv_time);

    }

    @Override
    protected void initData() {
        DeviceUtils.getWindowMetrics(this);
        boolean isLogin = SpUtils.getFirstBoolean("isLogin");        //判断是否已登录过
        if (isLogin) {
            LogUtils.i("已登录状态");
            String loginWay = SpUtils.getLoginInfoStr("loginWay");        //获取上次以何种方式登录
            // loginWay is "phone" or "weChat" as written by the login screens; any other value,
            // including none, clears the login flag below.
            if ("phone".equals(loginWay)) {
                LogUtils.i("手机号登录");
                String phoneNumber = IDUtils.getPhone();                //获取登录账号及密码
                String password = SpUtils.getLoginInfoStr("password");
                // Logs in again with the stored phone and password plus the push device token; the
                // countdown starts only when the response arrives.
                mPresenter.loadLoginRequest(phoneNumber, password, "1", PushUtils.getDeviceToken());     //登录接口调用
            } else if ("weChat".equals(loginWay)) {
                LogUtils.i("微信登录");
                String weixinOpenId = IDUtils.getWeChatOpenId();
                String weixinunionid = IDUtils.getWeChatUnionId();
                SpUtils.getLoginInfoStr("wxHeadImgUrl");
                mPresenter.loadWeChatLoginRequest(weixinunionid, weixinOpenId, "1", weixinOpenId, PushUtils.getDeviceToken());
            } else {
                LogUtils.i("无上次登录方式");
                // Clearing the flag makes startMainActivity later choose LoginActivity.
                SpUtils.putFirstBoolean("isLogin", false);
                startTime();
            }
        } else {
            LogUtils.i("未登录状态");
            startTime();
        }
        // The splash image is requested in every case, alongside any login request.
        mPresenter.loadSplashBeanRequest();
    }


    private void startTime() {
        // The skip text becomes clickable only once the countdown starts, so it cannot skip while
        // a login request is pending.
        tvTime.setOnClickListener(this);
        // Total 4000 ms with a tick every 1000 ms.
        timeCount = new TimeCount(4 * 1000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCount stays null if the countdown never started, for example when the activity
        // closes while a login request is pending.
        if (timeCount != null){
            timeCount.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_splash) {
            // The image tap acts only for a logged-in user; it opens MainActivity and then
            // DynamicActivity on top with the image link.
            if (SpUtils.getFirstBoolean("isLogin")) {
                startActivity(new Intent(this, MainActivity.class));
                startActivity(new Intent(this, DynamicActivity.class).putExtra("url", url));
                finish();
            }
        } else if (view.getId() == R.id.tv_time) {
            startMainActivity();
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
        // Error messages are matched by substring; only these two clear the login flag and start
        // the countdown, and other errors do nothing here.
        if (msg.contains("手机号登录")) {
            SpUtils.putFirstBoolean("isLogin", false);
            startTime();
        } else if (msg.contains("微信登录")) {
            SpUtils.putFirstBoolean("isLogin", false);
            startTime();
        }
    }

    @Override
    public void returnSplashView(SplashBean splashBean) {
        if (splashBean != null) {
            if (splashBean.getStatus() != null) {
                if ("success".equals(splashBean.getStatus())) {
                    // Only the first entry's image and link are used.
                    if (splashBean.getInfo() != null && splashBean.getInfo().size() > 0) {
                        Glide.with(this).load(HttpImageUtils.getImageUrl(splashBean.getInfo().get(0).getImgUrl())).into(ivSplash);
                        url = splashBean.getInfo().get(0).getRContent();
                        ivSplash.setOnClickListener(this);
                    }
                }
            }
        }
    }

    @Override
    public void returnLoginBean(NewPhoneLoginBean loginBean) {
        Intent intent;
        // On failure the login flag is cleared so the countdown ends on LoginActivity; in both
        // cases the countdown starts.
        if (loginBean.isSuccess()) {
            intent = new Intent(Utils.getContext(), MainActivity.class);
            SpUtils.saveLoginInfo(loginBean.getData());
            SpUtils.putLoginInfoStr("loginWay", "phone");
        } else {
            SpUtils.putFirstBoolean("isLogin", false);
            dialogDismiss();
        }
        startTime();
    }

    @Override
    public void returnWeChatLoginBean(ResponseBody<NewLoginBean> weChatLoginBean) {
        if (weChatLoginBean.isSuccess()) {
            SpUtils.saveLoginInfo(weChatLoginBean.getData());
            SpUtils.putLoginInfoStr("loginWay", "weChat");
        } else {
            // A failed WeChat login clears the flag, so startMainActivity sends the user to
            // LoginActivity.
            SpUtils.putFirstBoolean("isLogin", false);
        }
        startTime();
    }

    /**
     * Reached from the countdown end or the skip tap; the stored flag at that moment decides the
     * target.
     */
    private void startMainActivity() {    //已登录跳转首页, 未登录跳转登录页
        if (SpUtils.getFirstBoolean("isLogin")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    class TimeCount extends CountDownTimer {
        private int open;

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left are shown, so 2500 ms left shows "跳过 2s".
            tvTime.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // The skip text is hidden before leaving for the next screen.
            tvTime.setVisibility(View.GONE);
            startMainActivity();
        }
    }
}
