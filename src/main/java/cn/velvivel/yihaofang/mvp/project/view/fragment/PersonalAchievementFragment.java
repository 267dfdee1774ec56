/*
 * Shows one member's performance figures for a given position value: report, visit, deal and
 * commission counts, plus the deal and commission amounts. initData reads the position argument
 * and asks the presenter for data keyed by the member ID and that position. returnPersonalDataBean
 * then writes the result into the six TextViews. Loading callbacks do nothing, and errors appear
 * as a short toast.
 */
package cn.velvivel.yihaofang.mvp.project.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import cn.velvivel.yihaofang.R;
import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.mvp.personal.bean.PersonalDataBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;
import cn.velvivel.yihaofang.mvp.personal.model.PersonalModel;
import cn.velvivel.yihaofang.mvp.personal.presenter.PersonalPresenter;
import cn.velvivel.yihaofang.utils.IDUtils;
import cn.velvivel.yihaofang.utils.StringUtils;
import cn.velvivel.yihaofang.utils.ToastUtils;

import com.dalvinia.common.base.BaseMvpFragment;

/**
 * 个人业绩数据
 */
public class PersonalAchievementFragment extends BaseMvpFragment<PersonalPresenter, PersonalModel> implements PersonalContract.IPersonalView {

    private TextView tvReport;     //报备数
    private TextView tvVisit;       //带看数
    private TextView tvDeal;        //成交数
    private TextView tvDealPrice;   //成交金额
    private TextView tvCommission;  //发佣数
    private TextView tvCommissionPrice;   //发佣金额
    private int position;   //位置

    /**
     * The position is the only argument, and initData reads it back.
     */
    public static PersonalAchievementFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        PersonalAchievementFragment fragment = new PersonalAchievementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personal_achievement;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which requestTime needs before it can
        // send the request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tvReport = (TextView) rootView.findViewById(R.id.tv_report);
        tvVisit = (TextView) rootView.findViewById(R.id.tv_visit);
        tvDeal = (TextView) rootView.findViewById(R.id.tv_deal);
        tvDealPrice = (TextView) rootView.findViewById(R.id.tv_deal_price);
        tvCommission = (TextView) rootView.findViewById(R.id.tv_commission);
        tvCommissionPrice = (TextView) rootView.findViewById(R.id.tv_commission_price);
    }

    @Override
    protected void initData() {
        // getArguments is non-null only when the fragment was built through newInstance.
        position = getArguments().getInt("position");
        requestTime();
    }

    //请求参数
    private void requestTime() {
        // The position is sent as a string; for example, 2 becomes "2".
        mPresenter.loadPersonalDataRequest(IDUtils.getMemberID(), position + "");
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
    public void returnPersonalDataBean(ResponseBody<PersonalDataBean> personalDataBean) {
        // On failure or null data nothing is updated, so the views keep whatever text they already
        // had.
        if (personalDataBean.isSuccess()) {
            if (personalDataBean.getData() != null) {
                PersonalDataBean data = personalDataBean.getData();
                tvReport.setText(StringUtils.getString(data.getReportCount()));
                tvVisit.setText(StringUtils.getString(data.getVisitCount()));
                // When the deal block is missing, both the deal count and the deal amount are left
                // untouched.
                if (data.getChengJiaoCount() != null) {
                    tvDeal.setText(StringUtils.getString(data.getChengJiaoCount().getChengjiaoCount()));
                    // Amounts below 100000 are shown in 元. Otherwise they are divided by 10000.0
                    // and shown in 万; for example, 250000 becomes 25.0 before getDoubleDecimal
                    // formats it.
                    if (data.getChengJiaoCount().getPriceCount() < 100000) {
                        tvDealPrice.setText(StringUtils.getDoubleDecimal(data.getChengJiaoCount().getPriceCount()) + "元");
                    } else {
                        tvDealPrice.setText(StringUtils.getDoubleDecimal(data.getChengJiaoCount().getPriceCount() / 10000.0) + "万");
                    }
                }
                // The commission block follows the same null check and the same 元/万 split as the
                // deal block.
                if (data.getFaYongCount() != null) {
                    tvCommission.setText(StringUtils.getString(data.getFaYongCount().getCount()));
                    if (data.getFaYongCount().getCommissionCount() < 100000) {
                        tvCommissionPrice.setText(StringUtils.getDoubleDecimal(data.getFaYongCount().getCommissionCount()) + "元");
                    } else {
                        tvCommissionPrice.setText(StringUtils.getDoubleDecimal(data.getFaYongCount().getCommissionCount() / 10000.0) + "万");
                    }
                }

            }

        }
    }

    /**
     * Company approval results are not shown by this fragment.
     */
    @Override
    public void returnApproveCompanyBean(ResponseBody<ApproveCompanyBean> approveCompanyBean) {

    }
}
