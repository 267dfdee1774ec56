/*
 * Deal-stage implementation of the customer details model, returning follow-up records and deal
 * details as RxJava Observables from the Api.getDefault(1) service. Each call passes through an
 * identity map and RxSchedulers.io_main; the class holds no fields, so instances are
 * interchangeable.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class CustomerDetailsDealModel implements CustomerContract.ICustomerDetailsModel {

    @Override
    public Observable<FollowListBean> loadFollowListBean(String houseProcessId,
                                                             String customerPerId,
                                                             String houseFinishedID) {
        // Builds the same follow-list request as the other details models, with the three ids in
        // their given order.
        return Api.getDefault(1)
                .customerFollowList(houseProcessId, customerPerId, houseFinishedID)
                .map(new Func1<FollowListBean, FollowListBean>() {
                    @Override
                    public FollowListBean call(FollowListBean followListBean) {
                        return followListBean;
                    }
                }).compose(RxSchedulers.<FollowListBean>io_main());
    }

    /**
     * Takes five ids to match the shared interface, but only the first four go into
     * customerDealDetails, so two calls differing only in HouseFinishedid build the same request.
     */
    @Override
    public Observable<CustomerDetailsBean> loadCustomerDetailsBean(String customerId,
                                                                   String propertyId,
                                                                   String houseProcessId,
                                                                   String houseId,
                                                                   String HouseFinishedid) {

        return Api.getDefault(1)
                .customerDealDetails(customerId, propertyId, houseProcessId, houseId)
                .map(new Func1<CustomerDetailsBean, CustomerDetailsBean>() {
                    @Override
                    public CustomerDetailsBean call(CustomerDetailsBean customerDetailsBean) {
                        return customerDetailsBean;
                    }
                }).compose(RxSchedulers.<CustomerDetailsBean>io_main());
    }



}
