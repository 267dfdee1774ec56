/*
 * Submits a follow-up record for a customer through mModel and passes the returned ResponseBody,
 * or the raw error text, to mView.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class CustomerWriteFollowPresenter extends CustomerContract.ICustomerWriteFollowPresenter {
    @Override
    public void requestWriteFollowBean(String memberId, String customerId, String followTime, final String text, String followType) {
        // All five strings go to the model as given. The raw ResponseBody type means the view
        // receives no typed payload.
        mRxManage.add(mModel.loadWriteFollowBean(memberId, customerId, followTime, text, followType).subscribe(new RxSubscriber<ResponseBody>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
                mView.returnWriteFollowBean(responseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
