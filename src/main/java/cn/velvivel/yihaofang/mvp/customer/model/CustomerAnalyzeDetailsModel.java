/*
 * Implements the customer-analysis model of the contract: each method builds an RxJava Observable
 * from the service obtained with Api.getDefault(1), passes the response through an identity map
 * and applies the shared RxSchedulers.io_main transformer before handing it to the caller. The two
 * methods share no state and can be called in any order.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.GetCustomerAnaylzyBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetLfAreaBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class CustomerAnalyzeDetailsModel implements CustomerContract.ICustomerAnalyzeModel {

    @Override
    public Observable<GetCustomerAnaylzyBean> loadGetCustomerAnaylzyBean() {
        return Api.getDefault(1)
                .customerAnalyzeBean()
                .map(new Func1<GetCustomerAnaylzyBean, GetCustomerAnaylzyBean>() {
                    @Override
                    public GetCustomerAnaylzyBean call(GetCustomerAnaylzyBean getCustomerAnaylzyBean) {
                        return getCustomerAnaylzyBean;
                    }
                }).compose(RxSchedulers.<GetCustomerAnaylzyBean>io_main());
    }

    @Override
    public Observable<GetLfAreaBean> loadGetLfAreaBean(String houseProcessid) {
        // The houseProcessid argument is forwarded unchanged as the only request parameter.
        return Api.getDefault(1)
                .customerLfAreaBean(houseProcessid)
                .map(new Func1<GetLfAreaBean, GetLfAreaBean>() {
                    @Override
                    public GetLfAreaBean call(GetLfAreaBean getLfAreaBean) {

                        return getLfAreaBean;
                    }
                }).compose(RxSchedulers.<GetLfAreaBean>io_main());
    }
}
