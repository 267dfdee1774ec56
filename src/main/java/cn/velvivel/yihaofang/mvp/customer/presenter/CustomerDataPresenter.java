/*
 * Serves three independent requests: sales data for a member and branch, the tab options, and the
 * list totals for a member. Each subscribes to the model's observable, registers the subscription
 * with mRxManage, and forwards the result to the matching mView method. The requests share no
 * state, so no call order is required.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDataBean;
import cn.velvivel.yihaofang.mvp.customer.bean.CustomerOptionBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListSumBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class CustomerDataPresenter extends CustomerContract.ICustomerDataPresenter {
    @Override
    public void requestCustomerData(String memberId, String branchID) {
        // Sales data arrives as a bare bean, while the option and total requests below get their
        // result wrapped in ResponseBody and pass the wrapper on unopened.
        mRxManage.add(mModel.loadCustomerData(memberId, branchID)
                .subscribe(new RxSubscriber<CustomerDataBean>(mContext, false) {
                    @Override
                    protected void _onNext(CustomerDataBean customerDataBean) {
                        mView.returnCustomerDataBean(customerDataBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip("销售数据:" + message);
                    }
                }));
    }

    @Override
    public void requestCustomerOption() {
        mRxManage.add(mModel.loadCustomerOption().subscribe(new RxSubscriber<ResponseBody<CustomerOptionBean>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<CustomerOptionBean> customerOptionBeanResponseBody) {
                mView.returnCustomerOptionBean(customerOptionBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                // The prefix names the failing call: a message such as timeout reaches the view as
                // TAB:timeout.
                mView.showErrorTip("TAB:" + message);
            }
        }));
    }

    @Override
    public void requestCustomerListSum(String memberId) {
        mRxManage.add(mModel.loadCustomerListSum(memberId).subscribe(new RxSubscriber<ResponseBody<NewCustomerListSumBean>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<NewCustomerListSumBean> listSumBeanResponseBody) {
                mView.returnListSumBean(listSumBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the two calls above, this one passes the message on with no prefix.
                mView.showErrorTip(message);
            }
        }));
    }
}
