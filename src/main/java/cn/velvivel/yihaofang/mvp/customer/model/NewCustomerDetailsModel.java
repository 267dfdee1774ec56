/*
 * Loads a customer's detail record and follow-up history as ResponseBody-wrapped RxJava
 * Observables from the Api.getDefault(4) service. Both methods run an identity map and
 * RxSchedulers.io_main and keep no state, so details and follow-ups can be requested independently
 * and in either order.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowNewListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NewCustomerDetailsModel implements CustomerContract.INewCustomerDetailsModel {

    @Override
    public Observable<ResponseBody<NewCustomerDetailsBean>> loadCustomerDetailsBean(String customerState, String customerId,String transactionNumber) {
        // State, customer id and transaction number are forwarded unchanged to customerDetails in
        // that order.
        return Api.getDefault(4)
                .customerDetails(customerState,customerId,transactionNumber)
                .map(new Func1<ResponseBody<NewCustomerDetailsBean>, ResponseBody<NewCustomerDetailsBean>>() {
                    @Override
                    public ResponseBody<NewCustomerDetailsBean> call(ResponseBody<NewCustomerDetailsBean> customerListBeanResponseBody) {
                        return customerListBeanResponseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewCustomerDetailsBean>>io_main());
    }

    @Override
    public Observable<ResponseBody<List<FollowNewListBean>>> loadCustomerFollowListBean(String customerId) {
        // Only the customer id is needed; the follow-ups arrive as one List wrapped in a single
        // ResponseBody rather than as separate emissions.
        return Api.getDefault(4)
                .followNewList(customerId)
                .map(new Func1<ResponseBody<List<FollowNewListBean>>, ResponseBody<List<FollowNewListBean>>>() {
                    @Override
                    public ResponseBody<List<FollowNewListBean>> call(ResponseBody<List<FollowNewListBean>> customerListBeanResponseBody) {
                        return customerListBeanResponseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody<List<FollowNewListBean>>>io_main());
    }
}
