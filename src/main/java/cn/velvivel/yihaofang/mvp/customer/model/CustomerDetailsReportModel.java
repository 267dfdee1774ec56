/*
 * Report-stage customer details model: it fetches the in-report customer details and the follow-up
 * list as RxJava Observables from the Api.getDefault(1) service, each through an identity map and
 * RxSchedulers.io_main. It implements the separate report contract, whose details call takes three
 * ids and returns CustomerInReportDetailsBean rather than CustomerDetailsBean.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerInReportDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class CustomerDetailsReportModel implements CustomerContract.ICustomerDetailsReportModel {

    @Override
    public Observable<CustomerInReportDetailsBean> loadCustomerDetailsBean(String customerId,
                                                                    String propertyId, String customerPerId) {
        // Customer, property and customer-per ids are forwarded unchanged to customerReportDetails
        // in that order.
        return Api.getDefault(1)
                .customerReportDetails(customerId, propertyId, customerPerId)
                .map(new Func1<CustomerInReportDetailsBean, CustomerInReportDetailsBean>() {
                    @Override
                    public CustomerInReportDetailsBean call(CustomerInReportDetailsBean customerInReportDetailsBean) {
                        return customerInReportDetailsBean;
                    }
                }).compose(RxSchedulers.<CustomerInReportDetailsBean>io_main());
    }



    @Override
    public Observable<FollowListBean> loadFollowListBean(String houseprocessId, String customerPerId, String houseFinishedID) {
        // Same follow-list request as the commission, deal and visit models; the three ids are
        // passed straight through.
        return Api.getDefault(1)
                .customerFollowList(houseprocessId, customerPerId, houseFinishedID)
                .map(new Func1<FollowListBean, FollowListBean>() {
                    @Override
                    public FollowListBean call(FollowListBean followListBean) {
                        return followListBean;
                    }
                }).compose(RxSchedulers.<FollowListBean>io_main());
    }
}
