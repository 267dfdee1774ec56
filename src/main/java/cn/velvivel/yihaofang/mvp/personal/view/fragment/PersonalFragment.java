/*
 * Drives the personal-center screen. initView binds the header views and a three-column grid of
 * function titles, and initData registers with the event bus, fills in the name, company line and
 * avatar from stored login info, and asks the presenter for company-approval status. Grid taps are
 * routed by list position in openFunction and header taps by view id in onClick, and many of them
 * only open the shared WillComingDialog. Event-bus callbacks later repaint the avatar, name or
 * company from the same stored login values, and onDestroy undoes the registration.
 */
package cn.velvivel.yihaofang.mvp.personal.view.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.constants.Constants;
import cn.velvivel.yihaofang.events.ClickPersonalEvent;
import cn.velvivel.yihaofang.events.RefreshInfoEvent;
import cn.velvivel.yihaofang.manager.EventBusManager;
import cn.velvivel.yihaofang.mvp.login.bean.NewLoginBean;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.mvp.personal.bean.PersonalDataBean;
import cn.velvivel.yihaofang.mvp.personal.bean.UpdateMemberBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.PersonalModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.PersonalPresenter;
import cn.velvivel.yihaofang.mvp.personal.view.activity.AttentionActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.HelpActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.InviteFriendActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.PersonalDataActivity;
import cn.velvivel.yihaofang.mvp.personal.view.activity.SettingActivity;
import cn.velvivel.yihaofang.mvp.personal.view.adapter.PersonalFunctionAdapter;
import cn.velvivel.yihaofang.mvp.personal.widget.WillComingDialog;
import cn.velvivel.yihaofang.mvp.project.view.activity.PersonalAchievementActivity;
import cn.velvivel.yihaofang.utils.BindBranchUtils;
import com.dalvinia.common.utils.DensityUtil;
import cn.velvivel.yihaofang.utils.GetMemberInfoUtils;
import cn.velvivel.yihaofang.utils.GlideUtils;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;
import cn.velvivel.yihaofang.utils.MobClickAgentUtils;
import cn.velvivel.yihaofang.utils.SpUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;
import cn.velvivel.yihaofang.view.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvinia.common.base.BaseMvpFragment;
import com.dalvinia.common.utils.Utils;
import com.dalvinia.common.widget.CallDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseMvpFragment<PersonalPresenter, PersonalModel> implements PersonalContract.IPersonalView, View.OnClickListener {

    private ImageView ivIcon, ivNoBinding, ivSetting;
    private TextView tvName, tvCompany, tvSignIn, tvTheRegistrationRights, tvIntegralLitong, tvMyAttention;
    private RelativeLayout rlMine, rlInviteFriend;
    /**
     * Written only by returnApproveCompanyBean; approveCompany ends as the company name or the
     * literal "未认证", depending on the response.
     */
    private String approveCompany, companyName, state;
    private PersonalFunctionAdapter adapter;
    private RecyclerView rvFunction;
    /**
     * Created on the first showWillDialog call and reused for every later tap.
     */
    private WillComingDialog willComingDialog;
    private ScrollView scrollView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so its results come back through the
        // IPersonalView callbacks below, such as returnApproveCompanyBean.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        scrollView = rootView.findViewById(R.id.scroll_view);
        ivIcon = rootView.findViewById(R.id.iv_icon);
        ivNoBinding = rootView.findViewById(R.id.iv_no_binding);
        tvName = rootView.findViewById(R.id.tv_name);
        tvCompany = rootView.findViewById(R.id.tv_company);
        rlMine = rootView.findViewById(R.id.rl_head_portrait);
        rlInviteFriend = rootView.findViewById(R.id.rl_invite_friend);
        ivSetting = rootView.findViewById(R.id.iv_top_setting);
        tvSignIn = rootView.findViewById(R.id.tv_sign_in);
        tvTheRegistrationRights = rootView.findViewById(R.id.tv_the_registration_rights);
        tvIntegralLitong = rootView.findViewById(R.id.tv_Integral_litong);
        tvMyAttention = rootView.findViewById(R.id.tv_my_attention);
        rvFunction = rootView.findViewById(R.id.rv_function);

        ivSetting.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        tvTheRegistrationRights.setOnClickListener(this);
        tvIntegralLitong.setOnClickListener(this);
        tvMyAttention.setOnClickListener(this);
        rlInviteFriend.setOnClickListener(this);

        // Must run after the lookups above, because it configures rvFunction.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new PersonalFunctionAdapter();
        rvFunction.setHasFixedSize(true);
        // Lays out three titles per row, so the list built below wraps into rows of three tiles.
        rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvFunction.addItemDecoration(new RecycleViewDivider(getContext(), GridLayoutManager.VERTICAL, R.drawable.item_decoration, 0));
        rvFunction.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                openFunction(i);
            }
        });
        // Copies the base titles into a mutable list so that manager-only titles can be appended;
        // each title's position here is the index openFunction switches on.
        List<String> list = new ArrayList<>();
        for (String t : Constants.personalFunctionTitles) {
            list.add(t);
        }
        // Only managerLevel 1 appends the first two manager titles, after all base titles;
        // openFunction repeats this check for positions 7 and 8.
        if (SpUtils.getLoginInfoInt("managerLevel") == 1) {
            list.add(Constants.personalFunctionTitlesManager[0]);
            list.add(Constants.personalFunctionTitlesManager[1]);
        }
        adapter.setNewData(list);
    }

    /**
     * Chooses the action purely by grid position, so the order of Constants.personalFunctionTitles
     * must stay aligned with these branches; reordering titles changes what each tile opens.
     */
    private void openFunction(int i) {
        if (i == 0) {
            // Same analytics event and target as tapping the rl_invite_friend header row.
            MobClickAgentUtils.agentClick("invite_friend");
            Intent intent = new Intent(getContext(), InviteFriendActivity.class);
            startActivity(intent);

        } else if (i == 1) {
            showWillDialog();
        } else if (i == 2) {
            // A user type above 1 opens the achievement screen; types 0 or 1 get the
            // branch-binding dialog instead.
            if (IDUtils.getUserType() > 1) {
                // An empty map is sent with the analytics event, so no extra attributes are
                // recorded.
                Map<String, String> map = new HashMap<>();

                MobClickAgentUtils.agentClick("tab_my_achievement", map);

                startActivity(new Intent(Utils.getContext(), PersonalAchievementActivity.class));
            } else {
                BindBranchUtils.showBindingBranchDialog(getContext());
            }

        } else if (i == 3) {
            startActivity(PersonalDataActivity.class);
        } else if (i == 4) {
            startActivity(HelpActivity.class);
        } else if (i == 5) {
            showWillDialog();
        } else if (i == 6) {
            // Builds the dialog text by prefixing the hot_line string resource with a label.
            CallDialog callDialog = new CallDialog(getContext(), "客服热线:" + getResources().getString(R.string.hot_line), false);
            callDialog.showDialog(getActivity());
        } else if (i == 7) {
            // For users whose managerLevel is not 1, a tap at this position does nothing.
            if (SpUtils.getLoginInfoInt("managerLevel") == 1) {
                showWillDialog();
            }
        } else if (i == 8) {
            if (SpUtils.getLoginInfoInt("managerLevel") == 1) {
                showWillDialog();
            }
        } else {
            // Any position not listed, including ones past the manager entries, falls back to the
            // dialog.
            showWillDialog();
        }
    }

    private void showWillDialog() {
        if (willComingDialog == null) {
            willComingDialog = new WillComingDialog(getContext());
        }
        willComingDialog.show();
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy, and needed before the three @Subscribe
        // methods below can receive events.
        EventBusManager.register(this);
        setCompany();
        setIcon();
        // The answer arrives asynchronously in returnApproveCompanyBean.
        mPresenter.loadApproveCompanyRequest(IDUtils.getMemberID());
    }

    private void setCompany() {
        tvName.setText(IDUtils.getName());
        // Agents see the company line, and everyone else sees the no-binding image in its place.
        if (IDUtils.isAgent()) {
            ivNoBinding.setVisibility(View.GONE);
            tvCompany.setVisibility(View.VISIBLE);
        } else {
            ivNoBinding.setVisibility(View.VISIBLE);
            tvCompany.setVisibility(View.GONE);
        }
        // isManager is used as an index into Constants.Manager. For example, index 1 gives company
        // + "  " + Manager[1], while a value at or past the array length shows the company alone.
        int isManager = SpUtils.getLoginInfoInt("isManager");
        if (isManager < Constants.Manager.length) {
            String managerLevel = Constants.Manager[isManager];
            tvCompany.setText(SpUtils.getLoginInfoStr("company") + "  " + managerLevel);
        } else {
            tvCompany.setText(SpUtils.getLoginInfoStr("company"));
        }
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors reach the user only as a short toast.
        ToastUtils.MyToastShort(msg);
    }

    @Override
    public void returnPersonalDataBean(ResponseBody<PersonalDataBean> personalDataBean) {

    }

    @Override
    public void returnApproveCompanyBean(ResponseBody<ApproveCompanyBean> approveCompanyBean) {
        // Any failure, missing data or unaccepted state collapses to the same "未认证" value.
        if (approveCompanyBean.isSuccess(false)) {
            ApproveCompanyBean infoBean = approveCompanyBean.getData();
            if (approveCompanyBean.getData() != null) {
                if (infoBean != null) {
                    String userState = StringUtils.getString(infoBean.getState());
                    companyName = infoBean.getCompanyName();
                    state = userState + "";
                    approveCompany = StringUtils.getString(infoBean.getCompanyName());
                    // Only the states "0", "1" and "2" keep the company name; any other value,
                    // such as "3", replaces it with "未认证".
                    if (userState.equals("2") || userState.equals("0") || userState.equals("1")) {
                    } else {
                        approveCompany = "未认证";
                    }
                } else {
                    approveCompany = "未认证";
                }
            } else {
                approveCompany = "未认证";
            }
        } else {
            approveCompany = "未认证";
        }
    }

    @Override
    public void onClick(View view) {
        // Only the six views given this listener in initView reach this switch.
        switch (view.getId()) {
            case R.id.rl_invite_friend:
                MobClickAgentUtils.agentClick("invite_friend");
                Intent intent = new Intent(getContext(), InviteFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_top_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_sign_in:
                // The sign-in, registration-rights and integral text views all lead to the same
                // dialog.
                showWillDialog();
                break;
            case R.id.tv_the_registration_rights:
                showWillDialog();
                break;
            case R.id.tv_Integral_litong:
                showWillDialog();
                break;
            case R.id.tv_my_attention:
                MobClickAgentUtils.agentClick("attention");
                startActivity(AttentionActivity.class);
                break;
        }
    }

    private void setIcon() {
        int icon;
        // "女" selects the woman placeholder, and any other stored sex selects the man placeholder.
        if (IDUtils.getSex().equals("女")) {
            icon = R.mipmap.profile_img_head_woman;
        } else {
            icon = R.mipmap.profile_img_head_man;
        }
        // Skips loading while the fragment has no context, for example when a refresh event
        // arrives after it has been detached.
        if (getContext() != null) {
            String str = "";
            // Prefers headImgUrl and falls back to wxHeadImgUrl. When both are empty, an empty
            // string is passed along with the placeholder resource.
            if (!"".equals(SpUtils.getLoginInfoStr("headImgUrl"))) {
                str = SpUtils.getLoginInfoStr("headImgUrl");
            } else if (!"".equals(SpUtils.getLoginInfoStr("wxHeadImgUrl"))) {
                str = SpUtils.getLoginInfoStr("wxHeadImgUrl");
            }
            // The 30 dp value is converted to pixels with the application context before being
            // passed along.
            GlideUtils.showImageViewToCircle(getContext(), icon, str, ivIcon, DensityUtil.dip2px(Utils.getContext(), 30));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery so that the subscriber methods below are no longer called on this
        // fragment.
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMemberBean event) {
        // Update type "5" reloads the avatar from headImgUrl only, without the wxHeadImgUrl
        // fallback that setIcon uses. Type "6" refreshes just the name, and other types are
        // ignored.
        if ("5".equals(event.getUpdateType())) {
            GlideUtils.showImageViewToCircle(getContext(),
                    IDUtils.getSex().equals("女") ? R.mipmap.profile_img_head_woman : R.mipmap.profile_img_head_man, SpUtils.getLoginInfoStr("headImgUrl"), ivIcon, DensityUtil.dip2px(Utils.getContext(), 30));
        } else if ("6".equals(event.getUpdateType())) {
            tvName.setText(IDUtils.getName());
        }
    }

    /**
     * Repaints both the company line and the avatar by rerunning the same helpers that initData
     * uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshInfoEvent(RefreshInfoEvent event) {
        LogUtils.i("personal event = " + event.getMessage());
        setCompany();
        setIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeEvent(ClickPersonalEvent event) {
        LogUtils.i("personal 接收到了 RequestInfoEvent");
        new GetMemberInfoUtils() {
            @Override
            public void toDo(NewLoginBean loginBean) {
                LogUtils.i("数据 刷新啦啊啊啊");
            }
        }.refreshInfo(getContext(), event.getMessage());
    }
}
