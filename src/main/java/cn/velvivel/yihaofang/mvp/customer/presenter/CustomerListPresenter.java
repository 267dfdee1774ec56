/*
 * Requests one page of the customer list from mModel and returns it, with the caller's refresh
 * flag, to mView; on failure the raw error text goes to showErrorTip.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.NewCustomerListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class CustomerListPresenter extends CustomerContract.ICustomerListPresenter {
    @Override
    public void requestCustomerList(String memberId, String customerState, String searchStr, String pageNo, String pageSize, String OverDays, String id, boolean refresh) {
        mRxManage.add(mModel.loadCustomerList(memberId, customerState, searchStr, pageNo, pageSize, OverDays, id).subscribe(new RxSubscriber<ResponseBody<NewCustomerListBean>>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody<NewCustomerListBean> customerListBeanResponseBody) {
                // refresh is never sent to the model. The anonymous subscriber captures it, so
                // each result reaches the view paired with the flag its own call was given, even
                // when several calls overlap.
                mView.returnCustomerListBean(customerListBeanResponseBody, refresh);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
