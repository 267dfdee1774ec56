/*
 * Loads a customer's detail record and follow-up list from mModel and hands each to mView. Both
 * requests subscribe to the model's observable, register the subscription in mRxManage, and report
 * failures through showErrorTip with a label naming the request. Neither request uses the other's
 * result.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.mvp.customer.bean.CustomerDetailsBean;
import cn.velvivel.yihaofang.mvp.customer.bean.FollowListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class CustomerDetailsPresenter extends CustomerContract.ICustomerDetailsPresenter {
    @Override
    public void requestFollowListBean(String houseprocessId, String customerPerId, String houseFinishedID) {
        // The three ids go to the model in the order given. This subscriber takes only false, not
        // the loading-text form used by the detail request below.
        mRxManage.add(mModel.loadFollowListBean(houseprocessId, customerPerId, houseFinishedID).subscribe(new RxSubscriber<FollowListBean>(mContext, false) {
            @Override
            protected void _onNext(FollowListBean followListBean) {
                mView.returnFollowList(followListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("跟进信息:" + message);
            }
        }));
    }

    @Override
    public void requestCustomerDetailsBean(String customerId, String propertyId, String houseprocessId, String houseId, String HouseFinishedid) {
        mRxManage.add(mModel.loadCustomerDetailsBean(customerId, propertyId, houseprocessId, houseId, HouseFinishedid).subscribe(new RxSubscriber<CustomerDetailsBean>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(CustomerDetailsBean customerDetailsBean) {
                mView.returnCustomerDetailsBean(customerDetailsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("客户详情:" + message);
            }
        }));
    }
}
