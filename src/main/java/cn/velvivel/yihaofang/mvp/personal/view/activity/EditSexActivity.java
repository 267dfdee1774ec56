/*
 * Lets the user pick a sex by tapping one of two rows, each marked by its own check icon. The
 * stored value from SpUtils decides which icon shows on open. A tap updates the icons and the sex
 * field, then sends the update through an inline UpdateMemberModel. Its callback saves the value,
 * posts the returned bean on EventBus and closes the screen. returnStatusBean handles a separate
 * status reply, saving the value, returning it as a result and broadcasting it locally.
 */
package cn.velvivel.yihaofang.mvp.personal.view.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.BaseMvpActivity;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.personal.bean.StatusBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.EditSexModel;
import cn.velvivel.yihaofang.mvp.personal.model.UpdateMemberModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.EditSexPresenter;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑性别界面-view
 */


public class EditSexActivity extends BaseMvpActivity<EditSexPresenter, EditSexModel> implements
        PersonalContract.IEditSexView {

    private RelativeLayout rlMan, rlWoman;

    private ImageView ivMan, ivWoman;

    /**
     * Holds "0" until initData loads the stored value; the row listeners set "1" for the man row
     * and "2" for the woman row.
     */
    private String sex = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sex;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private void initListener() {
        rlMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivMan.setVisibility(View.VISIBLE);
                ivWoman.setVisibility(View.GONE);
                // The field is set before changeSex because both callbacks store and send this
                // field, not a parameter.
                sex = "1";
                changeSex();
            }
        });

        rlWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivMan.setVisibility(View.GONE);
                ivWoman.setVisibility(View.VISIBLE);
                sex = "2";
                changeSex();
            }
        });
    }

    @Override
    protected void initView() {
        rlMan = (RelativeLayout) findViewById(R.id.rl_sex_man);
        rlWoman = (RelativeLayout) findViewById(R.id.rl_sex_woman);

        ivMan = (ImageView) findViewById(R.id.iv_man);
        ivWoman = (ImageView) findViewById(R.id.iv_woman);

        initListener();
    }

    @Override
    protected void initData() {
        setToolbarTitle("", "性别", "");
        // A stored value other than "1" or "2" leaves both icons as the layout defines them.
        sex = SpUtils.getLoginInfoStr("sex");

        if (sex.equals("1")) {
            ivMan.setVisibility(View.VISIBLE);
            ivWoman.setVisibility(View.GONE);
        } else if (sex.equals("2")) {
            ivMan.setVisibility(View.GONE);
            ivWoman.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnStatusBean(StatusBean statusBean) {
        Intent intent = new Intent();

        // Only a "yes" status saves and returns the value; the screen closes in every case, and
        // the server info is toasted after finish.
        if (statusBean.getStatus().equals("yes")) {
            SpUtils.putLoginInfoStr("sex", sex);
            intent.putExtra("sex", sex);
            setResult(RESULT_OK, intent);

            // The same result intent is reused as a local broadcast with action "changeSex".
            LocalBroadcastManager.getInstance(Utils.getContext())
                    .sendBroadcast(intent.setAction("changeSex"));
        }
        finish();

        ToastUtils.MyToastShort(statusBean.getInfo());
    }

    private void changeSex() {
        new UpdateMemberModel() {
            @Override
            public void toDo(ResponseBody statusBean, UpdateMemberBean updateMemberBean) {
                SpUtils.putLoginInfoStr("sex", sex);

                EventBus.getDefault().post(updateMemberBean);
                finish();
            }
        }.update(this, "5", sex);
    }

}
