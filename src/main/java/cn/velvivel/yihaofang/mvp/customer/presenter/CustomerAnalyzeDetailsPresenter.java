/*
 * Fetches customer analysis data and visit-area data from mModel, then forwards each result, or a
 * labelled error text, to mView. Each call subscribes an RxSubscriber and adds the subscription to
 * mRxManage. mModel and mRxManage are inherited and used as soon as a request is made, so both
 * must be set before any call.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.mvp.customer.bean.GetCustomerAnaylzyBean;
import cn.velvivel.yihaofang.mvp.customer.bean.GetLfAreaBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class CustomerAnalyzeDetailsPresenter extends CustomerContract
        .ICustomerAnalyzePresenter {

    @Override
    public void requestGetCustomerAnaylzyBean() {
        // Unlike the visit-area request, this subscriber is built with a loading text and true
        // rather than with only false.
        mRxManage.add(mModel.loadGetCustomerAnaylzyBean().subscribe(new RxSubscriber<GetCustomerAnaylzyBean>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(GetCustomerAnaylzyBean getCustomerAnaylzyBean) {
                mView.returnGetCustomerAnalyzeBean(getCustomerAnaylzyBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("客户分析:" + message);
            }
        }));
    }

    @Override
    public void requestGetLfAreaBean(String houseProcessid) {
        // houseProcessid goes to the model unchanged; nothing here checks it for null or empty.
        mRxManage.add(mModel.loadGetLfAreaBean(houseProcessid).subscribe
                (new RxSubscriber<GetLfAreaBean>(mContext, false) {
                    @Override
                    protected void _onNext(GetLfAreaBean getLfAreaBean) {
                        mView.returnGetGetLfAreaBean(getLfAreaBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The label tells the view which call failed: a message such as timeout
                        // arrives as 来访区域:timeout.
                        mView.showErrorTip("来访区域:" + message);
                    }
                }));
    }

}
