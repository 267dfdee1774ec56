/*
 * Loads one page of the customer list as a ResponseBody-wrapped RxJava Observable from the
 * Api.getDefault(4) service. The caller supplies member, state, search text, paging and
 * overdue-day filters, all as strings, while the branch id is taken from IDUtils at call time; the
 * response passes through an identity map and RxSchedulers.io_main.
 */
package cn.velvivel.yihaofang.mvp.customer.model;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.api.Api;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;
import cn.velvivel.yihaofang.utils.IDUtils;
import com.dalvinia.common.utils.LogUtils;

import com.dalvinia.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class CustomerListModel implements CustomerContract.ICustomerListModel {

    @Override
    public Observable<ResponseBody<NewCustomerListBean>> loadCustomerList(String memberId,
                                                                    String customerState,
                                                                    String searchStr,
                                                                    String pageNo,
                                                                    String pageSize,
                                                                    String OverDays,
                                                                    String id) {
        // Logs the search text before the request is built; a null search appears in the log as
        // the text "null".
        LogUtils.i("search = "+searchStr);
        // The branch id sits between the overdue-days filter and the id argument, so this
        // positional order must stay aligned with customerList's parameter list.
        return Api.getDefault(4)
                .customerList(memberId,
                        customerState,
                        searchStr,
                        pageNo,pageSize,
                        OverDays,
                        IDUtils.getBranchID(),
                        id)
                .map(new Func1<ResponseBody<NewCustomerListBean>, ResponseBody<NewCustomerListBean>>() {
                    @Override
                    public ResponseBody<NewCustomerListBean> call(ResponseBody<NewCustomerListBean> customerListBeanResponseBody) {
                        return customerListBeanResponseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody<NewCustomerListBean>>io_main());
    }
}
