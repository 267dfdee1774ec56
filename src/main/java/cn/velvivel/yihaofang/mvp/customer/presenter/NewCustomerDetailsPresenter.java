/*
 * Loads a customer's details and follow-up list through mModel, each wrapped in ResponseBody, and
 * forwards them to mView. Both subscriptions are registered with mRxManage. Errors reach
 * showErrorTip with a label naming the request.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowNewListBean;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

import java.util.List;

public class NewCustomerDetailsPresenter extends CustomerContract.INewCustomerDetailsPresenter {
    @Override
    public void requestCustomerDetailsBean(String customerState, String customerId, String transactionNumber) {
        // customerState, customerId and transactionNumber are forwarded in this order. The detail
        // call uses the loading-text subscriber form; the follow-list call does not.
        mRxManage.add(mModel.loadCustomerDetailsBean(customerState, customerId, transactionNumber).subscribe(new RxSubscriber<ResponseBody<NewCustomerDetailsBean>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<NewCustomerDetailsBean> newCustomerDetailsBeanResponseBody) {
                mView.returnCustomerDetailsBean(newCustomerDetailsBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                // The label is joined with no separator, so a message such as timeout arrives as
                // 详情timeout.
                mView.showErrorTip("详情" + message);
            }
        }));
    }

    @Override
    public void requestCustomerFollowListBean(String customerId) {
        // The payload is a List inside ResponseBody and is handed over whole; an empty list is
        // forwarded like any other.
        mRxManage.add(mModel.loadCustomerFollowListBean(customerId).subscribe(new RxSubscriber<ResponseBody<List<FollowNewListBean>>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<List<FollowNewListBean>> newCustomerDetailsBeanResponseBody) {
                mView.returnCustomerFollowListBean(newCustomerDetailsBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("跟进:" + message);
            }
        }));
    }
}
