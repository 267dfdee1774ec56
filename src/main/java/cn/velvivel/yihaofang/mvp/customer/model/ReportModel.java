/*
 * Submits a new customer report and loads the sales staff list for a property, both as RxJava
 * Observables with an identity map and RxSchedulers.io_main. The report is serialised into a
 * request body through JsonUtil and sent to the Api.getDefault(4) service, while the staff list
 * comes from the Api.getDefault(5) service and is not wrapped in ResponseBody.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewSaleListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.RequestReportBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.utils.JsonUtil;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ReportModel implements CustomerContract.IReportModel {

    @Override
    public Observable<ResponseBody<NewReportBean>> loadReportBean(RequestReportBean requestReportBean) {
        return Api.getDefault(4)
                .report(JsonUtil.getBody(requestReportBean))
                .map(new Func1<ResponseBody<NewReportBean>, ResponseBody<NewReportBean>>() {
                    @Override
                    public ResponseBody<NewReportBean> call(ResponseBody<NewReportBean> NewReportBeanResponseBody) {
                        return NewReportBeanResponseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewReportBean>>io_main());
    }
    @Override
    public Observable<NewSaleListBean> loadSaleListBean(String propertyId) {
        return Api.getDefault(5)
                .saleList(propertyId,"案场","专员","")
                .map(new Func1<NewSaleListBean, NewSaleListBean>() {
                    @Override
                    public NewSaleListBean call(NewSaleListBean saleListBean) {
                        return saleListBean;
                    }
                }).compose(RxSchedulers.<NewSaleListBean>io_main());
    }

}
