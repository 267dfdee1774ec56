/*
 * Sends a search string to mModel.loadReportBean and forwards the resulting property-list
 * ResponseBody, or the raw error text, to mView.
 */
package cn.velvivel.yihaofang.mvp.customer.presenter;

import cn.velvivel.yihaofang.base.ResponseBody;
import cn.velvivel.yihaofang.mvp.customer.bean.NewReportPropertyListBean;
import cn.velvivel.yihaofang.mvp.customer.contract.CustomerContract;

import com.dalvinia.common.baserx.RxSubscriber;

public class ReportPropertyListPresenter extends CustomerContract.IReportPropertyListPresenter {
    @Override
    public void requestReportBean(String search) {
        // The search string is passed as given, so an empty or null value reaches the model
        // unchanged. The subscriber uses the loading-text form.
        mRxManage.add(mModel.loadReportBean(search).subscribe(new RxSubscriber<ResponseBody<NewReportPropertyListBean>>(mContext, "加载中···", true) {
            @Override
            protected void _onNext(ResponseBody<NewReportPropertyListBean> newReportPropertyListBeanResponseBody) {
                mView.returnReportBean(newReportPropertyListBeanResponseBody);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
