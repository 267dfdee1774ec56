/*
 * Supplies the award screens with two independent observables: a paged list of award records and a
 * per-member statistics summary. Both come from the client returned by Api.getDefault(1), pass
 * through an identity map and have the RxSchedulers.io_main transformer applied. The methods share
 * no state, so they can be called in any order or together.
 */
package cn.velvivel.yihaofang.mvp.personal.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordBean;
import cn.velvivel.yihaofang.mvp.personal.bean.AwardRecordStatisticsBean;
import cn.velvivel.yihaofang.mvp.personal.contract.PersonalContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class AwardModel implements PersonalContract.IAwardModel {

    /**
     * The paging arguments are strings and are forwarded as given, with no range or number check
     * here, so a blank or non-numeric page value goes out unchanged.
     */
    @Override
    public Observable<AwardRecordBean> loadAwardListBean(String searchStr, String memberId, String pageSize, String pageNum) {
        return Api.getDefault(1)
                .awardList(searchStr, memberId, pageSize, pageNum)
                .map(new Func1<AwardRecordBean, AwardRecordBean>() {
                    @Override
                    public AwardRecordBean call(AwardRecordBean awardRecordBean) {
                        return awardRecordBean;
                    }
                })
                .compose(RxSchedulers.<AwardRecordBean>io_main());
    }

    /**
     * Takes only the member id, so the summary does not depend on the search text or page used by
     * the list call.
     */
    @Override
    public Observable<AwardRecordStatisticsBean> loadAwardStatisticsBean(String memberId) {
        return Api.getDefault(1)
                .awardStatistics(memberId)
                .map(new Func1<AwardRecordStatisticsBean, AwardRecordStatisticsBean>() {
                    @Override
                    public AwardRecordStatisticsBean call(AwardRecordStatisticsBean awardRecordStatisticsBean) {
                        return awardRecordStatisticsBean;
                    }
                })
                .compose(RxSchedulers.<AwardRecordStatisticsBean>io_main());
    }
}
