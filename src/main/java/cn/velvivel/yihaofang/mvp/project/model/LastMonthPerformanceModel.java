/*
 * Loads the last-month performance data for one member, wrapped in ResponseBody, from the
 * lastMonthPerformance endpoint.
 */
package cn.velvivel.yihaofang.mvp.project.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.project.bean.LastMonthPerformanceBean;
import cn.velvivel.yihaofang.mvp.project.contract.ProjectContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LastMonthPerformanceModel implements ProjectContract.ILastMonthPerformanceModel {

    @Override
    public Observable<ResponseBody<LastMonthPerformanceBean>> loadLastMonthPerformanceBean(String memberId) {
        // Uses the same Api.getDefault(4) service as the other project models. The map keeps the
        // ResponseBody<LastMonthPerformanceBean> value as it is, and RxSchedulers.io_main() is
        // composed last.
        return Api.getDefault(4)
                .lastMonthPerformance(memberId)
                .map(new Func1<ResponseBody<LastMonthPerformanceBean>, ResponseBody<LastMonthPerformanceBean>>() {
                    @Override
                    public ResponseBody<LastMonthPerformanceBean> call(ResponseBody<LastMonthPerformanceBean> lastMonthPerformanceBean) {
                        return lastMonthPerformanceBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
