/*
 * Supplies customer data, filter options and list totals as RxJava Observables for the customer
 * screens. Each method picks a service through Api.getDefault (1 for the data call, 4 for the two
 * ResponseBody-wrapped calls), runs an identity map and applies RxSchedulers.io_main. Only
 * loadCustomerListSum reads shared state, taking the branch id from IDUtils rather than from its
 * arguments.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDataBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerOptionBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListSumBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.utils.IDUtils;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class CustomerDataModel implements CustomerContract.ICustomerDataModel {

    @Override
    public Observable<CustomerDataBean> loadCustomerData(String MemberId, String branchID) {
        // Member and branch ids are passed through in the order customerData declares them; the
        // result is the raw bean, not a ResponseBody wrapper.
        return Api.getDefault(1)
                .customerData(MemberId, branchID)
                .map(new Func1<CustomerDataBean, CustomerDataBean>() {
                    @Override
                    public CustomerDataBean call(CustomerDataBean customerDataBean) {
                        return customerDataBean;
                    }
                }).compose(RxSchedulers.<CustomerDataBean>io_main());
    }

    @Override
    public Observable<ResponseBody<CustomerOptionBean>> loadCustomerOption() {
        // Takes no arguments, so every call asks for the same option set.
        return Api.getDefault(4)
                .customerOption()
                .map(new Func1<ResponseBody<CustomerOptionBean>, ResponseBody<CustomerOptionBean>>() {
                    @Override
                    public ResponseBody<CustomerOptionBean> call(ResponseBody<CustomerOptionBean> customerOptionBeanResponseBody) {
                        return customerOptionBeanResponseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody<CustomerOptionBean>>io_main());
    }
    @Override
    public Observable<ResponseBody<NewCustomerListSumBean>> loadCustomerListSum(String memberId) {
        return Api.getDefault(4)
                .listSum(memberId, IDUtils.getBranchID())
                .map(new Func1<ResponseBody<NewCustomerListSumBean>, ResponseBody<NewCustomerListSumBean>>() {
                    @Override
                    public ResponseBody<NewCustomerListSumBean> call(ResponseBody<NewCustomerListSumBean> listSumBeanResponseBody) {
                        return listSumBeanResponseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewCustomerListSumBean>>io_main());
    }
}
