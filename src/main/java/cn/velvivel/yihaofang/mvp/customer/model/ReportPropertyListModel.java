/*
 * Searches the properties available for reporting and returns the ResponseBody-wrapped list as an
 * RxJava Observable from the Api.getDefault(4) service, passing it through an identity map and
 * RxSchedulers.io_main.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ReportPropertyListModel implements CustomerContract.IReportPropertyListModel {

    @Override
    public Observable<ResponseBody<NewReportPropertyListBean>> loadReportBean(String search) {
        // The search text is forwarded unchanged, with no trimming or length check here, so an
        // empty string is sent as is.
        return Api.getDefault(4)
                .reportPropertyList(search)
                .map(new Func1<ResponseBody<NewReportPropertyListBean>, ResponseBody<NewReportPropertyListBean>>() {
                    @Override
                    public ResponseBody<NewReportPropertyListBean> call(ResponseBody<NewReportPropertyListBean> newReportPropertyListBeanResponseBody) {
                        return newReportPropertyListBeanResponseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewReportPropertyListBean>>io_main());
    }

}
