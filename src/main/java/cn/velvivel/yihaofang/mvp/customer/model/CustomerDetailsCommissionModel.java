/*
 * Commission-stage implementation of the customer details model: it loads a customer's follow-up
 * list and details as RxJava Observables from the service at Api.getDefault(1). Both methods apply
 * an identity map and RxSchedulers.io_main, keep no state, and can run in either order.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class CustomerDetailsCommissionModel implements CustomerContract.ICustomerDetailsModel {

    @Override
    public Observable<FollowListBean> loadFollowListBean(String houseprocessId,
                                                             String customerPerId,
                                                             String houseFinishedID) {
        // All three ids go to customerFollowList unchanged; the deal, report and visit models
        // build this same request.
        return Api.getDefault(1)
                .customerFollowList(houseprocessId, customerPerId, houseFinishedID)
                .map(new Func1<FollowListBean, FollowListBean>() {
                    @Override
                    public FollowListBean call(FollowListBean followListBean) {
                        return followListBean;
                    }
                }).compose(RxSchedulers.<FollowListBean>io_main());
    }

    @Override
    public Observable<CustomerDetailsBean> loadCustomerDetailsBean(String customerId, String propertyId, String houseprocessId, String houseId, String HouseFinishedid) {
        // Unlike the deal and visit variants, this one forwards all five ids, including
        // HouseFinishedid, to customerCommissionDetails.
        return Api.getDefault(1)
                .customerCommissionDetails(customerId, propertyId, houseprocessId, houseId, HouseFinishedid)
                .map(new Func1<CustomerDetailsBean, CustomerDetailsBean>() {
                    @Override
                    public CustomerDetailsBean call(CustomerDetailsBean customerDetailsBean) {
                        return customerDetailsBean;
                    }
                }).compose(RxSchedulers.<CustomerDetailsBean>io_main());
    }


}
