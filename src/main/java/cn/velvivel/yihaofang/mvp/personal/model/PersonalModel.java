/*
 * Loads personal-center data for a member: profile data selected by a condition string, and the
 * company-approval record, both from the client returned by Api.getDefault(4). Unlike the
 * status-only models, each result arrives wrapped in the app's generic ResponseBody. Callers
 * therefore get the wrapper rather than the bare bean and must take the payload out of it
 * themselves.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.bean.ApproveCompanyBean;
import cn.velvivel.yihaofang.mvp.personal.bean.PersonalDataBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class PersonalModel implements PersonalContract.IPersonalModel {

    /**
     * The condition goes out with the member id exactly as given; what it selects is decided by
     * the personalData endpoint, not by this method.
     */
    @Override
    public Observable<ResponseBody<PersonalDataBean>> loadPersonalData(String memberId, String condition) {
        return Api.getDefault(4)
                .personalData(memberId, condition)
                .map(new Func1<ResponseBody<PersonalDataBean>, ResponseBody<PersonalDataBean>>() {
                    @Override
                    public ResponseBody<PersonalDataBean> call(ResponseBody<PersonalDataBean> personalDataBean) {
                        return personalDataBean;
                    }
                })
                .compose(RxSchedulers.<ResponseBody<PersonalDataBean>>io_main());
    }

    /**
     * The wrapper comes back as received through the identity map, so an empty or failed approval
     * result is not filtered out here.
     */
    @Override
    public Observable<ResponseBody<ApproveCompanyBean>> loadApproveCompanyBean(String memberId) {
        return Api.getDefault(4)
                .approveCompany(memberId)
                .map(new Func1<ResponseBody<ApproveCompanyBean>, ResponseBody<ApproveCompanyBean>>() {
                    @Override
                    public ResponseBody<ApproveCompanyBean> call(ResponseBody<ApproveCompanyBean> approveCompanyBean) {
                        return approveCompanyBean;
                    }
                })
                .compose(RxSchedulers.<ResponseBody<ApproveCompanyBean>>io_main());
    }
}
